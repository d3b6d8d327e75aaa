package com.obronia.repository.util.behavior;

// 库内容只有接口
// 具体实现由其他模块提供

/**
 * 回调通知
 */
public interface ICallback {

    /**
     * 成功回调
     */
    void onSuccess();

    /**
     * 失败回调
     */
    void onFailed();

}
