/*
 * Shows the followed anchors in a two-column grid inside a pull-to-refresh layout, with a skeleton
 * overlay for empty and error states and a header for the not-logged-in and no-follows cases. The
 * cached follow list from MainCache is drawn first, and each login-state change calls
 * loadConnected, which fetches from HomeRepository through an RxJava single. mDisposable is the
 * single in-flight guard: it is set when a request starts and cleared in doFinally, so overlapping
 * triggers are dropped. Results go through notifyData, whose page-result form picks the empty,
 * first-page or appended path and then refreshes the header. onDestroy disposes the request before
 * releasing views and the adapter.
 */
package com.kx.mallwin.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.view.IBaseUi;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.AnchorModel;
import com.obronia.repository.data.model.response.repository.mallwin.home.FollowResult;
import com.obronia.repository.data.resources.mallwin.HomeRepository;
import com.obronia.repository.data.source.local.mallwin.HomeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.HomeRemoteDataSource;
import com.obronia.repository.util.Objects;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.kx.mallwin.R;
import com.kx.mallwin.adapter.binder.MainHomeAnchorItemBinder;
import com.kx.mallwin.data.model.MainCache;
import com.kx.mallwin.ui.activity.MainAnchorMoreActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFollowViewHolder extends IBaseUi.ICacheViewHolder<MainHomeFollowViewHolder> implements OnRefreshListener, OnLoadMoreListener {
    protected Disposable mDisposable;
    protected View mHeadView;
    protected SmartRefreshLayout mSwipeView;
    protected RecyclerView mDataView;
    protected List<Object> mData;
    protected ViewSkeleton mSkeleton;
    protected BaseRvAdapter mAdapter;

    protected MainHomeISkipHandler mSkipHandler;

    public MainHomeFollowViewHolder(View root) {
        super(root);
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public MainHomeFollowViewHolder setSkipHandler(MainHomeISkipHandler skipHandler) {
        mSkipHandler = skipHandler;
        return this;
    }

    protected Page mPage;

    protected HomeRepository mRepository;

    TextView mTipsTv;
    TextView mGoLoginBtn;
    TextView mLookAllTv;

    /**
     * The login button only starts the login flow; the reload that follows comes from the
     * MemberInfo observer registered in fillCache.
     */
    protected void initHead(View head) {
        mTipsTv = head.findViewById(R.id.tv_main_home_error_tips);
        mGoLoginBtn = head.findViewById(R.id.tv_go_login);
        mGoLoginBtn.setOnClickListener(v -> {
            MemberBehavior.create().login();
        });
    }

    @Override
    protected void fillCache() {
        // Draws cached anchors first, or skeleton state 0 when the cache is empty. LiveData
        // delivers any current value once the owner is active, so loadConnected also runs on first
        // observe when member info already exists.
        fillCache(0);
        // The owner is the Activity found behind the RecyclerView's context, so the observer lives
        // as long as that Activity, not this holder.
        MemberInfoLiveData.INSTANCE.getLiveData().observe((LifecycleOwner) getActivity(mDataView.getContext()), new Observer<MemberInfo>(){
            @Override
            public void onChanged(MemberInfo memberInfo) {
                loadConnected();
            }
        });
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity is found; returns
     * null if the chain ends without one.
     */
    static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper)context).getBaseContext());
        }
        return null;
    }

    @Override
    protected View getAnchorView() {
        return mDataView;
    }

    @Override
    protected void loadConnected() {
        // A request is already running; its doFinally clears mDisposable when it ends.
        if (mDisposable != null) return;
        loadAnchorList();
    }

    @Override
    protected void loadUnConnected() {
        // Ends any refresh or load-more indicator left running, since no request will finish it.
        swipe2Default();
        // Items already on screen are kept; only an empty list falls back to the cache or skeleton
        // state 3.
        if (mAdapter != null && mAdapter.getItemCount() > 0) return;
        fillCache(3);
    }

    /**
     * viewStateByEmpty is the skeleton state shown only when the cache has nothing, e.g.
     * fillCache(3) with an empty cache shows state 3 and leaves the adapter untouched.
     */
    void fillCache(int viewStateByEmpty) {
        List<Object> infos = new ArrayList<>(MainCache.getFollowAnchor());
        if (Objects.isEmpty(infos)) {
            mSkeleton.show(viewStateByEmpty);
        } else {
            mSkeleton.hide();
            notifyData(infos);
            updateHeadView();
        }
    }

    @Override
    protected void initView(View root) {
        mPage = new Page();
        mSwipeView = root.findViewById(R.id.swipe_view);
        mHeadView = root.findViewById(R.id.follow_error);
        mDataView = root.findViewById(R.id.data_view);
        // The skeleton covers the swipe layout; state 1 uses the default state view with a fully
        // transparent background.
        mSkeleton = Skeleton.create(mSwipeView, new Skeleton.IStateView() {
            @Override
            public View onCreateView(Context context, ViewGroup container, int viewState) {
                View  view = Skeleton.getStateView().onCreateView(context, container, viewState);
                if (viewState == 1) {
                    view.setBackground(new ColorDrawable(0));
                }
                return view;
            }
        });
        // States 1, 2 and 3 act as retry buttons; every other state ignores clicks.
        mSkeleton.setOnClickListener((view, viewState) -> {
            switch (viewState) {
                case 1:
                case 2:
                case 3:
                    loadData();
                    break;
                default:
                    break;
            }
        });
        mSwipeView.setOnRefreshListener(this);
        mSwipeView.setOnLoadMoreListener(this);
        // Load-more stays disabled, which is why onLoadMore is empty; only pull-to-refresh calls
        // loadData.
        mSwipeView.setEnableLoadMore(false);
        mSwipeView.setEnableRefresh(true);

        initHead(mHeadView);

        // Both scroll directions are disabled, so the RecyclerView itself never scrolls and shows
        // every row of the two-column grid.
        mDataView.setLayoutManager(new GridLayoutManager(getContext(), 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mDataView.setHasFixedSize(true);
        mDataView.setNestedScrollingEnabled(false);

        mLookAllTv = root.findViewById(R.id.look_all_tv);
        mLookAllTv.setOnClickListener((v) -> {
            Intent intent = new Intent(v.getContext(), MainAnchorMoreActivity.class);
            // The extra under this key is set to false when opening the full anchor list.
            intent.putExtra("来看热门的", false);
            v.getContext().startActivity(intent);
        });
    }


    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * A null result becomes an empty list, so the adapter is cleared rather than left stale.
     * Returns early once onDestroy has nulled mDataView.
     */
    protected void notifyData(List<Object> result) {
        if (mDataView == null) return;
        if (result == null) {
            result = new ArrayList<>();
        }
        mSkeleton.hide();
        requireAdapter();
        if (mAdapter == null) return;
        // mData and the adapter get the same list returned by Objects.deepCopy.
        mAdapter.setData(mData = Objects.deepCopy(result));
    }

    /**
     * Creates the adapter once; only AnchorModel items have a binder registered.
     */
    protected void requireAdapter() {
        if (mAdapter == null) {
            mAdapter = new BaseRvAdapter();
            mAdapter.register(AnchorModel.class, new MainHomeAnchorItemBinder());
            mDataView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // The request is disposed first so its callbacks cannot run against views that are nulled
        // below.
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (mDataView != null) {
            mDataView.removeAllViews();
            mDataView.setAdapter(null);
        }
        if (mAdapter != null) {
            mAdapter.getItems().clear();
        }
        if (mSwipeView != null) {
            // Ends any running refresh after a 10 ms delay.
            mSwipeView.finishRefresh(10);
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
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * Ends whichever of refresh or load-more is active; does nothing after onDestroy has nulled
     * mSwipeView.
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
     * The last fetched result; updateHeadView reads its pageTotal and isLogin.
     */
    private FollowResult<AnchorModel> data;


    protected void loadAnchorList() {
        if (mDisposable != null) return;
        if (mRepository == null) {
            // The repository is looked up lazily on the first fetch and again after onDestroy
            // clears it.
            mRepository = HomeRepository.getInstance(HomeRemoteDataSource.getInstance(), HomeLocalDataSource.getInstance());
        }
        mDisposable = mRepository.getFollowList(mPage)
                .singleOrError()
                .doFinally(() -> {
                    mDisposable = null;
                    swipe2Default();
                }).subscribeWith(new DisposableSingleObserver<FollowResult<AnchorModel>>() {
                    @Override
                    public void onSuccess(FollowResult<AnchorModel> result) {
                        data = result;
                        notifyData(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDisposable = null;
                        e.printStackTrace();
                        // The error state appears only when nothing is shown, so cached or earlier
                        // anchors stay visible after a failed refresh.
                        if (mAdapter == null || mAdapter.getItemCount() == 0) {
                            mSkeleton.show(ViewSkeleton.STATE_ERROR);
                        }
                        if (mSwipeView.getState() == RefreshState.Refreshing) {
                            mSwipeView.finishRefresh();
                        }
                        if (mSwipeView.getState() == RefreshState.Loading) {
                            mSwipeView.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * pageTotal 0 with an empty list shows the empty skeleton and returns; pageTotal 0 with items
     * shows them and marks no more data. Otherwise page 1 writes the list to MainCache as JSON and
     * replaces the grid, while later pages append to a copy of the adapter items.
     */
    protected void notifyData(PageResult<AnchorModel> result) {
        List<Object> data = new ArrayList<>();
        if (result.pageTotal == 0) {
            if (PageResult.isEmpty(result)) { // 无关注
                mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                updateHeadView();
                swipe2Default();
                return;
            }
            data.addAll(result.list);
            notifyData(data);
            mSwipeView.finishLoadMoreWithNoMoreData();
        } else {
            if (mPage.page == 1) {
                MainCache.putFollowAnchor(JSON.toJSONString(result.list));
                data.addAll(result.list);
                notifyData(data);
                if (mSwipeView != null) {
                    mSwipeView.finishRefresh();
                }
            } else {
                data = Objects.deepCopy(mAdapter.getItems());
                data.addAll(result.list);
                notifyData(data);
                if (mSwipeView != null) {
                    // A short page ends paging, e.g. limit 10 with 4 items returned marks no more
                    // data, while 10 returned allows another load.
                    if (result.list.size() < mPage.limit) {
                        mSwipeView.finishLoadMoreWithNoMoreData();
                    } else {
                        mSwipeView.finishLoadMore();
                    }
                }
            }
        }
        updateHeadView();
        swipe2Default();
    }

    /**
     * The header appears only when the last result has pageTotal 0: isLogin picks NoFollow,
     * otherwise UnLogin. The state's tips, image and login-button visibility fill the header, and
     * a tips value of -1 clears the text. In every other case the header and the look-all link are
     * hidden.
     */
    private void updateHeadView() {
        if (data != null && data.pageTotal == 0) {
            MainHomeFollowState state;
            if (data.isLogin) {
                state = MainHomeFollowState.NoFollow;
            } else { state = MainHomeFollowState.UnLogin; }

            mHeadView.setVisibility(View.VISIBLE);
            mLookAllTv.setVisibility(View.VISIBLE);
            if (state.tips != -1) {
                mTipsTv.setText(state.tips);
            } else {
                mTipsTv.setText("");
            }
            mTipsTv.setCompoundDrawablesWithIntrinsicBounds(0, state.img, 0 , 0);
            mGoLoginBtn.setVisibility(state.loginVisible);
        } else { mHeadView.setVisibility(View.GONE); mLookAllTv.setVisibility(View.GONE); }
    }
}
