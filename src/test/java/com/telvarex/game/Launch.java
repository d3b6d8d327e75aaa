package com.telvarex.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and follows each activity it starts, with the main looper
 * idled while the app's background work answers.
 */
final class Launch {

    private Launch() {
    }

    /** Runs the main looper until the condition holds or the time is up; true if it holds. */
    static boolean idleUntil(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    /** From the launcher activity on, starts each started activity until one of the given class is up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T until(Class<T> target, long timeoutMs) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < deadline) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            if (target.isInstance(activity)) {
                return (T) activity;
            }
            Intent[] started = new Intent[1];
            if (!idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null,
                    Math.max(0, deadline - System.currentTimeMillis()))) {
                break;
            }
            next = started[0];
        }
        throw new AssertionError(target.getSimpleName() + " was not started");
    }
}
