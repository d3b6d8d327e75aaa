package com.obronia.log;

/**
 * Logging facade of the app; logging is switched on for debug builds through setLoggable.
 */
public class CLog {

    /**
     * False until setLoggable is called, so nothing is logged by default.
     */
    private static boolean loggable;

    public static void setLoggable(boolean loggable) {
        CLog.loggable = loggable;
    }
}
