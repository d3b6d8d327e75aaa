/*
 * Builds the home screen's recommend tab from up to four section holders attached to the
 * fragment's root view, and lays a skeleton overlay on the grid list to show loading, empty, error
 * or no-network states. init reads the category id and child code from the arguments, creates the
 * holders and observes classification data to show or hide the anchor section. The grid holder's
 * callback drives the rest: refresh reloads the anchor and game sections, finish reveals the
 * banner and picks the overlay state, and error shows the error state. loadAll reloads every
 * section when the fragment is unhidden, when a retry is tapped and when the network reconnects.
 */
package com.kx.mallwin.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.model.response.repository.mallwin.home.ClassificationModel;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTabEnum;
import com.obronia.util.NetworkUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.obronia.widget.ShimmerStateView;
import com.kx.mallwin.R;
import com.kx.mallwin.data.livedata.ClassificationLiveData;

import java.util.List;

public class MainHomeRecommendFragment extends BaseSupportFragment {
    private MainHomeBannerViewHolder mBannerHolder;
    private MainHomeRecommendAnchorViewHolder mAnchorViewHolder;
    private MainHomeRecommendGameRecommendViewHolder mGameRecommendViewHolder;
    private MainHomeRecommendGridGameViewHolder mGridGameViewHolder;

    private String categoryId;
    private String childCode;
    private NetStateChangeObserver networkObserver;
    private Handler mHandler;

    private MainHomeISkipHandler mSkipHandler;

    // The grid holder is initialised lazily on the first resume
    private boolean isInitVH = false;

    /**
     * Returns the fragment itself so the call can be chained, as newInstance does.
     */
    public MainHomeRecommendFragment setSkipHandler(MainHomeISkipHandler mSkipHandler) {
        this.mSkipHandler = mSkipHandler;
        return this;
    }

    /**
     * Ids go into the arguments Bundle, while the skip handler is kept only as a field and never
     * enters the arguments.
     */
    public static MainHomeRecommendFragment newInstance(String categoryId, String code, MainHomeISkipHandler handler) {
        Bundle args = new Bundle();
        MainHomeRecommendFragment recommendFragment = new MainHomeRecommendFragment();
        args.putString("categoryId", categoryId);
        args.putString("childCode", code);
        recommendFragment.setSkipHandler(handler);
        recommendFragment.setArguments(args);
        return recommendFragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_main_home_recommend;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Assumes arguments were set, as newInstance does; a fragment built without them fails
        // here with a NullPointerException.
        categoryId = getArguments().getString("categoryId");
        childCode = getArguments().getString("childCode");
        initView();
        // Observing with the fragment as lifecycle owner delivers changes only while it is active
        // and detaches the observer when it is destroyed.
        ClassificationLiveData.INSTANCE.getLiveData().observe(this, new Observer<List<ClassificationModel>>() {
            @Override
            public void onChanged(List<ClassificationModel> classificationModels) {
                // A null or empty list leaves the anchor section's current visibility unchanged.
                if(classificationModels == null || classificationModels.isEmpty()){
                    return;
                }
                // The probe carries only the live tab's category, so the anchor section is shown
                // when ClassificationModel's equals matches it against some entry in the list.
                ClassificationModel model = new ClassificationModel();
                model.category = HomeTabEnum.LIVE.id;
                if(mAnchorViewHolder != null) {
                    mAnchorViewHolder.getAnchorView().setVisibility(classificationModels.contains(model) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once: the loading overlay is shown only if the grid has no data yet. This relies on
        // mSkeleton having been created by initCommon during init.
        if(mGridGameViewHolder != null && !isInitVH){
           if(mGridGameViewHolder.isEmpty()){
               mSkeleton.show(ViewSkeleton.STATE_LOADING);
           }
            mGridGameViewHolder.init(root);
            isInitVH = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again after being hidden, every section reloads.
        if(!hidden){
            loadAll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (networkObserver != null) {
            NetworkStateManager.unregisterObserver(networkObserver);
            networkObserver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops every pending runnable, including the 500 ms hide posted on reconnection, so
            // nothing touches the views after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(mBannerHolder != null){
            mBannerHolder.onDestroy();
        }
        if(mAnchorViewHolder != null){
            mAnchorViewHolder.onDestroy();
        }
        if(mGameRecommendViewHolder != null){
            mGameRecommendViewHolder.onDestroy();
        }
        if(mGridGameViewHolder != null){
            mGridGameViewHolder.onDestroy();
        }
    }

    private void initView() {
        try {
            // Only a negative category gets a banner, e.g. "-1" does and "5" does not. A null or
            // non-numeric id throws here, and the catch then skips creating all of the holders
            // below.
            if (Integer.parseInt(categoryId) < 0) {
                mBannerHolder = new MainHomeBannerViewHolder(root, categoryId);
                mBannerHolder.init(root);
            }
            mAnchorViewHolder = new MainHomeRecommendAnchorViewHolder(root);
            mAnchorViewHolder.init(root);
            // The game recommend section exists only while this module flag reports not shown.
            if (!Modules.gameHide.isShow()) {
                mGameRecommendViewHolder = new MainHomeRecommendGameRecommendViewHolder(root);
                mGameRecommendViewHolder.init(root);
            }
            // The grid holder is created here, but its init waits for the first onResume.
            mGridGameViewHolder = new MainHomeRecommendGridGameViewHolder(root, new MainHomeRecommendGridGameViewHolder.LoadDataCallBack() {
                @Override
                public void refresh() {
                    if(mAnchorViewHolder != null) {
                        mAnchorViewHolder.loadData();
                    }
                    if(mGameRecommendViewHolder != null) {
                        mGameRecommendViewHolder.loadData();
                    }
                }

                @Override
                public void finish() {
                    // The banner becomes visible only after the grid has finished loading.
                    if(mBannerHolder != null && mBannerHolder.getAnchorView() != null){
                        mBannerHolder.getAnchorView().setVisibility(View.VISIBLE);
                    }
                    checkData();
                }

                @Override
                public void error() {
                    mSkeleton.show(ViewSkeleton.STATE_ERROR);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try so the overlay and network observer exist even when holder setup
        // threw.
        initCommon();
    }

    /**
     * An empty grid shows the no-network state if its load failed on the network, otherwise the
     * empty state. A grid with data hides the overlay.
     */
    private void checkData() {
        if (mGridGameViewHolder != null) {
            if (mGridGameViewHolder.isEmpty()) {
                if(mSkeleton == null){
                    return;
                }
                if (mGridGameViewHolder.isNetError()) {
                    mSkeleton.show(ViewSkeleton.STATE_NO_NET);
                } else if (mGridGameViewHolder.isEmpty()) {
                    mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                }
            } else {
                mSkeleton.hide();
            }
        }
    }

    /**
     * Overlay created in initCommon over the grid's RecyclerView.
     */
    private ViewSkeleton mSkeleton;

    // Skeleton states: 0 loading, 1 no data, 2 error, 3 network error
    private void initCommon() {
        mSkeleton =
                Skeleton.create(
                        root.findViewById(R.id.rv_grid_game_recommend),
                        new Skeleton.IStateView() {

                            @Override
                            public View onCreateView(Context context, ViewGroup container, int state) {
                                View view;
                                // State 0 gets a shimmer placeholder and state 1 an inflated empty
                                // layout. Every other state falls back to Skeleton's default view
                                // factory.
                                switch (state) {
                                    case 0:
                                        view =
                                                ShimmerStateView.createShimmerLoadingView(
                                                        context, container, R.layout.layout_load_skeleton);
                                        break;
                                    case 1:
                                        view =
                                                LayoutInflater.from(context)
                                                        .inflate(R.layout.community_reply_empty, container, false);
                                        break;
                                    default:
                                        view = Skeleton.getStateView().onCreateView(context, container, state);
                                        break;
                                }
                                return view;
                            }
                        });
        // Taps on the empty, error or no-network overlay retry only while connected, so tapping
        // the no-network overlay offline does nothing. Taps on the loading state are ignored.
        mSkeleton.setOnClickListener(
                (v, state) -> {
                    switch (state) {
                        case 1:
                        case 3:
                        case 2:
                            if (!NetworkUtils.isConnected(root.getContext())) {
                                return;
                            }
                            mSkeleton.show(ViewSkeleton.STATE_LOADING);
                            loadAll();
                            break;
                    }
                });
        networkObserver = new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {
                
            }

            @Override
            public void onNetConnected(NetworkType networkType) {
                // When reconnecting while an overlay is visible, the loading state is shown and
                // then hidden after 500 ms, only if the grid has data by then.
                if (mSkeleton != null && mSkeleton.isShow()) {
                    mSkeleton.show(ViewSkeleton.STATE_LOADING);
                    loadAll();
                    postDelayed(() -> {
                        if (mSkeleton != null && mGridGameViewHolder != null && !mGridGameViewHolder.isEmpty()) {
                            mSkeleton.hide();
                        }
                    }, 500);
                } else {
                    // With no overlay showing, a reconnect reloads quietly without showing the
                    // loading state.
                    loadAll();
                }
            }
        };
        // Registered once from init and unregistered in onStop.
        NetworkStateManager.registerObserver(networkObserver);
    }

    /**
     * Each holder is null-checked because the banner and game sections are created only
     * conditionally, and none exist if setup threw.
     */
    public void loadAll(){
        if(mAnchorViewHolder != null){
            mAnchorViewHolder.loadData();
        }
        if(mGameRecommendViewHolder != null){
            mGameRecommendViewHolder.loadData();
        }
        if(mGridGameViewHolder != null){
            mGridGameViewHolder.loadData();
        }
    }

    /**
     * Creates the handler lazily on the main looper so delayed tasks run on the UI thread. After
     * onDestroy clears it, the next call makes a fresh one.
     */
    private void postDelayed(Runnable task, long duration) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(task, duration);
    }
}
