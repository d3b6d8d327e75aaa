/*
 * Drives the messaging home screen. It shows three fixed notice rows (platform, system and
 * interactive) and, below them, a swipeable list of one-to-one chat sessions. The notice rows are
 * fed by LiveData from PushNoticeRepository. The session list comes from NoticeRepository through
 * loadListData, which posts its result to the shared P2PListLiveData; the observer registered in
 * initData copies that list into the adapter. Deleting, whether by a single swipe or by a batch in
 * edit mode, goes through deleteChatItem's confirmation dialog and server request, and then posts
 * the reduced list back to P2PListLiveData. Login state drives refreshing: a logout empties the
 * list and drops the unread observers, and a login runs initNoticeData again.
 */
package com.obronia.im.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.aouter.Router;
import com.obronia.app.util.DrawableTintUtil;
import com.obronia.app.util.Utils;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.dialog.content.fragment.ButtonType;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.im.adapter.binder.SessionListBinder;
import com.obronia.im.component.service.notice.NoticeSocketIOHelper;
import com.obronia.im.component.service.notice.handle.MessageNoticeHandlerImp;
import com.obronia.im.data.livedata.P2PListLiveData;
import com.obronia.im.data.model.im.p2p.MainSessionRefreshLiveData;
import com.obronia.im.data.room.PushNoticeRepository;
import com.obronia.im.data.room.bean.OfficialNoticeEntity;
import com.obronia.im.data.room.bean.SysNoticeEntity;
import com.obronia.im.ui.R;
import com.obronia.im.ui.activity.NoticeMessageActivity;
import com.obronia.im.view.drop.DropCover;
import com.obronia.im.view.drop.DropManager;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatDelParams;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel;
import com.obronia.repository.data.resources.mallwin.NoticeRepository;
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource;
import com.obronia.repository.mmkv.impl.Cache;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.NetworkUtils;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.weight.skeleton.SimpleStateView;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.obronia.widget.marquee.MarqueeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Build instances through newInstance, because init reads getArguments().getBoolean("isMain") with
 * no null check and would throw if no arguments bundle had been set.
 */
public class MainSessionListFragment extends BaseSupportFragment {

    // 缓存用户最后一次请求消息列表接口时间
    public static final String KEY_GET_DATA_LAST_TIME = "key_get_data_last_time";
    /**
     * Holds ChatModel rows only, since ChatModel is the one type registered in initAdapter. The
     * delete handlers edit its item list in place and then call notifyDataSetChanged.
     */
    private BaseRvAdapter adapter;
    private ViewSkeleton skeleton;
    private SmartRefreshLayout refresh;
    private SwipeRecyclerView recyclerView;
    private TextView tvInfo;
    /**
     * Kept as a field, together with officialUnReadOb, so the logout branch of the login observer
     * can detach this observer; the same holds for sysUnReadList and sysUnReadOb.
     */
    private LiveData<List<OfficialNoticeEntity>> unReadList;
    /**
     * Set to true on logout, but only when the adapter already exists. onHiddenChanged reads it
     * the next time the fragment is shown, resets it, and runs initData once.
     */
    private boolean needRefresh;
    private NoticeSocketIOHelper socketHelper;
    private TextView tv_nickname;

    private ConstraintLayout clNotice;
    private Observer<List<OfficialNoticeEntity>> officialUnReadOb;
    private Observer<List<SysNoticeEntity>> sysUnReadOb;
    private LiveData<List<SysNoticeEntity>> interactiveList;
    private LiveData<List<SysNoticeEntity>> sysUnReadList;
    private TextView edtTv;
    /**
     * The sessions checked in edit mode. It is filled by row clicks and by select-all, and cleared
     * whenever edit mode is left. Membership tests and removals use List.contains and remove, so
     * they depend on ChatModel equality.
     */
    private List<ChatModel> deleteList;
    /**
     * Set by the swipe-menu handler after it opens the dialog, and set to null by the batch delete
     * button. The delete success callback runs it only when it is non-null, so a batch delete
     * never removes the last swiped row a second time.
     */
    private IItemSwipeDeleteListener itemSwipeDeleteListener;
    private View edtBottomContainer;
    private TextView allCheckTv;
    private TextView deleteTv;
    private Point touchPoint;

    private long lastRefreshTime = 0;

    /**
     * Only the MainSessionRefreshLiveData signal in init sets this back to false. After the first
     * empty result is retried, later empty results are therefore posted without a retry.
     */
    boolean check = false;//列表为空时是否已经再次确认过一次


    @Override
    public int layoutRes() {
        return R.layout.fragment_main_session_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        View backView = root.findViewById(R.id.iv_back);
        // As the main tab, the root is padded for the top inset and the back arrow is hidden; in
        // any other host, the back arrow finishes the host activity.
        if (getArguments().getBoolean("isMain")) {
            ViewCommonUtils.setTopInsetPadding(root, true);
            backView.setVisibility(View.GONE);
        } else {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(v -> getActivity().finish());
        }
        tv_nickname = root.findViewById(R.id.tv_nickname);
        //下拉刷新  暂不开启加载更多
        refresh = root.findViewById(R.id.refresh);

        recyclerView = root.findViewById(R.id.rv_list);
        tvInfo = root.findViewById(R.id.tv_info);
        // Opens the social relationship screen with the follow title and params_type 2, ignoring
        // taps that come too fast.
        tvInfo.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) return;
            Context context = v.getContext();
            Router.Companion.getInstance().navigateActivity(context, "social_relation_ship",
                    new Intent().putExtra("params_title", v.getContext().getString(R.string.chat_lib_follow)).
                            putExtra("params_type", 2));
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Builds one right-side swipe item, 56 dp wide and as tall as the row, for each row type.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                Context context = getContext();
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setWidth(SizeUtils.dp2px(context, 56))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setImage(R.drawable.message_delete_icon)
                        .setBackground(R.drawable.bg_session_delete_selector);
                rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧。
            }
        });
        recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // Closes the swiped menu before the confirmation dialog opens.
                menuBridge.closeMenu();
                menuBridge.getDirection(); // 左侧还是右侧菜单。
                menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                // The cast relies on the adapter holding only ChatModel. Integer.valueOf throws
                // NumberFormatException if sendId is not numeric.
                ChatModel chatModel = (ChatModel) adapter.getItems().get(adapterPosition);
                Log.v("------------", "滑动chatId------------" + chatModel.sendId + "------" + adapterPosition);
                List<Integer> ids = new ArrayList<>();
                ids.add(Integer.valueOf(chatModel.sendId));
                deleteChatItem(ids);
                // Assigned after deleteChatItem returns, but deleteChatItem only shows a dialog,
                // so the listener is in place before any server reply arrives. It removes the row
                // at the position captured at swipe time.
                itemSwipeDeleteListener = new IItemSwipeDeleteListener() {
                    @Override
                    public void success() {
                        adapter.getItems().remove(adapterPosition);
                        adapter.notifyDataSetChanged();
                    }
                };
            }
        });
        // Outside edit mode, a tap opens the chat with the session's member id and nickname; the
        // binder's own itemView listener does the same.
        recyclerView.setOnItemClickListener((view, adapterPosition) -> {
            if (ViewClickUtils.isFastClick(view)) return;
            Context context = view.getContext();
            ChatModel chatModel = (ChatModel) adapter.getItems().get(adapterPosition);
            Intent intent = new Intent();
            intent.putExtra("key_app_member_id", chatModel.sendId);
            intent.putExtra("member_nick_name", chatModel.sendName);
            Router.Companion.getInstance().navigateActivity(context, "p2p_message", intent);
        });
        //禁用加载更多 开启下拉刷新
        refresh.setEnableLoadMore(false);
        refresh.setEnableRefresh(true);
        // Bound here so that pull-to-refresh can ask the socket side to send a fresh notice as
        // well as reloading the list.
        socketHelper = NoticeSocketIOHelper.bindService(getContext(), new MessageNoticeHandlerImp(getActivity().getApplication()));
        //设置默认前缀【平台端】
        tv_nickname.setText(String.format(getString(R.string.p2p_mallwin_official), getString(R.string.module_app_name)));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //主动调用下io 出发一次通知
                socketHelper.refreshNotice("sessionList");
                //下拉刷新里 主动请求列表
                loadListData();
            }
        });
        // Wraps the list in skeleton states: state 1 inflates the custom empty layout, and every
        // other state falls back to the shared default state views.
        skeleton = Skeleton.create(recyclerView, new SimpleStateView() {
            @Override
            public View onCreateView(Context context, ViewGroup viewGroup, int state) {
                // 1: 空数据状态
                if (state == 1) {
                    return LayoutInflater.from(context).inflate(R.layout.layout_session_list_empty, viewGroup, false);
                } else {
                    return Skeleton.getStateView().onCreateView(context, viewGroup, state);
                }
            }
        });
        skeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
            @Override
            public void onClick(View skeletonRootView, int state) {
                // 2: 出错状态，点击后切回加载中(0)并重新请求
                if (state == 2) {
                    skeleton.show(ViewSkeleton.STATE_LOADING);
                    loadListData();
                }
            }
        });
        // Reacts to login changes. A null MemberInfo means logged out: the list is emptied and the
        // unread badge observers are detached. A non-null value rebuilds the notice rows.
        MemberInfoLiveData.INSTANCE.getLiveData().observe(this, new Observer<MemberInfo>() {
            @Override
            public void onChanged(MemberInfo memberInfo) {
                if (memberInfo == null) {
                    if (adapter != null) {
                        adapter.setData(new ArrayList<>());
                        needRefresh = true;
                    }
                    //移除未读通知的监听
                    if ((unReadList != null && officialUnReadOb != null)) {
                        unReadList.removeObserver(officialUnReadOb);
                    }
                    if ((sysUnReadList != null && sysUnReadOb != null)) {
                        sysUnReadList.removeObserver(sysUnReadOb);
                    }
                } else {
                    initNoticeData();
                }
            }
        });
        // Creates edtTv and the adapter. The click handlers wired in initNoticeData use edtTv when
        // they run, so it must exist by the time the user can tap.
        initAdapter();
        // Wires the notice rows at once for a user who is already logged in. Each call to
        // initNoticeData creates a new repository and registers another set of observers.
        if (MemberInfoLiveData.isLogin()) {
            initNoticeData();
        }
        // A true value forces a full reload: it clears the throttle timestamp and the empty-retry
        // flag, reloads sessions and notices, then posts false so the signal is used up. False
        // values are ignored.
        MainSessionRefreshLiveData.INSTANCE.needRefresh().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Cache.remove(KEY_GET_DATA_LAST_TIME);
                    check = false;
                    loadListData();
                    initNoticeData();
                    MainSessionRefreshLiveData.INSTANCE.needRefresh().postValue(false);
                }
            }
        });

        initNoticeView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //各种需要更新是否开启系统消息权限提示的地方 会调用  可以由setting页面返回时或者onCreate()
        if (clNotice != null) {
            // The banner is shown only while system notifications are off. Checking in onResume
            // updates it when the user returns from the settings screen.
            clNotice.setVisibility(Utils.checkNotifySetting(clNotice.getContext()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Wires the notification-permission banner and stores clNotice for onResume. The close button
     * hides the banner only until the next onResume recomputes its visibility; the open button
     * goes to the system notice settings.
     */
    private void initNoticeView() {
        MarqueeTextView noticeTv = root.findViewById(R.id.notice_setting_marquee);
        noticeTv.setMarqueeEnable(true);
        AppCompatTextView openTv = root.findViewById(R.id.open_notice_tv);
        clNotice = root.findViewById(R.id.open_notice_container);
        AppCompatImageView closeTv = root.findViewById(R.id.message_close_iv);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clNotice.setVisibility(View.GONE);
            }
        });
        openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openNoticeSetting(clNotice.getContext());
            }
        });
    }

    /**
     * 初始化通知类列表数据
     */
    private void initNoticeData() {
        // Leaves the rows unwired when the fragment is not attached, since the repository needs
        // the Application object.
        if (getActivity() == null) return;
        TextView officialNumTip = root.findViewById(R.id.official_number_tip);
        TextView sysNumTip = root.findViewById(R.id.sys_number_tip);
        TextView officialTimeTv = root.findViewById(R.id.official_date_time);
        TextView sysTimeTv = root.findViewById(R.id.sys_date_time);
        TextView officialMessageTv = root.findViewById(R.id.official_message_tv);
        TextView sysMessageTv = root.findViewById(R.id.sys_message_tv);
        PushNoticeRepository database = new PushNoticeRepository(getActivity().getApplication());
        unReadList = database.getOfficialUnReadListLiveData();
        // Seeds the official badge text only if the LiveData already holds a value; the observer
        // below replaces it on each change.
        if (unReadList.getValue() != null) {
            int count = unReadList.getValue().size();
            officialNumTip.setText(count + "");
        }
        // The observer is saved in officialUnReadOb as it is registered. An empty list hides the
        // badge; otherwise the count is shown, capped so that 120 unread shows "..." while 5 shows
        // "5". The entity at index 0 supplies the time and the title.
        unReadList.observe(this, officialUnReadOb = new Observer<List<OfficialNoticeEntity>>() {
            @Override
            public void onChanged(List<OfficialNoticeEntity> officialNoticeEntities) {
                if (officialNoticeEntities.isEmpty()) {
                    officialNumTip.setVisibility(View.GONE);
                } else {
                    officialNumTip.setVisibility(View.VISIBLE);
                    officialNumTip.setText(officialNoticeEntities.size() > 99 ? "..." : officialNoticeEntities.size() + "");
                    OfficialNoticeEntity officialNoticeEntity = officialNoticeEntities.get(0);
                    officialTimeTv.setText(officialNoticeEntity.getPushTimeFormat(officialTimeTv.getContext()));
                    officialMessageTv.setText(officialNoticeEntity.getTitle());
                }
            }
        });
        //平台
        LiveData<List<OfficialNoticeEntity>> officalLivedata = database.getOfficialNoticeList();
        // Tracks every official notice, read or not, so the row still shows the newest title after
        // all are read. An empty list sets the placeholder text but leaves the time text as it
        // was.
        officalLivedata.observe(this, new Observer<List<OfficialNoticeEntity>>() {
            @Override
            public void onChanged(List<OfficialNoticeEntity> officialNoticeEntities) {
                if (officialNoticeEntities.isEmpty()) {
                    officialMessageTv.setText(R.string.main_session_none_message);
                } else {
                    OfficialNoticeEntity officialNoticeEntity = officialNoticeEntities.get(0);
                    officialTimeTv.setText(officialNoticeEntity.getPushTimeFormat(officialTimeTv.getContext()));
                    officialMessageTv.setText(officialNoticeEntity.getTitle());
                }
            }
        });
        //系统
        LiveData<List<SysNoticeEntity>> sysLivedata = database.getSysNoticeList();
        // Same as the official list but for system notices; on an empty list it also blanks the
        // time.
        sysLivedata.observe(this, new Observer<List<SysNoticeEntity>>() {
            @Override
            public void onChanged(List<SysNoticeEntity> sysNoticeEntities) {
                if (sysNoticeEntities.isEmpty()) {
                    sysTimeTv.setText("");
                    sysMessageTv.setText(R.string.main_session_none_message);
                } else {
                    SysNoticeEntity sysNoticeEntity = sysNoticeEntities.get(0);
                    sysTimeTv.setText(sysNoticeEntity.getPushTimeFormat(sysTimeTv.getContext()));
                    sysMessageTv.setText(sysNoticeEntity.getTitle());
                }
            }
        });
        // Kept in a field, like unReadList, so logout can detach sysUnReadOb.
        sysUnReadList = database.getSysUnReadListLiveData();
        if (sysUnReadList.getValue() != null) {
            int count = sysUnReadList.getValue().size();
            sysNumTip.setText(count + "");
        }

        TextView interDateTv = root.findViewById(R.id.interactive_date_time);
        TextView interMessageTv = root.findViewById(R.id.interactive_message_tv);
        TextView interNumberTv = root.findViewById(R.id.interactive_number_tip);
        //系统未读数量和最新一条通知的变化
        sysUnReadList.observe(this, sysUnReadOb = new Observer<List<SysNoticeEntity>>() {
            @Override
            public void onChanged(List<SysNoticeEntity> sysNoticeEntities) {
                // An empty unread list hides the badge and blanks the time, but keeps the message
                // text set by the full-list observer.
                if (sysNoticeEntities.isEmpty()) {
                    sysNumTip.setVisibility(View.GONE);
                    sysTimeTv.setText("");
                } else {
                    sysNumTip.setVisibility(View.VISIBLE);
                    sysNumTip.setText(sysNoticeEntities.size() > 99 ? "..." : sysNoticeEntities.size() + "");
                    SysNoticeEntity sysNoticeEntity = sysNoticeEntities.get(0);
                    sysTimeTv.setText(sysNoticeEntity.getPushTimeFormat(sysTimeTv.getContext()));
                    sysMessageTv.setText(sysNoticeEntity.getTitle());
                }
            }
        });

        // Interactive unread items set the badge, using the same 99 cap, plus the short
        // description and time of item 0. An empty list only hides the badge.
        interactiveList = database.getInteractiveUnReadListLiveData();
        //互动未读的列表变化
        interactiveList.observe(this, new Observer<List<SysNoticeEntity>>() {
            @Override
            public void onChanged(List<SysNoticeEntity> sysNoticeEntities) {
                if (!sysNoticeEntities.isEmpty()) {
                    interNumberTv.setVisibility(View.VISIBLE);
                    interMessageTv.setText(sysNoticeEntities.get(0).getShortDesc(getContext()));
                    interNumberTv.setText(sysNoticeEntities.size() > 99 ? "..." : sysNoticeEntities.size() + "");
                    interDateTv.setText(sysNoticeEntities.get(0).getPushTimeFormat(interDateTv.getContext()));
                } else {
                    interNumberTv.setVisibility(View.GONE);
                }
            }
        });
        // The full interactive list shows the newest item even when it is read, or the placeholder
        // with a blank time when there are none.
        LiveData<List<SysNoticeEntity>> interactiveListLiveData = database.getInteractiveListLiveData();
        //最新的互动通知显示
        interactiveListLiveData.observe(this, new Observer<List<SysNoticeEntity>>() {
            @Override
            public void onChanged(List<SysNoticeEntity> sysNoticeEntities) {
                if (!sysNoticeEntities.isEmpty()) {
                    interMessageTv.setText(sysNoticeEntities.get(0).getShortDesc(getContext()));
                    interDateTv.setText(sysNoticeEntities.get(0).getPushTimeFormat(interDateTv.getContext()));
                } else {
                    interDateTv.setText("");
                    interMessageTv.setText(getString(R.string.main_session_none_message));
                }
            }
        });
        //跳转到投资社区通知页面
        root.findViewById(R.id.community_parent).setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) return;
            Context context = v.getContext();
            Router.Companion.getInstance().navigateActivity(context, "community_notice_center");
        });
        root.findViewById(R.id.community_parent).setVisibility(View.GONE);

        // The login check comes first and returns after starting login. An open edit mode is
        // closed by clicking edtTv, which resets the selection. Official notices are marked read
        // only while the badge is visible, and then the notice activity opens with type 1.
        root.findViewById(R.id.official_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewClickUtils.isFastClick(v)) return;
                //跳转到平台【跳转到通知中心详情页面 - ... 展开子页面 】
                if (!MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                    return;
                }
                if (edtTv.isSelected()) {
                    edtTv.performClick();
                }
                if (officialNumTip.getVisibility() == View.VISIBLE) {
                    database.readOfficial();
                }
                Intent starter = new Intent(v.getContext(), NoticeMessageActivity.class);
                starter.putExtra("type", 1);
                startActivity(starter);
            }
        });

        //系统通知跳转
        root.findViewById(R.id.sys_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the official row: login check, leave edit mode, mark system notices read
                // if the badge is visible, then open the notice activity with type 2.
                if (ViewClickUtils.isFastClick(v)) return;
                if (!MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                    return;
                }
                if (edtTv.isSelected()) {
                    edtTv.performClick();
                }
                if (sysNumTip.getVisibility() == View.VISIBLE) {
                    database.readSys();
                }
                Intent starter = new Intent(v.getContext(), NoticeMessageActivity.class);
                starter.putExtra("type", 2);
                startActivity(starter);
            }
        });
    }

    /**
     * Sets up edit mode (the toggle, select-all and delete bar) and the session adapter, whose
     * binder shows a checkbox per row while edit mode is on.
     */
    private void initAdapter() {
        if (getActivity() == null) return;
        deleteList = new ArrayList<>();
        edtTv = root.findViewById(R.id.list_edt_tv);
        edtBottomContainer = root.findViewById(R.id.edt_bottom_container);
        allCheckTv = root.findViewById(R.id.all_check_tv);
        deleteTv = root.findViewById(R.id.delete_tv);
        allCheckTv.getCompoundDrawables()[0] = DrawableTintUtil.tintListDrawable(allCheckTv.getCompoundDrawables()[0], ContextCompat.getColorStateList(allCheckTv.getContext(), R.color.selector_theme_color_checkbox));

        // With nothing checked it shows a toast. Otherwise it collects the numeric sendIds of the
        // checked rows and hands them to the confirmation dialog.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteList == null || deleteList.isEmpty()) {
                    ToastUtils.showShort(v.getContext(), R.string.chat_delete_tips);
                } else {
                    List<Integer> ids = new ArrayList<>();
                    for (ChatModel chatModel : deleteList) {
                        ids.add(Integer.valueOf(chatModel.sendId));
                    }
                    // 批量删除不走侧滑删除的回调
                    itemSwipeDeleteListener = null;
                    deleteChatItem(ids);

                }
            }
        });
        //编辑
        edtTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // edtTv's selected state is the edit-mode flag that every other handler reads.
                // Leaving edit mode removes the bottom padding, unchecks select-all and empties
                // deleteList; rows are then rebound so the checkboxes appear or disappear.
                edtTv.setSelected(!edtTv.isSelected());
                edtTv.setTextColor(ContextCompat.getColor(v.getContext(), edtTv.isSelected() ? R.color.colorPrimary : R.color.black));
                edtTv.setText(edtTv.isSelected() ? R.string.chat_lib_cancel : R.string.p2p_edit);
                edtBottomContainer.setVisibility(edtTv.isSelected() ? View.VISIBLE : View.GONE);
                if (!edtTv.isSelected()) {
                    recyclerView.setPadding(0, 0, 0, 0);
                    allCheckTv.setSelected(false);
                    deleteList.clear();
                    updateDeleteTv();
                } else {
                    // The 50 dp bottom padding keeps the last row above the delete bar.
                    recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(edtTv.getContext(), 50));
                }
                adapter.notifyDataSetChanged();
            }
        });
        //全选按钮
        allCheckTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is always rebuilt from scratch: if select-all ends up on, every
                // ChatModel in the adapter is added; if it ends up off, the selection stays empty.
                deleteList.clear();
                allCheckTv.setSelected(!allCheckTv.isSelected());
                if (allCheckTv.isSelected()) {
                    List<ChatModel> list = new ArrayList<>();
                    for (Object o : adapter.getItems()) {
                        if (o instanceof ChatModel) {
                            list.add((ChatModel) o);
                        }
                    }
                    deleteList.addAll(list);
                }
                updateDeleteTv();
                adapter.notifyDataSetChanged();
            }
        });
        adapter = new BaseRvAdapter();
        adapter.register(ChatModel.class, new SessionListBinder() {
            @Override
            public void onBindViewHolder(ViewHolder holder, ChatModel item) {
                super.onBindViewHolder(holder, item);
                // The first setSelected is overwritten at once by the deleteList check, so each
                // row's checkbox reflects whether that row is in the selection.
                holder.checkBox.setSelected(allCheckTv.isSelected());
                holder.checkBox.setVisibility(edtTv.isSelected() ? View.VISIBLE : View.GONE);
                holder.checkBox.setSelected(deleteList.contains(item));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        // In edit mode a tap toggles the checkbox and the row's membership in
                        // deleteList, then refreshes the counter; outside edit mode it opens the
                        // chat.
                        if (edtTv.isSelected()) {
                            holder.checkBox.setSelected(!holder.checkBox.isSelected());
                            if (holder.checkBox.isSelected()) {
                                deleteList.add(item);
                            } else {
                                deleteList.remove(item);
                            }
                            updateDeleteTv();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("member_nick_name", item.sendName);
                            intent.putExtra("key_app_member_id", item.sendId);
                            Router.Companion.getInstance().navigateActivity(context, "p2p_message", intent);
                        }
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks for confirmation before deleting. Only the POSITIVE button sends the delete request,
     * and the subscription is handed to DisposableManager under this fragment. Any other button
     * just closes the dialog with nothing deleted.
     */
    private void deleteChatItem(List<Integer> ids) {
        ContentDialogFragment contentDialogFragment = new ContentDialogFragment.Builder().setContent(getString(R.string.p2p_makesure_delete_choose_message)).setOnClickListener(new ContentDialogFragment.OnClickListener() {
            @Override
            public void onClick(ContentDialogFragment contentDialogFragment, ButtonType buttonType) {
                switch (buttonType) {
                    case POSITIVE:
                        NoticeRepository repository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance());
                        DisposableManager.getInstance().add(MainSessionListFragment.this, repository.delSpeak(new ChatDelParams(ids)).singleOrError().subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean aBoolean) {
                                ToastUtils.showShort(getContext(), R.string.chat_delete_succeed);
                                // A swipe delete removes its row through itemSwipeDeleteListener
                                // first, so the list posted below no longer holds it.
                                if (itemSwipeDeleteListener != null) {
                                    itemSwipeDeleteListener.success();
                                }
                                // Removes the items checked in edit mode.
                                adapter.getItems().removeAll(deleteList);
                                // Rebuilds a plain ChatModel list from what remains in the adapter
                                // and posts it, so the observer set up in initData and any other
                                // observers see the reduced list.
                                List<ChatModel> list = new ArrayList<>();
                                for (Object o : adapter.getItems()) {
                                    if (o instanceof ChatModel) {
                                        list.add((ChatModel) o);
                                    }
                                }
                                P2PListLiveData.INSTANCE.getListData().postValue(list);
                                adapter.notifyDataSetChanged();
                                // Closes edit mode after a batch delete, which also clears
                                // deleteList and the counter.
                                if (edtTv.isSelected()) {
                                    edtTv.performClick();
                                }
                                // Hides the edit button once no sessions are left, since there is
                                // nothing to select.
                                if (adapter.getItems().isEmpty()) {
                                    edtTv.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // A server 403 sends the user to log in, and any other server
                                // error shows the server's message. A failure that is not a server
                                // error shows a toast only when the device is offline.
                                if (e instanceof ResponseErrorException) {
                                    if (((ResponseErrorException) e).state() == 403) {
                                        MemberBehavior.create().login();
                                    } else {
                                        ToastUtils.showShort(getContext(), ((ResponseErrorException) e).error());
                                    }
                                } else {
                                    if (!NetworkUtils.isConnected(getContext())) {
                                        ToastUtils.showShort(getContext(), R.string.network_unavailable);
                                    }
                                }
                            }
                        }));

                        break;
                }
            }
        }).build();
        contentDialogFragment.show(getChildFragmentManager(), contentDialogFragment.toString());
    }

    /**
     * Select-all is shown as on when the number checked equals the item count. For example, 3 rows
     * with 3 checked gives on and a label ending in "(3)". With 0 rows and 0 checked it also reads
     * as on.
     */
    private void updateDeleteTv() {
        allCheckTv.setSelected(deleteList.size() == adapter.getItemCount());
        deleteTv.setText(deleteTv.getContext().getString(R.string.chat_lib_delete) + "(" + deleteList.size() + ")");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, reloads if a logout flagged it. When hidden, closes edit mode so no
        // selection survives.
        if (!hidden) {
            if (needRefresh) {
                needRefresh = false;
                initData();
            }
        } else {
            if (edtTv.isSelected()) {
                edtTv.performClick();
            }
        }
    }

    @Override
    public void initData() {
        // Registers the session-list observer and then triggers a load. Each call adds another
        // observer to the shared LiveData.
        if (getContext() == null) return;
        //监听会话列表数据的变化
        P2PListLiveData.INSTANCE.getListData().observe(this, new Observer<List<ChatModel>>() {
            @Override
            public void onChanged(List<ChatModel> chatModels) {
                if (getContext() == null) return;
                // Null is what loadListData posts after a 403: the list is cleared, the edit
                // button hidden, and login is started if the device is online.
                if (chatModels == null) {
                    adapter.setData(new ArrayList<ChatModel>());
                    edtTv.setVisibility(View.GONE);
                    if (NetworkUtils.isConnected(getContext())) {
                        MemberBehavior.create().login();
                    }
                    return;
                }
                // An empty list leaves the adapter's rows untouched and hides the edit button only
                // when the adapter is already empty. loadListData posts an empty list only after
                // its one retry.
                if (chatModels.isEmpty()) {
                    Log.i("##", "##test GONE");
                    if (adapter.getItems().isEmpty()) {
                        edtTv.setVisibility(View.GONE);
                    }
                } else {
                    Log.i("##", "##test VISIBLE");
                    if (adapter != null) {
                        adapter.setData(chatModels);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Logged in and online, it loads the list; logged out and online, it starts login.
        // Offline, it does neither.
        if (MemberInfoLiveData.isLogin()) {
            if (NetworkUtils.isConnected(getContext())) {
                loadListData();
            }
        } else {
            if (NetworkUtils.isConnected(getContext())) {
                MemberBehavior.create().login();
            }
        }
    }

    /**
     * Delayed retry for an empty first result. It only runs while check is still false; the caller
     * sets check to true right after scheduling, so at most one retry is queued per reset. The
     * retry clears the stored time first, so the 3000 ms throttle in loadListData lets it through.
     */
    private void checkOneMoreTime() {
        if (!check)
            root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Cache.remove(KEY_GET_DATA_LAST_TIME);
                    loadListData();
                }
            }, 1000);
    }

    /**
     * Throttled by a timestamp cached as a string. For example, a stored 10000 and a current 12500
     * differ by 2500 ms, which is under 3000, so the call only ends the refresh animation.
     * Math.abs also blocks a stamp that lies ahead of the clock.
     */
    private void loadListData() {
        String value = Cache.get(KEY_GET_DATA_LAST_TIME);
        if (!TextUtils.isEmpty(value) && Math.abs(System.currentTimeMillis() - Long.parseLong(value)) < 3000) {
            Log.e("ss", "#请求太快了 限流");
            refresh.finishRefresh();
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        Cache.put(KEY_GET_DATA_LAST_TIME, String.valueOf(System.currentTimeMillis()));
        //查询会话列表
        NoticeRepository repository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance());
        DisposableManager.getInstance().add(this, repository.getChatList().singleOrError().subscribeWith(new DisposableSingleObserver<List<ChatModel>>() {
            @Override
            public void onSuccess(@NonNull List<ChatModel> chatModels) {

                // On the first empty result nothing is posted and the refresh is not finished: a
                // retry is scheduled one second later, and check is set so a second empty result
                // is posted as it is.
                if (!check && chatModels.isEmpty()) {
                    Log.e("NoticeHadnlerImp", "#二次确认数据");
                    checkOneMoreTime();
                    check = true;
                    return;
                }
                Log.e("NoticeHadnlerImp", "#2通知 size =" + chatModels.size());
                //发布获取到的会话列表
                P2PListLiveData.INSTANCE.getListData().postValue(chatModels);
                skeleton.hide();
                refresh.finishRefresh(true);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Clearing the stamp lets an immediate retry, such as a tap on the error state,
                // pass the 3000 ms throttle.
                Cache.remove(KEY_GET_DATA_LAST_TIME);
                if (e instanceof ResponseErrorException && ((ResponseErrorException) e).state() == 403) {
                    // Posting null triggers the logged-out path in the initData observer.
                    P2PListLiveData.INSTANCE.getListData().postValue(null);
                }
                // With no rows on screen the error state takes the place of the loading one, and a
                // tap on it loads again.
                if (adapter.getItems().isEmpty()) {
                    skeleton.show(ViewSkeleton.STATE_ERROR);
                }
                refresh.finishRefresh(false);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches dropCompletedListener from the DropManager singleton so it does not keep a
        // reference to this fragment.
        registerDropCompletedListener(false);
    }

    /**
     * Does nothing when a drop completes; it exists only to be added to and removed from
     * DropManager.
     */
    DropCover.IDropCompletedListener dropCompletedListener = new DropCover.IDropCompletedListener() {
        @Override
        public void onCompleted(Object o, boolean b) {
        }
    };

    private void registerDropCompletedListener(boolean b) {
        if (b) {
            DropManager.getInstance().addDropCompletedListener(dropCompletedListener);
        } else {
            DropManager.getInstance().removeDropCompletedListener(dropCompletedListener);
        }
    }

    /**
     * Callback run after the server confirms a single swipe delete, so that the row is removed
     * from the adapter.
     */
    private interface IItemSwipeDeleteListener {
        void success();
    }


    /**
     * Stores isMain in the arguments bundle that init reads to choose between the tab layout and
     * the back-arrow layout.
     */
    public static MainSessionListFragment newInstance(boolean isMain) {
        Bundle args = new Bundle();
        args.putBoolean("isMain", isMain);
        MainSessionListFragment fragment = new MainSessionListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
