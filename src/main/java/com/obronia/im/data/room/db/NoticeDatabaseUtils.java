package com.obronia.im.data.room.db;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs notice database work off the main thread, one task at a time in submission order.
 */
public class NoticeDatabaseUtils {

    /**
     * One thread, never shut down: tasks run strictly in order, and a slow task delays all later
     * ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
