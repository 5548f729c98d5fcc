/*
 * One-method contract that converts a B into an A; the target type comes first.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

public interface JsonMapper<A, B> {

  A map(B b);
}
