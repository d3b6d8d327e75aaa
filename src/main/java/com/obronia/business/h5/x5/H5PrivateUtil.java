package com.obronia.business.h5.x5;

import android.content.Context;
import android.content.res.Resources;

/**
 * Helpers of the H5 container.
 */
public class H5PrivateUtil {

    /**
     * Status bar height in pixels from the framework dimension, 0 when the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier gives 0 when the platform defines no such dimension.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
