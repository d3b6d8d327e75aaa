/*
 * Sends page and custom events to the AppsFlyer SDK. The constructor registers activity lifecycle
 * callbacks on the application. When a FragmentActivity resumes, a page start is logged if its
 * class is mapped. On that activity's first resume, fragment callbacks are also registered; they
 * log a page start for each mapped fragment that resumes, nested ones included. Those callbacks
 * are kept per activity and unregistered when the activity is destroyed. Page end events are sent
 * only when a caller invokes onPageEnd, because the lifecycle callbacks here never do.
 */
package com.obronia.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.appsflyer.AppsFlyerLib;
import com.obronia.business.analytics.IAnalytics;
import com.obronia.lifecycle.SimpleActivityLifecycleCallbacks;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AppsflyerAnalytics implements IAnalytics {

    /**
     * These are the event names and the single parameter key, the page name, sent with each page
     * start or page end event.
     */
    public static final String EVENT_PAGE_START = "event_page_start";
    public static final String EVENT_PAGE_END = "event_page_end";
    public static final String PARAMS_PAGE_NAME = "page_name";

    /**
     * Maps an activity or fragment class to the page name logged for it. Classes missing from the
     * map, or mapped to an empty name, are skipped by the lifecycle callbacks.
     */
    private final Map<Class<?>, String> pageClassMap;

    public AppsflyerAnalytics(Application application, Map<Class<?>, String> pageMap) {

        // A null map becomes an empty one, so no pages are logged automatically. A given map is
        // kept as passed, so later changes to it affect the lookups.
        this.pageClassMap = pageMap == null ? new HashMap<>() : pageMap;

        application.registerActivityLifecycleCallbacks(
                new SimpleActivityLifecycleCallbacks() {

                    // Holds the fragment callbacks for each live activity, keyed by the activity's
                    // toString. The resume and destroy of one instance therefore use the same key.
                    final Map<String, FragmentManager.FragmentLifecycleCallbacks> CALLBACK_MAP =
                            new HashMap<>();

                    @Override
                    public void onActivityResumed(Activity activity) {
                        super.onActivityResumed(activity);
                        if (activity instanceof FragmentActivity) {
                            // The lookup is by exact runtime class, so a subclass does not match
                            // its parent's entry. Activities that are not a FragmentActivity are
                            // never logged.
                            String pageName = pageClassMap.get(activity.getClass());
                            if (!TextUtils.isEmpty(pageName)) {
                                onPageStart(activity, pageName);
                            }

                            String key = activity.toString();

                            FragmentManager.FragmentLifecycleCallbacks callbacks =
                                    CALLBACK_MAP.get(key);
                            // The callback is made and registered on the first resume only, so a
                            // later resume does not add it again and onActivityDestroyed removes it.
                            if (callbacks == null) {
                                callbacks =
                                        new FragmentManager.FragmentLifecycleCallbacks() {
                                            @Override
                                            public void onFragmentResumed(
                                                    FragmentManager fm, Fragment f) {
                                                super.onFragmentResumed(fm, f);
                                                String pageName = pageClassMap.get(f.getClass());
                                                if (!TextUtils.isEmpty(pageName)) {
                                                    onPageStart(f, pageName);
                                                }
                                            }
                                        };
                                // The callbacks are stored before they are registered. The true
                                // flag makes them fire for fragments nested in child fragment
                                // managers as well.
                                CALLBACK_MAP.put(key, callbacks);
                                ((FragmentActivity) activity)
                                        .getSupportFragmentManager()
                                        .registerFragmentLifecycleCallbacks(callbacks, true);
                            }
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        super.onActivityDestroyed(activity);
                        if (activity instanceof FragmentActivity) {
                            String key = activity.toString();
                            FragmentManager.FragmentLifecycleCallbacks callbacks =
                                    CALLBACK_MAP.get(key);
                            // An entry exists only if the activity was resumed. Removing it stops
                            // the map from holding callbacks of destroyed activities.
                            if (callbacks != null) {
                                ((FragmentActivity) activity)
                                        .getSupportFragmentManager()
                                        .unregisterFragmentLifecycleCallbacks(callbacks);
                                CALLBACK_MAP.remove(key);
                            }
                        }
                    }
                });
    }

    @Override
    public void onPageStart(Activity activity, String pageName) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAMS_PAGE_NAME, pageName);
        AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), EVENT_PAGE_START, params);
    }

    @Override
    public void onPageEnd(Activity activity, String pageName) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAMS_PAGE_NAME, pageName);
        AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), EVENT_PAGE_END, params);
    }

    @Override
    public void onPageStart(Fragment fragment, String pageName) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAMS_PAGE_NAME, pageName);
        try {
            // A fragment that is not attached has no context, so requireNonNull throws. The
            // exception is caught and printed, and the event is not sent.
            Context context = Objects.requireNonNull(fragment.getContext());
            context = context.getApplicationContext();
            AppsFlyerLib.getInstance().logEvent(context, EVENT_PAGE_START, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageEnd(Fragment fragment, String pageName) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAMS_PAGE_NAME, pageName);
        try {
            Context context = Objects.requireNonNull(fragment.getContext());
            context = context.getApplicationContext();
            AppsFlyerLib.getInstance().logEvent(context, EVENT_PAGE_END, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(Context context, String eventId) {
        // Sends the event with no parameters, using the application context of the context given.
        AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), eventId, null);
    }

    @Override
    public void onEvent(Context context, String eventId, Map<String, String> params) {
        // The String values are copied into an Object map for logEvent. params must not be null,
        // because its keys are iterated.
        Map<String, Object> objectMap = new HashMap<>();
        for (String key : params.keySet()) {
            objectMap.put(key, params.get(key));
        }
        AppsFlyerLib.getInstance().logEvent(context.getApplicationContext(), eventId, objectMap);
    }
}
