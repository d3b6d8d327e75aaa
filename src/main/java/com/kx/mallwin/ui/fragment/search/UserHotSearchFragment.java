/*
 * Shows two sections under one skeleton placeholder: search history from CacheSearch and hot
 * recommended users. init wires the views, both adapters and the clear-history confirmation.
 * initData takes recommendations from the CacheSearch cache when it has any, otherwise fetches
 * page 1 from MemberCenterRepository and caches a non-empty result, then reloads history. Each
 * history reload schedules showHideLine 350 ms later, which shows the empty state only if both
 * lists are still empty. Taps on history entries go to the listener given to
 * setHistoryItemListener.
 */
package com.kx.mallwin.ui.fragment.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.view.RecycleViewDivider;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.dialog.content.fragment.ButtonType;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.response.repository.mallwin.member.SearchUserModel;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.util.SizeUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kx.mallwin.R;
import com.kx.mallwin.adapter.binder.search.SearchHistoryBinder;
import com.kx.mallwin.adapter.binder.search.SearchRecommendBinder;
import com.kx.mallwin.ui.utils.CacheSearch;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 热门推荐与搜索历史页
 */
public class UserHotSearchFragment extends BaseSupportFragment {

    private LinearLayout llContainer;

    private ConstraintLayout clHistory;
    private AppCompatTextView tvHistory;
    private AppCompatTextView tvClearHistory;
    private RecyclerView rvHistory;

    private LinearLayout llRecommend;
    private RecyclerView rvRecommend;

    private BaseRvAdapter historyAdapter;
    private BaseRvAdapter recommendAdapter;

    /**
     * May be null, in which case history taps do nothing.
     */
    private IHistoryItemClickListener historyItemClickListener;

    /**
     * Reused list that holds a reversed copy of the cached history and is handed to
     * historyAdapter. Clearing history empties it in place.
     */
    private final List<String> historyItems = new LinkedList<>();
    private ViewSkeleton skeleton;
    private MemberCenterRepository centerRepository;

    /**
     * @return a new instance of fragment UserHotSearchFragment.
     */
    public static UserHotSearchFragment newInstance() {
        Bundle args = new Bundle();
        UserHotSearchFragment fragment = new UserHotSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public UserHotSearchFragment setHistoryItemListener(IHistoryItemClickListener historyItemClickListener) {
        this.historyItemClickListener = historyItemClickListener;
        return this;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_search_recommend_history;
    }

    @Override
    public void init(Bundle bundle) {
        // getRecommendList relies on this repository, so initData must not run before init.
        centerRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance()
                , MemberCenterLocalDataSource.getInstance());

        llContainer = root.findViewById(R.id.ll_container);

        clHistory = root.findViewById(R.id.cl_history);
        tvHistory = root.findViewById(R.id.tv_history);
        tvClearHistory = root.findViewById(R.id.tv_clear_history);
        rvHistory = root.findViewById(R.id.rv_history);
        // Flexbox lays the history keywords out in rows starting from the left instead of one per
        // line.
        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(rvHistory.getContext());
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //交叉轴上从起点对齐
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        rvHistory.setLayoutManager(flexboxLayoutManager);

        llRecommend = root.findViewById(R.id.ll_recommend);
        rvRecommend = root.findViewById(R.id.rv_recommend);


        skeleton = Skeleton.create(llContainer);
        skeleton.show(ViewSkeleton.STATE_LOADING);
        // Tapping the placeholder in any of these three states reloads both sections through
        // initData.
        skeleton.setOnClickListener((view, viewState) -> {
            switch (viewState) {
                case 1:// 空 && 错误
                case 2:
                case 3:
                    initData();
                    break;
                default:
                    break;
            }
        });

        historyAdapter = new BaseRvAdapter();
        // Each history item forwards its own keyword on tap, ignoring rapid repeat clicks.
        historyAdapter.register(String.class, new SearchHistoryBinder() {
            @Override
            public void onBindViewHolder(TestHistoryHolder holder, String item) {
                super.onBindViewHolder(holder, item);
                holder.itemView.setOnClickListener(v -> {
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }
                    if (historyItemClickListener != null) {
                        historyItemClickListener.onHistoryItemClick(item);
                    }
                });
            }
        });
        rvHistory.setAdapter(historyAdapter);

        tvClearHistory.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }
            // Asks for confirmation first. Only the positive button clears the cached history and
            // the in-memory copy, then reloads, which hides the history block and schedules the
            // empty check.
            AllowingStateLossUtils.showDialog(getActivity(),
                    new ContentDialogFragment.Builder()
                            .setContent(getString(R.string.main_ask_delete_all_history))
                            .setOnClickListener(new ContentDialogFragment.OnClickListener() {
                                @Override
                                public void onClick(ContentDialogFragment dialog, ButtonType type) {
                                    switch (type) {
                                        case POSITIVE:
                                            CacheSearch.clearSearchList();
                                            historyItems.clear();
                                            historyShowHide();
                                            break;
                                    }
                                }
                            })
                            .build());
        });

        recommendAdapter = new BaseRvAdapter();

        final Context context = getContext();
        rvRecommend.addItemDecoration(new RecycleViewDivider(
                context,
                LinearLayoutManager.VERTICAL,
                SizeUtils.dp2px(context, 0.5F),
                Color.parseColor("#EEEEEE")));

        recommendAdapter.register(SearchUserModel.class, new SearchRecommendBinder());
        rvRecommend.setAdapter(recommendAdapter);


        // Handler on the looper of the thread running init. It runs the delayed empty check and is
        // cleared in onDestroy.
        handler = new Handler();
    }

    @Override
    public void initData() {

        // A null or empty cache triggers a network fetch; otherwise the cached recommendations are
        // shown straight away.
        if (CacheSearch.getHotRecommends() == null
                || CacheSearch.getHotRecommends().size() == 0) {
            getRecommendList();
        } else {
            recommendShowHide();
        }
        historyShowHide();
    }

    /**
     * Copies the cached history newest-last order into historyItems reversed, so the last cached
     * entry is shown first. A null cache gives an empty list.
     */
    private void historyShowHide() {
        if (historyAdapter == null) {
            return;
        }
        if (CacheSearch.getSearchHistoryList() != null) {
            historyItems.clear();
            historyItems.addAll(CacheSearch.getSearchHistoryList());
            Collections.reverse(historyItems);
            historyAdapter.setData(historyItems);
        } else {
            historyAdapter.setData(new ArrayList<>());
        }
        clHistory.setVisibility(historyAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        // The empty check is delayed instead of run now, so it sees whatever the recommend list
        // holds 350 ms later.
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                showHideLine();
            }
        }, 350);
    }

    private void recommendShowHide() {
        if (recommendAdapter == null) {
            return;
        }
        // Cached recommendations replace the loading placeholder at once.
        if (skeleton.isShow()) {
            skeleton.hide();
        }
        //热门搜索
        if (CacheSearch.getHotRecommends() != null) {
            recommendAdapter.setData(CacheSearch.getHotRecommends());
        }
        llRecommend.setVisibility(recommendAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private Handler handler;
    private Runnable runnable;

    /**
     * 搜索历史和热门推荐都为空时显示空视图，否则隐藏骨架
     */
    private void showHideLine() {
        if (historyAdapter.getItemCount() == 0
                && recommendAdapter.getItemCount() == 0) {
            skeleton.show(ViewSkeleton.STATE_EMPTY);
        } else {
            if (skeleton.isShow()) {
                skeleton.hide();
            }
        }
    }

    private void getRecommendList() {
        // Fetches page 1 only, taking the single emission, and ties the subscription to this
        // fragment through DisposableManager. A null or empty result changes nothing, leaving the
        // empty decision to the delayed check, while an error runs that check immediately.
        DisposableManager.getInstance().add(this, centerRepository.getSearchRecommendList(1)
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<PageResult<SearchUserModel>>() {
                    @Override
                    public void onSuccess(PageResult<SearchUserModel> searchUserModels) {
                        if (searchUserModels != null) {
                            if (!searchUserModels.list.isEmpty()) {
                                skeleton.hide();
                                recommendAdapter.setData(searchUserModels.list);

                                llRecommend
                                        .setVisibility(searchUserModels.list.size() > 0
                                                ? View.VISIBLE : View.GONE);
                                CacheSearch.saveHotRecommends(searchUserModels.list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showHideLine();
                    }
                }));
    }

    /**
     * Removes the pending empty check so it cannot touch views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }
}
