package com.telvarex.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obronia.download.service.DownloadService;
import com.obronia.im.component.service.notice.NoticeSocketIOService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Starts the app as the launcher does and follows each activity it starts, with the main looper
 * idled while the app's background work answers.
 */
final class Launch {

    private Launch() {
    }

    /** A copy of the sample data folder (stubs/backend-data), for a test to write its documents into. */
    static Path sampleData() throws IOException {
        Path data = Files.createTempDirectory("backend-data");
        Path sample = new File("stubs/backend-data").toPath();
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = data.resolve(sample.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return data;
    }

    /** Writes the document that the stand-in backend answers for the path. */
    static void write(Path data, String path, String json) throws IOException {
        Path file = data.resolve(path + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The first view of the type in the view's tree, the view itself included; null if none. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, whether the app set a text or a view of its own; null if none. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof android.widget.TextView
                ? ((android.widget.TextView) toast.getView()).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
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

    /** Does the host's part for the services the manifest declares: each bind of one gets its own binder. */
    static void bindServices(Application app) {
        for (Class<? extends Service> service : java.util.Arrays.asList(DownloadService.class, NoticeSocketIOService.class)) {
            Intent intent = new Intent(app, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service),
                    Robolectric.buildService(service, intent).create().get().onBind(intent));
        }
    }

    /** From the launcher activity on, starts each started activity until one of the given class is up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T until(Class<T> target, long timeoutMs) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        bindServices(app);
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
