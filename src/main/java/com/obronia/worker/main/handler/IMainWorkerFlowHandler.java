/*
 * Hooks that a main worker calls in order: static setup first, then network loading, whose default
 * runs the version check before adverts.
 */
package com.obronia.worker.main.handler;

import android.app.Activity;

public interface IMainWorkerFlowHandler {
    void initStaticData();

    /**
     * 有网络时请求，此时 isReload=false。
     * 初始化时无网络，则在网络连接后再请求，传入isReload=true
     */
    default void initNetworkData(boolean isReload) {
        checkVersion();
        loadAdverts();
    }

    void loadAdverts();

    void checkVersion();

    Activity getActivity();

}
