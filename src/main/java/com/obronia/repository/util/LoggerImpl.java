package com.obronia.repository.util;

import android.util.Log;

import com.obronia.repository.BuildConfig;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp log output, printed only in debug builds.
 */
public class LoggerImpl implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        // OkHttp calls this once per log line. Release builds drop every line, including headers
        // and bodies.
        if (BuildConfig.DEBUG) {
            Log.d("okHttp", message);
        }
    }
}
