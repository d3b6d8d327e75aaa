package com.obronia.repository.constants;

/**
 * 服务端返回结果码
 */
public interface HttpResultCode {
    /**
     * 请求服务端数据错误
     */
    int ERROR = 0;
    /**
     * 请求服务端数据成功
     */
    int SUCCESS = 1;
    /**
     * token失效
     */
    int TOKEN_INVALID = 403;

    /**
     * 余额不足
     */
    int INSUFFICIENT_BALANCE = 410;

    /**
     * 服务端异常
     */
    int SERVICE_EXCEPTION = 500;

    /**
     * 未组团
     */
    int SCHEDULE_ERROR = 510;
}
