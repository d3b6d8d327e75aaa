package com.obronia.download.util;

import android.text.TextUtils;

public class FileUtils {

    /**
     * Last path segment of the url without query or fragment, e.g.
     * "https://cdn.example/a/game.zip?v=2" gives "game.zip"; "" for an empty url.
     */
    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        // The query is cut before the fragment, e.g. "a/b#c?d" gives "a/b".
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        // Without '/' the whole path is returned. A trailing '/' gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
