/*
 * Robolectric tests that go through the app's own start, then drive the home banner, game grid,
 * game packages, rankings, match tab, recharge and bankrupt dialogs, welfare page and H5 browser,
 * and check what each shows, starts or posts. Answers are JSON documents written under request
 * paths with Launch.write before a screen asks for them. The class setup adds a game.ranking
 * module and an open-url answer once, and every test starts logged out with the download folder
 * created and a two-game grid list. Helpers build the JSON for games, file resources and rank
 * rows, write zip packages, move the main looper's clock, find grid tiles and invoke bridge
 * methods by reflection.
 */
package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kx.mallwin.R;
import com.kx.mallwin.game.ui.GameActivity;
import com.kx.mallwin.game.ui.H5GameActivity;
import com.kx.mallwin.ui.activity.GameRankHomeActivity;
import com.kx.mallwin.ui.fragment.game.GameRankHomeFragment;
import com.kx.mallwin.ui.activity.MatchTabActivity;
import com.kx.mallwin.ui.activity.NavigationActivity;
import com.kx.mallwin.ui.fragment.BankruptSubsidyDialog;
import com.kx.mallwin.ui.fragment.flash.FlashAppWelfareFragment;
import com.obronia.business.h5.x5.activity.H5Activity;
import com.obronia.business.login.ui.activity.MemberActivity;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.download.dowload.FileDownloader;
import com.obronia.download.util.DownLoadUtils;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.repository.constants.CountyDataConstants;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.mmkv.impl.LevelTagCache;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.loader.AdvertLoader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Home, games, welfare, H5 and downloads (jobs B1-B15 of shared/job-tests.md) from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends Launch {

    /**
     * Base of every package and image address the tests expect to be fetched: file() appends code
     * plus .zip to it, and B1 checks for the level-tag image under it.
     */
    private static final String FILES = "http://127.0.0.1:18080/files/";

    @BeforeClass
    public static void gameRankingModuleAndOpenUrl() throws Exception {
        // Runs once before any test of the class and reads the modules document already in the
        // data folder.
        String modules = new String(Files.readAllBytes(data.resolve("resource/app/GetModules.json")), StandardCharsets.UTF_8);
        // The ranking entry is spliced in before each ] of the text, e.g. [{"code":"a"}] becomes
        // [{"code":"a"},{"code":"game.ranking","state":1}], so the home tab gets a rank entry to
        // open.
        Launch.write("resource/app/GetModules", modules.replace("]", ",{\"code\":\"game.ranking\",\"state\":1}]"));
        // The url carries room=1; B3 and B5 check that this query reaches the game screen that
        // opens.
        Launch.write("discover/game/getopenurl", "{\"url\":\"http://127.0.0.1:18080/play?room=1\"}");
    }

    @Before
    public void loggedOutWithTheDownloadFolder() throws Exception {
        // Each test starts logged out, so those that need a member call Launch.logIn themselves.
        MemberInfoLiveData.updateMemberInfo(null);
        // the download path is kept from the first start of this JVM, while the host gives each test its own files folder
        new File(FileDownloader.getInstance(RuntimeEnvironment.getApplication()).DOWNLOAD_FILE_PATH).mkdirs();
        // The default grid has two games with openType 0: id 1 under vendor code standin and id 2
        // under broken, so tile 0 and tile 1 in the tests are these two in this order.
        Launch.write("discover/game/getlist", "{\"pageTotal\":1,\"list\":[" + game(1, "standin", 0) + "," + game(2, "broken", 0) + "]}");
    }

    /** B1: the home tab stores the country lists and the level tags and, with no adverts, shows the banner's default image; its rank entry opens the game ranking. */
    @Test
    public void homeTabPreloadsCountriesAndOpensTheGameRanking() throws Exception {
        // An empty advert list is the case in which the banner must still show its default
        // background.
        Launch.write("resource/Content/Ad/GetAdList", "[]");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // The country lists arrive through background work, so the check is polled until the ALL
        // list is non-empty or 10 s pass.
        assertTrue(Launch.idleUntil(() -> !CountyDataConstants.getCountryList(CountryParams.Type.ALL, true).isEmpty(), 10_000));
        // One-element array so the lambda can hand the found banner back to the test.
        View[] banner = new View[1];
        // A positive height is also waited for, so the banner is checked only after layout and
        // only once the banner advert cache is known to be empty.
        assertTrue(Launch.idleUntil(() -> (banner[0] = Launch.shown(navigation.getWindow().getDecorView(), R.id.recommend_banner)) != null
                && AdvertLoader.getCacheAdvert("app_index_banner").isEmpty() && banner[0].getHeight() > 0, 10_000));
        assertNotNull(banner[0].getBackground());
        // and the level tags of showTag_v2 are fetched and kept as files, for the level badges
        assertTrue(Launch.idleUntil(() -> new File(LevelTagCache.getLevelTagFilePath(FILES + "level-tag.png")).isFile(), 10_000));
        View[] rank = new View[1];
        assertTrue(Launch.idleUntil(() -> (rank[0] = Launch.shown(navigation.getWindow().getDecorView(), R.id.tv_home_rank)) != null, 10_000));
        rank[0].performClick();
        // Only the started activity's class is checked, not its extras.
        assertNotNull(Launch.started(GameRankHomeActivity.class));
    }

    /** B2: cached adverts fill the home banner; a tap opens the advert's page. */
    @Test
    public void bannerShowsTheAdvertsAndItsTapOpensThePage() throws Exception {
        // A single banner advert with an empty imageUrl and title Promo; its href is what a tap
        // must open.
        Launch.write("resource/Content/Ad/GetAdList", "[{\"adCode\":\"app_index_banner\",\"adData\":[{\"id\":\"7\",\"title\":\"Promo\","
                + "\"imageUrl\":\"\",\"href\":\"http://127.0.0.1:18080/promo?id=7\",\"target\":0,\"interval\":3}]}]");
        // This first wait lets the app start and cache the advert; the second call below returns
        // the navigation activity once the cache is filled.
        Launch.until(NavigationActivity.class, 60_000);
        assertTrue(Launch.idleUntil(() -> !AdvertLoader.getCacheAdvert("app_index_banner").isEmpty(), 10_000));
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // The banner's pager is where advert pages are added; its first child stands for a tap on
        // the advert.
        ViewGroup pager = ((com.obronia.widget.banner.view.Banner) Launch.shown(navigation.getWindow().getDecorView(), R.id.recommend_banner)).getViewPager();
        assertTrue(Launch.idleUntil(() -> pager.getChildCount() > 0, 10_000));
        pager.getChildAt(0).performClick();
        Intent page = Launch.started(H5Activity.class);
        assertEquals("Promo", page.getStringExtra("H5.title"));
        // Compared with startsWith, because a serviceId parameter is appended after the advert's
        // own id=7 query and its value is not checked.
        assertTrue(page.getStringExtra("H5PagerConstants.URL").startsWith("http://127.0.0.1:18080/promo?id=7&serviceId="));
    }

    /** B3: a tapped game asks a logged-out user to log in, and opens the game for a logged-in one. */
    @Test
    public void gameTileOpensLoginThenTheGame() throws Exception {
        // This game has openType 1, unlike the default list's 0; with it a logged-in tap opens
        // H5GameActivity, while B5's openType 0 game opens GameActivity.
        Launch.write("discover/game/getlist", "{\"pageTotal\":1,\"list\":[" + game(1, "standin", 1) + "]}");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        View tile = tile(navigation, 0);
        // Logged out by the @Before, the first tap must start the member screen instead of the
        // game.
        tile.performClick();
        assertNotNull(Launch.started(MemberActivity.class));
        Launch.logIn();
        // After logging in the navigation activity and its tile are looked up again rather than
        // reusing the first tile view.
        navigation = Launch.until(NavigationActivity.class, 60_000);
        tile(navigation, 0).performClick();
        // The game page's url must start with the open-url answer written in the class setup,
        // room=1 included.
        assertTrue(Launch.started(H5GameActivity.class).getStringExtra("url").startsWith("http://127.0.0.1:18080/play?room=1"));
    }

    /** B15, B5: the vendor package and the game package are fetched and unpacked; the game then opens and loads it. */
    @Test
    public void gamePackageDownloadsUnpacksAndThenPlays() throws Exception {
        // The zips land in the data folder under files/, which matches the FILES addresses that
        // file() builds below.
        zip("files/standin_public.zip", "public.js", "var vendor = 1;");
        zip("files/standin_game.zip", "index.html", "<html><body>Stand-in game</body></html>");
        // The vendor package has gameIds [] and the game package [1], so only the second is tied
        // to game 1, the first tile.
        Launch.write("resource/fileresource/getFileResourceList", "{\"list\":[" + file("standin_public", "[]") + ","
                + file("standin_game", "[1]") + "]}");
        Launch.logIn();
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        refetchFileList();
        // Both packages unpack into one folder named after the vendor code standin under the
        // downloader's path.
        File folder = new File(FileDownloader.getInstance(navigation).DOWNLOAD_FILE_PATH, "standin");
        assertTrue(Launch.idleUntil(() -> new File(folder, "public.js").exists(), 20_000));
        View tile = tile(navigation, 0);
        advance(1_000); // the grid binds the download service 800 ms after its load
        tile.performClick();
        // Both conditions together show that the tap started the game 1 package download and that
        // it unpacked index.html.
        assertTrue(Launch.idleUntil(() -> DownLoadUtils.isDownloadGame("1") && new File(folder, "index.html").exists(), 20_000));
        advance(1_000);
        // a notice's GameInside action, handed on with the application context, opens the downloaded game as the tile does
        Launch.send("event_notice.action.click", new Intent("event_notice.action.click").putExtra("notice_title", "Play")
                .putExtra("notice_action_path", "GameInside?gameId=1&vendorId=1"));
        // Launch.open takes the GameActivity the notice action started.
        GameActivity inside = Launch.open(GameActivity.class);
        android.webkit.WebView insideWeb = Launch.find(inside.getWindow().getDecorView(), android.webkit.WebView.class);
        // The notice route must load the unpacked index.html as a file URL carrying the open-url's
        // room=1 query.
        assertTrue(Launch.idleUntil(() -> String.valueOf(shadowOf(insideWeb).getLastLoadedUrl())
                .startsWith("file://" + folder.getAbsolutePath() + "/index.html?room=1"), 10_000));
        // The same tile, tapped after the notice route, must reach the same file URL, so both
        // routes are held to one expectation.
        tile.performClick();
        GameActivity game = Launch.open(GameActivity.class);
        android.webkit.WebView web = Launch.find(game.getWindow().getDecorView(), android.webkit.WebView.class);
        assertTrue(Launch.idleUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl())
                .startsWith("file://" + folder.getAbsolutePath() + "/index.html?room=1"), 10_000));
        // mwgame is the name under which the game screen registers its script bridge; call()
        // invokes its String methods as the page would.
        Object bridge = shadowOf(web).getJavascriptInterface("mwgame");
        call(bridge, "postMessage", "{\"msg\":\"GAME_NOT_DECLARED\"}"); // a name the app does not know is ignored
        // GAME_ACTION carries its own JSON as an escaped string in data; the key GAME_ACTION_LOGIN
        // must start the member screen even with the member already logged in.
        call(bridge, "postMessage", "{\"msg\":\"GAME_ACTION\",\"data\":\"{\\\"key\\\":\\\"GAME_ACTION_LOGIN\\\"}\"}");
        assertNotNull(Launch.started(MemberActivity.class));
        call(bridge, "back");
        // The bridge's back is polled until the game screen is finishing.
        assertTrue(Launch.idleUntil(game::isFinishing, 5_000));
    }

    /** B15: a package that cannot be fetched puts the download error on the game's tile. */
    @Test
    public void unreachableGamePackageShowsTheDownloadError() throws Exception {
        // One package for game 2 whose address points at a local port where it cannot be fetched.
        Launch.write("resource/fileresource/getFileResourceList", "{\"list\":[{\"code\":\"broken_game\",\"version\":\"1\","
                + "\"address\":\"http://127.0.0.1:1/broken_game.zip\",\"gameIds\":[2]}]}");
        Launch.logIn();
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // The first call only waits for tile 1 to appear; the advance then lets the grid's delayed
        // download-service binding run before the tap, as in B5.
        tile(navigation, 1);
        advance(1_000);
        tile(navigation, 1).performClick();
        assertTrue(Launch.idleUntil(() -> {
            // The state text sits in the item two levels above the tile image; the tile is found
            // again on each poll so a rebound row is still read.
            TextView state = ((View) tile(navigation, 1).getParent().getParent()).findViewById(R.id.tv_loading_state_txt);
            return state.isShown() && navigation.getString(R.string.download_fail).equals(state.getText().toString());
        }, 20_000));
    }

    /** B7: game ranking tabs come from the classification; top three and rows from the list; an empty list shows the empty state. */
    @Test
    public void gameRankingShowsTopThreeRowsAndTheEmptyState() throws Exception {
        // One classification, id 3, whose notice Weekly winners must become the board's tip text
        // under a single tab.
        Launch.write("anchor/gameRanking/classification", "[{\"id\":3,\"name\":\"Slots\",\"notice\":\"Weekly winners\",\"actionPath\":\"\"}]");
        // Four rows with sorts 1 to 4 and values 100 - sort, so 99, 98, 97 and 96; the list must
        // hold one row, so the first three are not in it and Dan is.
        Launch.write("anchor/gameRanking/getRankingList", "{\"items\":[" + ranked("Ann", 1) + "," + ranked("Bob", 2) + "," + ranked("Cat", 3)
                + "," + ranked("Dan", 4) + "]}");
        Activity rank = Robolectric.buildActivity(GameRankHomeActivity.class).setup().get();
        TabLayout tabs = rank.findViewById(R.id.tab_main_type);
        assertTrue(Launch.idleUntil(() -> tabs.getTabCount() > 0, 10_000));
        RecyclerView rows = rank.findViewById(R.id.rv_list);
        // The item count is polled because the list is filled after the ranking answer arrives.
        assertTrue(Launch.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 10_000));
        // The view with id item2 must hold Ann, the sort-1 entry.
        assertEquals("Ann", ((TextView) rank.findViewById(R.id.item2).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("Weekly winners", ((TextView) rank.findViewById(R.id.tv_game_top5_tips)).getText().toString());
        // the game tab's board, turned, keeps its category's notice
        ActivityController<AppCompatActivity> tab = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The fragment is hosted in a bare AppCompatActivity so it can be recreated on its own,
        // away from the ranking activity.
        tab.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, GameRankHomeFragment.Companion.newInstance()).commitNow();
        assertTrue(Launch.idleUntil(() -> "Weekly winners".equals(Launch.text(tab.get().findViewById(R.id.tv_game_top5_tips))), 10_000));
        // recreate() rebuilds the activity and its fragment; the tip must come back in the new
        // instance, not only in the first one.
        tab.recreate();
        assertTrue(Launch.idleUntil(() -> "Weekly winners".equals(Launch.text(tab.get().findViewById(R.id.tv_game_top5_tips))), 10_000));

        // With an empty list a newly built ranking screen must show tv_cxt, its empty-state view;
        // the earlier screens are left as they are.
        Launch.write("anchor/gameRanking/getRankingList", "{\"items\":[]}");
        Activity empty = Robolectric.buildActivity(GameRankHomeActivity.class).setup().get();
        assertTrue(Launch.idleUntil(() -> Launch.shown(empty.getWindow().getDecorView(), R.id.tv_cxt) != null, 10_000));
    }

    /** B8: the match tab shows the title it is opened with; help opens the match rules page. */
    @Test
    public void matchTabHelpOpensTheRulesPage() throws Exception {
        // The app goes through its own start before the match tab is built directly with the title
        // Finals.
        Launch.until(NavigationActivity.class, 60_000);
        Activity match = Robolectric.buildActivity(MatchTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchTabActivity.class).putExtra("title", "Finals")).setup().get();
        assertEquals("Finals", ((TextView) match.findViewById(R.id.tv_title)).getText().toString());
        match.findViewById(R.id.help_iv).performClick();
        // Only a match_info part of the rules page URL is checked.
        assertTrue(Launch.started(H5Activity.class).getStringExtra("H5PagerConstants.URL").contains("match_info"));
    }

    /** B10, B11: the recharge prompt shows its message and bonus; the bankrupt grant is shown and Accept claims it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so a dialog's wrapping is as on a device
    public void rechargePromptAndBankruptSubsidy() throws Exception {
        // The recharge bonus is 500, the bankruptcy grant 300 with times 0 of timesTotal 3, and
        // the claim is answered with a plain string.
        Launch.write("recharge/promotions/getGiveMaxAmount", "{\"giveAmount\":500}");
        Launch.write("activity/activity/BankruptcyGrant", "{\"giveAmount\":300,\"subsidy\":{\"times\":0,\"timesTotal\":3}}");
        Launch.write("activity/activity/ReceiveGrant", "\"granted\"");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // The event is sent with an empty intent and must open the recharge prompt as a
        // ContentDialogFragment on the navigation activity.
        Launch.send("event_money_recharge", new Intent());
        ContentDialogFragment recharge = Launch.dialog(navigation, ContentDialogFragment.class);
        assertTrue(Launch.idleUntil(() -> {
            TextView bonus = recharge.getDialog().findViewById(R.id.recharge_tv_activity);
            return bonus != null && bonus.isShown() && bonus.getText().toString().contains("500");
        }, 10_000));
        assertEquals(navigation.getString(R.string.recharge_tv_title),
                ((TextView) recharge.getDialog().findViewById(R.id.recharge_tv_title)).getText().toString());
        ViewGroup box = recharge.getDialog().findViewById(R.id.container); // wraps its message, with the buttons shown below
        View message = box.getChildAt(0);
        // The message view must end at the bonus text plus its bottom padding, e.g. a bonus bottom
        // of 120 px with 16 px padding needs a height of 136.
        assertEquals(message.findViewById(R.id.recharge_tv_activity).getBottom() + message.getPaddingBottom(), message.getHeight());
        // The container must be exactly its padding plus the message, so nothing else inside it
        // takes height.
        assertEquals(box.getPaddingTop() + message.getHeight() + box.getPaddingBottom(), box.getHeight());
        View negative = recharge.getDialog().findViewById(R.id.negative);
        assertTrue(negative.isShown() && negative.getHeight() > 0);
        // The prompt is closed before the bankrupt event so it no longer sits on the navigation
        // activity when the subsidy dialog is looked up.
        recharge.dismissAllowingStateLoss();

        Launch.send("event_bankrupt", new Intent());
        BankruptSubsidyDialog bankrupt = Launch.dialog(navigation, BankruptSubsidyDialog.class);
        TextView accept = bankrupt.getDialog().findViewById(R.id.tvAccept);
        // Accept is polled until enabled, and only then is the gold count of 300 read.
        assertTrue(Launch.idleUntil(accept::isEnabled, 10_000));
        assertEquals("300", ((TextView) bankrupt.getDialog().findViewById(R.id.tvGoldCount)).getText().toString());
        String[] shown = new String[1]; // the granted gold, read while the timed accept dialog shows
        // The accept dialog is timed, so its text is taken at resume through a lifecycle callback;
        // false limits the callback to this manager's own fragments, not nested ones.
        navigation.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
                if ("fragment_accept_subsidy_tag".equals(fragment.getTag())) {
                    shown[0] = ((TextView) ((DialogFragment) fragment).getDialog().findViewById(R.id.tvClickGoldCount)).getText().toString();
                }
            }
        }, false);
        accept.performClick();
        assertTrue(Launch.idleUntil(() -> shown[0] != null, 10_000));
        // The granted 300 must be shown with a leading plus sign.
        assertEquals("+300", shown[0]);
        // The claim must also have been posted to ReceiveGrant.
        assertNotNull(server.received("/activity/activity/ReceiveGrant"));
    }

    /** B11: a refused grant, asked for by a game out of gold, closes the subsidy and offers recharge instead. */
    @Test
    public void refusedBankruptGrantOffersRecharge() throws Exception {
        // With the grant request refused, the subsidy dialog has no grant to show.
        Launch.refuse("activity/activity/BankruptcyGrant");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // The extra is put as a long, -1L.
        Launch.send("event_bankrupt", new Intent().putExtra("game_amount_type", -1L));
        ContentDialogFragment offer = Launch.dialog(navigation, ContentDialogFragment.class);
        TextView title = offer.getDialog().findViewById(R.id.recharge_tv_title);
        // A missing title view becomes null rather than throwing, so it fails as an unequal value.
        assertEquals(navigation.getString(R.string.recharge_tv_title), title == null ? null : title.getText().toString());
        // fragment_bankrupt_tag must be gone within 5 s, which shows the subsidy dialog closed
        // itself.
        assertTrue(Launch.idleUntil(() -> navigation.getSupportFragmentManager().findFragmentByTag("fragment_bankrupt_tag") == null, 5_000));
    }

    /** B13: the welfare tab unpacks its local page; the sign-in reminder turns on through the bridge. */
    @Test
    public void welfarePageSwitchesTheSignInReminderThroughTheBridge() throws Exception {
        // The replace turns the version "1" into "1.1.1"; in the JSON file() builds, the version
        // is the only quoted "1", since the code, address and [] gameIds contain no such token.
        Launch.write("resource/fileresource/getFileResourceList", "{\"list\":[" + file("hybird_public", "[]").replace("\"1\"", "\"1.1.1\"") + "]}");
        Application app = RuntimeEnvironment.getApplication();
        // Calendar permissions and a provider under the com.android.calendar authority let the
        // reminder be written as calendar rows, which the Calendar class below answers.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        refetchFileList();
        // The welfare page is expected at hybird/index.html under the downloader's path.
        File page = new File(FileDownloader.getInstance(app).DOWNLOAD_FILE_PATH, "hybird/index.html");
        assertTrue(Launch.idleUntil(page::exists, 20_000));
        ((TabLayout) navigation.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 has been selected just above, and the welfare fragment is then looked up on the
        // navigation activity.
        FlashAppWelfareFragment welfare = Launch.dialog(navigation, FlashAppWelfareFragment.class);
        assertTrue(Launch.idleUntil(() -> welfare.getH5Fragment().getView() != null, 10_000));
        android.webkit.WebView web = Launch.find(welfare.getH5Fragment().getView(), android.webkit.WebView.class);
        // #/fuli is the route the welfare tab must open in the local page.
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("/hybird/index.html#/fuli"));
        Object bridge = shadowOf(web).getJavascriptInterface("maxlive");
        // The bridge answers by loading a javascript URL into the WebView, so the answer is read
        // from the last loaded URL; before any reminder is set the status is false.
        call(bridge, "signinPromptStatus", "{\"activityId\":7}");
        assertTrue(Launch.idleUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("\"status\":false"), 5_000));
        // Setting the reminder for activity 7 with two days must store the status for 7 and report
        // status true back to the page.
        call(bridge, "setSigninPrompt", "{\"activityId\":7,\"days\":[{\"timeStr\":\"2026-12-15\"},{\"timeStr\":\"2026-12-16\"}]}");
        assertTrue(Launch.idleUntil(() -> Setting.getSignInStatus(7), 5_000));
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("\"status\":true"));
    }

    /** B14: the H5 browser loads its page under its title and answers the page's bridge calls. */
    @Test
    public void h5BrowserAnswersTheBridge() throws Exception {
        // The app goes through its own start, then the browser is built directly with a page URL,
        // the title Events and H5.need.header 0.
        Launch.until(NavigationActivity.class, 60_000);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("H5PagerConstants.URL", "http://127.0.0.1:18080/page").putExtra("H5.title", "Events")
                .putExtra("H5.need.header", "0");
        H5Activity browser = Robolectric.buildActivity(H5Activity.class, open).setup().get();
        // The screen's text must hold Events followed by a newline.
        assertTrue(Launch.text(browser.getWindow().getDecorView()).contains("Events\n"));
        android.webkit.WebView web = Launch.find(browser.getWindow().getDecorView(), android.webkit.WebView.class);
        assertTrue(Launch.idleUntil(() -> "http://127.0.0.1:18080/page".equals(shadowOf(web).getLastLoadedUrl()), 10_000));
        Object bridge = shadowOf(web).getJavascriptInterface("maxlive");
        call(bridge, "webConfig");
        // webConfig is answered through a callWeb script call loaded into the WebView.
        assertTrue(Launch.idleUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:callWeb('webConfig'"), 5_000));
        String[] action = new String[1];
        // observeForever needs no lifecycle owner, so this observer stays registered for the rest
        // of the process.
        EventIntentLiveData.INSTANCE.getLiveEvent().observeForever(event -> {
            if ("event_notice.action.click".equals(event.event)) {
                action[0] = event.data.getStringExtra("notice_action_path");
            }
        });
        // openActionPath must hand its path on as a notice-click event, which the observer above
        // records.
        call(bridge, "openActionPath", "vip");
        assertTrue(Launch.idleUntil(() -> "vip".equals(action[0]), 5_000));
        call(bridge, "openWebview", "http://127.0.0.1:18080/other", "Other");
        // openWebview takes a URL and a title and must start another H5Activity with that URL.
        assertEquals("http://127.0.0.1:18080/other", Launch.started(H5Activity.class).getStringExtra("H5PagerConstants.URL"));
        call(bridge, "openLogin");
        assertNotNull(Launch.started(MemberActivity.class));
        // call() already idles 200 ms, so back must have started finishing the browser by then;
        // isFinishing is read once, not polled.
        call(bridge, "back");
        assertTrue(browser.isFinishing());
    }

    /** The device's calendar: keeps nothing, gives each inserted row an id. */
    public static class Calendar extends android.content.ContentProvider {
        private long rows;

        @Override public boolean onCreate() { return true; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return android.content.ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), ++rows);
        }
        /**
         * Queries find nothing, since no row is kept.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public String getType(android.net.Uri uri) { return null; }
    }

    private static String game(int id, String vendor, int openType) {
        // vendorId repeats the game id and gamecode holds the vendor, so game(1, "standin", 0)
        // gives vendorId "1", the vendorId=1 that B5's notice path names.
        return "{\"id\":" + id + ",\"gamecode\":\"" + vendor + "\",\"name\":\"Game " + id + "\",\"banner\":\"\",\"target\":\"1\","
                + "\"vendorId\":\"" + id + "\",\"status\":1,\"online\":\"5\",\"openType\":" + openType + "}";
    }

    private static String file(String code, String gameIds) {
        // Every version is "1" and the address is FILES plus code plus .zip, e.g. standin_game
        // gives files/standin_game.zip, the path zip() writes.
        return "{\"code\":\"" + code + "\",\"version\":\"1\",\"address\":\"" + FILES + code + ".zip\",\"gameIds\":" + gameIds + "}";
    }

    private static String ranked(String name, int sort) {
        // memberId equals sort and value is 100 - sort as a string, so ranked("Bob", 2) gives
        // memberId 2 and value 98.
        return "{\"memberId\":\"" + sort + "\",\"nickname\":\"" + name + "\",\"avatar\":\"\",\"value\":\"" + (100 - sort)
                + "\",\"sort\":\"" + sort + "\",\"liveStatus\":\"0\"}";
    }

    private static void zip(String path, String entry, String content) throws Exception {
        Path file = data.resolve(path);
        Files.createDirectories(file.getParent());
        // Try-with-resources closes the zip stream, which writes the zip's central directory
        // before the file can be fetched.
        try (OutputStream out = Files.newOutputStream(file); ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
    }

    /**
     * The download service asks for the file list when it is created, and unpacks it into the top activity's files;
     * the host creates the service before any activity, so it asks again, as it does when bound with an empty list.
     */
    private static void refetchFileList() {
        com.obronia.repository.data.livedata.AppGameFileLiveData.INSTANCE.init();
    }

    /** Lets the app's clock run on, for its delayed work (the host's looper keeps time only when told). */
    private static void advance(long ms) {
        // idleFor moves the paused main looper's clock by ms and runs every task that falls due,
        // e.g. a task posted with an 800 ms delay runs within advance(1_000).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** The image of the grid's n-th game tile, once the grid shows it. */
    private static View tile(NavigationActivity navigation, int n) {
        RecyclerView[] grid = new RecyclerView[1];
        // Laid-out children are counted, not adapter items, so the n-th tile must be attached to
        // the grid before it is returned.
        assertTrue(Launch.idleUntil(() -> (grid[0] = (RecyclerView) Launch.shown(navigation.getWindow().getDecorView(),
                R.id.rv_grid_game_recommend)) != null && grid[0].getChildCount() > n, 20_000));
        return grid[0].getChildAt(n).findViewById(R.id.iv_match);
    }

    /** Calls a method of a bridge object the app registered, as the page's script would. */
    private static void call(Object bridge, String method, String... args) throws Exception {
        // Every parameter is typed String, so only a method with exactly that many String
        // parameters is found, e.g. openWebview with two arguments is looked up as (String,
        // String).
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, types);
        // setAccessible lets invoke succeed when the bridge's class is not public.
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        // A condition that never holds idles for the full 200 ms so work posted by the bridge
        // method runs before the caller checks.
        Launch.idleUntil(() -> false, 200);
    }
}
