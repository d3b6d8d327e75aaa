package com.obronia.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Full width of the display in pixels, including any system bars.
     */
    public static int getScreenWidth(Context context) {
        Point point = realSize(context);
        // Falls back to the context's DisplayMetrics, which may leave out system bars.
        return point != null ? point.x : context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Full height of the display in pixels, including any system bars.
     */
    public static int getScreenHeight(Context context) {
        Point point = realSize(context);
        return point != null ? point.y : context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width in pixels from the context's DisplayMetrics.
     */
    public static int widthPixels(Context context) {
        // This may leave out the navigation bar, and in multi-window mode it follows the app
        // window rather than the screen.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static Point realSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        Point point = new Point();
        // Always reads the default display, even when the context belongs to another display.
        wm.getDefaultDisplay().getRealSize(point);
        return point;
    }
}
