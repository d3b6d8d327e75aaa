package com.obronia.repository;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.obronia.repository.util.http.ApiEnv;

/**
 * Holds the application for the repository layer. onCreate runs in every process, after ApiEnv.init.
 */
public class RepositoryComponent {

    /**
     * Null until onCreate. getInstance returns null before then.
     */
    private static Application application;

    public static void onCreate(Application app) {
        application = app;
    }

    public static Application getInstance() {
        return application;
    }

    /**
     * Debug displays (such as load timings) are shown only outside the official environments.
     */
    public static boolean showLog() {
        // Reads ApiEnv, so it needs ApiEnv.init to have run first.
        return !ApiEnv.isOfficial(ApiEnv.flavor().name);
    }

    /**
     * Whether this is the app's main process (process name equals the package name).
     */
    public static boolean isMain() {
        // Without an application there is no context to query, so this reports not-main.
        if (application == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null. It is called again for the loop, so the list is
        // fetched twice.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // Other processes of the app carry a suffix after the package name, so only an
                // exact match counts as main.
                return application.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
