package com.obronia.util;

import java.io.File;

public class FileUtils {

    /**
     * A blank path gives null.
     */
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    /**
     * Deletes a file, or a directory with everything in it. Returns true when nothing is left.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            // listFiles gives null on an I/O error. The directory is then not emptied, and its
            // delete below fails.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Stops at the first failure, leaving the tree partly deleted.
                    if (!deleteDir(file)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }
}
