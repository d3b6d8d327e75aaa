/*
 * Shows a home page made of a banner holder and a recommended-games grid holder, both built on the
 * fragment's root view, with a skeleton over the grid's list for loading, empty, error and
 * no-network states. init builds the holders, then the skeleton and a network observer. The grid
 * holder is initialised on the first resume and reports back through its callback, whose finish
 * step calls checkData to choose the state view. Tapping a state view or regaining the network
 * calls loadAll to reload the grid, and a main-looper handler runs the delayed skeleton hide.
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

public class FlashHomeGameFragment extends BaseSupportFragment {
    private MainHomeRecommendGridGameViewHolder mGridGameViewHolder;
    /**
     * Set on the first onResume so the grid holder is initialised only once for each fragment
     * instance.
     */
    private boolean isInitVH = false;
    private NetStateChangeObserver networkObserver;
    /**
     * Created on first use by postDelayed; onDestroy clears its pending callbacks and drops it.
     */
    private Handler mHandler;
    private ViewSkeleton mSkeleton;

    public static FlashHomeGameFragment newInstance() {
        Bundle args = new Bundle();
        FlashHomeGameFragment fragment = new FlashHomeGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_flash_home_game;
    }

    private MainHomeBannerViewHolder mBannerHolder;



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGridGameViewHolder != null) {
            // Only the first resume initialises the grid; if the grid has no data yet, the loading
            // state is shown first so the holder's callback can replace it.
            if (!isInitVH) {
                if (mGridGameViewHolder.isEmpty()) {
                    mSkeleton.show(ViewSkeleton.STATE_LOADING);
                }
                mGridGameViewHolder.init(root);
                isInitVH = true;
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (networkObserver != null) {
            // Unregistered and set to null on stop, so a later stop does not unregister it a
            // second time.
            NetworkStateManager.unregisterObserver(networkObserver);
            networkObserver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing pending callbacks keeps the delayed skeleton hide from running after the
            // fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mBannerHolder != null) {
            mBannerHolder.onDestroy();
        }
        if (mGridGameViewHolder != null) {
            mGridGameViewHolder.onDestroy();
        }
    }

    private void initView() {
        // If building either holder throws, the error is printed and initCommon still runs; the
        // null checks on the grid holder elsewhere handle a holder that was never created.
        try {
            mBannerHolder = new MainHomeBannerViewHolder(root, "-10");
            mBannerHolder.init(root);
            mGridGameViewHolder = new MainHomeRecommendGridGameViewHolder(root, new MainHomeRecommendGridGameViewHolder.LoadDataCallBack() {
                @Override
                public void refresh() {

                }

                @Override
                public void finish() {
                    // When the grid finishes loading, the banner view is made visible before the
                    // state view is chosen.
                    if (mBannerHolder != null && mBannerHolder.getAnchorView() != null) {
                        mBannerHolder.getAnchorView().setVisibility(View.VISIBLE);
                    }
                    checkData();
                }

                @Override
                public void error() {

                    // Shows the error state view, whose tap handler retries through loadAll.
                    mSkeleton.show(ViewSkeleton.STATE_ERROR);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        initCommon();
    }

    /**
     * Chooses the state view from the grid holder: if the grid has data the skeleton hides; if
     * not, a network error shows the no-network view and any other case shows the empty view.
     */
    private void checkData() {
        if (mGridGameViewHolder != null) {
            if (mGridGameViewHolder.isEmpty()) {
                if (mSkeleton != null) {
                    if (mGridGameViewHolder.isNetError()) {
                        mSkeleton.show(ViewSkeleton.STATE_NO_NET);
                    } else if (mGridGameViewHolder.isEmpty()) {
                        mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                    }
                }
                return;
            }
            mSkeleton.hide();
        }
    }

    /**
     * 初始化公共数据
     */
    private void initCommon() {
        // The state view factory uses a shimmer skeleton layout for loading and a separate layout
        // for empty, and falls back to the default Skeleton state view for every other state, such
        // as error and no-network.
        mSkeleton = Skeleton.create(root.findViewById(R.id.rv_grid_game_recommend), new Skeleton.IStateView() {
            @Override
            public View onCreateView(Context context, ViewGroup parent, int viewState) {
                View view;
                switch (viewState) {
                    case ViewSkeleton.STATE_LOADING:
                        view = ShimmerStateView.createShimmerLoadingView(context, parent, R.layout.layout_load_skeleton);
                        break;
                    case ViewSkeleton.STATE_EMPTY:
                        view = LayoutInflater.from(context).inflate(R.layout.community_reply_empty, parent, false);
                        break;
                    default:
                        view = Skeleton.getStateView().onCreateView(context, parent, viewState);
                        break;
                }
                return view;
            }
        });
        mSkeleton.setOnClickListener((view, i) -> {
            switch (i) {
                case ViewSkeleton.STATE_ERROR:
                case ViewSkeleton.STATE_NO_NET:
                case ViewSkeleton.STATE_EMPTY:
                    // While offline a tap does nothing and the current state view stays; otherwise
                    // loading is shown and the grid reloads.
                    if (!NetworkUtils.isConnected(root.getContext())) {
                        return;
                    }
                    mSkeleton.show(ViewSkeleton.STATE_LOADING);
                    loadAll();
                    break;
            }
        });
        NetworkStateManager.registerObserver(networkObserver = new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {

            }

            @Override
            public void onNetConnected(NetworkType networkType) {

                // If a state view is showing, loading is shown, then it is hidden after 500 ms
                // if the grid has data. Otherwise the reload happens in the background.
                if (mSkeleton != null && mSkeleton.isShow()) {
                    mSkeleton.show(ViewSkeleton.STATE_LOADING);
                    loadAll();
                    // Runs through the main-looper handler so onDestroy can cancel it; the null
                    // checks cover a grid holder that was never built.
                    postDelayed(() -> {
                        if (mSkeleton != null && mGridGameViewHolder != null && !mGridGameViewHolder.isEmpty())
                            mSkeleton.hide();
                    }, 500);
                } else {
                    loadAll();
                }

            }
        });

    }

    /**
     * Reloads the grid and does nothing when the grid holder could not be built.
     */
    public void loadAll() {
        if (mGridGameViewHolder != null) {
            mGridGameViewHolder.loadData();
        }
    }


    private void postDelayed(Runnable runnable, long delayed) {

        if (mHandler == null) {
            // Bound to the main looper so delayed runnables change views on the UI thread.
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(runnable, delayed);
    }

}
