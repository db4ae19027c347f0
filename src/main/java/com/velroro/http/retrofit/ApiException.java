/*
 * An exception holding an int code alongside its message, which callers read through getCode.
 */
package com.velroro.http.retrofit;

/**
 * 接口错误，code为HTTP状态码或ApiObserver给出的错误类别
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
