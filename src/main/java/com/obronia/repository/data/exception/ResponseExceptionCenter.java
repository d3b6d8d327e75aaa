/*
 * Turns a failed HttpResult into either a ResponseTipsException or a ResponseErrorException.
 */
package com.obronia.repository.data.exception;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.data.model.common.HttpResult;

public interface ResponseExceptionCenter {

    static <T> Throwable getException(HttpResult<T> response) {
        if (response.data != null) {
            String dataStr = JSON.toJSONString(response.data);
            // Data serialized as {"tips":"x"} or {"reason":"r","expireTime":1} yields a tips
            // exception, while {"reason":"r"} alone falls through to the plain error.
            if (dataStr.contains("\"tips\"") || (dataStr.contains("\"reason\"") && dataStr.contains("\"expireTime\""))) {
                return new ResponseTipsException(response);
            }
        }
        return new ResponseErrorException(response.state, response.error);
    }

}
