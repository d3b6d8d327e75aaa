// Stand-in for Tencent X5 com.tencent.smtt.sdk.QbSdk: reports what a device without an X5 (TBS) core
// reports: core version 0, and initialisation finishes with the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5Core false here: the system WebView is used. */
        void onViewInitFinished(boolean isX5Core);
    }

    public static int getTbsVersion(Context context) {
        return 0;
    }

    /** Nothing to do: the system WebView is the only one here. */
    public static void forceSysWebView() {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
