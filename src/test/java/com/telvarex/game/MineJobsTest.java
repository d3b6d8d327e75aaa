package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.kx.mallwin.handle.NoticeHandlerImp;
import com.obronia.aouter.Router;
import com.obronia.business.login.ui.activity.edit.PersonalInfoActivity;
import com.obronia.business.login.ui.activity.edit.UpdateNickNameActivity;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.im.component.service.notice.SocketUtils;
import com.obronia.repository.data.livedata.VipMemberInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveUrlType;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.Local;
import com.telvarex.backend.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Mine tab, settings and profile jobs (C1, C3-C10, C18-C21) from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private static final String MY_INFO = "{\"id\":\"1001\",\"nickname\":\"Ann\",\"avatar\":\"\",\"level\":3,\"country\":\"1\","
            + "\"gender\":\"1\",\"birthday\":\"\",\"follow\":{\"friend\":\"1\"},\"_switch\":0}";

    private static StandInServer server;
    private static Path data;

    @BeforeClass
    public static void startBackend() throws Exception {
        data = Launch.sampleData();
        server = new StandInServer(18080, data.toFile());
        server.start();
        Launch.write(data, "members/member/myinfo", MY_INFO);
        Launch.write(data, "members/wallet/balance", "{\"balance\":\"12.5\",\"transfering\":false,\"rechargeType\":0,\"isShowRecharge\":true}");
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        server.stop();
    }

    /**
     * ActivityManager registers its lifecycle callbacks with the first Application of the process only; each test
     * has its own, so the host's part is done here: the stack starts empty and follows this test's activities.
     */
    @Before
    public void trackActivities() {
        ActivityManager.getInstance().popAll();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityManager.getInstance());
    }

    /** C1, C3, C10, C21: logged-out entry, member, balance, settings rows, new version, logout. */
    @Test
    public void mineTabSettingsNewVersionAndLogout() throws Exception {
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        MemberInfoLiveData.updateMemberInfo(null);
        mineTab(main);
        TextView login = main.findViewById(R.id.tv_login);
        assertTrue(waitFor(() -> "Log in".contentEquals(login.getText())));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_register).getVisibility());

        login();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        mineTab(main);
        assertTrue(waitFor(() -> "Ann".contentEquals(login.getText())));
        assertEquals("ID:1001", ((TextView) main.findViewById(R.id.welcome_tips_tv)).getText().toString());
        assertTrue(waitFor(() -> ((TextView) main.findViewById(R.id.tv_balance)).getText().toString().contains("12.5")));

        Launch.write(data, "resource/app/getVersion", "{\"version\":\"9.9.9\",\"updateInfo\":\"Faster\",\"isForceUpdate\":false,"
                + "\"appUrl\":\"\",\"packageUrl\":\"\",\"appStoreUrl\":\"\",\"packageSize\":\"12M\",\"notice\":\"\"}");
        click(row(main.findViewById(R.id.rv_bottom), "Settings"));
        SettingsActivity settings = open(SettingsActivity.class);
        RecyclerView rows = settings.findViewById(R.id.settings_rv);
        assertNotNull(row(rows, "Language"));
        assertNotNull(row(rows, "Clear cache"));
        assertTrue(waitFor(() -> ((TextView) row(rows, "Check version").findViewById(R.id.settings_left)).getCompoundDrawables()[2] != null));
        click(row(rows, "Check version"));
        NewVersionActivity version = open(NewVersionActivity.class);
        assertTrue(((TextView) version.findViewById(R.id.version_text)).getText().toString().endsWith("V9.9.9"));

        Launch.write(data, "members/member/logout", "true");
        click(row(rows, "Log out"));
        ContentDialogFragment confirm = dialog(settings, ContentDialogFragment.class);
        confirm.getDialog().findViewById(com.obronia.dialog.content.R.id.positive).performClick();
        assertTrue(waitFor(() -> !MemberInfoLiveData.isLogin()));
        assertNotNull(server.received("/members/member/logout"));
    }

    /** C4: a refused language change keeps the language and the screen; an accepted one is stored and restarts to main. */
    @Test
    public void languageChangeRefusedThenAccepted() throws Exception {
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        login();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(main, SettingsActivity.class)).setup().get();
        click(row(settings.findViewById(R.id.settings_rv), "Language"));
        LanguageSettingActivity language = open(LanguageSettingActivity.class);
        Local.Language before = Local.getCurrent(language);
        RecyclerView list = language.findViewById(R.id.rv);
        Local.Language other = before == Local.Language.th ? Local.Language.zh_tw : Local.Language.th;
        click(row(list, language.getString(other.txtRes)));

        Files.deleteIfExists(data.resolve("members/member/setLangCode.json"));
        ShadowToast.reset();
        click(language.findViewById(R.id.tv_save));
        assertTrue(waitFor(() -> server.received("/members/member/setLangCode") != null && Launch.toast() != null));
        assertFalse(language.isFinishing());
        assertEquals(before, Local.getCurrent(language));

        Launch.write(data, "members/member/setLangCode", "\"ok\"");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(language.findViewById(R.id.tv_save));
        assertTrue(waitFor(language::isFinishing));
        assertEquals(other, Local.getCurrent(language));
        // and the app restarts to its main screen
        assertTrue(waitFor(() -> {
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            return next != null && NavigationActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    /** C5, C9: video quality choice is stored; about us shows the version and the article rows. */
    @Test
    public void videoQualityAndAboutUs() throws Exception {
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        VideoQualityActivity quality = Robolectric.buildActivity(VideoQualityActivity.class, new Intent(main, VideoQualityActivity.class)).setup().get();
        LiveUrlType pick = Setting.getLiveUrlType() == LiveUrlType.SD ? LiveUrlType.HD : LiveUrlType.SD;
        String name = pick == LiveUrlType.SD ? "SD" : "HD";
        View chosen = row(quality.findViewById(R.id.rv), name);
        click(chosen);
        assertEquals(pick, Setting.getLiveUrlType());
        assertEquals("Video quality set to " + name, Launch.toast());
        assertTrue(waitFor(() -> row(quality.findViewById(R.id.rv), name).findViewById(R.id.check_iv).getVisibility() == View.VISIBLE));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, new Intent(main, AboutUsActivity.class)).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("V"));
        RecyclerView articles = about.findViewById(R.id.about_us_rv);
        assertTrue(waitFor(() -> articles.getChildCount() == 3));
    }

    /** C6: a refused low-key switch stays off; an accepted one turns on and posts its state. */
    @Test
    public void lowKeySwitchRefusedStaysOffAcceptedTurnsOn() throws Exception {
        Launch.write(data, "vips/vip/GetMemberVip", "{\"member\":{\"memberId\":\"1001\",\"nickName\":\"Ann\",\"totalRechargeAmount\":0},"
                + "\"vip\":{\"id\":1,\"authoritys\":[12,13]}}");
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        login();
        mineTab(main);
        assertTrue(waitFor(() -> VipMemberInfoLiveData.INSTANCE.getLiveData().getValue() != null
                && VipMemberInfoLiveData.INSTANCE.getLiveData().getValue().vip != null));
        SettingLowKeyActivity lowKey = Robolectric.buildActivity(SettingLowKeyActivity.class, new Intent(main, SettingLowKeyActivity.class)).setup().get();
        RecyclerView rows = lowKey.findViewById(R.id.recycle_view);
        assertTrue(waitFor(() -> rows.getChildCount() == 2));

        Files.deleteIfExists(data.resolve("members/member/setSwitch.json"));
        click(rows.getChildAt(0).findViewById(R.id.settings_arrow));
        assertTrue(waitFor(() -> server.received("/members/member/setSwitch") != null && rows.getChildAt(0).findViewById(R.id.settings_arrow).isEnabled()));
        assertFalse(rows.getChildAt(0).findViewById(R.id.settings_arrow).isSelected());

        Launch.write(data, "members/member/setSwitch", "true");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(rows.getChildAt(0).findViewById(R.id.settings_arrow));
        assertTrue(waitFor(() -> rows.getChildAt(0).findViewById(R.id.settings_arrow).isSelected()
                && rows.getChildAt(0).findViewById(R.id.settings_arrow).isEnabled()));
        assertTrue(server.received("/members/member/setSwitch").contains("true"));
    }

    /** C7: reminder settings open the private chat reminders; the master switch posts and turns off. */
    @Test
    public void reminderMasterSwitch() throws Exception {
        Launch.write(data, "notice/member/GetChatRemindList", "{\"masterRemind\":true,\"items\":[{\"memberId\":\"7\",\"nickName\":\"Bo\",\"remind\":true}]}");
        Launch.write(data, "notice/member/SetMasterRemind", "true");
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        login();
        Router.Companion.getInstance().navigateActivity(main, "reminder_management");
        ReminderManagerActivity manager = open(ReminderManagerActivity.class);
        click(row(manager.findViewById(R.id.recycle_view), "Private messages"));
        PrivateChatReminderActivity chat = open(PrivateChatReminderActivity.class);
        View master = chat.findViewById(R.id.all_switch);
        assertTrue(waitFor(master::isSelected));
        assertNotNull(row(chat.findViewById(R.id.recycle_view), "Bo"));
        click(master);
        assertTrue(waitFor(() -> !master.isSelected()));
        assertTrue(server.received("/notice/member/SetMasterRemind").contains("false"));
        assertEquals(View.GONE, chat.findViewById(R.id.recycle_view).getVisibility());
    }

    /** C8: follows and fans lists; unfollow asks first, a fan is followed back at once. */
    @Test
    public void socialListsFollowAndUnfollow() throws Exception {
        Launch.write(data, "members/follow/friendList", "{\"total\":1,\"list\":[{\"memberId\":\"5\",\"nickname\":\"Cy\",\"isFriend\":true}]}");
        Launch.write(data, "members/follow/followList", "{\"total\":1,\"list\":[{\"memberId\":\"6\",\"nickname\":\"Di\",\"isFriend\":false}]}");
        Launch.write(data, "members/follow/fansList", "{\"total\":1,\"list\":[{\"memberId\":\"8\",\"nickname\":\"Ed\",\"isFriend\":false}]}");
        Launch.write(data, "members/follow/setfollow", "\"ok\"");
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        login();
        Router.Companion.getInstance().navigateActivity(main, "social_relation_ship", new Intent().putExtra("params_type", 2));
        SocialRelationShipActivity social = open(SocialRelationShipActivity.class);
        View follow = row(list(social, 1), "Di");
        click(follow.findViewById(R.id.ll_follow));
        dialog(social, ContentDialogFragment.class).getDialog().findViewById(com.obronia.dialog.content.R.id.positive).performClick();
        assertTrue(waitFor(() -> server.received("/members/follow/setfollow") != null));
        assertTrue(server.received("/members/follow/setfollow").contains("\"follow\":0"));

        click(row(list(social, 2), "Ed").findViewById(R.id.ll_follow));
        assertTrue(waitFor(() -> server.received("/members/follow/setfollow").contains("\"follow\":1")));
        assertNotNull(row(list(social, 0), "Cy"));
    }

    /** C18, C19: nickname (blank tip, then saved), gender, birthday and country are posted from personal info. */
    @Test
    public void personalInfoNicknameGenderBirthdayCountry() throws Exception {
        Launch.write(data, "members/member/getModifyNicknameAuth", "{\"isModify\":true,\"modifyTime\":0}");
        Launch.write(data, "members/member/setProperty", "\"ok\"");
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        login();
        Router.Companion.getInstance().navigateActivity(main, "member_edit_main");
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        RecyclerView rows = info.findViewById(R.id.settings_rv);
        assertTrue(waitFor(() -> row(rows, "Ann") != null));

        click(row(rows, "Nickname"));
        UpdateNickNameActivity nickname = open(UpdateNickNameActivity.class);
        TextView input = nickname.findViewById(R.id.etv_input_nickname);
        View save = nickname.findViewById(R.id.tv_save_nickname);
        assertTrue(waitFor(() -> save.getVisibility() == View.VISIBLE));
        input.setText("  ");
        click(save);
        assertEquals("The nickname cannot be empty", Launch.toast());
        input.setText("Cleo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(save);
        assertTrue(waitFor(nickname::isFinishing));
        assertTrue(server.received("/members/member/setProperty").contains("Cleo"));

        click(row(rows, "Gender"));
        Fragment gender = dialog(info, com.obronia.business.login.ui.fragment.GenderFragmentDialog.class);
        click(row(gender.getView().findViewById(R.id.recycler_view), "Female").findViewById(R.id.tv_gender_item));
        assertTrue(waitFor(() -> server.received("/members/member/setProperty").contains("\"type\":3")));

        click(row(rows, "Birthday"));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> server.received("/members/member/setProperty").contains("\"type\":5")));

        click(row(rows, "Country"));
        Fragment country = dialog(info, com.obronia.business.login.ui.view.country.CountrySelector.class);
        RecyclerView countries = country.getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(countries, "Taiwan") != null));
        click(row(countries, "Taiwan"));
        assertTrue(waitFor(() -> server.received("/members/member/setProperty").contains("\"type\":4")));
    }

    /** C20: a member_disable notice for the member shows the ban with its reason and logs the member out. */
    @Test
    public void banNoticeShowsReasonAndLogsOut() throws Exception {
        NavigationActivity main = Launch.until(NavigationActivity.class, 60_000);
        login();
        // the frame as the notice socket service decodes and hands it to the handler NavigationActivity binds
        new NoticeHandlerImp(main.getApplication()).handle(SocketUtils.processData("{\"memberId\":\"1001\",\"action\":\"member_disable\","
                + "\"time\":1,\"data\":{},\"payload\":{\"reason\":\"spam\",\"expireTime\":-1,\"status\":0}}"));
        ContentDialogFragment ban = dialog(main, ContentDialogFragment.class);
        assertTrue(text(ban.getDialog().getWindow().getDecorView()).contains("spam"));
        assertFalse(MemberInfoLiveData.isLogin());
    }

    // --- the steps a user takes, as the app's own views and intents carry them

    private static void login() {
        MemberInfo info = new MemberInfo();
        info.id = "1001";
        info.token = "token-1001";
        info.nickname = "Ann";
        info.phone = "912345678";
        MemberInfoLiveData.updateMemberInfo(info);
        assertTrue(waitFor(MemberInfoLiveData::isLogin));
    }

    private static FlashAppMyFragment mineTab(NavigationActivity main) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        FlashAppMyFragment[] mine = new FlashAppMyFragment[1];
        assertTrue(waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FlashAppMyFragment && fragment.isVisible()) {
                    mine[0] = (FlashAppMyFragment) fragment;
                }
            }
            return mine[0] != null;
        }));
        return mine[0];
    }

    /** Runs the main looper with its clock moving (frames, posted work) until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) {
        return Launch.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, 30_000);
    }

    /** Starts the next started activity of the class, as the system would. */
    private static <T extends Activity> T open(Class<T> cls) {
        Intent[] next = new Intent[1];
        assertTrue(cls.getSimpleName(), waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }));
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    private static <T extends Fragment> T dialog(FragmentActivity host, Class<T> cls) {
        Object[] found = new Object[1];
        assertTrue(cls.getSimpleName(), waitFor(() -> (found[0] = find(host.getSupportFragmentManager().getFragments(), cls)) != null));
        return cls.cast(found[0]);
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<? extends Fragment> cls) {
        for (Fragment fragment : fragments) {
            if (cls.isInstance(fragment) && fragment.getView() != null || cls.isInstance(fragment) && fragment instanceof androidx.fragment.app.DialogFragment
                    && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager().getFragments(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The list of the given page of the social screen's pager (swiped to), once it shows rows. */
    private static RecyclerView list(SocialRelationShipActivity social, int page) {
        RecyclerView[] list = new RecyclerView[1];
        social.<ViewPager2>findViewById(R.id.view_pager).setCurrentItem(page);
        assertTrue(waitFor(() -> {
            Fragment fragment = social.getSupportFragmentManager().findFragmentByTag("f" + page);
            list[0] = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_list);
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        return list[0];
    }

    /** The row of the list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains("\u0000" + text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View view) {
        StringBuilder all = new StringBuilder("\u0000");
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\u0000');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static void click(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
