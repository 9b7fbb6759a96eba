/*
 * Carries one request's outcome: either the body as Gson fills it, or a local failure from the
 * two-argument constructor, whose data stays null.
 */
package com.free.vpn.core.callback;

/**
 * The server's {code, message, data} body; code 0 is success.
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
