package com.obronia.repository.util;

import android.app.Application;

/**
 * Installs an uncaught-exception handler that runs the app's handler first and then the
 * previous (system) one, so the process still ends as usual.
 */
public class Crash {

    public static void init(Application application, final Thread.UncaughtExceptionHandler handler) {
        // This is captured before replacing it so the chain is kept. Calling init twice runs both
        // app handlers.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            // A failure in the app's handler is swallowed so the previous handler still runs.
            try {
                if (handler != null) {
                    handler.uncaughtException(t, e);
                }
            } catch (Throwable ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        });
    }
}
