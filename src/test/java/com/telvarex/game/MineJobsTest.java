/*
 * Drives the mine tab, settings, reminder, social and profile screens under Robolectric, each test
 * starting from the main NavigationActivity. Each test checks both what the views show and what
 * request bodies reach the server. Replies are registered with Launch.write, or refused with
 * Launch.refuse, before the step that sends the request. The class-wide setup writes the member
 * info and balance replies once, so member 1001 named Ann with balance 12.5 is what the assertions
 * expect. The helpers mineTab and list select a tab or pager page, then poll with Launch.idleUntil
 * until the wanted fragment or list is present.
 */
package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.activity.LanguageSettingActivity;
import com.kx.mallwin.ui.activity.NavigationActivity;
import com.kx.mallwin.ui.activity.NewVersionActivity;
import com.kx.mallwin.ui.activity.PrivateChatReminderActivity;
import com.kx.mallwin.ui.activity.ReminderManagerActivity;
import com.kx.mallwin.ui.activity.SettingLowKeyActivity;
import com.kx.mallwin.ui.activity.SettingsActivity;
import com.kx.mallwin.ui.activity.SocialRelationShipActivity;
import com.kx.mallwin.ui.activity.VideoQualityActivity;
import com.kx.mallwin.ui.activity.AboutUsActivity;
import com.kx.mallwin.ui.fragment.flash.FlashAppMyFragment;
import com.obronia.aouter.Router;
import com.obronia.business.login.ui.activity.edit.PersonalInfoActivity;
import com.obronia.business.login.ui.activity.edit.UpdateNickNameActivity;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.repository.data.livedata.VipMemberInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveUrlType;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.Local;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Mine tab, settings and profile jobs (C1, C3-C10, C18-C21) from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends Launch {

    /**
     * Profile reply for the logged-in member; id 1001 and nickname Ann reappear later in the
     * asserts as "ID:1001" and as the text of the login label.
     */
    private static final String MY_INFO = "{\"id\":\"1001\",\"nickname\":\"Ann\",\"avatar\":\"\",\"level\":3,\"country\":\"1\","
            + "\"gender\":\"1\",\"birthday\":\"\",\"follow\":{\"friend\":\"1\"},\"_switch\":0}";

    /**
     * Runs once before any test in the class, so the member and balance replies are in place
     * before the first launch; tests needing other endpoints write their own replies at their
     * start.
     */
    @BeforeClass
    public static void memberAndBalance() throws Exception {
        Launch.write("members/member/myinfo", MY_INFO);
        // The balance 12.5 is the figure the first test looks for; it checks with contains, so any
        // prefix or currency text around the number still passes.
        Launch.write("members/wallet/balance", "{\"balance\":\"12.5\",\"transfering\":false,\"rechargeType\":0,\"isShowRecharge\":true}");
    }

    /** C1, C3, C10, C21: logged-out entry, member, balance, settings rows, new version, logout. */
    @Test
    public void mineTabSettingsNewVersionAndLogout() throws Exception {
        // The main screen gets 60 seconds, twice the 30-second waits used for single views,
        // because each test starts from the app's launch.
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        // The member info is set to null before the tab opens, and the following asserts expect
        // the logged-out labels: "Log in" in tv_login and a visible register link.
        MemberInfoLiveData.updateMemberInfo(null);
        mineTab(main);
        TextView login = main.findViewById(R.id.tv_login);
        assertTrue(Launch.idleUntil(() -> "Log in".contentEquals(login.getText()), 30_000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_register).getVisibility());

        // After logging in, tab 0 is selected and then the mine tab again, so the mine fragment is
        // shown afresh before the nickname is asserted on the same login TextView.
        Launch.logIn();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        mineTab(main);
        assertTrue(Launch.idleUntil(() -> "Ann".contentEquals(login.getText()), 30_000));
        // The id is shown with an "ID:" prefix, so member 1001 reads exactly "ID:1001".
        assertEquals("ID:1001", ((TextView) main.findViewById(R.id.welcome_tips_tv)).getText().toString());
        assertTrue(Launch.idleUntil(() -> ((TextView) main.findViewById(R.id.tv_balance)).getText().toString().contains("12.5"), 30_000));

        // The version reply is written before Settings opens, because the Check version row is
        // awaited for its drawable right after the screen starts.
        Launch.write("resource/app/getVersion", "{\"version\":\"9.9.9\",\"updateInfo\":\"Faster\",\"isForceUpdate\":false,"
                + "\"appUrl\":\"\",\"packageUrl\":\"\",\"appStoreUrl\":\"\",\"packageSize\":\"12M\",\"notice\":\"\"}");
        Launch.tap(Launch.row(main.findViewById(R.id.rv_bottom), "Settings"));
        SettingsActivity settings = Launch.open(SettingsActivity.class);
        RecyclerView rows = settings.findViewById(R.id.settings_rv);
        assertNotNull(Launch.row(rows, "Language"));
        assertNotNull(Launch.row(rows, "Clear cache"));
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is
        // the right-hand drawable; the wait passes only once it is set.
        assertTrue(Launch.idleUntil(() -> ((TextView) Launch.row(rows, "Check version").findViewById(R.id.settings_left)).getCompoundDrawables()[2] != null, 30_000));
        Launch.tap(Launch.row(rows, "Check version"));
        NewVersionActivity version = Launch.open(NewVersionActivity.class);
        // The screen text must end with the version from the reply prefixed by V, that is
        // "V9.9.9".
        assertTrue(((TextView) version.findViewById(R.id.version_text)).getText().toString().endsWith("V9.9.9"));

        Launch.write("members/member/logout", "true");
        Launch.tap(Launch.row(rows, "Log out"));
        // Log out asks first; the confirm dialog's positive button is clicked directly on its
        // Dialog view rather than through Launch.tap.
        ContentDialogFragment confirm = Launch.dialog(settings, ContentDialogFragment.class);
        confirm.getDialog().findViewById(com.obronia.dialog.content.R.id.positive).performClick();
        // The logged-in flag clears asynchronously, so it is polled, and only then is the logout
        // request checked as received.
        assertTrue(Launch.idleUntil(() -> !MemberInfoLiveData.isLogin(), 30_000));
        assertNotNull(server.received("/members/member/logout"));
    }

    /** C4: a refused language change keeps the language and the screen; an accepted one is stored and restarts to main. */
    @Test
    public void languageChangeRefusedThenAccepted() throws Exception {
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        Launch.logIn();
        // Settings is built directly with setup(), which runs create, start and resume, instead of
        // being reached through the mine tab.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(main, SettingsActivity.class)).setup().get();
        Launch.tap(Launch.row(settings.findViewById(R.id.settings_rv), "Language"));
        LanguageSettingActivity language = Launch.open(LanguageSettingActivity.class);
        Local.Language before = Local.getCurrent(language);
        RecyclerView list = language.findViewById(R.id.rv);
        // Picks a language that differs from the current one: th is current, so zh_tw is chosen;
        // any other current language, for example en, gives th.
        Local.Language other = before == Local.Language.th ? Local.Language.zh_tw : Local.Language.th;
        Launch.tap(Launch.row(list, language.getString(other.txtRes)));

        // The first save is refused; the toast is reset so that Launch.toast can only see a
        // message shown after this save.
        Launch.refuse("members/member/setLangCode");
        ShadowToast.reset();
        Launch.tap(language.findViewById(R.id.tv_save));
        // Waits for both the request and a toast, then checks the screen stays open and the stored
        // language is unchanged.
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/setLangCode") != null && Launch.toast() != null, 30_000));
        assertFalse(language.isFinishing());
        assertEquals(before, Local.getCurrent(language));

        Launch.write("members/member/setLangCode", "\"ok\"");
        // Lets one second of main-looper time pass so the second save tap does not fall at the
        // same clock instant as the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Launch.tap(language.findViewById(R.id.tv_save));
        assertTrue(Launch.idleUntil(language::isFinishing, 30_000));
        // The accepted change is read back from Local, so the new language is stored before the
        // activity finishes.
        assertEquals(other, Local.getCurrent(language));
        // and the app restarts to its main screen
        Launch.started(NavigationActivity.class);
    }

    /** C5, C9: video quality choice is stored; about us shows the version and the article rows. */
    @Test
    public void videoQualityAndAboutUs() throws Exception {
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        VideoQualityActivity quality = Robolectric.buildActivity(VideoQualityActivity.class, new Intent(main, VideoQualityActivity.class)).setup().get();
        // Chooses the quality that is not current: SD becomes HD, anything else becomes SD, and
        // the row label is the matching name.
        LiveUrlType pick = Setting.getLiveUrlType() == LiveUrlType.SD ? LiveUrlType.HD : LiveUrlType.SD;
        String name = pick == LiveUrlType.SD ? "SD" : "HD";
        View chosen = Launch.row(quality.findViewById(R.id.rv), name);
        Launch.tap(chosen);
        // Checked without polling, so the choice must be stored and the toast shown within the tap
        // itself.
        assertEquals(pick, Setting.getLiveUrlType());
        assertEquals("Video quality set to " + name, Launch.toast());
        // The check mark may appear after a rebind, so the row is looked up again inside the poll
        // rather than reusing the tapped view.
        assertTrue(Launch.idleUntil(() -> Launch.row(quality.findViewById(R.id.rv), name).findViewById(R.id.check_iv).getVisibility() == View.VISIBLE, 30_000));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, new Intent(main, AboutUsActivity.class)).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("V"));
        RecyclerView articles = about.findViewById(R.id.about_us_rv);
        // About us must show exactly three article rows.
        assertTrue(Launch.idleUntil(() -> articles.getChildCount() == 3, 30_000));
    }

    /** C6: a refused low-key switch stays off; an accepted one turns on and posts its state. */
    @Test
    public void lowKeySwitchRefusedStaysOffAcceptedTurnsOn() throws Exception {
        // The VIP reply is written before launch; the test waits for the live data to hold a vip
        // object before opening the low-key screen.
        Launch.write("vips/vip/GetMemberVip", "{\"member\":{\"memberId\":\"1001\",\"nickName\":\"Ann\",\"totalRechargeAmount\":0},"
                + "\"vip\":{\"id\":1,\"authoritys\":[12,13]}}");
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        Launch.logIn();
        mineTab(main);
        assertTrue(Launch.idleUntil(() -> VipMemberInfoLiveData.INSTANCE.getLiveData().getValue() != null
                && VipMemberInfoLiveData.INSTANCE.getLiveData().getValue().vip != null, 30_000));
        SettingLowKeyActivity lowKey = Robolectric.buildActivity(SettingLowKeyActivity.class, new Intent(main, SettingLowKeyActivity.class)).setup().get();
        RecyclerView rows = lowKey.findViewById(R.id.recycle_view);
        // Exactly two switch rows are expected once the list binds.
        assertTrue(Launch.idleUntil(() -> rows.getChildCount() == 2, 30_000));

        // With the switch request refused, the wait is for the request to arrive and the switch to
        // be enabled again, then it must still be unselected.
        Launch.refuse("members/member/setSwitch");
        Launch.tap(rows.getChildAt(0).findViewById(R.id.settings_arrow));
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/setSwitch") != null && rows.getChildAt(0).findViewById(R.id.settings_arrow).isEnabled(), 30_000));
        assertFalse(rows.getChildAt(0).findViewById(R.id.settings_arrow).isSelected());

        Launch.write("members/member/setSwitch", "true");
        // One second of looper time passes before the next tap, as with the language save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Launch.tap(rows.getChildAt(0).findViewById(R.id.settings_arrow));
        assertTrue(Launch.idleUntil(() -> rows.getChildAt(0).findViewById(R.id.settings_arrow).isSelected()
                && rows.getChildAt(0).findViewById(R.id.settings_arrow).isEnabled(), 30_000));
        // The accepted request body must carry true, and the switch must end both selected and
        // enabled.
        assertTrue(server.received("/members/member/setSwitch").contains("true"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a tap on the row, not the switch, turns it off
        Launch.tap(rows.getChildAt(0));
        assertTrue(Launch.idleUntil(() -> !rows.getChildAt(0).findViewById(R.id.settings_arrow).isSelected()
                && rows.getChildAt(0).findViewById(R.id.settings_arrow).isEnabled(), 30_000));
        // Turning off by the row posts a body containing "state":false.
        assertTrue(server.received("/members/member/setSwitch").contains("\"state\":false"));
    }

    /** C7: reminder settings open the private chat reminders; the master switch posts and turns off. */
    @Test
    public void reminderMasterSwitch() throws Exception {
        // Both reminder replies are in place before launch: the master flag is on and one member,
        // Bo, is listed.
        Launch.write("notice/member/GetChatRemindList", "{\"masterRemind\":true,\"items\":[{\"memberId\":\"7\",\"nickName\":\"Bo\",\"remind\":true}]}");
        Launch.write("notice/member/SetMasterRemind", "true");
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        Launch.logIn();
        // The reminder screen is opened by its router key rather than through the mine tab.
        Router.Companion.getInstance().navigateActivity(main, "reminder_management");
        ReminderManagerActivity manager = Launch.open(ReminderManagerActivity.class);
        Launch.tap(Launch.row(manager.findViewById(R.id.recycle_view), "Private messages"));
        PrivateChatReminderActivity chat = Launch.open(PrivateChatReminderActivity.class);
        View master = chat.findViewById(R.id.all_switch);
        // The master switch is polled until selected, which follows the masterRemind true in the
        // reply.
        assertTrue(Launch.idleUntil(master::isSelected, 30_000));
        assertNotNull(Launch.row(chat.findViewById(R.id.recycle_view), "Bo"));
        Launch.tap(master);
        assertTrue(Launch.idleUntil(() -> !master.isSelected(), 30_000));
        // After turning the master off, the posted body carries false and the per-member list is
        // hidden with GONE.
        assertTrue(server.received("/notice/member/SetMasterRemind").contains("false"));
        assertEquals(View.GONE, chat.findViewById(R.id.recycle_view).getVisibility());
    }

    /** C8: follows and fans lists; unfollow asks first, a fan is followed back at once. */
    @Test
    public void socialListsFollowAndUnfollow() throws Exception {
        // Each list reply holds one member: Cy on page 0 as a friend, Di on page 1 as followed, Ed
        // on page 2 as a fan.
        Launch.write("members/follow/friendList", "{\"total\":1,\"list\":[{\"memberId\":\"5\",\"nickname\":\"Cy\",\"isFriend\":true}]}");
        Launch.write("members/follow/followList", "{\"total\":1,\"list\":[{\"memberId\":\"6\",\"nickname\":\"Di\",\"isFriend\":false}]}");
        Launch.write("members/follow/fansList", "{\"total\":1,\"list\":[{\"memberId\":\"8\",\"nickname\":\"Ed\",\"isFriend\":false}]}");
        Launch.write("members/follow/setfollow", "\"ok\"");
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        Launch.logIn();
        // The screen is opened through the router with extra params_type 2; list swipes to each
        // page itself, so the test does not depend on the first page shown.
        Router.Companion.getInstance().navigateActivity(main, "social_relation_ship", new Intent().putExtra("params_type", 2));
        SocialRelationShipActivity social = Launch.open(SocialRelationShipActivity.class);
        View follow = Launch.row(list(social, 1), "Di");
        Launch.tap(follow.findViewById(R.id.ll_follow));
        // Unfollow shows a confirm dialog, and its positive button sends the request.
        Launch.dialog(social, ContentDialogFragment.class).getDialog().findViewById(com.obronia.dialog.content.R.id.positive).performClick();
        assertTrue(Launch.idleUntil(() -> server.received("/members/follow/setfollow") != null, 30_000));
        // Unfollowing posts "follow":0.
        assertTrue(server.received("/members/follow/setfollow").contains("\"follow\":0"));

        Launch.tap(Launch.row(list(social, 2), "Ed").findViewById(R.id.ll_follow));
        // A fan is followed back with no dialog, posting "follow":1.
        assertTrue(Launch.idleUntil(() -> server.received("/members/follow/setfollow").contains("\"follow\":1"), 30_000));
        assertNotNull(Launch.row(list(social, 0), "Cy"));
    }

    /** C18, C19: nickname (blank tip, then saved), gender, birthday and country are posted from personal info. */
    @Test
    public void personalInfoNicknameGenderBirthdayCountry() throws Exception {
        // The nickname permission reply is written before launch; the save button is awaited as
        // visible before any text is typed.
        Launch.write("members/member/getModifyNicknameAuth", "{\"isModify\":true,\"modifyTime\":0}");
        Launch.write("members/member/setProperty", "\"ok\"");
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        Launch.logIn();
        Router.Companion.getInstance().navigateActivity(main, "member_edit_main");
        PersonalInfoActivity info = Launch.open(PersonalInfoActivity.class);
        RecyclerView rows = info.findViewById(R.id.settings_rv);
        assertNotNull(Launch.row(rows, "Ann"));

        Launch.tap(Launch.row(rows, "Nickname"));
        UpdateNickNameActivity nickname = Launch.open(UpdateNickNameActivity.class);
        TextView input = nickname.findViewById(R.id.etv_input_nickname);
        View save = nickname.findViewById(R.id.tv_save_nickname);
        assertTrue(Launch.idleUntil(() -> save.getVisibility() == View.VISIBLE, 30_000));
        // Two spaces give the empty-nickname toast, so blank input is refused like empty input.
        input.setText("  ");
        Launch.tap(save);
        assertEquals("The nickname cannot be empty", Launch.toast());
        input.setText("Cleo");
        // One second of looper time passes before the second save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Launch.tap(save);
        // A saved nickname finishes the screen, and the posted body carries the new name Cleo.
        assertTrue(Launch.idleUntil(nickname::isFinishing, 30_000));
        assertTrue(server.received("/members/member/setProperty").contains("Cleo"));

        Launch.tap(Launch.row(rows, "Gender"));
        Fragment gender = Launch.dialog(info, com.obronia.business.login.ui.fragment.GenderFragmentDialog.class);
        Launch.tap(Launch.row(gender.getView().findViewById(R.id.recycler_view), "Female").findViewById(R.id.tv_gender_item));
        // The gender change posts a body with "type":3, birthday uses 5 and country uses 4.
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/setProperty").contains("\"type\":3"), 30_000));

        Launch.tap(Launch.row(rows, "Birthday"));
        // The birthday picker is a plain dialog, so it is fetched as the latest shown dialog and
        // cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog.updateDate takes a zero-based month, so 4 is the fifth month.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/setProperty").contains("\"type\":5"), 30_000));

        Launch.tap(Launch.row(rows, "Country"));
        Fragment country = Launch.dialog(info, com.obronia.business.login.ui.view.country.CountrySelector.class);
        RecyclerView countries = country.getView().findViewById(R.id.recycler_view);
        // The country list must contain Taiwan before it is tapped.
        assertNotNull(Launch.row(countries, "Taiwan"));
        Launch.tap(Launch.row(countries, "Taiwan"));
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/setProperty").contains("\"type\":4"), 30_000));
    }

    /** C20: a member_disable notice for the member, pushed on the notice socket, shows the ban with its reason and logs the member out. */
    @Test
    public void banNoticeShowsReasonAndLogsOut() throws Exception {
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        Launch.logIn();
        // The assertion needs push to return true; the lambda passed is the logged-out condition
        // the push is expected to bring about.
        assertTrue(Launch.push("{\"memberId\":\"1001\",\"action\":\"member_disable\",\"time\":1,\"data\":{},"
                + "\"payload\":{\"reason\":\"spam\",\"expireTime\":-1,\"status\":0}}", () -> !MemberInfoLiveData.isLogin()));
        ContentDialogFragment ban = Launch.dialog(main, ContentDialogFragment.class);
        // The ban dialog's full window text must include the reason spam from the payload.
        assertTrue(Launch.text(ban.getDialog().getWindow().getDecorView()).contains("spam"));
    }

    // --- the steps a user takes, as the app's own views and intents carry them

    private static FlashAppMyFragment mineTab(NavigationActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // A one-element array holds the result because a lambda cannot assign a local variable.
        FlashAppMyFragment[] mine = new FlashAppMyFragment[1];
        assertTrue(Launch.idleUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only a visible instance counts, since the fragment manager can also hold
                // fragments that are not shown; if several match, the last one wins.
                if (fragment instanceof FlashAppMyFragment && fragment.isVisible()) {
                    mine[0] = (FlashAppMyFragment) fragment;
                }
            }
            return mine[0] != null;
        }, 30_000));
        // Non-null here, since the poll asserted that a visible mine fragment was found.
        return mine[0];
    }

    /** The list of the given page of the social screen's pager (swiped to), once it shows rows. */
    private static RecyclerView list(SocialRelationShipActivity social, int page) {
        // The same one-element array holds the list found inside the polling lambda.
        RecyclerView[] list = new RecyclerView[1];
        // The explicit type argument lets findViewById return a ViewPager2 for setCurrentItem
        // without a cast.
        social.<ViewPager2>findViewById(R.id.view_pager).setCurrentItem(page);
        assertTrue(Launch.idleUntil(() -> {
            // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
            // default is the page position, so page 2 is found as "f2".
            Fragment fragment = social.getSupportFragmentManager().findFragmentByTag("f" + page);
            // The fragment or its view may not exist yet while the page is created, and either
            // case yields null and keeps polling.
            list[0] = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_list);
            // A list with no child views is not accepted, so callers get rows that Launch.row can
            // search.
            return list[0] != null && list[0].getChildCount() > 0;
        }, 30_000));
        // Non-null and holding at least one row, since the poll asserted both.
        return list[0];
    }
}
