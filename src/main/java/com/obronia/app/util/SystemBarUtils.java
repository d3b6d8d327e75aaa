package com.obronia.app.util;

import android.content.Context;
import android.content.res.Resources;

public class SystemBarUtils {

    /**
     * Height of the status bar from the framework dimension, or 0 when the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when the dimension does not exist, which the check turns into
        // height 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
