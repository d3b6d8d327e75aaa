/*
 * A VersionHelperListener whose update-result and connection-state callbacks are empty, so clients
 * override only the callback they need.
 */
package com.obrotra.updater;

import com.obrotra.updater.model.UpdateResult;

/**
 *
 * Description:一些客户端并不需要 VHelperCallBack（版本省级升级回调），
 *             sconnect(网络连接回调) 的情况
 *
 */

public class SimpleVersionHelperListener implements VersionUpdateHelper.VersionHelperListener {
    @Override
    public void vHelperCallBack(UpdateResult result) {

    }

    @Override
    public void sConnectState(int code) {

    }
}
