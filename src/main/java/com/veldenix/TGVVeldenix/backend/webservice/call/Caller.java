package com.veldenix.TGVVeldenix.backend.webservice.call;

/**
 * Base for the callers. Each subclass creates its Retrofit interface lazily and exposes it through
 * getApi.
 */
abstract class Caller<T> {

    public abstract T getApi();
}
