/*
 * Declares the callback contracts that web service callers use to report results, plus no-op
 * adapters that implement them. A caller can subclass an adapter and override only the outcomes it
 * cares about. SimpleCallback reports bare success or failure. RequestCallback carries either a
 * typed payload or the raw Retrofit response.
 */
package com.veldenix.TGVVeldenix.backend.webservice;

import com.veldenix.TGVVeldenix.backend.webservice.error.WebServiceError;

import retrofit2.Response;

/**
 * this class describes callback interfaces.
 */
public class WebServiceCallback {

    /**
     * Every method is empty, so subclasses override only what they need, and any outcome left
     * unhandled is silently dropped.
     */
    public static class SimpleCallbackAdapter implements SimpleCallback {
        @Override
        public void onSuccess() {
            // void
        }

        @Override
        public void onError(String message) {
            // void
        }

        @Override
        public void onError(WebServiceError error) {
            // void
        }
    }

    public interface SimpleCallback {

        void onSuccess();

        void onError(String message);

        void onError(WebServiceError webServiceError);
    }

    /**
     * Failure can arrive three ways: as a message, as a WebServiceError, or as an error body typed
     * like the success payload.
     */
    public interface RequestCallback<T> {

        void onReceive(T data);

        void onReceive(Response response);

        void onError(String message);

        void onError(WebServiceError webServiceError);

        void onError(T error);
    }

    /**
     * Same no-op pattern as SimpleCallbackAdapter, covering all five RequestCallback methods.
     */
    public static class RequestCallbackAdapter<T> implements RequestCallback<T> {
        @Override
        public void onReceive(T data) {
            // void
        }

        @Override
        public void onReceive(Response response) {
            // void
        }

        @Override
        public void onError(String message) {
            // void
        }

        public void onError(WebServiceError webServiceError) {
            // void
        }

        @Override
        public void onError(T error) {
            // void
        }
    }
}
