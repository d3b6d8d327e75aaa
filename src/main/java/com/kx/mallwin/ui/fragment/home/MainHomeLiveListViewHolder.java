/*
 * Drives one home-page live list tab. It loads data from HomeRepository, picks either a vertical
 * list or a two-column grid, and feeds the items into a BaseRvAdapter that has anchor, match and
 * grouped-anchor binders registered. Pull-to-refresh replaces mPage and calls the inherited
 * loadData, while load-more advances mPage and calls loadAnchorList directly; both paths end in
 * notifyData, which replaces the items on page 1 and appends them on later pages. categoryId picks
 * the request: the LIVE tab zips the recommend list with the match list, "-4" and "-99" fetch only
 * matches, and any other id fetches a classification page that is deduplicated against items
 * already shown. onDestroy disposes pending requests and nulls views, adapter and repository, and
 * the null checks in the callbacks rely on that.
 */
package com.kx.mallwin.ui.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.view.IBaseUi;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ClassificationLiveParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.AnchorModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.GroupAnchorModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.MatchModel;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTabEnum;
import com.obronia.repository.data.resources.mallwin.HomeRepository;
import com.obronia.repository.data.source.local.mallwin.HomeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.HomeRemoteDataSource;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.kx.mallwin.R;
import com.kx.mallwin.adapter.binder.MainHomeAnchorItemBinder;
import com.kx.mallwin.adapter.binder.MainHomeGroupAnchorBinder;
import com.kx.mallwin.adapter.binder.MainHomeMatchItemBinder;
import com.kx.mallwin.ui.activity.MainAnchorMoreActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页直播列表，包括推荐与分类列表
 * 联网刷新异常占位
 */
public class MainHomeLiveListViewHolder
        extends IBaseUi.ICacheViewHolder<MainHomeLiveListViewHolder>
        implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page cursor shared by every request. It is replaced in init, initView and onRefresh,
     * advanced in onLoadMore and rolled back in notifyData; page == 1 is what notifyData and the
     * error handlers treat as a first load.
     */
    private Page mPage;

    /**
     * The list last handed to the adapter, kept only so onDestroy can clear it.
     */
    private List<Object> mData;
    private SmartRefreshLayout mSwipeView;
    private RecyclerView mDataView;
    private BaseRvAdapter mAdapter;
    /**
     * Decides which request loadAnchorList runs and whether load-more is allowed, and is passed to
     * every binder.
     */
    private final String categoryId;
    private final String code;
    private final LoadDataCallBack callBack;
    private HomeRepository mRepository;
    private final MainHomeISkipHandler skipHandler;
    private final MainHomeAnchorItemBinder anchorItemBinder;
    private final MainHomeMatchItemBinder matchItemBinder;
    private TextView livingEmptyTipsText;
    private View livingEmptyTipsView;
    /**
     * Subscriber of the LIVE-tab zip. It is registered in DisposableManager under "mergePost"
     * instead of being stored in mDisposable, and onDestroy removes it from there.
     */
    private DisposableSubscriber<MergeModel> mergeDispose;

    /**
     * mSwipeView and mDataView are dereferenced right after super(view), so they must already be
     * bound at that point. Load-more starts disabled for the LIVE tab, the MATCH more-code and
     * "-99"; the same three-part test appears in onRefresh and notifyData, so change all three
     * together.
     */
    public MainHomeLiveListViewHolder(
            View view, String category, String code, final LoadDataCallBack callBack, final MainHomeISkipHandler skipHandler) {
        super(view);
        this.categoryId = category;
        this.code = code;
        this.callBack = callBack;
        this.skipHandler = skipHandler;
        this.anchorItemBinder = new MainHomeAnchorItemBinder(categoryId);
        this.matchItemBinder = new MainHomeMatchItemBinder(categoryId);
        mSwipeView.setEnableLoadMore(!notNeedRefreshType()
                && !HomeTabEnum.More.MATCH.code.equals(category)
                && !"-99".equals(category));
        if (notNeedRefreshType()) {
            mDataView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        } else {
            // Both canScroll methods return false, so the grid never scrolls by itself in either
            // direction; initView also turns off nested scrolling on the RecyclerView.
            mDataView.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
        }
    }

    /**
     * Gives the holder a fresh page before the base init runs; initView resets it again.
     */
    @Override
    public MainHomeLiveListViewHolder init(View rootView) {
        mPage = new Page();
        return super.init(rootView);
    }

    @Override
    protected void initView(View view) {
        mPage = new Page();
        mSwipeView = view.findViewById(R.id.swipe_view);
        mDataView = view.findViewById(R.id.data_view);
        livingEmptyTipsView = view.findViewById(R.id.top_living_empty_tips);
        livingEmptyTipsText = view.findViewById(R.id.living_empty_tips_text);
        mSwipeView.setOnRefreshListener(this);
        mSwipeView.setOnLoadMoreListener(this);
        mDataView.setHasFixedSize(true);
        mDataView.setNestedScrollingEnabled(false);
    }

    /**
     * Creates and attaches the adapter on first use only; after onDestroy nulls mAdapter, the next
     * notifyData builds a new one. Each model class maps to one binder: AnchorModel, MatchModel
     * and GroupAnchorModel.
     */
    protected void requireAdapter() {
        if (mAdapter == null) {
            mAdapter = new BaseRvAdapter();
            mAdapter.register(AnchorModel.class, anchorItemBinder);
            mAdapter.register(MatchModel.class, matchItemBinder);
            mAdapter.register(GroupAnchorModel.class, new MainHomeGroupAnchorBinder(categoryId) {
                @Override
                public void onBindViewHolder(ViewHolder holder, GroupAnchorModel groupModel) {
                    super.onBindViewHolder(holder, groupModel);
                    // 更多（确保：点击时，已有skipHandler）
                    holder.tvMore.setOnClickListener(v -> {
                        // Fast repeat clicks and a null skipHandler do nothing. HOT and MATCH
                        // groups open MainAnchorMoreActivity with a true boolean extra whose key
                        // differs between the two; any other category goes to skipHandler.skip.
                        if (ViewClickUtils.isFastClick(v)) return;
                        if (skipHandler == null) {
                            return;
                        }
                        if (HomeTabEnum.More.HOT.code.equals(groupModel.category)
                                || HomeTabEnum.More.MATCH.code.equals(groupModel.category)) {
                            Intent intent = new Intent(v.getContext(), MainAnchorMoreActivity.class);
                            intent.putExtra(HomeTabEnum.More.HOT.code.equals(groupModel.category)
                                            ? "来看热门的"
                                            : "来看赛事的",
                                    true);
                            v.getContext().startActivity(intent);
                        } else {
                            skipHandler.skip(groupModel.category);
                        }
                    });
                }
            });
            mDataView.setAdapter(mAdapter);
        }
    }

    /**
     * Stops whichever refresh or load-more animation is running. It is called from every doFinally
     * and from loadUnConnected, so the indicator stops on success and failure alike. The state is
     * read again before the second check.
     */
    protected void swipe2Default() {
        if (mSwipeView == null) return;
        if (mSwipeView.getState() == RefreshState.Refreshing) {
            mSwipeView.finishRefresh();
        }
        if (mSwipeView.getState() == RefreshState.Loading) {
            mSwipeView.finishLoadMore();
        }
    }

    /**
     * 加载列表
     */
    protected void loadAnchorList() {
        // Only the match and classification branches assign mDisposable, so only those make a new
        // call return here until their doFinally clears it.
        if (mDisposable != null) return;
        // The repository is created lazily, and again after onDestroy has nulled it.
        if (mRepository == null) {
            mRepository = HomeRepository.getInstance(HomeRemoteDataSource.getInstance(), HomeLocalDataSource.getInstance());
        }
        // zip waits for one emission from each source and pairs them into a MergeModel; an error
        // from either source ends the stream in onError.
        if (HomeTabEnum.LIVE.id.equals(categoryId)) {
            // 推荐
            DisposableManager.getInstance().add("mergePost",
                    mergeDispose = Flowable.zip(
                            mRepository.getRecommendList(mPage),
                            mRepository.getMatchList(true),
                            (groupAnchorModelPageResult, matchModels) -> {
                                MergeModel model = new MergeModel();
                                model.groupModel = groupAnchorModelPageResult;
                                model.matchList = matchModels;
                                return model;
                            }).doFinally(() -> {
                        mDisposable = null;
                        swipe2Default();
                    }).subscribeWith(new DisposableSubscriber<MergeModel>() {
                        @Override
                        public void onNext(MergeModel mergeModel) {
                            // Ignores a result that arrives after onDestroy cleared the views.
                            if (mDataView == null || mDataView.getLayoutManager() == null) return;
                            GroupAnchorModel temp = null;
                            // A null or empty group list is caught here and leaves temp null,
                            // which keeps isLivingGroup false and sends the result to the else
                            // branch.
                            try {
                                temp = mergeModel.groupModel.list.get(0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            boolean isLivingGroup = false;
                            if (temp != null) isLivingGroup = "-99".equals(temp.category);
                            // When the first group has category "-99" and no matches came back,
                            // the tab shows the empty-living tip and lays out that group's rooms
                            // as a flat two-column grid. For example, six rooms become a
                            // PageResult with pageTotal 6.
                            if (isLivingGroup && !mergeModel.hasMatch()) {
                                anchorItemBinder.setScrolled(false);
                                livingEmptyTipsView.setVisibility(View.VISIBLE);
                                livingEmptyTipsText.setText(R.string.main_live_empty);

                                if (!(mDataView.getLayoutManager() instanceof GridLayoutManager)) {
                                    mDataView.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return false;
                                        }

                                        @Override
                                        public boolean canScrollHorizontally() {
                                            return false;
                                        }
                                    });
                                }

                                List<AnchorModel> list = temp.roomList;
                                PageResult pageResult = new PageResult<AnchorModel>();
                                pageResult.pageTotal = list.size();
                                pageResult.list = list;
                                notifyData(pageResult);
                            } else {
                                // The grouped view uses a vertical list. When matches exist, a
                                // synthetic MATCH group is put at index 0, and the "-99" group
                                // list is cleared first. For example, groups [A, B] become [match,
                                // A, B], while [-99 group, A] become [match].
                                livingEmptyTipsView.setVisibility(View.GONE);

                                if (mDataView != null && mDataView.getLayoutManager() instanceof GridLayoutManager) {
                                    mDataView.setLayoutManager(new LinearLayoutManager(getContext()));
                                }
                                if (mergeModel.groupModel != null && mergeModel.hasMatch()) {
                                    GroupAnchorModel matchGroup = new GroupAnchorModel();
                                    matchGroup.category = HomeTabEnum.More.MATCH.code;
                                    matchGroup.matchList = mergeModel.matchList.list;
                                    if (isLivingGroup) {
                                        mergeModel.groupModel.list.clear();
                                    }
                                    mergeModel.groupModel.list.add(0, matchGroup);
                                }
                                notifyData(mergeModel.groupModel);
                            }
                            // finish is reported only after a result is shown; failures call
                            // callBack.error instead.
                            callBack.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            callBack.error();
                            // Error toasts appear only for load-more pages; a failing first page
                            // is reported only through callBack.error.
                            if (mPage.page != 1 && e instanceof ResponseErrorException) {
                                ToastUtils.showShort(mSwipeView.getContext(), ((ResponseErrorException) e).error());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else if ("-4".equals(categoryId) || "-99".equals(categoryId)) {
            // -4 -99
            mDisposable = mRepository.getMatchList(false)
                    .singleOrError()
                    .doFinally(() -> {
                        mDisposable = null;
                        swipe2Default();
                    })
                    .subscribeWith(new DisposableSingleObserver<PageResult<MatchModel>>() {
                        @Override
                        public void onSuccess(PageResult<MatchModel> matchModels) {
                            notifyData(matchModels);
                            callBack.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.error();
                        }
                    });

        } else {
            // The classification request is built from categoryId, code and the current page
            // cursor.
            mDisposable = mRepository.getClassificationLive(new ClassificationLiveParams(categoryId, code), mPage)
                    .singleOrError()
                    .doFinally(() -> {
                        mDisposable = null;
                        swipe2Default();
                    })
                    .map(new Function<PageResult<AnchorModel>, PageResult<AnchorModel>>() {
                        // Runs on each page before onSuccess. It sets the empty-tip visibility and
                        // whether the anchor binder scrolls horizontally, switches the tab to the
                        // grid, and then removes items that are already shown.
                        @Override
                        public PageResult<AnchorModel> apply(PageResult<AnchorModel> anchorModelPageResult) throws Exception {
                            // 当前首页直播间在播占位布局显隐
                            if (anchorModelPageResult.pageTotal == 0
                                    && !anchorModelPageResult.list.isEmpty()) {
                                // 直播间在播数为0，占位显示
                                livingEmptyTipsView.setVisibility(View.VISIBLE);
                                // The empty state always uses the non-scrolling item layout,
                                // whatever the category type.
                                anchorItemBinder.setScrolled(false);

                            } else {
                                livingEmptyTipsView.setVisibility(View.GONE);
                                // 显示当前数据
                                if (!anchorModelPageResult.list.isEmpty()) {
                                    // 按分类类型设定binder是否滚动
                                    CategoryType type =
                                            anchorModelPageResult.list.get(0).getCategoryType();
                                    // 横板滚动
                                    anchorItemBinder.setScrolled(type == CategoryType.VIDEO_AUDIO);
                                }
                            }
                            // 切换为网格布局
                            if (!(mDataView.getLayoutManager() instanceof GridLayoutManager)) {
                                mDataView.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }

                                    @Override
                                    public boolean canScrollHorizontally() {
                                        return false;
                                    }
                                });
                            }
                            // No deduplication runs on page 1 or while nothing is shown, so a
                            // refresh always replaces the data in full.
                            if (mAdapter == null || mAdapter.getItemCount() == 0 || mPage.page == 1) {
                                // 首页或无数据时不去重
                                return anchorModelPageResult;
                            }
                            // Later pages drop models already in the adapter, compared with equals
                            // through List.contains. For example, if A, B, C are shown and page 2
                            // returns C, D, only D is appended.
                            List<AnchorModel> list = new ArrayList<>();
                            for (Object o : mAdapter.getItems()) {
                                if (o instanceof AnchorModel) {
                                    list.add((AnchorModel) o);
                                }
                            }
                            List<AnchorModel> temp = new ArrayList<>();
                            for (AnchorModel model : anchorModelPageResult.list) {
                                if (!list.contains(model)) {
                                    temp.add(model);
                                }
                            }
                            anchorModelPageResult.list = temp;
                            return anchorModelPageResult;
                        }
                    })
                    .subscribeWith(new DisposableSingleObserver<PageResult<AnchorModel>>() {
                        @Override
                        public void onSuccess(PageResult<AnchorModel> anchorModelPageResult) {
                            // The empty-tip text is set only on success; its visibility was
                            // already chosen in map.
                            livingEmptyTipsText.setText(R.string.app_category_empty_living);
                            notifyData(anchorModelPageResult);
                            callBack.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            callBack.error();
                            // A failed classification load always hides the empty tip.
                            livingEmptyTipsView.setVisibility(View.GONE);
                            // 错误提示
                            if (mPage.page != 1 && e instanceof ResponseErrorException) {
                                ToastUtils.showShort(mSwipeView.getContext(), ((ResponseErrorException) e).error());
                            }
                        }
                    });
        }
    }

    /**
     * On page 1 the items are replaced, and an empty result clears the list. Where paging is
     * allowed, load-more is re-enabled only when there is data and pageTotal is at least 1. On a
     * later page an empty result rolls mPage back, so the next load-more asks for the same page
     * again, and shows no-more-data. Otherwise the items are appended: 20 shown plus 10 new gives
     * 30.
     */
    protected void notifyData(PageResult pageResult) {
        boolean empty = PageResult.isEmpty(pageResult);

        if (mPage.page == 1) {
            List<Object> object = new ArrayList<>();
            if (!empty) {
                object.addAll(pageResult.list);
            }
            notifyData(object);
            if (mSwipeView != null) {
                if (!notNeedRefreshType()
                        && !HomeTabEnum.More.MATCH.code.equals(categoryId)
                        && !"-99".equals(categoryId)) {
                    mSwipeView.setEnableLoadMore(!empty && pageResult.pageTotal >= 1);
                }
                mSwipeView.finishRefresh();
            }
            return;
        }
        if (empty) {
            mPage.revertPage();
            if (mSwipeView != null) {
                mSwipeView.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // 更新下一页数据
        List<Object> list = new ArrayList<>(mAdapter.getItems());
        list.addAll(pageResult.list);
        notifyData(list);
        if (mSwipeView != null) {
            mSwipeView.finishLoadMore();
        }
        int size = pageResult.list.size();
        boolean hasMoreData = (size == mPage.limit);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request, and the same mPage object carries it into
        // loadAnchorList.
        mPage.nextPage();
        loadAnchorList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns load-more back on for pageable tabs, undoing finishLoadMoreWithNoMoreData or the
        // page-1 check in notifyData, then restarts from a new Page.
        mSwipeView.setEnableLoadMore(
                !notNeedRefreshType()
                        && !HomeTabEnum.More.MATCH.code.equals(categoryId)
                        && !"-99".equals(categoryId));
        mPage = new Page();
        loadData();
    }

    /**
     * 数据装载
     */
    protected void notifyData(List<Object> list) {
        // Does nothing once onDestroy has cleared mDataView. A null list becomes an empty one, so
        // the adapter is cleared rather than skipped.
        if (mDataView == null) return;
        if (list == null) {
            list = new ArrayList<>();
        }
        requireAdapter();
        if (mAdapter == null) {
            return;
        }
        mData = list;
        mAdapter.setData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // Only the recommend request is removed from DisposableManager here.
        if (mergeDispose != null) {
            DisposableManager.getInstance().remove("mergePost",
                    mergeDispose);
        }
        if (mDataView != null) {
            mDataView.removeAllViews();
            mDataView.setAdapter(null);
        }
        if (mAdapter != null) {
            mAdapter.getItems().clear();
        }
        if (mSwipeView != null) {
            mSwipeView.finishRefresh(1);
        }
        if (mData != null) {
            mData.clear();
        }
        mData = null;
        mSwipeView = null;
        mAdapter = null;
        mDataView = null;
        mRepository = null;
    }

    @Override
    protected void fillCache() {
    }

    /**
     * Returns the RecyclerView to the base class as this holder's anchor view.
     */
    @Override
    protected View getAnchorView() {
        return mDataView;
    }

    @Override
    protected void loadConnected() {
        loadAnchorList();
    }

    @Override
    protected void loadUnConnected() {
        swipe2Default();
        callBack.error();
        livingEmptyTipsView.setVisibility(View.GONE);
    }

    @Override
    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getItemCount() == 0;
    }

    /**
     * True only for the LIVE tab id; a null categoryId gives false.
     */
    private boolean notNeedRefreshType() {
        if (categoryId != null) {
            return HomeTabEnum.LIVE.id.equals(categoryId);
        }
        return false;
    }

    /**
     * Carries one zipped emission: the recommend groups and the match list.
     */
    class MergeModel {
        PageResult<GroupAnchorModel> groupModel;
        PageResult<MatchModel> matchList;

        /**
         * Returns false when the match result, its list or the list contents are missing.
         */
        public boolean hasMatch() {
            return matchList != null && matchList.list != null && !matchList.list.isEmpty();
        }
    }

    /**
     * finish is called after each displayed result, and error on request failure or when there is
     * no connection.
     */
    public interface LoadDataCallBack {
        void finish();

        void error();
    }
}
