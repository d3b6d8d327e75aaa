/*
 * Drives the app under Robolectric from its launcher to NavigationActivity and checks what startup
 * leaves behind: three bottom tabs with their titles and pages, the startup request, the loaded
 * settings, modules and home tab, and the two-press back exit. A second test writes a module list
 * and a repair window through Launch.write before launching. The navigation screen then opens a
 * repair dialog that only its positive button closes, and that button finishes the activity. The
 * @After hook calls Launch.sampleData once each test ends.
 */
package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.kx.mallwin.ui.activity.NavigationActivity;
import com.kx.mallwin.ui.fragment.flash.FlashAppHomeFragment;
import com.kx.mallwin.ui.fragment.flash.FlashAppMyFragment;
import com.kx.mallwin.ui.fragment.flash.FlashAppWelfareFragment;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.mmkv.impl.Setting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start against the stand-in backend: launcher to NavigationActivity, module gate. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends Launch {

    /**
     * Runs after every test, pass or fail, so answers one test rewrote, such as the module list
     * and repair window below, do not carry into the next test.
     */
    @After
    public void restoreModules() throws Exception {
        Launch.sampleData();
    }

    /** A1 start chain, A2 launcher to NavigationActivity, A3 tabs and back twice to exit. */
    @Test
    public void launcherReachesNavigationWithItsThreeTabs() throws Exception {
        // A one-element array so the anonymous callback can increment a count the test reads
        // later; anonymous classes may only capture effectively final locals.
        int[] homePages = new int[1];
        // Registered before the launch so the hook is in place when the activities are created.
        // Each created activity gets a fragment callback that counts FlashAppHomeFragment
        // creations. The cast assumes every activity started here is a FragmentActivity.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new EmptyActivityCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle saved) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                                homePages[0] += f instanceof FlashAppHomeFragment ? 1 : 0;
                            }
                        }, false);
            }
        });
        // Waits up to 60 seconds for the start chain to reach NavigationActivity; every later
        // check reads state that startup produced.
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // no guide images are configured, so the first open goes straight to the main screen
        assertFalse(Setting.firstOpen());
        TabLayout tabs = navigation.findViewById(com.kx.mallwin.R.id.tabLayout);
        // Exactly three tabs, because the loops below index 0 to 2 against titles and pages in
        // that order.
        assertEquals(3, tabs.getTabCount());
        String[] titles = {navigation.getString(com.kx.mallwin.R.string.main_new_game_live),
                navigation.getString(com.kx.mallwin.R.string.flash_tab_welfare),
                navigation.getString(com.kx.mallwin.R.string.main_module_mine)};
        for (int i = 0; i < titles.length; i++) {
            android.widget.TextView title = tabs.getTabAt(i).getCustomView().findViewById(com.kx.mallwin.R.id.tab_title);
            assertEquals(titles[i], title.getText().toString());
            // logged out, no tab shows an unread dot
            assertEquals(View.GONE, tabs.getTabAt(i).getCustomView().findViewById(com.kx.mallwin.R.id.v_tab_tips).getVisibility());
        }
        // each tab shows its fragment
        Class<?>[] pages = {FlashAppHomeFragment.class, FlashAppWelfareFragment.class, FlashAppMyFragment.class};
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            Class<?> page = pages[i];
            // Polled rather than asserted at once, because selecting a tab shows its fragment only
            // after the looper runs; the fragment's simple name becomes the failure message.
            assertTrue(page.getSimpleName(), Launch.idleUntil(() -> {
                for (Fragment fragment : navigation.getSupportFragmentManager().getFragments()) {
                    if (page.isInstance(fragment) && fragment.isVisible()) {
                        return true;
                    }
                }
                return false;
            }, 10_000));
        }
        // the startup chain registered the device with the stand-in, stored its uuid, then the
        // settings, modules and home classification it loaded
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/startup") != null, 10_000));
        // All three must hold together: exactly one home tab, non-null settings and modules marked
        // loaded. The value checks that follow depend on this.
        assertTrue(Launch.idleUntil(() -> AppConstants.getHomeTabList().size() == 1 && AppConstants.getAppSettings() != null
                && Modules.ModuleLoadedLiveData.INSTANCE.isLoaded(), 10_000));
        assertEquals("00000000-0000-4000-8000-000000000001", AppConstants.getUUID());
        assertEquals("Hot", AppConstants.getHomeTabList().get(0).name);
        assertEquals("+886", AppConstants.getAppSettings().areaCodes.get(0).value);
        assertTrue(Modules.taskHall.isShow());
        // the tabs shown match the flash list, so the loaded modules rebuild nothing
        assertEquals(1, homePages[0]);
        // back once warns, back again within a second exits
        navigation.onBackPressed();
        // The first press only shows the toast and leaves the activity running. No time passes
        // before the second call, so it falls inside the exit window and finishes the activity.
        assertEquals(navigation.getString(com.kx.mallwin.R.string.main_tap_one_more_time), Launch.toast());
        assertFalse(navigation.isFinishing());
        navigation.onBackPressed();
        assertTrue(navigation.isFinishing());
    }

    /** A11: app.all hidden and under repair shows its repair dialog, which cannot be cancelled and finishes the activity. */
    @Test
    public void anAppAllModuleUnderRepairShowsADialogThatFinishesTheApp() throws Exception {
        // The written module list has a single entry, nav.game.hall with state 1. Together with
        // the repair window below, it sets up the app.all repair case the test is named for.
        Launch.write("resource/app/GetModules", "[{\"code\":\"nav.game.hall\",\"state\":1}]");
        // The window starts one minute before now and ends one hour after it, so the launch falls
        // inside it. For example, now = 1,000,000 gives startTime 940,000 and endTime 4,600,000.
        long now = System.currentTimeMillis();
        Launch.write("resource/app/GetRepairInfo", "{\"startTime\":" + (now - 60_000) + ",\"endTime\":" + (now + 3_600_000)
                + ",\"remarks\":\"upgrade\"}");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // Launch.dialog finds the ContentDialogFragment on the navigation screen. With both cancel
        // flags off, neither back nor a touch outside closes it.
        android.app.Dialog dialog = Launch.dialog(navigation, ContentDialogFragment.class).getDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        assertEquals(navigation.getString(com.kx.mallwin.R.string.app_module_repair_info_title),
                ((android.widget.TextView) dialog.findViewById(com.obronia.dialog.content.R.id.title)).getText().toString());
        // The positive button is the only way out shown here, and it finishes the navigation
        // activity itself.
        dialog.findViewById(com.obronia.dialog.content.R.id.positive).performClick();
        assertTrue(navigation.isFinishing());
    }

    /**
     * Gives the other lifecycle callbacks empty bodies so the anonymous subclass above overrides
     * only onActivityCreated. It stays abstract because it leaves onActivityCreated unimplemented.
     */
    private abstract static class EmptyActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        public void onActivityDestroyed(Activity activity) { }
    }
}
