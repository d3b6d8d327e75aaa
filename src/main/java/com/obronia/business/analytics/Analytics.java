/*
 * Fans out every page-start, page-end and event callback to each registered IAnalytics
 * implementation, so callers talk to one object instead of several tracking back ends.
 * Implementations are held in a map keyed by class name and reached through a lazily created
 * singleton. Registering a second object of the same class replaces the first.
 */
package com.obronia.business.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class Analytics implements IAnalytics {

    /**
     * Keyed by the implementation's fully qualified class name, so at most one instance per class
     * is held. HashMap gives no fixed order in which listeners are called.
     */
    private final Map<String, IAnalytics> analyticsMap = new HashMap<>();

    private static Analytics INSTANCE;

    /**
     * Creates the single instance under the class lock on the first call; every later call returns
     * that same object.
     */
    public static Analytics getInstance() {
        synchronized (Analytics.class) {
            if (INSTANCE == null) {
                synchronized (Analytics.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new Analytics();
                    }
                }
            }
            return INSTANCE;
        }
    }

    private Analytics() {

    }

    /**
     * 注册
     *
     * @param analytics analytics
     */
    public void register(IAnalytics analytics) {
        // Null is ignored. Registering another object of an already registered class overwrites
        // the earlier entry.
        if (analytics != null) {
            analyticsMap.put(analytics.getClass().getName(), analytics);
        }
    }

    /**
     * 取消注册
     *
     * @param analytics analytics
     */
    public void unRegister(IAnalytics analytics) {
        if (analytics != null) {
            // Removal goes by class name, so any instance of the registered class removes
            // whichever instance of that class is held.
            analyticsMap.remove(analytics.getClass().getName());
        }
    }

    @Override
    public void onPageStart(Activity activity, String pageName) {
        // Each dispatch walks the current listeners; with none registered the call does nothing.
        for (IAnalytics iAnalytics : analyticsMap.values()) {
            iAnalytics.onPageStart(activity, pageName);
        }
    }

    @Override
    public void onPageEnd(Activity activity, String pageName) {
        for (IAnalytics iAnalytics : analyticsMap.values()) {
            iAnalytics.onPageEnd(activity, pageName);
        }
    }

    @Override
    public void onPageStart(Fragment fragment, String pageName) {
        for (IAnalytics iAnalytics : analyticsMap.values()) {
            iAnalytics.onPageStart(fragment, pageName);
        }
    }

    @Override
    public void onPageEnd(Fragment fragment, String pageName) {
        for (IAnalytics iAnalytics : analyticsMap.values()) {
            iAnalytics.onPageEnd(fragment, pageName);
        }
    }

    @Override
    public void onEvent(Context context, String eventId) {
        for (IAnalytics iAnalytics : analyticsMap.values()) {
            iAnalytics.onEvent(context, eventId);
        }
    }

    @Override
    public void onEvent(Context context, String eventId, Map<String, String> paramMap) {
        for (IAnalytics iAnalytics : analyticsMap.values()) {
            iAnalytics.onEvent(context, eventId, paramMap);
        }
    }

}
