/*
 * Holds a call's outcome: the response body, which may be null, whether it was treated as cached,
 * and the HTTP status code. All three can be changed through setters.
 */
package com.veldenix.TGVVeldenix.backend.webservice.util;

public class Result<T> {

    private T response;
    /**
     * ResponseUtils sets this when it hands back no body, e.g. for an unchanged response.
     */
    private boolean cached;
    private int statusCode;

    public Result(T response, boolean cached, int statusCode) {
        this.response = response;
        this.cached = cached;
        this.statusCode = statusCode;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
