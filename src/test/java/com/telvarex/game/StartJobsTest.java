/*
 * Robolectric tests drive the app through its start and navigation jobs, each inheriting Launch's
 * helpers and its server field. A test first sets the canned answers with write, refuse or
 * sampleData, then reaches NavigationActivity, acts on views, dialogs or events, and asserts on
 * what was shown, which intent was started or what body server received for a path. Static app
 * state such as AppConstants, MemberInfoLiveData, ICache and ShadowAlertDialog outlives a single
 * test, so each test resets what it relies on and the @After method restores the sample answers
 * and the logged-out member before the next start.
 */
package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.kx.mallwin.Enter;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.activity.MatchTabActivity;
import com.kx.mallwin.ui.activity.NavigationActivity;
import com.kx.mallwin.ui.fragment.ImageContentDialogFragment;
import com.kx.mallwin.ui.fragment.NavigationDialogFragment;
import com.kx.mallwin.ui.fragment.flash.FlashAppMyFragment;
import com.kx.mallwin.ui.fragment.home.dialog.FlashNewUserWelfareDialogFragment;
import com.kx.mallwin.ui.fragment.mine.mine.RegisterActivityDialogFragment;
import com.kx.mallwin.ui.utils.NoticeActionUtils;
import com.obronia.aouter.Router;
import com.obronia.business.h5.x5.activity.H5Activity;
import com.obronia.business.login.ui.activity.MemberActivity;
import com.obronia.business.rank.ui.activity.RankListActivity;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.im.ui.activity.P2PMessageActivity;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeModel;
import com.obronia.repository.mmkv.ICache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;


/** Start and navigation jobs (A1-A13 of shared/job-tests.md) that LaunchTest does not cover. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends Launch {

    /** Puts back the sample data, and logs out: the logout is posted, so it must land before the looper is reset, or the next start is logged in. */
    @After
    public void restoreDocuments() throws Exception {
        Launch.sampleData();
        MemberInfoLiveData.updateMemberInfo(null);
        // The result of idleUntil is not asserted here, so a logout that does not land within 5 s
        // does not fail the teardown itself.
        Launch.idleUntil(() -> MemberInfoLiveData.INSTANCE.getLiveData().getValue() == null, 5_000);
    }

    /** A3: started offline, the app loads settings and modules once the connection comes back. */
    @Test
    public void aReturningConnectionReloadsSettingsAndModules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The online network info is kept so the same object can be put back when the connection
        // is meant to return.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The arguments are detailed state, type, subtype, availability and state; with
        // DISCONNECTED in both states the active network reads as not connected while the app
        // starts.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Launch.until(NavigationActivity.class, 60_000);
        // Settings must already be present before the answer is rewritten, so the new link checked
        // below can only come from a later request made after the reconnect.
        assertTrue(Launch.idleUntil(() -> AppConstants.getAppSettings() != null, 20_000));
        Launch.write("resource/app/GetAppSettings", "{\"contactTeamLink\":\"http://127.0.0.1:18080/team\"}");

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Setting the shadow's network info does not announce anything by itself, so the test
        // sends CONNECTIVITY_ACTION for receivers registered for it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The literal is compared first, so a null contactTeamLink reads as false and the poll
        // goes on; getAppSettings() itself is known non-null from the earlier assert.
        assertTrue(Launch.idleUntil(() -> "http://127.0.0.1:18080/team".equals(AppConstants.getAppSettings().contactTeamLink), 20_000));
    }

    /** A4: the pop-up notice of GetPopList, text kind (its button opens the H5 page) and image kind (its tap follows the action). */
    @Test
    public void popUpNoticesOpenTheirPageOrAction() throws Exception {
        // One Type 1 item, the text kind, is written before the activity is reached, since the
        // dialog is expected on that same start.
        Launch.write("anchor/notice/GetPopList", "{\"items\":[{\"id\":\"p1\",\"Type\":1,\"Title\":\"Weekend bonus\",\"Content\":\"Double coins\","
                + "\"BtnText\":\"Open\",\"Url\":\"http://127.0.0.1:18080/bonus\",\"UrlTarget\":1,\"expTime\":0}]}");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        ContentDialogFragment text = Launch.dialog(navigation, ContentDialogFragment.class);
        String shownText = Launch.text(text.getView());
        assertTrue(shownText, shownText.contains("Weekend bonus") && shownText.contains("Double coins"));
        // The text kind is expected to pass its Url to H5Activity under the literal extra key
        // "H5PagerConstants.URL", not under a constant.
        text.getView().findViewById(com.obronia.dialog.content.R.id.positive).performClick();
        assertEquals("http://127.0.0.1:18080/bonus", Launch.started(H5Activity.class).getStringExtra("H5PagerConstants.URL"));

        // The second answer replaces the first; its Content is an inline data URI image and its
        // actionPath decides where the tap leads.
        Launch.write("anchor/notice/GetPopList", "{\"items\":[{\"id\":\"p2\",\"Type\":2,\"actionPath\":\"Vip\",\"Content\":"
                + "\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==\"}]}");
        NavigationActivity again = Launch.until(NavigationActivity.class, 60_000);
        // The dialog is looked up on the activity returned by this second until call, not on the
        // first one.
        ImageContentDialogFragment image = Launch.dialog(again, ImageContentDialogFragment.class);
        image.getView().findViewById(R.id.container_image).performClick();
        // Only the lowercase "vip" in the URL is checked, the same check A9 makes for the Vip
        // action.
        assertTrue(Launch.started(H5Activity.class).getStringExtra("H5PagerConstants.URL").contains("vip"));
    }

    /** A5: with notifications off, changing to the mine tab prompts; its button opens the system notification settings. */
    @Test
    public void notificationsPromptOpensTheSystemSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With notifications disabled on the shadow NotificationManager, areNotificationsEnabled
        // reports false to the app.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        TabLayout tabs = navigation.findViewById(R.id.tabLayout);
        // Index 2 is taken as the mine tab; tab 1 is selected first so that reaching it is a
        // change from another tab.
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        NavigationDialogFragment prompt = Launch.dialog(navigation, NavigationDialogFragment.class);
        prompt.getView().findViewById(R.id.mOpenNavigationNowTv).performClick();
        // The predicate form of started matches the settings intent by its action alone, as it has
        // no component.
        Intent settings = Launch.started(intent -> Settings.ACTION_APP_NOTIFICATION_SETTINGS.equals(intent.getAction()));
        // EXTRA_APP_PACKAGE must carry this app's own package name for the settings screen to open
        // on this app.
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /** A6: a logged-in start shows the new-user gold and the registration gift; each claim posts setRegGiftGoldNotice. */
    @Test
    public void giftDialogsClaimTheirGold() throws Exception {
        // Both regSignGold and regGiftGold are present, so two dialogs are expected one after the
        // other.
        Launch.write("members/member/getRegActivityInfo", "{\"regSignGold\":{\"id\":1,\"title\":\"Seven-day gold\",\"payload\":{}},"
                + "\"regGiftGold\":{\"id\":2,\"copywritings\":\"Welcome gift\",\"buttons\":\"Take it\"}}");
        // Trace: regSigGold.gold 50 is expected in tvGoldCount and the top-level gold 100 at the
        // end of the claim text; the times 1 and 2 of the two parts are expected back in the two
        // posted bodies.
        Launch.write("activity/activity/regGiftGoldNotice", "{\"gold\":100,\"times\":2,\"memberId\":1001,"
                + "\"regSigGold\":{\"times\":1,\"gold\":50,\"isShow\":true,\"day\":1}}");
        Launch.write("activity/activity/setRegGiftGoldNotice", "\"ok\"");
        // Logging in comes before the start because the gift dialogs belong to a logged-in start.
        Launch.logIn();
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);

        FlashNewUserWelfareDialogFragment gold = Launch.dialog(navigation, FlashNewUserWelfareDialogFragment.class);
        assertTrue(Launch.idleUntil(() -> "50".equals(((TextView) gold.getView().findViewById(R.id.tvGoldCount)).getText().toString()), 5_000));
        gold.getView().findViewById(R.id.ivGoldOpen).performClick();
        // received gives null until the path has been asked, so the poll waits for the first
        // claim's body.
        assertTrue(Launch.idleUntil(() -> server.received("/activity/activity/setRegGiftGoldNotice") != null, 10_000));
        assertEquals(1, JSON.parseObject(server.received("/activity/activity/setRegGiftGoldNotice")).getIntValue("times"));
        // The gold dialog's claim is expected to post type 5; the gift claim below posts type 0,
        // and that difference is what tells the two bodies apart.
        assertEquals(5, JSON.parseObject(server.received("/activity/activity/setRegGiftGoldNotice")).getIntValue("type"));
        // The gold dialog must be gone before the gift dialog is looked up, as the two are shown
        // in turn.
        assertTrue(Launch.idleUntil(() -> !gold.isAdded(), 10_000));

        RegisterActivityDialogFragment gift = Launch.dialog(navigation, RegisterActivityDialogFragment.class);
        TextView claim = gift.getView().findViewById(R.id.tv_i_know);
        assertTrue(Launch.idleUntil(() -> claim.getText().toString().endsWith(" 100"), 5_000));
        claim.performClick();
        // The same path was already received once, so the wait is on type turning 0; the check
        // relies on received giving the latest body.
        assertTrue(Launch.idleUntil(() -> JSON.parseObject(server.received("/activity/activity/setRegGiftGoldNotice")).getIntValue("type") == 0, 10_000));
        assertEquals(2, JSON.parseObject(server.received("/activity/activity/setRegGiftGoldNotice")).getIntValue("times"));
    }

    /** A7: the events EventObserver handles (gift, bankrupt and reward-rank events aside: A6, B11 and D9 take those) each show their dialog, sheet or page. */
    @Test
    public void eventsShowTheirDialogsAndPages() throws Exception {
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);

        // send takes the event name and an Intent; the content extra is expected as the text of a
        // ContentDialogFragment.
        Launch.send("match_10_min", new Intent().putExtra("content", "Kick-off in 10 minutes"));
        assertTrue(Launch.text(Launch.dialog(navigation, ContentDialogFragment.class).getView()).contains("Kick-off in 10 minutes"));

        Launch.send("member_followed", new Intent());
        // No fragment class is named for the follow event, so any attached fragment whose view
        // text holds the follow string joined to the success string passes.
        assertTrue(Launch.idleUntil(() -> navigation.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && Launch.text(f.getView()).contains(navigation.getString(R.string.chat_lib_follow)
                        + navigation.getString(R.string.chat_lib_success))), 5_000));

        // Only the URL extra is checked for passing on to H5Activity; the gameId extra is sent but
        // not asserted.
        Launch.send("event_h5", new Intent().putExtra("H5PagerConstants.URL", "http://127.0.0.1:18080/help").putExtra("H5.gameId", "3"));
        assertEquals("http://127.0.0.1:18080/help", Launch.started(H5Activity.class).getStringExtra("H5PagerConstants.URL"));
    }

    /** A8: a registered Router key starts its activity; an unregistered one returns false. */
    @Test
    public void routerKeysStartTheirActivity() throws Exception {
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // navigateActivity returns whether a key was registered, so both its boolean and the
        // started RankListActivity are checked.
        assertTrue(Router.Companion.getInstance().navigateActivity(navigation, "rank_list"));
        Launch.started(RankListActivity.class);
        assertFalse(Router.Companion.getInstance().navigateActivity(navigation, "member_main"));
    }

    /** A9: notice actions (as a notice click or a push tap hands them on) open their pages; a logged-out wallet asks for login. */
    @Test
    public void noticeActionsOpenTheirPages() throws Exception {
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // Each case pairs an action string with either an activity class name or an intent action,
        // and one predicate below matches both kinds.
        String[][] cases = {
                {"LinkInside?live=http://127.0.0.1:18080/page", H5Activity.class.getName()},
                {"LinkOuter?live=http://127.0.0.1:18080/out", Intent.ACTION_VIEW},
                {"Vip", H5Activity.class.getName()},
                {"GameMatchList", MatchTabActivity.class.getName()},
                {"Chat?toId=5&nickname=Ann", P2PMessageActivity.class.getName()},
                {"MemberCenterWallet", MemberActivity.class.getName()},
        };
        for (String[] c : cases) {
            // The third NoticeModel argument carries the action string; the other two are left
            // null.
            NoticeActionUtils.noticeAction(navigation, "Notice", new NoticeModel(null, null, c[0]));
            // && binds tighter than ||, so an intent matches by its action, or else by a non-null
            // component with that class name.
            Intent intent = Launch.started(i -> c[1].equals(i.getAction()) || i.getComponent() != null && c[1].equals(i.getComponent().getClassName()));
            // MemberCenterWallet and GameMatchList need no further check: the started class is the
            // whole expectation, MemberActivity being the login page for the logged-out wallet.
            if (c[0].startsWith("LinkInside")) {
                assertEquals("http://127.0.0.1:18080/page", intent.getStringExtra("H5PagerConstants.URL"));
            } else if (c[0].startsWith("LinkOuter")) {
                assertEquals("http://127.0.0.1:18080/out", intent.getDataString());
            } else if (c[0].equals("Vip")) {
                assertTrue(intent.getStringExtra("H5PagerConstants.URL").contains("vip"));
            } else if (c[0].startsWith("Chat")) {
                // Trace: "Chat?toId=5&nickname=Ann" is expected to hand "5" on as
                // key_app_member_id; the nickname is not checked.
                assertEquals("5", intent.getStringExtra("key_app_member_id"));
            }
        }
        // MemberCenter starts no intent; it is expected to show the FlashAppMyFragment tab, and it
        // is given an empty title here.
        NoticeActionUtils.noticeAction(navigation, "", new NoticeModel(null, null, "MemberCenter"));
        assertTrue(Launch.idleUntil(() -> navigation.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FlashAppMyFragment && f.isVisible()), 5_000));
    }

    /** A10: picking another env on the switcher stores it and restarts the app through Enter. */
    @Test
    public void envSwitcherStoresTheEnvAndRestarts() throws Exception {
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        ViewGroup switcher = navigation.findViewById(R.id.pi_view);
        assertEquals(View.VISIBLE, switcher.getVisibility());
        View uat = null;
        // The loop does not break, so the last child whose text matches UAT case-insensitively is
        // taken; each child is cast to TextView, so a child of another type would throw
        // ClassCastException.
        for (int i = 0; i < switcher.getChildCount(); i++) {
            if ("UAT".equalsIgnoreCase(((TextView) switcher.getChildAt(i)).getText().toString())) {
                uat = switcher.getChildAt(i);
            }
        }
        assertNotNull(uat);
        uat.performClick();
        // The condition never holds, so this call serves as a fixed 300 ms wait for posted work,
        // and its result is ignored.
        Launch.idleUntil(() -> false, 300);
        // The choice is stored lowercase under key flavor of the api_env cache.
        assertEquals("uat", ICache.create("api_env").getString("flavor", ""));
        AlarmManager alarms = navigation.getSystemService(AlarmManager.class);
        // The restart is read from the next scheduled alarm's PendingIntent, whose saved intent
        // must target Enter.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(Enter.class.getName(), restart.getComponent().getClassName());
        // Robolectric does not end the test process; ShadowProcess only records that the app's own
        // pid was asked to be killed.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The flavor is put back to dev so later starts in the same run use the dev env again.
        ICache.create("api_env").put("flavor", "dev");
    }

    /** A12: the home grid shows its empty view, then its error view with a reload label, and a tap reloads the list. */
    @Test
    public void stateViewsShowEmptyAndErrorWithRetry() throws Exception {
        Launch.write("discover/game/getlist", "{\"pageTotal\":1,\"list\":[]}");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // One-element arrays let the lambda store the view it finds, since a lambda may only
        // capture effectively final locals.
        TextView[] empty = new TextView[1];
        assertTrue(Launch.idleUntil(() -> (empty[0] = navigation.findViewById(R.id.tv_empty)) != null && empty[0].isShown(), 20_000));
        assertEquals(navigation.getString(R.string.main_live_empty), empty[0].getText().toString());

        // The refusal is set before the tap, so the reload asked for by the tap fails and the
        // error view is expected.
        Launch.refuse("discover/game/getlist");
        ((View) empty[0].getParent()).performClick();
        TextView[] reload = new TextView[1];
        assertTrue(Launch.idleUntil(() -> (reload[0] = navigation.findViewById(R.id.tv_reload)) != null && reload[0].isShown(), 20_000));
        assertEquals(navigation.getString(R.string.start_tap_to_reload), reload[0].getText().toString());

        // Good answers are restored before the reload tap, so the list loads and the reload view
        // is expected to hide.
        Launch.sampleData();
        ((View) reload[0].getParent()).performClick();
        assertTrue(Launch.idleUntil(() -> !reload[0].isShown(), 20_000));
    }

    /** A13: an optional update downloads and opens the installer; a forced update that fails to download says so and stays. */
    @Test
    public void versionUpdateDownloadsOrStaysWhenForced() throws Exception {
        // The first answer is an optional update with an updateInfo message, a local packageUrl
        // and packageSize "1".
        Launch.write("resource/app/getVersion", "{\"version\":\"99.0.0\",\"updateInfo\":\"Faster start\",\"isForceUpdate\":false,"
                + "\"packageUrl\":\"http://127.0.0.1:18080/app/urls/dev.json\",\"packageSize\":\"1\"}");
        Launch.until(NavigationActivity.class, 60_000);
        assertTrue(Launch.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20_000));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Faster start", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent install = Launch.started(intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        // The install intent is recognised by ACTION_VIEW plus the APK MIME type, not by a
        // component.
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Resetting ShadowAlertDialog clears the first offer, so getLatestAlertDialog below can
        // only return the forced dialog.
        ShadowAlertDialog.reset();
        // The forced update points at a package URL the download is expected to fail on.
        Launch.write("resource/app/getVersion", "{\"version\":\"99.0.0\",\"updateInfo\":\"Required\",\"isForceUpdate\":true,"
                + "\"packageUrl\":\"http://127.0.0.1:1/update.apk\"}");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        assertTrue(Launch.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20_000));
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The failure is read from the latest toast text, which must equal the
        // launch_update_download_fail string.
        assertTrue(Launch.idleUntil(() -> navigation.getString(R.string.launch_update_download_fail).equals(Launch.toast()), 20_000));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // After the failed download the forced dialog is expected to still show, with the same
        // message as before.
        assertTrue(again.isShowing());
        assertEquals("Required", shadowOf(again).getMessage().toString());
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button of the forced dialog is expected to finish the activity within 5 s.
        assertTrue(Launch.idleUntil(navigation::isFinishing, 5_000));
    }

    /** A1, A4, A6, A13 error paths: no uuid stops the start chain before settings; a refused pop list, version or gift shows nothing. */
    @Test
    public void refusedAnswersStopTheChainAndShowNoDialog() throws Exception {
        // The first path fails the start chain, and the other three cover the pop list, the
        // version check and the gift info.
        String[] refused = {"members/member/startup", "anchor/notice/GetPopList", "resource/app/getVersion", "members/member/getRegActivityInfo"};
        for (String path : refused) {
            Launch.refuse(path);
        }
        // Logging in is needed so the gift info path is asked at all.
        Launch.logIn();
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        for (String path : refused) {
            // Each refused path must have been asked first; otherwise the null and empty checks
            // below would pass merely because nothing ran.
            assertTrue(path + " was not asked", Launch.idleUntil(() -> server.received(path) != null, 20_000));
        }
        // A fixed 3 s wait leaves time for any late dialog before the absence checks.
        Launch.idleUntil(() -> false, 3_000);
        // With startup refused no uuid is stored, and settings stay null because the chain stops
        // before asking for them.
        assertTrue(android.text.TextUtils.isEmpty(AppConstants.getUUID()));
        assertNull(AppConstants.getAppSettings());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        for (Fragment fragment : navigation.getSupportFragmentManager().getFragments()) {
            // The assert message names the fragment's simple class, so a failure shows which
            // dialog appeared.
            assertFalse(fragment.getClass().getSimpleName(), fragment instanceof androidx.fragment.app.DialogFragment);
        }
    }
}
