/*
 * Listener for connection success and errors; both methods default to no-ops.
 */
package com.obronia.im.component.service

interface IMCallBack {

    // 连接成功
    fun onConnectSuccess() {}

    // 错误信息
    fun onError(throwable: Throwable) {}
}
