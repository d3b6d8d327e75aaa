package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kx.mallwin.R;
import com.kx.mallwin.game.ui.SportBetOrderFragment;
import com.kx.mallwin.ui.activity.MainAnchorMoreActivity;
import com.kx.mallwin.ui.activity.SearchUserActivity;
import com.kx.mallwin.ui.fragment.MainFoundFragment;
import com.kx.mallwin.ui.fragment.home.category.MainHomeCategoryFragment;
import com.kx.mallwin.ui.fragment.home.dialog.MainHomeGameRecommendDialogFragment;
import com.kx.mallwin.ui.fragment.mine.mine.KtMineFragment;
import com.kx.mallwin.ui.fragment.mine.mine.MyFragment;
import com.obronia.business.login.ui.activity.MemberOldActivity;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Legacy screens that a host can still start (jobs B4 / B6 / B9 / B12 of shared/job-tests.md, and the legacy
 * mine and login screens), each opened as its host opens it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest extends Launch {

    /** B4 / B6 / B9 / B12, home lists and more anchors: the recommended tab lists games, the follow tab anchors; "view all" opens the more-anchors pager. */
    @Test
    public void homeListsOpenMoreAnchors() throws Exception {
        Launch.write("discover/game/getlist", "{\"pageTotal\":1,\"list\":[{\"id\":7,\"gamecode\":\"poker\",\"name\":\"Poker Night\",\"status\":1}]}");
        Launch.write("anchor/ranking/followers", "{\"pageTotal\":0,\"isLogin\":false,\"list\":[" + anchor("501", "Ada Live") + "]}");
        Launch.write("anchor/ranking/classificationLive", "{\"pageTotal\":1,\"list\":[" + anchor("502", "Cy Live") + "]}");
        Launch.write("resource/Content/Ad/GetAdList", "[{\"adCode\":\"app_index_game_live_banner\",\"adData\":[{\"id\":\"8\",\"title\":\"Dice\","
                + "\"imageUrl\":\"\"},{\"id\":\"9\",\"title\":\"Cards\",\"imageUrl\":\"\"}]}]");
        ActivityController<AppCompatActivity> host = hosting(MainHomeCategoryFragment.newInstance());
        Activity home = host.get();
        assertNotNull(waitForText(home, "Poker Night"));
        // the game adverts' card opens the sheet that pages their icons
        assertTrue(Launch.idleUntil(() -> Launch.shown(home.getWindow().getDecorView(), R.id.recommend_game_recommend_layout) != null, 10_000));
        home.findViewById(R.id.recommend_game_recommend_layout).performClick();
        View sheet = Launch.dialog((FragmentActivity) home, MainHomeGameRecommendDialogFragment.class).requireView();
        assertTrue(Launch.idleUntil(() -> Launch.text(sheet).contains("Dice") && Launch.text(sheet).contains("Cards"), 5_000));

        waitForText(home, home.getString(R.string.main_home_follow)).performClick();
        assertNotNull(waitForText(home, "Ada Live"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_go_login).getVisibility());
        home.findViewById(R.id.look_all_tv).performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainAnchorMoreActivity.class.getName(), more.getComponent().getClassName());
        Activity anchors = Robolectric.buildActivity(MainAnchorMoreActivity.class, more).setup().get();
        assertNotNull(waitForText(anchors, "Cy Live"));
        assertNotNull(waitForText(anchors, anchors.getString(R.string.main_tab_hot)));

        // turned, the sheet shows the same icons
        host.recreate();
        View turned = Launch.dialog(host.get(), MainHomeGameRecommendDialogFragment.class).requireView();
        assertTrue(Launch.idleUntil(() -> Launch.text(turned).contains("Dice") && Launch.text(turned).contains("Cards"), 5_000));
    }

    /** B4 / B6 / B9 / B12, game hall: the game list fills from discover/game/getlist. */
    @Test
    public void foundListsGames() throws Exception {
        Launch.write("discover/game/getlist", "{\"pageTotal\":1,\"list\":[{\"id\":1,\"gamecode\":\"a\",\"name\":\"A\",\"banner\":\"\",\"status\":1},"
                + "{\"id\":2,\"gamecode\":\"b\",\"name\":\"B\",\"banner\":\"\",\"status\":1}]}");
        Activity host = host(MainFoundFragment.newInstance());
        RecyclerView list = host.findViewById(R.id.found_rv);
        assertTrue(Launch.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 20_000));
    }

    /** B4 / B6 / B9 / B12, bet order: the page loads the URL it is given. */
    @Test
    public void betOrderLoadsItsPage() throws Exception {
        String url = "http://127.0.0.1:18080/sports/order";
        Activity host = host(SportBetOrderFragment.Companion.newInstance(url, false, null, true));
        WebView web = Launch.find(host.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        assertTrue(Launch.idleUntil(() -> url.equals(shadowOf(web).getLastLoadedUrl()), 10_000));
    }

    /** B4 / B6 / B9 / B12, user search: recommended users, a search with too few characters is refused, a search lists its results. */
    @Test
    public void userSearch() throws Exception {
        Launch.write("members/member/searchGrateful", "{\"pageTotal\":1,\"list\":[{\"memberId\":\"777\",\"nickname\":\"Cleo\",\"level\":3}]}");
        Launch.write("members/member/search", "{\"pageTotal\":1,\"list\":[{\"memberId\":\"778\",\"nickname\":\"Dana Smith\",\"level\":1}]}");
        Activity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        assertNotNull(waitForText(search, "Cleo"));

        EditText input = search.findViewById(R.id.etv_input);
        input.setText("D");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(search.getString(R.string.search_error_tips), Launch.toast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        input.setText("Dana");
        search.findViewById(R.id.tv_search).performClick();
        assertNotNull(waitForText(search, "Dana Smith"));
    }

    /**
     * C11 and C1 on the legacy login and mine screens: the password form posts the phone number to
     * members/member/login; the logged-in mine page splits each count into number and label; logged out, the
     * balance is masked.
     */
    @Test
    public void legacyLoginThenMine() throws Exception {
        Launch.write("members/member/login", "{\"token\":\"token-2002\",\"memberInfo\":{\"id\":\"2002\",\"nickname\":\"Lee\"}}");
        Launch.write("members/member/myinfo", "{\"id\":\"2002\",\"nickname\":\"Lee\",\"avatar\":\"\",\"level\":1,"
                + "\"follow\":{\"follow\":\"4\",\"friend\":\"3\",\"fans\":\"5\"}}");
        MemberInfoLiveData.updateMemberInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
        Activity login = Robolectric.buildActivity(MemberOldActivity.class).setup().get();
        waitForText(login, login.getString(R.string.mcenter_change_to_pwd_login)).performClick();
        ((EditText) login.findViewById(R.id.phone_num_edit)).setText("5550123456");
        ((EditText) login.findViewById(R.id.pass_edit)).setText("secret77");
        login.findViewById(R.id.submit_btn).performClick();
        assertTrue(Launch.idleUntil(() -> server.received("/members/member/login") != null, 20_000));
        assertTrue(server.received("/members/member/login").contains("5550123456"));
        assertTrue(Launch.idleUntil(() -> "2002".equals(MemberInfoLiveData.getId()), 20_000));

        Activity mine = host(KtMineFragment.Companion.newInstance());
        TextView friends = mine.findViewById(R.id.friends_tv);
        assertTrue(Launch.idleUntil(() -> "3\nFriends".equals(friends.getText().toString()), 20_000));

        MemberInfoLiveData.updateMemberInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
        Activity my = host(MyFragment.newInstance());
        assertEquals("*****", ((TextView) my.findViewById(R.id.tv_balance)).getText().toString());
    }

    private static String anchor(String id, String name) {
        return "{\"memberId\":\"" + id + "\",\"nickname\":\"" + name + "\",\"roomName\":\"\",\"heat\":\"12\",\"liveStatus\":1}";
    }

    /** Hosts a tab fragment in an activity, as the navigation screen hosts its pages. */
    private static Activity host(Fragment fragment) {
        return hosting(fragment).get();
    }

    /** The host's controller, for a test that recreates it. */
    private static ActivityController<AppCompatActivity> hosting(Fragment fragment) {
        Launch.bindServices(RuntimeEnvironment.getApplication());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return controller;
    }

    /** Waits until a shown view of the activity has exactly this text; returns it, or null. */
    private static View waitForText(Activity activity, String text) {
        View[] found = new View[1];
        Launch.idleUntil(() -> (found[0] = Launch.first(activity.getWindow().getDecorView(),
                v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()))) != null, 20_000);
        return found[0];
    }

}
