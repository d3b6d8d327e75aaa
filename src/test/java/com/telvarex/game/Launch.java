package com.telvarex.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.download.service.DownloadService;
import com.obronia.im.component.service.notice.NoticeSocketIOService;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.telvarex.backend.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * What the test classes share: the stand-in backend over the class's own copy of the sample data, a new
 * process for each test, the app's start as the launcher does it (each started activity followed, with the
 * main looper run while the app's background work answers), and the steps and reads of the tests.
 */
public abstract class Launch {

    /** The stand-in backend on 127.0.0.1:18080, and the class's copy of the sample data that it answers. */
    static StandInServer server;
    static Path data;

    /** The backend is up before Robolectric creates the Application, which asks it at once. */
    @BeforeClass
    public static void startBackend() throws Exception {
        data = Files.createTempDirectory("backend-data");
        sampleData();
        server = new StandInServer(18080, data.toFile());
        server.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
    }

    /**
     * Each test is a new process to the app, while its singletons live on in this JVM: the activity stack
     * (ActivityManager) and the connectivity receiver, which the app registers once per process, follow this
     * test's Application; the fragments of earlier starts are never destroyed, so their observers of the
     * process-wide event LiveData are dropped.
     */
    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void newProcess() throws Exception {
        // The double cast through the raw LiveData type lets the observers read back from the map
        // be passed to removeObserver.
        LiveData<Object> events = (LiveData<Object>) (LiveData) EventIntentLiveData.INSTANCE.getLiveEvent();
        // LiveData's private map of observer to wrapper: only LifecycleBoundObserver wrappers,
        // from observe(owner, ...), are dropped, so observeForever observers stay.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        // Collected first and removed after, so the map is not changed while it is iterated.
        List<Observer<Object>> stale = new ArrayList<>();
        for (Object entry : (Iterable<?>) observers.get(events)) {
            if (((Map.Entry<?, ?>) entry).getValue().getClass().getSimpleName().equals("LifecycleBoundObserver")) {
                stale.add((Observer<Object>) ((Map.Entry<?, ?>) entry).getKey());
            }
        }
        stale.forEach(events::removeObserver);
        ActivityManager activities = ActivityManager.getInstance();
        // The stack of the earlier test's activities goes before init binds this test's
        // Application.
        activities.popAll();
        Field application = ActivityManager.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(activities, null);
        activities.init(RuntimeEnvironment.getApplication());
        // A static flag: cleared so the connectivity receiver is registered again, with this
        // process's Application.
        Field registered = NetworkStateManager.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.set(null, false);
    }

    /** What the stand-in received goes with the test (the next start asks it before a @Before runs). */
    @After
    public void forgetRequests() {
        server.forget();
    }

    /** Puts the sample data (stubs/backend-data, or the folder -Dbackend.data names) back: what a test wrote goes. */
    static void sampleData() throws IOException {
        // The default is resolved against the working directory of the test run.
        Path sample = new File(System.getProperty("backend.data", "stubs/backend-data")).toPath();
        // First pass: files with no counterpart in the sample (those write added) are deleted;
        // directories stay. They are collected before any delete, so no file goes while the walk
        // is open.
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (!Files.exists(sample.resolve(data.relativize(file).toString()))) {
                    Files.delete(file);
                }
            }
        }
        // The walk gives a directory before its contents, so createDirectories comes before the
        // copies into it; REPLACE_EXISTING undoes what a test changed.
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
    }

    /** Writes the document that the stand-in backend answers for the path. */
    static void write(String path, String json) throws IOException {
        // For example, "resource/app/GetModules" becomes <data>/resource/app/GetModules.json, with
        // its folders made.
        Path file = data.resolve(path + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Takes the path's document away: the stand-in answers the path with its error, "no document: <path>". */
    static void refuse(String path) throws IOException {
        Files.deleteIfExists(data.resolve(path + ".json"));
    }

    /** Sends an app event as the app's own senders do, and lets its observers run. */
    static void send(String event, Intent intent) {
        EventIntentLiveData.send(new EventWrapper<>(event, intent));
        // The condition never holds, so this always runs the full 300 ms of looper time; the false
        // it returns says nothing.
        idleUntil(() -> false, 300);
    }

    /** Taps as a user does: after the app's fast-click interval. */
    static void tap(View view) {
        // Moves the clock 600 ms past the last tap, beyond the fast-click interval. performClick
        // is true only with a click listener set, so a view with none fails here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next started activity that matches, skipping the others started before it. */
    static Intent started(Predicate<Intent> match) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        assertTrue("no matching activity was started", idleUntil(() -> {
            // Drains the queue of started activities until one matches; each one that doesn't is
            // taken off and lost to later calls.
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                found[0] = match.test(next) ? next : null;
            }
            return found[0] != null;
        }, 20_000));
        return found[0];
    }

    /** The intent of the next started activity of the class. */
    static Intent started(Class<? extends Activity> cls) {
        // An intent with no component, such as an implicit one, never matches.
        return started(intent -> intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName()));
    }

    /** Starts the next started activity of the class, as the system would. */
    static <T extends Activity> T open(Class<T> cls) {
        // Built with the started intent, so the activity gets its extras.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** The stand-in hands a notice to the sockets open now: pushed again until the app's own socket has it. */
    static boolean push(String json, BooleanSupplier handled) {
        // At most 8 pushes, each given 3 s, about 24 s in all. A push reaches only sockets open at
        // that moment, so one sent before the app connects is repeated.
        for (int i = 0; i < 8; i++) {
            server.push(json);
            if (idleUntil(handled, 3_000)) {
                return true;
            }
        }
        return false;
    }

    /** Logs member 1001 in, as a login stores it: the member with its token, and its person info. */
    static void logIn() {
        MemberInfo member = new MemberInfo();
        member.id = "1001";
        member.token = "token-1001";
        member.nickname = "Ann";
        member.areaCode = "886";
        member.phone = "912345678";
        MemberInfoLiveData.updateMemberInfo(member);
        MyInfoModel person = new MyInfoModel();
        person.id = "1001";
        person.nickname = "Ann";
        person.areaCode = "886";
        person.phone = "912345678";
        person.country = "0";
        PersonInfoLiveData.INSTANCE.update(person);
        // The login shows only once the main looper has delivered the update.
        assertTrue(idleUntil(MemberInfoLiveData::isLogin, 5_000));
    }

    /** The first view of the type in the view's tree, the view itself included; null if none. */
    static <T extends View> T find(View view, Class<T> type) {
        return type.cast(first(view, type::isInstance));
    }

    /** The shown view with that id (a screen may hold a second, hidden copy of it); null if none. */
    static View shown(View view, int id) {
        return first(view, v -> v.getId() == id && v.isShown());
    }

    /** The first view of the view's tree, the view itself included, that the test holds for; null if none. */
    static View first(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        // The instanceof test ends the loop at once for a view that is not a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What a view reads: a text view's text, or the texts of the shown text views in the view's tree, one a line. */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.isShown()) {
                // A line break follows only a text view: a group's text already ends its lines.
                // Hidden children are skipped.
                all.append(text(child)).append(child instanceof TextView ? "\n" : "");
            }
        }
        return all.toString();
    }

    /** The row of the list with a text that begins with the given one, once the list shows it; null if none comes. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                // The leading "\n" on both sides makes the match start at a line: "Ann" matches
                // "Ann\n" or "x\nAnn", not "Joann". Only rows laid out now are children.
                found[0] = ("\n" + text(list.getChildAt(i))).contains("\n" + text) ? list.getChildAt(i) : null;
            }
            return found[0] != null;
        }, 20_000);
        return found[0];
    }

    /** The fragment of the class (a dialog, sheet or page, in the host's or a child's manager), once its view or dialog is up. */
    static <T extends Fragment> T dialog(FragmentActivity host, Class<T> cls) {
        Fragment[] found = new Fragment[1];
        assertTrue(cls.getSimpleName() + " not shown",
                idleUntil(() -> (found[0] = fragment(host.getSupportFragmentManager().getFragments(), cls)) != null, 20_000));
        return cls.cast(found[0]);
    }

    private static Fragment fragment(List<Fragment> fragments, Class<?> cls) {
        for (Fragment fragment : fragments) {
            // A fragment added but with no view, and no dialog, yet is not returned, so the caller
            // waits on.
            if (cls.isInstance(fragment) && (fragment.getView() != null
                    || fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null)) {
                return fragment;
            }
            // getChildFragmentManager throws for a fragment not attached, so only added fragments
            // are searched.
            Fragment child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager().getFragments(), cls) : null;
            if (child != null) {
                return child;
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
        // An app view that is a text view is read as such; for other views the shadow's recorded
        // text is used.
        return toast.getView() instanceof android.widget.TextView
                ? ((android.widget.TextView) toast.getView()).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the main looper, its clock moving along so that delayed posts run, until the condition holds or the
     * time is up; true if it holds.
     */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
        // Each service is built and created once per call, and its binder answers every bind of
        // that intent.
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
            // The class comes from the intent's component, and each hop is built with its own
            // intent, extras included.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            if (target.isInstance(activity)) {
                return (T) activity;
            }
            Intent[] started = new Intent[1];
            // Waits only for what is left of the deadline; Math.max keeps the timeout from going
            // below zero.
            if (!idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null,
                    Math.max(0, deadline - System.currentTimeMillis()))) {
                break;
            }
            next = started[0];
        }
        throw new AssertionError(target.getSimpleName() + " was not started");
    }
}
