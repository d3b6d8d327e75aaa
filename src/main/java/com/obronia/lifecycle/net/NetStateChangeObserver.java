package com.obronia.lifecycle.net;

/**
 * Callback for network connectivity changes; a connect carries the type and a disconnect carries
 * nothing.
 */
public interface NetStateChangeObserver {
    /**
     * 网络连接
     *
     * @param networkType 网络类型
     */
    void onNetConnected(NetworkType networkType);

    /**
     * 网络断开
     */
    void onNetDisconnected();

}
