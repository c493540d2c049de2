// Replacement for com.lzy.okgo (not served here): the result handed to the callbacks.
package com.lzy.okgo.model;

public final class Response<T> {
    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(okhttp3.Response raw, T body) {
        Response<T> r = new Response<>();
        r.rawResponse = raw;
        r.body = body;
        return r;
    }

    public static <T> Response<T> error(okhttp3.Response raw, Throwable e) {
        Response<T> r = new Response<>();
        r.rawResponse = raw;
        r.exception = e;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        if (rawResponse != null) {
            return rawResponse.message();
        }
        // Without a raw response, this stub returns the exception's message, whereas OkGo's
        // Response returns null.
        return exception == null ? null : exception.getMessage();
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
