/*
 * Checked exception carrying the server's state code and error text from a failed response; the
 * text also becomes the exception message.
 */
package com.obronia.repository.data.exception;

/**
 * 服务器返回错误异常
 */
public class ResponseErrorException extends Exception {

    protected final int state;

    protected final String errorMessage;

    public ResponseErrorException(int state, String errorMessage) {
        super(errorMessage);
        this.state = state;
        this.errorMessage = errorMessage;
    }

    public int state() {
        return state;
    }

    public String error() {
        return errorMessage;
    }

}
