package com.obronia.app.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class DisplayUtils {

    /**
     * True when the event's raw screen point falls inside any of the given views that are shown;
     * null views are skipped.
     */
    public static boolean isTouchViews(MotionEvent ev, View... views) {
        if (ev == null || views == null) {
            return false;
        }
        // Raw coordinates are screen-based, the same space as getLocationOnScreen below.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        // Reused across views so the loop allocates nothing per view.
        Rect rect = new Rect();
        int[] location = new int[2];
        for (View view : views) {
            if (view == null || !view.isShown()) {
                continue;
            }
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            // Rect.contains excludes the right and bottom edges.
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }
}
