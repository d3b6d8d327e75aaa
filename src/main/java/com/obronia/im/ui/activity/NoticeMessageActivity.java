/*
 * Shows one of two notice feeds in a reversed vertical list. start passes an int type, and init
 * reads it (default 1) and picks the title. For 1 it observes the official notice LiveData; for
 * any other value it observes the system one. Each emission either fills an empty adapter or
 * inserts the entries the adapter lacks. When anything was loaded or inserted, the feed is marked
 * read through the repository, and every emission then schedules a scroll to the newest end. A
 * skeleton over the refresh view shows an empty layout while nothing has been loaded.
 */
package com.obronia.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.im.adapter.binder.NoticeBinder;
import com.obronia.im.data.room.PushNoticeRepository;
import com.obronia.im.data.room.bean.NoticeBase;
import com.obronia.im.data.room.bean.OfficialNoticeEntity;
import com.obronia.im.data.room.bean.SysNoticeEntity;
import com.obronia.im.ui.R;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;

import java.util.List;

/**
 * desc  :  通知
 */
public class NoticeMessageActivity extends BaseToolbarActivity {
    private RecyclerView rv;
    private BaseRvAdapter adapter;
    private long lastMsgTime;
    private final long INTERVAL_TIME = 300;
    private ViewSkeleton mSkeleton;

    /**
     * Any int is accepted: 1 selects official notices and every other value selects system
     * notices. NEW_TASK lets callers start it from a non-Activity context.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, NoticeMessageActivity.class);
        starter.putExtra("type", type);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_notice_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(Color.WHITE);
        // A missing extra falls back to 1, so an Intent without the extra opens the official feed.
        int type = getIntent().getIntExtra("type", 1);
        TextView tvTitle = findViewById(R.id.tv_title);
        // The official title fills the format string's placeholder with the app name; any other
        // type uses the fixed system-notice string.
        tvTitle.setText(type == 1 ? String.format(
                getString(R.string.p2p_mallwin_official),
                getString(R.string.module_app_name)) : getString(R.string.p2p_sys_notice));
        rv = findViewById(R.id.messageListView);
        adapter = new BaseRvAdapter();
        // One binder serves both feeds and receives the same type that chose the feed.
        adapter.register(NoticeBase.class, new NoticeBinder(type));
        // reverseLayout true draws position 0 at the bottom, so rows inserted at index 0 appear at
        // the bottom and scrolling to position 0 reaches them.
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        rv.setAdapter(adapter);
        // The skeleton wraps R.id.refresh. Only state 1 is customised; every other state falls
        // back to the shared default state view.
        mSkeleton = Skeleton.create(findViewById(R.id.refresh), new Skeleton.IStateView() {
            @Override
            public View onCreateView(Context context, ViewGroup parent, int state) {
                // state 1: empty view
                if (state == 1) {
                    return LayoutInflater.from(context)
                            .inflate(R.layout.fragment_message_empty, parent, false);
                }
                return Skeleton.getStateView().onCreateView(context, parent, state);
            }
        });
        final PushNoticeRepository repository = new PushNoticeRepository(getApplication());
        if (type == 1) {
            LiveData<List<OfficialNoticeEntity>> livedata = repository.getOfficialNoticeList();
            livedata.observe(this, new Observer<List<OfficialNoticeEntity>>() {
                @Override
                public void onChanged(List<OfficialNoticeEntity> noticeEntities) {
                    // click records whether this emission loaded or inserted anything, and it
                    // decides below whether the feed is marked read.
                    boolean click = false;
                    // An empty list shows the empty state only while the adapter has no rows. Once
                    // rows exist, an empty emission adds nothing and leaves them in place.
                    if (adapter.getItems().isEmpty()) {
                        if (noticeEntities.isEmpty()) {
                            mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                            return;
                        } else if (mSkeleton.isShow()) {
                            mSkeleton.hide();
                        }
                        adapter.setData(noticeEntities);
                        click = true;
                        filterTime2(noticeEntities);
                    }
                    //判断是否有未读消息，展示、刷新数据
                    List items = adapter.getItems();
                    // contains compares by equals, so an entity already shown is not inserted
                    // again. Each new one goes to index 0, so with new C then D in one emission, D
                    // ends at position 0, the bottom.
                    for (OfficialNoticeEntity message : noticeEntities) {
                        if (!items.contains(message)) {
                            click = true;
                            adapter.add(0, message);
                        }
                    }
                    // Official notices are marked read only when this update actually loaded or
                    // inserted something.
                    if (click) {
                        filterTime2(noticeEntities);
                        //读取未读
                        repository.readOfficial();
                    }
                    doScrollToBottom();
                }
            });
        } else {
            LiveData<List<SysNoticeEntity>> livedata = repository.getSysNoticeList();
            livedata.observe(this, new Observer<List<SysNoticeEntity>>() {
                @Override
                public void onChanged(List<SysNoticeEntity> noticeEntities) {
                    // Same flow as the official observer, but for system entities, and it ends in
                    // readSys.
                    boolean click = false;
                    if (adapter.getItems().isEmpty()) {
                        if (noticeEntities.isEmpty()) {
                            mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                            return;
                        } else if (mSkeleton.isShow()) {
                            mSkeleton.hide();
                        }
                        adapter.setData(noticeEntities);
                        click = true;
                        filterTime2(noticeEntities);
                    }
                    //判断是否有未读消息，展示、刷新数据
                    List items = adapter.getItems();
                    for (SysNoticeEntity message : noticeEntities) {
                        if (!items.contains(message)) {
                            click = true;
                            adapter.add(0, message);
                        }
                    }
                    if (click) {
                        filterTime2(noticeEntities);
                        //读取未读
                        repository.readSys();
                    }
                    doScrollToBottom();
                }
            });
        }
    }

    private void filterTime2(List<? extends NoticeBase> list) {
    }

    /**
     * Nothing is scheduled when the adapter is missing or has no rows.
     */
    private void doScrollToBottom() {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Runs 200 ms later on the list's thread and checks the count and canScrollVertically(1)
        // again, so it scrolls only if rows still exist and the bottom row, position 0, is not
        // already in view.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ((adapter.getItemCount() > 0) && rv.canScrollVertically(1)) {
                    rv.smoothScrollToPosition(0);
                }
            }
        }, 200);
    }
}
