/*
 * Shows a paged list of game banners that the user can pull to refresh or scroll to load more, and
 * opens a game when it is tapped. A refresh creates a new Page and calls load, which fetches one
 * page and either replaces the adapter data on page 1 or appends to it. Load-more advances the
 * page first and steps it back on failure. A skeleton over the refresh layout shows loading,
 * empty, error and no-network states, and tapping one of those states retries. The repository that
 * load creates is reused by the item click to fetch a launch URL.
 */
package com.kx.mallwin.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.business.h5.x5.H5;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.lifecycle.data.flowable.LoadingFlowableTransformer;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameOpenUrlParams;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameOpenUrlModel;
import com.obronia.repository.data.resources.mallwin.FindGameRepository;
import com.obronia.repository.data.source.local.mallwin.FindGameLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.FindGameRemoteDataSource;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.kx.mallwin.R;
import com.kx.mallwin.game.GameCenter;
import com.kx.mallwin.game.ui.GameActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * 游戏发现页
 */
public class MainFoundFragment extends BaseSupportFragment implements OnRefreshListener, OnLoadMoreListener {
    protected SmartRefreshLayout  mRefresh;
    protected RecyclerView        mFoundRv;
    /**
     * Created on the first load that finds a network connection, then reused by later loads and by
     * the item click that requests launch URLs.
     */
    protected FindGameRepository  mRepository;
    protected ViewSkeleton        mSkeleton;
    protected BaseRvAdapter       mAdapter;
    /**
     * Replaced on every refresh, advanced by nextPage or stepped back by revertPage during
     * load-more; load replaces or appends data depending on whether its page is 1.
     */
    protected Page                mPage;
    /**
     * Holds the latest list or launch-URL subscription; the list observer sets it back to null
     * once a result or an error arrives.
     */
    Disposable mDisposable;


    public MainFoundFragment() {
        // Required empty public constructor
    }

    public static MainFoundFragment newInstance() {
        Bundle args = new Bundle();
        MainFoundFragment fragment = new MainFoundFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int layoutRes() {
        return R.layout.fragment_main_found;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The refresh layout is found and stored in the same expression that wraps it in the
        // skeleton, so mRefresh is set before the listeners below use it.
        mSkeleton = Skeleton.create(mRefresh = root.findViewById(R.id.refresh_game));
        // Only the error, empty and no-network state views retry on tap; a tap on the loading view
        // does nothing.
        mSkeleton.setOnClickListener((view, viewState) -> {
            switch (viewState) {
                case ViewSkeleton.STATE_ERROR:
                case ViewSkeleton.STATE_EMPTY:
                case ViewSkeleton.STATE_NO_NET:
                    initData();
                    break;
                default:
                    break;
            }
        });
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        // Load-more stays off until onRefresh turns it on, so onLoadMore, which advances mPage,
        // cannot run before onRefresh has created it.
        mRefresh.setEnableLoadMore(false);
        mFoundRv = root.findViewById(R.id.found_rv);
        mAdapter = new BaseRvAdapter();
        // Each GameItemModel in the adapter gets a GameHolder inflated from the item layout and
        // filled through GameHolder.bind.
        mAdapter.register(GameItemModel.class, new BaseItemViewDelegate<GameItemModel, GameHolder>() {
            @Override
            public GameHolder onCreateViewHolder(Context context, ViewGroup parent) {
                return new GameHolder(LayoutInflater.from(context).inflate(R.layout.tpl_main_found_rv_item, parent, false));
            }

            @Override
            public void onBindViewHolder(GameHolder holder, GameItemModel item) {
                holder.bind(item);
            }
        });
        mFoundRv.setAdapter(mAdapter);
        // The loading state stays until a load result shows another state view or hides the
        // skeleton.
        mSkeleton.show(ViewSkeleton.STATE_LOADING);
    }

    @Override
    public void initData() {
        // Goes through onRefresh so the first load and every skeleton retry both reset paging and
        // re-enable load-more.
        onRefresh(mRefresh);
    }

    void load() {
        // Without a connection no request is made; the else branch finishes the indicators in the
        // same way onError does.
        if (NetworkUtils.isConnected(getContext())) {
            if (mRepository == null) {
                mRepository = FindGameRepository.getInstance(
                        FindGameRemoteDataSource.getInstance(),
                        FindGameLocalDataSource.getInstance());
            }
            // singleOrError turns the repository stream into one result or one error, so the
            // observer gets exactly one of onSuccess or onError.
            mDisposable = mRepository.getGameList(mPage).singleOrError()
                    .subscribeWith(new DisposableSingleObserver<PageResult<GameItemModel>>() {
                        @Override
                        public void onSuccess(PageResult<GameItemModel> result) {
                            mDisposable = null;
                            // && binds tighter than ||, so a null list shows the empty state on
                            // any page, while an empty non-null list does so only on page 1; an
                            // empty page 2 falls through to the append branch and marks that there
                            // is no more data.
                            if (result.list == null || mPage.page == 1 && PageResult.isEmpty(result)) {
                                mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                            } else {
                                mSkeleton.hide();
                                // Page 1 replaces whatever the adapter held, which is how a
                                // pull-to-refresh drops old items.
                                if (mPage.page == 1) {
                                    mAdapter.setData(result.list);
                                    mRefresh.finishRefresh();
                                } else {
                                    mAdapter.addAll(result.list);
                                    // An empty later page ends load-more; a page with items
                                    // finishes normally and leaves load-more open for the next
                                    // page.
                                    if (result.list.isEmpty()) {
                                        mRefresh.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mRefresh.finishLoadMore();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed load-more leaves the list as it is, finishes the load-more
                            // indicator and steps the page back; the skeleton error covers only page 1.
                            mRefresh.finishRefresh();
                            mDisposable = null;
                            if (mPage.page == 1) {
                                mSkeleton.show(ViewSkeleton.STATE_ERROR);
                            } else {
                                mRefresh.finishLoadMore(false);
                                mPage.revertPage();
                            }

                        }
                    });
        } else {
            // Same as onError: page 1 shows the no-network state view, while a later page finishes
            // load-more as failed and steps the page back so the next attempt asks for the same
            // page.
            mRefresh.finishRefresh();
            if (mPage.page == 1) {
                mSkeleton.show(ViewSkeleton.STATE_NO_NET);
            } else {
                mRefresh.finishLoadMore(false);
                mPage.revertPage();
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A new Page makes every refresh start again from the first page, and load-more is
        // switched on from this point.
        mRefresh.setEnableLoadMore(true);
        mPage = new Page();
        load();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before loading; if the load fails, load calls revertPage so the
        // page number matches the last page that was actually loaded.
        mPage.nextPage();
        load();
    }

    /**
     * Holds one banner image. The bound game is stored in the image view's tag, and the click
     * handler reads the game from that tag.
     */
    class GameHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public GameHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.main_found_iv);
        }

        public void bind(GameItemModel item) {
            // The same default drawable is used while the image loads and when it fails, and the
            // image is center-cropped.
            Glide.with(imageView).load(item.banner)
                    .apply(RequestOptions.centerCropTransform()
                            .error(R.drawable.img_find_default)
                            .placeholder(R.drawable.img_find_default))
                    .into(imageView);
            imageView.setTag(R.id.main_found_iv, item);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ViewClickUtils.isFastClick reports as repeats are dropped.
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }
                    GameItemModel game = (GameItemModel) v.getTag(R.id.main_found_iv);
                    // Status 0 shows the maintenance toast and sends no request; any other status
                    // goes on to the login check.
                    if (game.status == 0) {
                        ToastUtils.showShort(v.getContext(), v.getContext().getString(R.string.main_maintaining));
                    } else {
                        if (MemberInfoLiveData.isLogin()) {

                            // Requests the launch URL with the game's vendor id, game code and the
                            // member id, passed through LoadingFlowableTransformer before being
                            // taken as a single result.
                            mDisposable = mRepository.getOpenUrl(new GameOpenUrlParams(
                                    game.vendorId, game.gamecode, MemberInfoLiveData.getId()))
                                    .compose(new LoadingFlowableTransformer<>())
                                    .singleOrError().subscribeWith(new DisposableSingleObserver<GameOpenUrlModel>() {
                                        @Override
                                        public void onSuccess(GameOpenUrlModel urlModel) {
                                            // Target "1" opens the URL in GameActivity together
                                            // with the game; any other target, including null,
                                            // opens it with H5.openBrowser.
                                            if("1".equals(game.target)){
                                                startActivity(new Intent(v.getContext(), GameActivity.class)
                                                        .putExtra("game.params", new GameCenter.Params(urlModel.getUrl(), game)));
                                            }else{
                                                H5.openBrowser(v.getContext(),urlModel.getUrl());
                                            }

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A 403 response sends the user to login, other
                                            // response errors show their message as a toast, and
                                            // any other throwable is only printed.
                                            if (e instanceof ResponseErrorException) {
                                                if (((ResponseErrorException) e).state() == 403) {
                                                    MemberBehavior.create().login();
                                                } else {
                                                    ToastUtils.showShort(getContext(), ((ResponseErrorException) e).error());
                                                }
                                            }
                                            e.printStackTrace();
                                        }
                                    });
                        } else {
                            MemberBehavior.create().login();
                        }
                    }

                }
            });
        }
    }
}
