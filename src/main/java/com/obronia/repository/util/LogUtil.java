/*
 * Writes error-level messages under the tag "repository", only in debug builds; release builds
 * skip them.
 */
package com.obronia.repository.util;

import android.util.Log;

import com.obronia.repository.BuildConfig;

/**
 * Debug-build logging.
 */
public class LogUtil {

    private static final String TAG = "repository";

    public static void e(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, msg);
        }
    }
}
