package com.obronia.repository.data.listener;

/**
 * Load states a screen can be in.
 */
public enum DataState {

    /**
     * 加载中
     */
    LOADING,

    /**
     * 空数据
     */
    EMPTY,
    /**
     * 网络未连接
     */
    NO_INTERNET,

    /**
     * 正常状态
     */
    NORMAL,
    /**
     * 错误
     */
    ERROR

}
