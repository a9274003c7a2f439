package com.norravex.wld.beans.response;

/**
 * Envelope of every server reply: {"status": true|false, "message": "...", "data": ...}.
 */
public class BaseResponse<T> {

    private boolean status;
    private String message;
    private T data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
