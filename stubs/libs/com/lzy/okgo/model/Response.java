/** Stand-in for OkGo 3.x's Response (com.lzy.okgo, not served). */
package com.lzy.okgo.model;

/**
 * The outcome of a request handed to a callback: the converted body, or the exception.
 */
public class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
