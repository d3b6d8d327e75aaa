package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.kx.mallwin.ui.activity.NavigationActivity;
import com.kx.mallwin.ui.fragment.flash.FlashAppHomeFragment;
import com.kx.mallwin.ui.fragment.flash.FlashAppMyFragment;
import com.kx.mallwin.ui.fragment.flash.FlashAppWelfareFragment;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.telvarex.backend.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/** The app's start against the stand-in backend: launcher to NavigationActivity, module gate, socket notice. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static StandInServer server;
    private static Path data;

    @BeforeClass
    public static void startBackend() throws Exception {
        data = Launch.sampleData();
        server = new StandInServer(18080, data.toFile());
        server.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
    }

    @After
    public void restoreModules() throws Exception {
        Files.copy(new File("stubs/backend-data/resource/app/GetModules.json").toPath(),
                data.resolve("resource/app/GetModules.json"), StandardCopyOption.REPLACE_EXISTING);
        Files.deleteIfExists(data.resolve("resource/app/GetRepairInfo.json"));
    }

    @Test
    public void launcherReachesNavigationWithItsThreeTabs() throws Exception {
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        TabLayout tabs = navigation.findViewById(com.kx.mallwin.R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {navigation.getString(com.kx.mallwin.R.string.main_new_game_live),
                navigation.getString(com.kx.mallwin.R.string.flash_tab_welfare),
                navigation.getString(com.kx.mallwin.R.string.main_module_mine)};
        for (int i = 0; i < titles.length; i++) {
            android.widget.TextView title = tabs.getTabAt(i).getCustomView().findViewById(com.kx.mallwin.R.id.tab_title);
            assertEquals(titles[i], title.getText().toString());
        }
        // each tab shows its fragment
        Class<?>[] pages = {FlashAppHomeFragment.class, FlashAppWelfareFragment.class, FlashAppMyFragment.class};
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            Class<?> page = pages[i];
            assertTrue(page.getSimpleName(), Launch.idleUntil(() -> {
                for (Fragment fragment : navigation.getSupportFragmentManager().getFragments()) {
                    if (page.isInstance(fragment) && fragment.isVisible()) {
                        return true;
                    }
                }
                return false;
            }, 10_000));
        }
        // the startup chain registered the device with the stand-in
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/startup") != null, 10_000));
    }

    @Test
    public void anAppAllModuleUnderRepairShowsADialogThatFinishesTheApp() throws Exception {
        Files.write(data.resolve("resource/app/GetModules.json"),
                "[{\"code\":\"nav.game.hall\",\"state\":1}]".getBytes(StandardCharsets.UTF_8));
        long now = System.currentTimeMillis();
        Files.write(data.resolve("resource/app/GetRepairInfo.json"), ("{\"startTime\":" + (now - 60_000)
                + ",\"endTime\":" + (now + 3_600_000) + ",\"remarks\":\"upgrade\"}").getBytes(StandardCharsets.UTF_8));
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        ContentDialogFragment[] dialog = new ContentDialogFragment[1];
        assertTrue(Launch.idleUntil(() -> {
            for (Fragment fragment : navigation.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ContentDialogFragment) {
                    dialog[0] = (ContentDialogFragment) fragment;
                }
            }
            return dialog[0] != null && dialog[0].getDialog() != null;
        }, 20_000));
        assertFalse(shadowOf(dialog[0].getDialog()).isCancelable());
        assertFalse(shadowOf(dialog[0].getDialog()).isCancelableOnTouchOutside());
        dialog[0].getDialog().findViewById(com.obronia.dialog.content.R.id.positive).performClick();
        assertTrue(navigation.isFinishing());
    }

    @Test
    public void aPushedNoticeReachesItsHandler() throws Exception {
        Launch.until(NavigationActivity.class, 60_000);
        Intent[] received = new Intent[1];
        EventIntentLiveData.INSTANCE.getLiveEvent().observeForever(event -> {
            if ("event_activity_task_game_record".equals(event.event)) {
                received[0] = event.data;
            }
        });
        // kept by the stand-in until the app's socket connects
        server.push("{\"memberId\":\"1\",\"action\":\"activity_task_game_record\",\"time\":1,"
                + "\"data\":{\"times\":3},\"payload\":{\"times\":3}}");
        assertTrue(Launch.idleUntil(() -> received[0] != null, 20_000));
        assertNotNull(received[0].getSerializableExtra("notice_socket_game_task"));
    }
}
