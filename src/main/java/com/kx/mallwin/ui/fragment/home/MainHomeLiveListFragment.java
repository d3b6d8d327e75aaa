/*
 * Hosts the live list for one category: an optional banner holder, the anchor list holder and a
 * skeleton over data_view. init reads the category and child code, builds the holders and
 * skeleton, and registers a network observer. The list holder is initialised only on the first
 * onResume and destroyed only if that happened. Reloads come from becoming visible, skeleton retry
 * clicks and reconnects, and the holder's callback decides afterwards whether the skeleton or the
 * banner shows.
 */
package com.kx.mallwin.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;
import com.obronia.util.NetworkUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.obronia.widget.ShimmerStateView;
import com.kx.mallwin.R;
import com.kx.mallwin.data.model.MainCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeLiveListFragment extends BaseSupportFragment {

    private MainHomeLiveListViewHolder mAnchorHolder;
    private MainHomeBannerViewHolder mBannerHolder;
    private ViewSkeleton mSkeleton;
    protected SmartRefreshLayout mSwipeView;
    private String categoryId;
    private String childCode;

    private MainHomeISkipHandler mSkipHandler;

    public MainHomeLiveListFragment setSkipHandler(MainHomeISkipHandler skipHandler) {
        mSkipHandler = skipHandler;
        return this;
    }


    /**
     * The skip handler is set directly on the new instance, not stored in the arguments bundle.
     */
    public static MainHomeLiveListFragment newInstance(String category, String code, MainHomeISkipHandler skipHandler) {
        Bundle args = new Bundle();
        MainHomeLiveListFragment fragment = new MainHomeLiveListFragment();
        args.putString("categoryId", category);
        args.putString("childCode", code);
        fragment.setSkipHandler(skipHandler);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_main_home_live_list;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again the list reloads.
        if (!hidden) {
            loadBase();
        }
    }

    private NetStateChangeObserver networkObserver;
    private boolean isInitVH = false;

    @Override
    public void onResume() {
        super.onResume();
        // isInitVH makes this run once, on the first resume after init; an empty holder gets the
        // loading skeleton before it starts.
        if (mAnchorHolder != null && !isInitVH) {
            if (mAnchorHolder.isEmpty()) {
                mSkeleton.show(ViewSkeleton.STATE_LOADING);
            }
            mAnchorHolder.init(root);
            isInitVH = true;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        categoryId = getArguments().getString("categoryId");
        childCode = getArguments().getString("childCode");
        initView();
        NetworkStateManager.registerObserver(networkObserver = new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {

            }

            @Override
            public void onNetConnected(NetworkType networkType) {
                // On reconnect, if the skeleton covers the list, it shows loading, reloads, and
                // hides after 500 ms if the list has data.
                if (mSkeleton != null && mSkeleton.isShow()) {
                    mSkeleton.show(ViewSkeleton.STATE_LOADING);
                    loadAll();
                    postDelayed(() -> {
                        if (mSkeleton != null && mAnchorHolder != null && !mAnchorHolder.isEmpty()) {
                            mSkeleton.hide();
                        }
                    }, 500);
                } else if (mAnchorHolder != null && mAnchorHolder.isNetError()) {
                    // The skeleton is not covering the list but the holder reports a network
                    // error, so it reloads directly.
                    mAnchorHolder.loadData();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * The banner exists only when categoryId parses as negative: "-1" adds it, "5" does not, and a
     * non-numeric or null id throws, which is caught and skips the banner. The banner stays hidden
     * until the first load finishes.
     */
    void initView() {
        try {
            if (Integer.parseInt(categoryId) < 0) {
                mBannerHolder = new MainHomeBannerViewHolder(root, categoryId);
                mBannerHolder.init(root);
                mBannerHolder.getAnchorView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAnchorHolder = new MainHomeLiveListViewHolder(root, categoryId, childCode, new MainHomeLiveListViewHolder.LoadDataCallBack() {
            @Override
            public void finish() {
                // A finished load reveals the banner, and checkData chooses the skeleton state.
                if (mBannerHolder != null) mBannerHolder.getAnchorView().setVisibility(View.VISIBLE);
                checkData();
            }

            @Override
            public void error() {
                mSkeleton.show(ViewSkeleton.STATE_ERROR);
            }
        }, mSkipHandler);

        initCommon();
    }

    /**
     * Empty list with a network error and no cached recommended anchors for childCode shows the
     * no-network state; any other empty list shows the empty state; a non-empty list hides the
     * skeleton.
     */
    private void checkData() {
        if (mAnchorHolder != null) {
            if (mAnchorHolder.isEmpty()) {
                if (mSkeleton != null) {
                    if (mAnchorHolder.isNetError() && MainCache.getRecommendAnchor(childCode).isEmpty()) {
                        mSkeleton.show(ViewSkeleton.STATE_NO_NET);
                    } else if (mAnchorHolder.isEmpty()) {
                        mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                    }
                }
            } else {
                mSkeleton.hide();
            }
        }
    }

    void initCommon() {
        // State 0 uses a shimmer loading layout, state 1 the live-empty layout, and all other
        // states the default state views.
        mSkeleton = Skeleton.create(root.findViewById(R.id.data_view), new Skeleton.IStateView() {
            @Override
            public View onCreateView(Context context, ViewGroup container, int viewState) {
                View view;
                switch (viewState) {
                    case 0:
                        view = ShimmerStateView.createShimmerLoadingView(context, container, R.layout.layout_load_skeleton);
                        break;
                    case 1:
                        view = LayoutInflater.from(context).inflate(R.layout.layout_live_empty, container, false);
                        break;
                    default:
                        view = Skeleton.getStateView().onCreateView(context, container, viewState);
                        break;
                }
                return view;
            }
        });
        mSkeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
            @Override
            public void onClick(View view, int viewState) {
                switch (viewState) {
                    case 1:
                    case 2:
                    case 3:
                        // While offline a retry click does nothing, so the current state stays on
                        // screen.
                        if (!NetworkUtils.isConnected(root.getContext())) {
                            return;
                        }
                        mSkeleton.show(ViewSkeleton.STATE_LOADING);
                        loadAll();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    void loadAll() {
        loadBase();
    }

    public void loadBase() {
        if (mAnchorHolder != null) mAnchorHolder.loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The observer is registered only in init, so after onStop reconnects are no longer
        // handled.
        if (networkObserver != null) {
            NetworkStateManager.unregisterObserver(networkObserver);
            networkObserver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed hides are removed so none runs after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler= null;
        }
        if (mBannerHolder != null) mBannerHolder.onDestroy();
        // The holder is destroyed only if onResume initialised it.
        if (mAnchorHolder != null&&isInitVH) mAnchorHolder.onDestroy();
    }

    private Handler mHandler;
    /**
     * One main-looper Handler is created lazily and shared, so onDestroy can cancel every pending
     * task at once.
     */
    private void postDelayed(Runnable runnable, long delayMillis) {
        if (mHandler == null) mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(runnable, delayMillis);
    }
}
