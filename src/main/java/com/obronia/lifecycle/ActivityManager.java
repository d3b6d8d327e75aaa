package com.obronia.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the live activities, oldest at the bottom. It is fed by activity lifecycle callbacks:
 * an activity is pushed when created and removed when destroyed. The callbacks are registered
 * once, by the first BaseAppCompatActivity created (see {@link #init(Application)}).
 */
public class ActivityManager extends SimpleActivityLifecycleCallbacks {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> stack = new ArrayList<>();
    private Application application;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the lifecycle callbacks with the application; later calls do nothing.
     */
    public synchronized void init(Application application) {
        // A null application is ignored and does not block a later call.
        if (this.application != null || application == null) {
            return;
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps each activity listed once, even if the callback repeats.
        stack.remove(activity);
        stack.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }

    /**
     * The most recently created activity that is still alive, or null when there is none.
     */
    public synchronized Activity topOfStackActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * The oldest activity that is still alive, or null when there is none.
     */
    public synchronized Activity bottomOfStackActivity() {
        return stack.isEmpty() ? null : stack.get(0);
    }

    /**
     * Finishes the activity and takes it off the stack.
     *
     * @return true when the activity was on the stack
     */
    public synchronized boolean pop(Activity activity) {
        // Checked before finishing, so an activity that is not on the stack is left running.
        if (activity == null || !stack.remove(activity)) {
            return false;
        }
        // A finishing activity is not finished again; its later onActivityDestroyed finds nothing
        // to remove.
        if (!activity.isFinishing()) {
            activity.finish();
        }
        return true;
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public synchronized void popAll() {
        // Copy and clear before finishing, so any removal triggered by the finish finds the list
        // already empty.
        List<Activity> activities = new ArrayList<>(stack);
        stack.clear();
        // Newest first, from the top of the stack down to the bottom.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
