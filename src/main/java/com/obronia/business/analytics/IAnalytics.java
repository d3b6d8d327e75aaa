package com.obronia.business.analytics;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Contract for one analytics backend. Analytics implements it too and forwards each call to every
 * registered backend.
 */
public interface IAnalytics {
    /**
     * PageStart
     *
     * @param activity activity
     * @param pageName pageName
     */
    void onPageStart(Activity activity, String pageName);

    /**
     * PageEnd
     *
     * @param activity activity
     * @param pageName pageName
     */
    void onPageEnd(Activity activity, String pageName);

    /**
     * PageStart
     */
    void onPageStart(Fragment fragment, String pageName);

    /**
     * PageEnd
     */
    void onPageEnd(Fragment fragment, String pageName);

    /**
     * onEvent
     */
    void onEvent(Context context, String eventId);

    /**
     * onEvent
     */
    void onEvent(Context context, String eventId, Map<String, String> paramMap);

}
