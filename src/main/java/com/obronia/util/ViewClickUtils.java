package com.obronia.util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Weak keys: an entry goes away once its view is no longer referenced elsewhere, so the map
     * does not keep views alive.
     */
    private static final Map<View, Long> LAST_CLICK = new WeakHashMap<>();

    /**
     * True when the same view was last accepted less than 500 ms ago; such a click should be
     * ignored. An accepted click starts a new window.
     */
    public static boolean isFastClick(View view) {
        // Monotonic clock, so changing the wall clock cannot block or let through clicks.
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK.get(view);
        if (last != null && now - last < MIN_CLICK_INTERVAL) {
            return true;
        }
        LAST_CLICK.put(view, now);
        return false;
    }
}
