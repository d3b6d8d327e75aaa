/*
 * Error exception that also keeps the response's data payload, which callers read back through an
 * unchecked generic cast.
 */
package com.obronia.repository.data.exception;

import com.obronia.repository.data.model.common.HttpResult;

public class ResponseTipsException extends ResponseErrorException {

    private Object data;

    public ResponseTipsException(HttpResult result) {
        super(result.state, result.error);
        data = result.data;
    }

    public <T> T getData() {
        return (T) data;
    }

}
