/*
 * Empties the app's cache folders by walking each one depth first, so a subfolder's contents are
 * removed before the subfolder itself, since File.delete only removes empty folders.
 */
package com.kx.mallwin.ui.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class DataClearUtil {

    /**
     * Deletes what the internal and external cache folders hold; the folders themselves stay.
     */
    public static void cleanAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            // The boolean result is not checked, and the loop goes on with the next entry.
            file.delete();
        }
    }
}
