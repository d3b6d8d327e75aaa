/*
 * Robolectric tests for chat, notices, the block list, ranks and VIP, each run logged in from the
 * app's own start: a test writes the JSON answers its screen will ask for, opens the screen
 * through the router or builds it directly, and checks rows, texts, toasts and the bodies the
 * server received. Pushed notices are built by notice() and sent through Launch.push with a
 * condition to wait for. rows() counts adapter items and returns -1 while a list has no adapter.
 * After each test the notice socket service is destroyed, D7's collector and chat room service are
 * cancelled and destroyed, and the member is logged out.
 */
package com.telvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.kx.mallwin.ui.activity.MatchTabActivity;
import com.kx.mallwin.ui.activity.NavigationActivity;
import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.aouter.Router;
import com.obronia.business.rank.ui.activity.RankListActivity;
import com.obronia.business.rank.ui.fragment.RankListTopSeatFragment;
import com.obronia.business.rank.ui.fragment.UserRewardRankFragment;
import com.obronia.business.vip.data.livedata.NoticeVipLiveData;
import com.obronia.business.vip.data.livedata.VipJoinRoomLiveData;
import com.obronia.business.vip.ui.fragment.NoticeVipFragment;
import com.obronia.business.vip.ui.fragment.VipJoinRoomFragment;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.im.data.model.im.chat.NoticeTemplateModel;
import com.obronia.im.data.model.im.chat.VipJoinRoom;
import com.obronia.im.component.service.ChatRoomModeService;
import com.obronia.im.component.service.IChatRoomService;
import com.obronia.im.component.service.IMCallBack;
import com.obronia.im.component.service.notice.NoticeSocketIOBinder;
import com.obronia.im.component.service.notice.NoticeSocketIOService;
import com.obronia.im.data.model.im.ChatRoomData;
import com.obronia.im.data.room.PushNoticeRepository;
import com.obronia.im.util.IMUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.MsgStatusEnum;
import com.obronia.repository.util.XCode;
import com.obronia.im.data.room.bean.OfficialNoticeEntity;
import com.obronia.im.data.room.bean.SysNoticeEntity;
import com.obronia.im.ui.activity.MainSessionActivity;
import com.obronia.im.ui.activity.NoticeMessageActivity;
import com.obronia.im.ui.activity.P2PMessageActivity;
import com.obronia.im.ui.activity.ShieldListActivity;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.repository.data.livedata.VipGradeLiveData;
import com.obronia.repository.data.livedata.VipMemberInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.SimpleUserInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom;
import com.obronia.repository.data.model.response.repository.mallwin.notice.SysNoticeResp;
import com.obronia.repository.data.model.response.repository.mallwin.notice.WebsiteNoticeResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** IM, rank and VIP jobs (D1-D10) against the stand-in backend, each from the start the app gives it. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest extends Launch {

    private Application app;
    private ChatRoomModeService chatRoomService;
    private kotlinx.coroutines.Job chatRoomCollector;

    @Before
    public void loggedIn() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts logged in; the @After logs out again.
        Launch.logIn();
    }

    /** The host is gone after a test: its notice and chat room services stop, as the system destroys unbound services; logged out again. */
    @After
    public void stopNoticeSocket() {
        // Binding with BIND_AUTO_CREATE hands back the notice service's binder, through which its
        // onDestroy is called directly.
        app.bindService(new Intent(app, NoticeSocketIOService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder instanceof NoticeSocketIOBinder) {
                    ((NoticeSocketIOBinder) binder).getIoService().onDestroy();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, android.content.Context.BIND_AUTO_CREATE);
        // Idling the main looper delivers the connection, so onDestroy has run before the chat
        // room clean-up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (chatRoomCollector != null) {
            chatRoomCollector.cancel(null);
        }
        if (chatRoomService != null) {
            // onUnbind before onDestroy, the order in which the system would end a bound service.
            chatRoomService.onUnbind(new Intent(app, ChatRoomModeService.class));
            chatRoomService.onDestroy();
        }
        MemberInfoLiveData.updateMemberInfo(null);
        // The final idle lets the logout's posted work run before the next test starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * D1: pushed notices reach their handlers: a website notice is fetched, stored and badged on the mine tab, a
     * withdraw removes it, a game task record goes on as its event.
     */
    @Test
    public void d1PushedNoticesReachTheirHandlers() throws Exception {
        // One unread website notice, id 501; Read answers true for the app's read marking.
        Launch.write("notice/push/GetUnreadWebsiteList", "[{\"id\":501,\"title\":\"Maintenance tonight\",\"content\":\"From 2am\"}]");
        Launch.write("notice/pub/Read", "true");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        // A repository of the test's own reads the same stored notices, and its queries go through
        // offMain since Room refuses the main thread.
        PushNoticeRepository notices = new PushNoticeRepository(app);
        // interval 0 in the payload; the push is followed by a wait until notice 501 is stored.
        assertTrue(Launch.push(notice("notice_website", "{\"interval\":0}"), () -> !offMain(() -> notices.getOfficialNotice(501)).isEmpty()));
        assertEquals("Maintenance tonight", offMain(() -> notices.getOfficialNotice(501)).get(0).getTitle());
        // Tab 2 is the mine tab; its custom view carries the v_tab_tips badge.
        View badge = ((TabLayout) navigation.findViewById(R.id.tabLayout)).getTabAt(2).getCustomView().findViewById(R.id.v_tab_tips);
        assertTrue(Launch.idleUntil(badge::isShown, 5_000));
        // The unread list is emptied before the withdraw, so nothing fetched after it can bring
        // 501 back.
        Launch.write("notice/push/GetUnreadWebsiteList", "[]");
        // The withdraw, type 1 for notice 501, must remove the stored notice.
        assertTrue(Launch.push(notice("notice_withdraw", "{\"type\":1,\"noticeId\":501}"), () -> offMain(() -> notices.getOfficialNotice(501)).isEmpty()));

        Intent[] received = new Intent[1];
        // Observed with the navigation activity as owner, so events reach this observer while that
        // activity is active.
        EventIntentLiveData.INSTANCE.getLiveEvent().observe(navigation, event -> {
            if ("event_activity_task_game_record".equals(event.event)) {
                received[0] = event.data;
            }
        });
        assertTrue(Launch.push(notice("activity_task_game_record", "{\"times\":3}"), () -> received[0] != null));
        // The event's intent must carry the game task record as a serializable extra.
        assertNotNull(received[0].getSerializableExtra("notice_socket_game_task"));
    }

    /** D2: the message centre lists the sessions; delete with nothing selected says so, a selected chat posts DeleteChat. */
    @Test
    public void d2MessageCentreListsSessionsAndDeletesTheSelectedChat() throws Exception {
        // Two sessions: Bo, sendId 9, with one unread, then Cy, sendId 12, with none; chat() makes
        // the ids 97 and 122.
        Launch.write("notice/chat/GetChatList", "[" + chat("9", "Bo", "See you", 1) + "," + chat("12", "Cy", "Hi", 0) + "]");
        Launch.write("notice/chat/DeleteChat", "true");
        Launch.bindServices(app);
        FragmentActivity centre = Robolectric.buildActivity(MainSessionActivity.class, new Intent(app, MainSessionActivity.class)).setup().get();
        RecyclerView sessions = centre.findViewById(R.id.rv_list);
        assertTrue(Launch.idleUntil(() -> rows(sessions) == 2, 20_000));
        assertEquals("Bo", Launch.text(sessions.getChildAt(0).findViewById(R.id.tv_nickname)));
        assertEquals("See you", Launch.text(sessions.getChildAt(0).findViewById(R.id.tv_message)));

        // Edit mode with nothing selected: delete must only show the chat_delete_tips toast.
        centre.findViewById(R.id.list_edt_tv).performClick();
        centre.findViewById(R.id.delete_tv).performClick();
        assertEquals(centre.getString(R.string.chat_delete_tips), Launch.toast());

        // In edit mode a row click selects Bo's session; delete then asks for confirmation and
        // confirm presses the dialog's positive button.
        sessions.getChildAt(0).performClick();
        centre.findViewById(R.id.delete_tv).performClick();
        confirm(centre);
        assertTrue(Launch.idleUntil(() -> rows(sessions) == 1, 10_000));
        // The posted body must contain 9, Bo's sendId, and Cy must move up to the first row.
        assertTrue(server.received("/notice/chat/DeleteChat").contains("9"));
        assertEquals("Cy", Launch.text(sessions.getChildAt(0).findViewById(R.id.tv_nickname)));

        // a swiped row's delete button: the row stays gone once the list is posted back
        ((android.view.ViewGroup) Launch.first(sessions.getChildAt(0), v -> v instanceof com.yanzhenjie.recyclerview.SwipeMenuView
                && ((android.view.ViewGroup) v).getChildCount() > 0)).getChildAt(0).performClick();
        // The swipe delete asks for the same confirmation.
        confirm(centre);
        assertTrue(Launch.idleUntil(() -> server.received("/notice/chat/DeleteChat").contains("12"), 10_000));
        // Cy's row must be gone within 2 s of the posted DeleteChat.
        assertTrue(Launch.idleUntil(() -> rows(sessions) == 0, 2_000));
    }

    /** D2: a refused session list shows the error state; an empty first list is fetched once more before it is taken. */
    @Test
    public void aRefusedSessionListShowsTheErrorStateAndAnEmptyOneIsConfirmed() throws Exception {
        Launch.refuse("notice/chat/GetChatList");
        Launch.bindServices(app);
        FragmentActivity refused = Robolectric.buildActivity(MainSessionActivity.class, new Intent(app, MainSessionActivity.class)).setup().get();
        // The reload control must show on the refused list.
        assertTrue(Launch.idleUntil(() -> Launch.shown(refused.getWindow().getDecorView(), R.id.tv_reload) != null, 10_000));

        Launch.write("notice/chat/GetChatList", "[]");
        // The second screen gets an empty list.
        Robolectric.buildActivity(MainSessionActivity.class, new Intent(app, MainSessionActivity.class)).setup();
        assertTrue(Launch.idleUntil(() -> server.received("/notice/chat/GetChatList") != null, 10_000));
        // forget clears what the server recorded after the first GetChatList, so a second request
        // must arrive within 5 s for the empty answer to count as asked again.
        server.forget();
        assertTrue(Launch.idleUntil(() -> server.received("/notice/chat/GetChatList") != null, 5_000));
    }

    /** D3: P2P chat shows the history, a send posts SpeakNew, a pushed chat notice brings the new message, block posts SetChatBlock. */
    @Test
    public void d3P2pChatShowsHistorySendsReceivesAndBlocks() throws Exception {
        // The history holds one message, Older, from Bo; meShield is false.
        Launch.write("notice/chat/GetChatContentList", "{\"items\":[" + chat("9", "Bo", "Older", 0) + "],\"meShield\":false}");
        Launch.write("notice/chat/GetUnreadChatContentList", "[]");
        Launch.write("notice/chat/SpeakNew", "{}");
        Launch.write("notice/pub/SetChatBlock", "true");
        Launch.write("notice/pub/Read", "true");
        P2PMessageActivity chat = openChat("9", "Bo");
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        assertTrue(Launch.idleUntil(() -> rows(messages) == 1, 20_000));
        assertEquals("Older", Launch.text(messages.getChildAt(0).findViewById(R.id.message_item_text_body)));

        ((EditText) chat.findViewById(R.id.input_content)).setText("Hello Bo");
        chat.findViewById(R.id.send_tv).performClick();
        // received() gives an empty string when nothing was posted, so contains can be polled
        // without a null check.
        assertTrue(Launch.idleUntil(() -> received("/notice/chat/SpeakNew").contains("Hello Bo"), 10_000));
        // The send must also name 9, the member the chat is with.
        assertTrue(received("/notice/chat/SpeakNew").contains("9"));

        // The unread list now holds Answer, so the chat notice push has a new message to fetch;
        // the list must reach 3 rows, with Answer at position 2.
        Launch.write("notice/chat/GetUnreadChatContentList", "[" + chat("9", "Bo", "Answer", 0) + "]");
        assertTrue(Launch.push(notice("notice_chat", "{\"interval\":0}"), () -> rows(messages) == 3));
        // 300 ms more let layout place position 2 before it is looked up.
        Launch.idleUntil(() -> false, 300);
        assertEquals("Answer", Launch.text(messages.getLayoutManager().findViewByPosition(2).findViewById(R.id.message_item_text_body)));

        // The toolbar menu opens a popup whose content view is clicked as the block action, then
        // the dialog is confirmed.
        chat.findViewById(R.id.toolbar_menu).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().performClick();
        confirm(chat);
        // Spaces are dropped before matching, so "bockId": 9 and "bockId":9 both pass; the key is
        // spelt bockId in the posted JSON.
        assertTrue(Launch.idleUntil(() -> received("/notice/pub/SetChatBlock").replace(" ", "").contains("\"bockId\":9"), 10_000));
    }

    /** D3 error path: a refused send marks the message failed and adds a tip under it. */
    @Test
    public void aRefusedSendIsMarkedFailedWithATip() throws Exception {
        Launch.write("notice/chat/GetChatContentList", "{\"items\":[],\"meShield\":false}");
        Launch.refuse("notice/chat/SpeakNew");
        P2PMessageActivity chat = openChat("13", "Di");
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        // 500 ms let the empty history load before typing.
        Launch.idleUntil(() -> false, 500);
        ((EditText) chat.findViewById(R.id.input_content)).setText("Are you there");
        chat.findViewById(R.id.send_tv).performClick();
        // Two rows: the refused message and a tip row after it.
        assertTrue(Launch.idleUntil(() -> rows(messages) == 2, 10_000));
        Launch.idleUntil(() -> false, 300);
        // Position 0, the message, shows its fail mark; position 1, the tip, must have a non-empty
        // time text.
        assertEquals(View.VISIBLE, messages.getLayoutManager().findViewByPosition(0).findViewById(R.id.fail).getVisibility());
        assertTrue(Launch.text(messages.getLayoutManager().findViewByPosition(1).findViewById(R.id.message_item_time)).length() > 0);
    }

    /** D3: a send the server takes without a reason is marked sent. */
    @Test
    public void aSendTakenWithoutAReasonIsMarkedSent() throws Exception {
        Launch.write("notice/chat/GetChatContentList", "{\"items\":[],\"meShield\":false}");
        // The body null is a send the server takes without data.
        Launch.write("notice/chat/SpeakNew", "null");
        P2PMessageActivity chat = openChat("14", "Ed");
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        Launch.idleUntil(() -> false, 500);
        ((EditText) chat.findViewById(R.id.input_content)).setText("Hi Ed");
        chat.findViewById(R.id.send_tv).performClick();
        assertTrue(Launch.idleUntil(() -> received("/notice/chat/SpeakNew").contains("Hi Ed"), 10_000));
        Launch.idleUntil(() -> false, 300);
        // Still one row, with no tip added, and the adapter item's status must be success.
        assertEquals(1, rows(messages));
        assertEquals(MsgStatusEnum.success, ((ChatModel) ((BaseRvAdapter) messages.getAdapter()).getItems().get(0)).msgStatusEnum);
    }

    /** D4: the message centre opens the official and system notice lists; a tap on a notice follows its action. */
    @Test
    public void d4NoticeListsShowOfficialAndSystemNoticesAndATapFollowsItsAction() throws Exception {
        WebsiteNoticeResp official = JSON.parseObject("{\"id\":601,\"title\":\"Chat with Bo\",\"content\":\"He wrote\",\"actionPath\":\"Chat?toId=9&nickname=Bo\"}", WebsiteNoticeResp.class);
        SysNoticeResp system = JSON.parseObject("{\"id\":602,\"noticeType\":1,\"title\":\"Welcome\",\"template\":\"Glad you are here\"}", SysNoticeResp.class);
        PushNoticeRepository notices = new PushNoticeRepository(app);
        // Both notices are stored through the repository before the centre opens, so the lists
        // read them from storage, not from pushes.
        notices.insertOfficial(Collections.singletonList(new OfficialNoticeEntity(official)));
        notices.insertSys(Collections.singletonList(new SysNoticeEntity(system)));
        Launch.write("notice/chat/GetChatList", "[]");
        Launch.bindServices(app);
        FragmentActivity centre = Robolectric.buildActivity(MainSessionActivity.class, new Intent(app, MainSessionActivity.class)).setup().get();

        // sys_parent opens the system notice list, titled p2p_sys_notice.
        centre.findViewById(R.id.sys_parent).performClick();
        NoticeMessageActivity systemList = Launch.open(NoticeMessageActivity.class);
        assertEquals(centre.getString(R.string.p2p_sys_notice), ((TextView) systemList.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(Launch.row(systemList.findViewById(R.id.messageListView), "Welcome"));

        centre.findViewById(R.id.official_parent).performClick();
        NoticeMessageActivity officialList = Launch.open(NoticeMessageActivity.class);
        RecyclerView rows = officialList.findViewById(R.id.messageListView);
        assertNotNull(Launch.row(rows, "Chat with Bo"));
        Intent[] tapped = new Intent[1];
        // Registered on the official list, so it catches the notice-click event its row sends.
        EventIntentLiveData.INSTANCE.getLiveEvent().observe(officialList, event -> {
            if ("event_notice.action.click".equals(event.event)) {
                tapped[0] = event.data;
            }
        });
        Launch.row(rows, "Chat with Bo").findViewById(R.id.content_container).performClick();
        assertTrue(Launch.idleUntil(() -> tapped[0] != null, 5_000));
        // The event carries the id as the string 601 and the action path as written.
        assertEquals("601", tapped[0].getStringExtra("notice_id"));
        assertEquals("Chat?toId=9&nickname=Bo", tapped[0].getStringExtra("notice_action_path"));
    }

    /** D5: the block list shows the blocked members; unblock posts SetChatBlock and the empty state follows. */
    @Test
    public void d5BlockListUnblocksAndShowsTheEmptyState() throws Exception {
        // One blocked member, 15, named Ed, on a single page.
        Launch.write("members/member/chatBlockList", "{\"list\":[{\"memberId\":\"15\",\"nickname\":\"Ed\"}],\"pageTotal\":1}");
        Launch.write("notice/pub/SetChatBlock", "true");
        Launch.bindServices(app);
        FragmentActivity blocks = Robolectric.buildActivity(ShieldListActivity.class, new Intent(app, ShieldListActivity.class)).setup().get();
        assertTrue(Launch.idleUntil(() -> blocks.findViewById(R.id.rv) != null && rows(blocks.findViewById(R.id.rv)) == 1, 20_000));
        RecyclerView rows = blocks.findViewById(R.id.rv);
        assertEquals("Ed", Launch.text(rows.getChildAt(0).findViewById(R.id.name)));
        rows.getChildAt(0).findViewById(R.id.cancel_tv).performClick();
        confirm(blocks);
        // The unblock post for 15 and an empty list must both hold in the same poll.
        assertTrue(Launch.idleUntil(() -> received("/notice/pub/SetChatBlock").replace(" ", "").contains("\"bockId\":15") && rows(rows) == 0, 10_000));
        // A success toast follows the unblock.
        assertEquals(blocks.getString(R.string.cancle_shield_success), Launch.toast());
        assertTrue(Launch.idleUntil(() -> Launch.text(blocks.getWindow().getDecorView()).contains(blocks.getString(R.string.main_live_empty)), 5_000));
    }

    /** D6: a tap on a notice notification opens the notice list, or the screen its action path names. */
    @Test
    public void d6NotificationTapOpensTheNoticeListOrItsActionsScreen() throws Exception {
        Launch.until(NavigationActivity.class, 60_000);
        // The broadcast is limited to the app's package; with no action path the tap must open the
        // notice list with type 1.
        app.sendBroadcast(new Intent("notice.action.click").setPackage(app.getPackageName()).putExtra("notice_title", "News"));
        assertEquals(1, Launch.started(NoticeMessageActivity.class).getIntExtra("type", 0));
        // With GameMatchList as action path, the match tab opens with the notice title as its
        // title.
        app.sendBroadcast(new Intent("notice.action.click").setPackage(app.getPackageName())
                .putExtra("notice_title", "Matches").putExtra("notice_action_path", "GameMatchList"));
        assertEquals("Matches", Launch.started(MatchTabActivity.class).getStringExtra("title"));
    }

    /** D7: the chat room (NIM stand-in) is entered, a sent message comes back once, another member's message arrives. */
    @Test
    public void d7ChatRoomEntersSendsOnceAndReceivesAnotherMembersMessage() throws Exception {
        // myinfo names the member Ann; the person info must be loaded before the room, since Ann's
        // own message is expected with fromNick Ann.
        Launch.write("members/member/myinfo", "{\"id\":\"1001\",\"nickname\":\"Ann\"}");
        PersonInfoLiveData.INSTANCE.init();
        assertTrue(Launch.idleUntil(() -> PersonInfoLiveData.INSTANCE.getPersonInfo() != null, 10_000));
        Intent bind = new Intent(app, ChatRoomModeService.class);
        // The service is built and created by hand and its binder registered for the bind intent,
        // so bindChatRoom connects to this instance; the field keeps it for the @After.
        ChatRoomModeService service = chatRoomService = Robolectric.buildService(ChatRoomModeService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, ChatRoomModeService.class), service.onBind(bind));
        // The room's anchor is 40 and its chat room id room-40, the id the other member's message
        // is sent to below.
        GetRoom room = JSON.parseObject("{\"room\":{\"anchorId\":\"40\",\"nickname\":\"Kim\"},\"im\":{\"yxChatroomId\":\"room-40\",\"appKey\":\"key\"}}", GetRoom.class);
        IChatRoomService[] chatRoom = new IChatRoomService[1];
        IMUtils.bindChatRoom(app, room, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                chatRoom[0] = (IChatRoomService) binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
        boolean[] entered = new boolean[1];
        assertTrue(Launch.idleUntil(() -> chatRoom[0] != null, 5_000));
        // Entry is confirmed through onConnectSuccess before any message is sent.
        chatRoom[0].addIMCallBack(new IMCallBack() {
            @Override
            public void onConnectSuccess() {
                entered[0] = true;
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
        assertTrue(Launch.idleUntil(() -> entered[0], 10_000));
        // A CopyOnWriteArrayList, since the collector appends on a GlobalScope coroutine thread
        // while the test thread reads.
        List<ChatRoomData<?>> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        chatRoomCollector = FlowKt.launchIn(FlowKt.onEach(chatRoom[0].messageCall(), (message, next) -> {
            seen.add(message);
            return Unit.INSTANCE;
        }), GlobalScope.INSTANCE);
        // Waits until the service's send flow has a subscriber, so a message sent now is not
        // dropped before anyone collects it.
        assertTrue(Launch.idleUntil(() -> service.getSendFlow().getSubscriptionCount().getValue() > 0, 5_000));

        // another member, logged in with its own account, sends into the same room
        AuthService auth = NIMClient.getService(AuthService.class);
        // A second account logs in only to send one message, then logs out.
        auth.login(new LoginInfo("88", "their-token"));
        ChatRoomMessage theirs = ChatRoomMessageBuilder.createChatRoomCustomMessage("room-40", null);
        // The extension is encoded with XCode using the config's pdk; it holds msgType 100, anchor
        // 40, fromNick Max and data Hi all.
        theirs.setRemoteExtension(Collections.<String, Object>singletonMap("ext", XCode.xCode2B64Str(
                "{\"msgType\":100,\"anchorId\":\"40\",\"fromId\":\"88\",\"fromNick\":\"Max\",\"data\":\"Hi all\"}",
                UrlConstants.getUrlConfig().getPdk())));
        NIMClient.getService(ChatRoomService.class).sendMessage(theirs, false);
        auth.logout();
        // Exactly Max's message must arrive first.
        assertTrue(Launch.idleUntil(() -> seen.size() == 1, 10_000));
        assertEquals("Max", seen.get(0).fromNick);
        assertEquals("Hi all", seen.get(0).data);

        ChatRoomData<String> mine = new ChatRoomData<>();
        mine.msgType = 100;
        mine.data = "Hello room";
        chatRoom[0].sendMessage(mine);
        // After the first new message, 500 ms more pass and the count must be exactly 2, so Ann's
        // own message is delivered once and not a second time as an echo.
        assertTrue(Launch.idleUntil(() -> seen.size() > 1, 10_000));
        Launch.idleUntil(() -> false, 500);
        assertEquals(2, seen.size());
        assertEquals("Hello room", seen.get(1).data);
        // fromNick comes from the person info loaded above.
        assertEquals("Ann", seen.get(1).fromNick);
    }

    /** D5 / D9 error paths: a refused block list or rank list shows the error state with its reload control. */
    @Test
    public void refusedBlockAndRankListsShowTheErrorState() throws Exception {
        Launch.refuse("members/member/chatBlockList");
        Launch.refuse("anchor/ranking/getlist");
        Launch.bindServices(app);
        FragmentActivity blocks = Robolectric.buildActivity(ShieldListActivity.class, new Intent(app, ShieldListActivity.class)).setup().get();
        // The block list's reload control is searched for inside its content view.
        assertTrue(Launch.idleUntil(() -> Launch.shown(blocks.findViewById(R.id.content), R.id.tv_reload) != null, 10_000));
        Router.Companion.getInstance().navigateActivity(app, "rank_list");
        RankListActivity ranks = Launch.open(RankListActivity.class);
        // The rank screen's reload control is searched for inside its pager.
        assertTrue(Launch.idleUntil(() -> Launch.shown(ranks.findViewById(R.id.rank_view_pager), R.id.tv_reload) != null, 10_000));
    }

    /** D8: the emoji panel opens from its trigger and a picked face is written into the input. */
    @Test
    public void d8PickingAFaceWritesItIntoTheInput() throws Exception {
        Launch.write("notice/chat/GetChatContentList", "{\"items\":[],\"meShield\":false}");
        P2PMessageActivity chat = openChat("9", "Bo");
        EditText input = chat.findViewById(R.id.input_content);
        // The input holds Hi before the panel opens, so the picked face must be appended after it.
        input.setText("Hi ");
        chat.findViewById(R.id.emoticon).performClick();
        View panel = chat.findViewById(R.id.panel_emotion);
        assertTrue(Launch.idleUntil(() -> panel.isShown() && panel.getHeight() > 0, 5_000));
        // face_select is used when it is itself the list; otherwise the first RecyclerView inside
        // the panel is used.
        RecyclerView faces = panel.findViewById(R.id.face_select) instanceof RecyclerView
                ? panel.findViewById(R.id.face_select) : Launch.find(panel, RecyclerView.class);
        assertTrue(Launch.idleUntil(() -> rows(faces) > 0, 5_000));
        String face = Launch.text(faces.getChildAt(0).findViewById(R.id.face));
        faces.getChildAt(0).performClick();
        // The face's own shown text is appended, e.g. a face shown as F gives Hi F.
        assertEquals("Hi " + face, input.getText().toString());
    }

    /** D9: the rank screen shows its three tabs, the top seats and the rest of the list; the reward rank sheet lists the room's givers. */
    @Test
    public void d9RankScreenShowsTabsTopSeatsAndTheRewardRankSheet() throws Exception {
        // Four rows with values 900 to 600: Fay, Gus and Hal must take seats 1 to 3 and Ivy the
        // one remaining row, numbered 4.
        Launch.write("anchor/ranking/getlist", "{\"list\":[" + rank("21", "Fay", "900") + "," + rank("22", "Gus", "800") + ","
                + rank("23", "Hal", "700") + "," + rank("24", "Ivy", "600") + "]}");
        // One giver, Jo, for the reward rank sheet.
        Launch.write("live/rewardList", "[" + rank("31", "Jo", "50") + "]");
        // The member's own card gets sort -- and value 0.
        Launch.write("anchor/ranking/getMemberHot", "{\"sort\":\"--\",\"value\":\"0\"}");
        Launch.bindServices(app);
        Router.Companion.getInstance().navigateActivity(app, "rank_list");
        RankListActivity ranks = Launch.open(RankListActivity.class);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator tabs =
                (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator)
                        ((net.lucode.hackware.magicindicator.MagicIndicator) ranks.findViewById(R.id.tab_rank_tab)).getNavigator();
        // Three titles are read, so fewer than three tabs fails here; only the first is compared
        // with the popular anchor rank string.
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            titles[i] = ((TextView) tabs.getPagerTitleView(i)).getText().toString();
        }
        assertEquals(ranks.getString(R.string.chat_lib_anchor_rank_popular), titles[0]);
        ((View) tabs.getPagerTitleView(1)).performClick();
        // Clicking title 1 must move the pager to page 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) ranks.findViewById(R.id.rank_view_pager)).getCurrentItem());

        RankListTopSeatFragment page = Launch.dialog(ranks, RankListTopSeatFragment.class);
        View seats = page.getView();
        RecyclerView rest = seats.findViewById(R.id.rv_list);
        // Waits until the remaining row is listed and the third seat is shown.
        assertTrue(Launch.idleUntil(() -> rows(rest) == 1 && seats.findViewById(R.id.pos_3_view).isShown(), 20_000));
        assertEquals("Fay", Launch.text(seats.findViewById(R.id.pos_1_view).findViewById(R.id.name_tv)));
        assertEquals("Gus", Launch.text(seats.findViewById(R.id.pos_2_view).findViewById(R.id.name_tv)));
        assertEquals("Hal", Launch.text(seats.findViewById(R.id.pos_3_view).findViewById(R.id.name_tv)));
        assertEquals("Ivy", Launch.text(rest.getChildAt(0).findViewById(R.id.tv_hall_rank_name)));
        assertEquals("4", Launch.text(rest.getChildAt(0).findViewById(R.id.tv_rank_num)));
        // the member's own card takes an unranked marker as it is
        assertTrue(Launch.idleUntil(() -> Launch.first(seats, v -> "--".equals(v.getTag())) != null, 10_000));

        // The event names anchor 40 and carries Kim as the user whose givers the sheet lists.
        Intent event = new Intent().putExtra("anchor_id", "40")
                .putExtra("voice_link_user_model", new SimpleUserInfo("40", "Kim", "1", ""));
        Launch.send("event_live_user_rank", event);
        // the sheet opens on the app's top activity (ActivityManager)
        FragmentActivity top = (FragmentActivity) com.obronia.lifecycle.ActivityManager.getInstance().topOfStackActivity();
        View sheet = Launch.dialog(top, UserRewardRankFragment.class).getView();
        // The sheet's title must be the reward rank string formatted with Kim.
        assertEquals(ranks.getString(R.string.chat_lib_online_user_reward_rank, "Kim"), Launch.text(sheet.findViewById(R.id.tv_title)));
        RecyclerView givers = sheet.findViewById(R.id.recycler_view);
        assertTrue(Launch.idleUntil(() -> rows(givers) == 1, 10_000));
        assertEquals("Jo", Launch.text(givers.getChildAt(0).findViewById(R.id.tv_hall_rank_name)));
    }

    /** D10: a vip_promotion push refreshes the member's VIP info; the room's join banner and promotion notice show what is posted. */
    @Test
    public void d10VipPromotionRefreshesVipInfoAndRoomBannersShowWhatIsPosted() throws Exception {
        // Two grades: id 1, Silver, and id 2, Gold; the member starts at VIP 1.
        Launch.write("vips/vip/GetVipGradeList", "{\"items\":[{\"id\":1,\"type\":1,\"gradeName\":[{\"key\":\"en-US\",\"value\":\"Silver\"}]},"
                + "{\"id\":2,\"type\":2,\"gradeName\":[{\"key\":\"en-US\",\"value\":\"Gold\"}]}]}");
        Launch.write("vips/vip/GetMemberVip", "{\"member\":{\"memberId\":\"1001\",\"nickName\":\"Ann\"},\"vip\":{\"id\":1,\"type\":1}}");
        NavigationActivity navigation = Launch.until(NavigationActivity.class, 60_000);
        assertTrue(Launch.idleUntil(() -> VipGradeLiveData.INSTANCE.getVipGradeById(2) != null, 10_000));
        // vipId() gives 0 until the member's VIP info is loaded.
        assertTrue(Launch.idleUntil(() -> vipId() == 1, 10_000));
        // GetMemberVip is rewritten to VIP 2 before the push, so the check can only pass if the
        // app asks for the member's VIP again.
        Launch.write("vips/vip/GetMemberVip", "{\"member\":{\"memberId\":\"1001\",\"nickName\":\"Ann\"},\"vip\":{\"id\":2,\"type\":2}}");
        assertTrue(Launch.push(notice("vip_promotion", "{}"), () -> vipId() == 2));

        GetRoom room = JSON.parseObject("{\"room\":{\"anchorId\":\"40\",\"nickname\":\"Kim\"}}", GetRoom.class);
        // Both banners are added to the navigation activity's content in one commitNow, so they
        // are attached before anything is posted.
        Fragment[] banners = {VipJoinRoomFragment.newInstance(room), NoticeVipFragment.Companion.newInstance(room)};
        navigation.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, banners[0]).add(android.R.id.content, banners[1]).commitNow();
        VipJoinRoom join = new VipJoinRoom();
        join.memberId = "55";
        join.nickname = "Lou";
        join.vipId = 2;
        // Lou, VIP 2, must show in the join banner.
        VipJoinRoomLiveData.INSTANCE.getLiveData().postValue(join);
        View content = navigation.findViewById(android.R.id.content);
        assertTrue(Launch.idleUntil(() -> Launch.text(content).contains("Lou"), 5_000));
        // the same join twice behind another: each is shown for a while and then leaves
        VipJoinRoom again = new VipJoinRoom();
        again.memberId = "56";
        again.nickname = "Max";
        again.vipId = 2;
        VipJoinRoomLiveData.INSTANCE.getLiveData().postValue(again);
        // Idling between the two posts delivers the first one, so LiveData hands over the same
        // object twice instead of merging the posts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        VipJoinRoomLiveData.INSTANCE.getLiveData().postValue(again);
        assertTrue(Launch.idleUntil(() -> Launch.text(content).contains("Max"), 5_000));
        // Max must leave within 10 s, so the queued joins each time out.
        assertTrue(Launch.idleUntil(() -> !Launch.text(content).contains("Max"), 10_000));

        NoticeTemplateModel promotion = new NoticeTemplateModel();
        // Each {{name}} is filled from the payload, so this template must show as Lou is now Gold.
        promotion.template = "{{nickname}} is now {{vipname}}";
        promotion.payload = new java.util.HashMap<>();
        promotion.payload.put("nickname", "Lou");
        promotion.payload.put("vipname", "Gold");
        NoticeVipLiveData.INSTANCE.getLiveData().postValue(promotion);
        assertTrue(Launch.idleUntil(() -> "Lou is now Gold".equals(Launch.text(content.findViewById(R.id.notice_vip))), 5_000));
        // The banners are removed so they do not stay in the navigation activity.
        navigation.getSupportFragmentManager().beginTransaction().remove(banners[0]).remove(banners[1]).commitNow();
    }

    // ---- helpers: the app's own starts, the documents a test writes, what a screen shows ----

    private P2PMessageActivity openChat(String memberId, String nickname) {
        // Services are bound before the router opens the chat with the member id and nickname
        // extras.
        Launch.bindServices(app);
        Router.Companion.getInstance().navigateActivity(app, "p2p_message",
                new Intent().putExtra("key_app_member_id", memberId).putExtra("member_nick_name", nickname));
        return Launch.open(P2PMessageActivity.class);
    }

    private static String received(String path) {
        String body = server.received(path);
        // null, for a path not posted, becomes an empty string so callers can call contains.
        return body == null ? "" : body;
    }

    private static int vipId() {
        com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo info = VipMemberInfoLiveData.INSTANCE.getLiveData().getValue();
        // 0 stands for no VIP info or no vip in it, so a poll for 1 or 2 cannot pass early.
        return info == null || info.vip == null ? 0 : info.vip.id;
    }

    private static void confirm(FragmentActivity activity) {
        // Presses the positive button of the ContentDialogFragment on the given activity.
        Launch.dialog(activity, ContentDialogFragment.class).getDialog().findViewById(com.obronia.dialog.content.R.id.positive).performClick();
    }

    private static int rows(RecyclerView list) {
        // -1 while there is no adapter, so a wait for 0 rows cannot pass before the list is set
        // up.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Room refuses queries on the main thread, as the app's handlers know. */
    private static <T> T offMain(Callable<T> query) {
        try {
            // get() blocks the calling thread until the query has run on the executor's thread.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            // Any failure of the query, or of the wait, is rethrown unchecked so a test fails at
            // this call.
            throw new IllegalStateException(e);
        }
    }

    private static String notice(String action, String payload) {
        // The same payload goes into both data and payload, e.g. notice("vip_promotion", "{}")
        // ends with "data":{},"payload":{}; memberId is 1001 and time 1.
        return "{\"memberId\":\"1001\",\"action\":\"" + action + "\",\"time\":1,\"data\":" + payload + ",\"payload\":" + payload + "}";
    }

    private static String chat(String sendId, String name, String content, int unread) {
        // The id is sendId followed by the content's length, e.g. chat("9", "Bo", "See you", 1)
        // gives id 97; every message has the same sendTime.
        return "{\"id\":\"" + sendId + content.length() + "\",\"sendId\":\"" + sendId + "\",\"sendName\":\"" + name
                + "\",\"content\":\"" + content + "\",\"sendTime\":1700000000,\"unRead\":" + unread + "}";
    }

    private static String rank(String memberId, String nickname, String value) {
        // A rank row with only member id, nickname and value.
        return "{\"memberId\":\"" + memberId + "\",\"nickname\":\"" + nickname + "\",\"value\":\"" + value + "\"}";
    }
}
