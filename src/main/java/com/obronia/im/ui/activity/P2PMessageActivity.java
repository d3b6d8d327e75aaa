package com.obronia.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.util.DisplayUtils;
import com.obronia.app.util.DrawableTintUtil;
import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.component.util.FragmentUtils;
import com.obronia.component.util.LocalConstants;
import com.obronia.dialog.content.fragment.ButtonType;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.face.ui.FaceTabFragment;
import com.obronia.face.ui.IFaceHandler;
import com.obronia.im.adapter.binder.MessageLeftBinder;
import com.obronia.im.adapter.binder.MessageRightBinder;
import com.obronia.im.adapter.binder.MessageTipsBinder;
import com.obronia.im.component.service.P2PReadService;
import com.obronia.im.component.service.notice.NoticeSocketIOHelper;
import com.obronia.im.component.service.notice.handle.INoticeHandler;
import com.obronia.im.data.livedata.P2PListLiveData;
import com.obronia.im.data.model.im.p2p.MainSessionRefreshLiveData;
import com.obronia.im.data.model.im.p2p.MsgTipsModel;
import com.obronia.im.data.model.socket.NoticeWsMessage;
import com.obronia.im.ui.R;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.exception.ResponseTipsException;
import com.obronia.repository.data.livedata.BlackIdListLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.notice.ShieldParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.SpeakParams;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.common.FaceResult;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatContentListModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatSpeakReason;
import com.obronia.repository.data.model.response.repository.mallwin.notice.MsgStatusEnum;
import com.obronia.repository.data.resources.mallwin.NoticeRepository;
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource;
import com.obronia.util.NetworkUtils;
import com.obronia.util.SizeUtils;
import com.obronia.util.TimeUtils;
import com.obronia.util.ToastUtils;
import com.drakeet.multitype.ItemViewDelegate;
import com.drakeet.multitype.JavaClassLinker;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.observers.DisposableSingleObserver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * p2p私聊之聊天界面
 */
public class P2PMessageActivity extends BaseToolbarActivity {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refresh;
    private LinearLayoutManager linearManager;
    List<Object> msgList;
    private long lastMsgTime = 0;
    final long INTERVAL_TIME = 300;

    private boolean isShield;
    private BaseRvAdapter adapter;
    private EditText mEditText;
    ImageView clear;
    private AppCompatImageView sendIv;
    private LinearLayout emojiInputRoot;
    private View emoticon;
    private PanelSwitchHelper mHelper;
    private String memberId;
    private final NoticeRepository repository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance());
    private String friendId;
    private Menu menu;
    private ImageView menuIv;
    private NoticeSocketIOHelper mSocketIOHelper;
    private NetStateChangeObserver mNetObserver;
    private NetStateChangeObserver mMenuNetObserver;

    @Override
    public int layoutRes() {
        return R.layout.activity_p2p_message;
    }

    @Override
    public void init(final Bundle savedInstanceState) {
        mNetObserver = new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {

            }

            @Override
            public void onNetConnected(NetworkType networkType) {
                // Every reconnect fetches unread messages, but only while logged in.
                if (MemberInfoLiveData.isLogin()) {
                    requestUnRead();
                }
            }
        };
        NetworkStateManager.registerObserver(mNetObserver);

        getWindow().setStatusBarColor(Color.WHITE);
        msgList = new ArrayList<>();
        friendId = getIntent().getStringExtra("key_app_member_id");

        final TextView tv = ((TextView) findViewById(R.id.tv_title));
        tv.setText(getIntent().getStringExtra("member_nick_name"));
        memberId = MemberInfoLiveData.getId();
        BlackIdListLiveData.INSTANCE.getLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                isShield = strings != null && !strings.isEmpty() && strings.contains(friendId);
            }
        });
        // Both the observers above are registered before this check, so an early finish still
        // relies on onDestroy to unregister them.
        if (TextUtils.isEmpty(friendId)) {
            finish();
            return;
        }
        // The menu, and with it the second network observer, is set up only when there is an
        // action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            menuIv = (ImageView) findViewById(R.id.toolbar_menu);
            initMenu();
        }
        clear = (ImageView) findViewById(R.id.clear);
        mEditText = (EditText) findViewById(R.id.input_content);
        sendIv = (AppCompatImageView) findViewById(R.id.send_tv);

        Drawable tintDrawable = DrawableTintUtil.tintListDrawable(ContextCompat.getDrawable(this, R.drawable.selector_send_tv)
                , ContextCompat.getColorStateList(this, R.color.selector_theme_color_send_iv));
        sendIv.setImageDrawable(tintDrawable);
        sendIv.setEnabled(false);

        clear.setOnClickListener(v -> {
            mEditText.setText("");
        });

        sendIv.setOnClickListener(view -> {

            if (!MemberInfoLiveData.isLogin()) {
                finish();
                return;
            }

            final String content = mEditText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // isShield comes from the block-list observer and from meShield in the history
            // response. While it is set, sending opens the block dialog instead.
            if (isShield) {
                showShieldDialog(view.getContext(), null);
                return;
            }

            final ChatModel sendModel;
            Date sendDate = new Date();
            long sendTime = sendDate.getTime() / 1000;
            if (sendTime - lastMsgTime < INTERVAL_TIME) {
                adapter.add((sendModel = new ChatModel(memberId, content, 0)));
            } else {
                lastMsgTime = sendTime;
                adapter.add((sendModel = new ChatModel(memberId, content, sendTime)));
            }
            // The adapter holds this same object, so the callbacks below change its status in
            // place and only need notifyDataSetChanged to redraw it.
            sendModel.setMsgStatus(MsgStatusEnum.sending);
            doScrollToBottom();

            DisposableManager.getInstance().add(this,
                    repository.speakNew(new SpeakParams(friendId, content))
                            .singleOrError()
                            .subscribeWith(new DisposableSingleObserver<ChatSpeakReason>() {
                                @Override
                                public void onSuccess(ChatSpeakReason result) {
                                    sendModel.setMsgStatus(MsgStatusEnum.success);
                                    adapter.notifyDataSetChanged();

                                    // Tells the main session list to refresh after a successful
                                    // send.
                                    MainSessionRefreshLiveData.INSTANCE.needRefresh().postValue(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    sendModel.setMsgStatus(MsgStatusEnum.fail);
                                    // A tips error carries a ChatSpeakReason. The mute dialog
                                    // opens only when it has a non-empty reason, and no tips row
                                    // is added in this branch.
                                    if (e instanceof ResponseTipsException) {
                                        ResponseTipsException tipsException = (ResponseTipsException) e;
                                        ChatSpeakReason data = (ChatSpeakReason) tipsException.getData();
                                        if (!TextUtils.isEmpty(data.reason)) {
                                            showReasonDialog(P2PMessageActivity.this, data);
                                        }
                                    } else {
                                        // A 403 closes the screen. The message is already marked
                                        // fail and no tips row is added.
                                        if (e instanceof ResponseErrorException && ((ResponseErrorException) e).state() == 403) {
                                            finish();
                                            return;
                                        }

                                        // The server's error text becomes a tips row only for a
                                        // ResponseErrorException with a non-empty message. Every
                                        // other failure shows the generic send-failed text.
                                        if (!TextUtils.isEmpty(e.getMessage()) && e instanceof ResponseErrorException) {
                                            adapter.add(new MsgTipsModel(((ResponseErrorException) e).error()));
                                        } else {
                                            adapter.add(new MsgTipsModel(getString(R.string.p2p_send_fail)));
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    doScrollToBottom();
                                }
                            })
            );
            // The text was already captured in content, so the box can be cleared while the
            // request is still running.
            mEditText.setText("");
        });

        refresh = findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.messageListView);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearManager);

        adapter = new BaseRvAdapter();
        adapter.register(ChatModel.class)
                .to(new MessageRightBinder(), new MessageLeftBinder())
                .withJavaClassLinker(new JavaClassLinker<ChatModel>() {
                    @NonNull
                    @Override
                    public Class<? extends ItemViewDelegate<ChatModel, ?>> index(int position, ChatModel recentContact) {

                        // A message goes on the left only when the current member id is known, the
                        // sender is someone else and the status is not fail. Failed messages and a
                        // null member id always use the right-hand binder.
                        if (MemberInfoLiveData.getId() != null
                                && !MemberInfoLiveData.getId().equals(recentContact.sendId)
                                && recentContact.msgStatusEnum != MsgStatusEnum.fail) {
                            return MessageLeftBinder.class;
                        } else {
                            return MessageRightBinder.class;
                        }
                    }
                });
        adapter.register(MsgTipsModel.class, new MessageTipsBinder());

        recyclerView.setAdapter(adapter);

        initBottomLayout();

        MemberInfoLiveData.INSTANCE.getLiveData().observe(this, new Observer<MemberInfo>() {
            @Override
            public void onChanged(MemberInfo memberInfo) {
                if (memberInfo == null) {
                    // Logging out empties the message list on screen.
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSocketIOHelper != null) {
            mSocketIOHelper.onResume();
        }
    }

    private void initMenu() {
        menuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final View layout = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_p2p_menu, null);
                final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(view.getContext(), 56));
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // A background drawable is set so that outside touches can dismiss the popup.
                // Color 0 keeps the background transparent.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                final TextView tv = layout.findViewById(R.id.tv);
                final ImageView iv = layout.findViewById(R.id.iv);
                if (isShield) {
                    tv.setText(getString(R.string.cancel_shield));
                    iv.setImageResource(R.drawable.icon_pingbi_remove);
                } else {
                    tv.setText(getString(R.string.message_shield));
                    iv.setImageResource(R.drawable.icon_pingbi);
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showShieldDialog(view.getContext(), popupWindow);
                    }
                });
                popupWindow.showAsDropDown(menuIv, -popupWindow.getWidth() + menuIv.getWidth(), -SizeUtils.dp2px(menuIv.getContext(), 10));
            }
        });

        mMenuNetObserver = new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {

            }

            @Override
            public void onNetConnected(NetworkType networkType) {
                // Reloads history on reconnect only while the adapter is empty, so a screen that
                // came up with no messages fills itself once the network returns.
                if(adapter.getItems().isEmpty()){
                    initData();
                }
            }
        };
        NetworkStateManager.registerObserver(mMenuNetObserver);
    }

    DateFormat dateFormat(Context context) {
        final Locale locale = LocalConstants.getCurrentLanguage(context);
        DateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
        return simpleDate;
    }

    private void showReasonDialog(Context context, ChatSpeakReason speakReason) {
        final ContentDialogFragment.Builder builder = new ContentDialogFragment.Builder();
        final TextView content = new TextView(context);
        content.setGravity(Gravity.LEFT);
        content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        content.setTextColor(ContextCompat.getColor(context, R.color.black));
        content.setPadding(0, 0, 0, SizeUtils.dp2px(context, 10));
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.mute_reason))
                .append(":")
                .append(speakReason.reason)
                .append("\r\n")
                .append(getString(R.string.p2p_mute_time))
                .append(":");
        // An expireTime of -1 means the mute has no end. Any other value is shown in yyyy-MM-dd
        // HH:mm in the app's current language.
        if (speakReason.expireTime == -1) {
            sb.append(getString(R.string.p2p_mute_forever));
        } else {
            sb.append(TimeUtils.millis2String(speakReason.getFormatExpireTimeLong(), dateFormat(context)));
        }
        content.setText(sb.toString());
        builder.setContent(content);
        builder.setTitle(getString(R.string.p2p_mute_reason_title))
                .setTitleLine(false)
                .setPositive(getString(R.string.chat_lib_tips_understood));
        builder.setOnDismissListener(new ContentDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss(boolean isCloseBtn) {

            }
        });
        final Fragment fragment = builder.build();
        AllowingStateLossUtils.show(getSupportFragmentManager(), fragment, "reason");
    }

    /**
     * 显示屏蔽弹框
     *
     * @param context     上下文
     * @param popupWindow 弹框
     */
    private void showShieldDialog(final Context context, final PopupWindow popupWindow) {
        final ContentDialogFragment.Builder builder = new ContentDialogFragment.Builder();
        final TextView content = new TextView(context);
        content.setGravity(isShield ? Gravity.CENTER : Gravity.LEFT);
        content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        content.setTextColor(ContextCompat.getColor(context, R.color.black));
        content.setPadding(0, 0, 0, SizeUtils.dp2px(context, 10));
        content.setText(getString(isShield ? R.string.p2p_tips_close_shield : R.string.p2p_tips_open_shield));
        builder.setContent(content);
        builder.setTitle(getString(isShield ? R.string.p2p_tips_close_shield_title : R.string.p2p_tips_open_shield_title))
                .setTitleLine(false)
                .setPositive(getString(isShield ? R.string.remove_shield : R.string.chat_lib_determine))
                .setNegative(getString(R.string.chat_lib_cancel))
                .setOnClickListener(new ContentDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(ContentDialogFragment dialog, ButtonType type) {
                        switch (type) {
                            case POSITIVE:
                                if (!NetworkUtils.isConnected(context)) {
                                    ToastUtils.showShort(context, context.getString(R.string.network_unavailable));
                                    return;
                                }
                                // Passes the current isShield. True asks to lift the block, false
                                // asks to set it. The popup closes only after the request has been
                                // started.
                                setDeFriend(isShield, repository, context);
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
        builder.setOnDismissListener(new ContentDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss(boolean isCloseBtn) {

            }
        });

        final Fragment fragment = builder.build();
        // The tag is unique per fragment instance, so repeated taps can stack block dialogs. The
        // mute dialog uses the fixed tag "reason".
        AllowingStateLossUtils.show(getSupportFragmentManager(), fragment, fragment.toString());
    }

    /**
     * 设置屏蔽与否的请求
     *
     * @param isDeFriend 是否已屏蔽
     * @param repository 仓库
     * @param context    上下文
     */
    private void setDeFriend(final boolean isDeFriend, NoticeRepository repository, final Context context) {
        DisposableManager.getInstance().add(this,
                repository.setChatBlock(new ShieldParams(friendId, isDeFriend))
                        .singleOrError()
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                // Refreshing the block list updates isShield through the observer
                                // registered in init, so the next send and the menu label follow
                                // the new state.
                                BlackIdListLiveData.INSTANCE.refreshBlackIdList();
                                ToastUtils.showShort(context, isDeFriend ? context.getString(R.string.cancle_shield_success) : context.getString(R.string.shield_success));
                                AppConstants.saveMemberDeFriendState(friendId, isDeFriend);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e instanceof ResponseErrorException) {
                                    ToastUtils.showShort(P2PMessageActivity.this, ((ResponseErrorException) e).error());
                                }
                            }
                        })
        );
    }

    @Override
    public void initData() {
        super.initData();
        loadHistory();
        // History comes in a single request, so pull-to-refresh stays off.
        refresh.setEnableRefresh(false);
    }

    /**
     * 拉取历史消息
     */
    private void loadHistory() {
        DisposableManager.getInstance().add(this,
                repository.getChatContentList(friendId).singleOrError()
                        .subscribeWith(new DisposableSingleObserver<ChatContentListModel>() {
                            @Override
                            public void onSuccess(ChatContentListModel resp) {
                                isShield = resp.meShield;
                                if (resp.item != null) {
                                    // Reversed in place. The same list object goes to setData and
                                    // filterTime2, so both see the reversed order.
                                    Collections.reverse(resp.item);
                                    adapter.setData(resp.item);
                                    filterTime2(resp.item);

                                    requestUnRead();
                                }
                                doScrollToBottom();
                                // The socket is bound only after the first successful history
                                // load. The null check in initService keeps later calls from
                                // binding twice.
                                initService();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }));
    }

    private void initService() {
        if (mSocketIOHelper == null) {
            mSocketIOHelper = NoticeSocketIOHelper
                    .bindService(this, new INoticeHandler("sessionList") {
                        @Override
                        public void onConnect() {

                        }

                        @Override
                        public void handle(NoticeWsMessage message) {
                            // Only notice_chat messages trigger a fetch of unread messages. Every
                            // other action is ignored.
                            if ("notice_chat".equals(message.action)) {
                                requestUnRead();
                            }
                        }
                    });
        }
    }

    /**
     * Sends the ids of the new messages to P2PReadService, which does the work in the background.
     */
    private void postReadList(List<ChatModel> recentContacts) {
        Intent intent = new Intent(P2PMessageActivity.this, P2PReadService.class);
        ArrayList<String> list = new ArrayList<>();
        for (ChatModel recentContact : recentContacts) {
            list.add(recentContact.id);
        }
        intent.putStringArrayListExtra("list", list);
        P2PReadService.enqueueWork(getApplicationContext(), intent);
    }

    /**
     * 更新未读消息
     */
    protected void requestUnRead() {
        DisposableManager.getInstance().add(this,
                repository.getUnReadList(friendId).singleOrError()
                        .subscribeWith(new DisposableSingleObserver<List<ChatModel>>() {
                            @Override
                            public void onSuccess(List<ChatModel> recentContacts) {
                                // Session entries are matched to the fetched messages by content
                                // and sender name, not by id. Any entry with the same text and
                                // sender gets its unread count reset to 0.
                                final List<ChatModel> dataList = (List) P2PListLiveData.INSTANCE.getListData().getValue();
                                if (dataList != null) {
                                    for (ChatModel mainSessionData : dataList) {
                                        for (ChatModel recentContact : recentContacts) {
                                            if (mainSessionData.content.equals(recentContact.content)
                                                    && mainSessionData.sendName.equals(recentContact.sendName)) {
                                                mainSessionData.unRead = 0;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Posted before the empty check, so the session list is re-emitted
                                // even when nothing new arrived.
                                P2PListLiveData.INSTANCE.getListData().postValue(dataList);
                                if (recentContacts == null || recentContacts.isEmpty()) {
                                    return;
                                }
                                List<Object> list = adapter.getItems();
                                final List<ChatModel> repeatList = new ArrayList<>();
                                // Reversed in place, then entries the adapter already holds (by
                                // equals) are removed. Only genuinely new messages are appended,
                                // re-stamped and reported as read.
                                Collections.reverse(recentContacts);
                                for (ChatModel recentContact : recentContacts) {
                                    if (list.contains(recentContact)) {
                                        repeatList.add(recentContact);
                                    }
                                }
                                for (ChatModel repeatModel : repeatList) {
                                    recentContacts.remove(repeatModel);
                                }
                                adapter.addAll(recentContacts);
                                filterTime2(recentContacts);
                                postReadList(recentContacts);
                                if (!recentContacts.isEmpty()) {
                                    doScrollToBottom();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }));
    }

    /**
     * Walks every adapter item in display order and keeps a ChatModel's time only if it is more
     * than INTERVAL_TIME after the last time kept. Other times are cleared, and lastMsgTime ends
     * on the last kept time. Items with sendTime 0 are skipped. For example, times 100, 250 and
     * 450 keep 100, clear 250 (150 after 100) and keep 450 (350 after 100). The gap is measured
     * from the last kept time, not from the previous item.
     */
    private void filterTime2(List<ChatModel> msgList) {
        final List<Long> times = new ArrayList<>();
        List<Object> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof ChatModel) {
                ChatModel tempModel = (ChatModel) obj;
                if (((ChatModel) obj).sendTime != 0) {
                    if (times.size() == 0) {
                        times.add(tempModel.sendTime);
                        lastMsgTime = tempModel.sendTime;
                    } else {
                        final Long lastTimeItemTime = times.get(times.size() - 1);
                        if (tempModel.sendTime - lastTimeItemTime > INTERVAL_TIME) {
                            times.add(tempModel.sendTime);
                            lastMsgTime = tempModel.sendTime;
                        } else {
                            tempModel.clearTime();
                        }
                    }
                }
            }
        }
        // For a one-message batch on a list that already has other items, the stamp is kept if the
        // loop made it lastMsgTime or if it is more than INTERVAL_TIME after lastMsgTime.
        // Otherwise it is cleared.
        if (msgList.size() == 1 && items.size() != 1) {
            ChatModel chatModel = msgList.get(msgList.size() - 1);
            if (chatModel.sendTime == lastMsgTime || chatModel.sendTime - lastMsgTime > INTERVAL_TIME) {
                lastMsgTime = chatModel.sendTime;
            } else {
                chatModel.clearTime();
            }
        }
    }

    /**
     * Scrolling is posted so it runs after the new items are laid out. It scrolls only when the
     * list can still move down.
     */
    private void doScrollToBottom() {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        recyclerView.post(() -> {
            if (adapter.getItemCount() > 0 && recyclerView.canScrollVertically(1)) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /**
     * 底部输入键盘及表情布局
     */
    private void initBottomLayout() {
        emojiInputRoot = findViewById(R.id.emoji_input_root);
        emoticon = findViewById(R.id.emoticon);
        FragmentUtils.replaceFragmentToActivity(R.id.panel_emotion, getSupportFragmentManager(),
                FaceTabFragment.newInstance(new IFaceHandler() {
                    @Override
                    public void onFaceSelected(FaceResult item) {
                        // The emoji code is always appended at the end of the text, whatever the
                        // cursor position, and the cursor is then moved to the end.
                        String content = mEditText.getText().toString() + item.code;
                        mEditText.setText(content);
                        mEditText.setSelection(mEditText.length());
                    }

                    @Override
                    public boolean isOnlyEmoji() {
                        return true;
                    }
                })
        );
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addPanelChangeListener(new OnPanelChangeListener() {
                        @Override
                        public void onKeyboard() {
                            doScrollToBottom();
                            emoticon.setActivated(false);
                        }

                        @Override
                        public void onNone() {

                        }

                        @Override
                        public void onPanel(IPanelView view) {
                            doScrollToBottom();
                            emoticon.setActivated(true);
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            // Only the emoticon panel resizes face_container, and only to the new
                            // panel height.
                            if (panelView instanceof PanelView && panelView.isTriggerViewCanToggle()) {
                                if (((PanelView) panelView).getId() == R.id.emoticon) {
                                    View view = findViewById(R.id.face_container);
                                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                                    lp.height = height;
                                    view.setLayoutParams(lp);
                                }
                            }
                        }
                    })
                    .logTrack(true)      //output log
                    .build();
            mHelper.setContentScrollOutsideEnable(false);
        }

        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input that is only whitespace keeps send disabled and clear hidden.
                if (editable.toString().trim().length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                    sendIv.setEnabled(true);
                } else {
                    clear.setVisibility(View.GONE);
                    sendIv.setEnabled(false);
                }
            }
        });
    }

    /**
     * 显示输入框
     */
    private void showInput() {
        // initBottomLayout is run lazily if init has not run it yet.
        if (emojiInputRoot == null) {
            initBottomLayout();
        }
        emojiInputRoot.setVisibility(View.VISIBLE);
        if (mHelper != null) {
            mHelper.toKeyboardState();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside both the input root and the face container, the keyboard or panel
        // is collapsed. The event is still passed on, so the touched view gets it too. This relies
        // on emojiInputRoot having been set by initBottomLayout.
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && emojiInputRoot.getVisibility() == View.VISIBLE) {
            if (!DisplayUtils.isTouchViews(ev, emojiInputRoot, findViewById(R.id.face_container))) {
                hideKeyboard();
                emoticon.setActivated(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏输入框
     */
    private void hideKeyboard() {
        if (mHelper != null) {
            mHelper.resetState();
        }
    }

    /**
     * Unbinds the socket and removes both network observers. Each one is checked for null because
     * init can finish early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSocketIOHelper != null) {
            mSocketIOHelper.unbindService(this);
        }
        if (mNetObserver != null) {
            NetworkStateManager.unregisterObserver(mNetObserver);
        }
        if (mMenuNetObserver != null) {
            NetworkStateManager.unregisterObserver(mMenuNetObserver);
        }
    }
}
