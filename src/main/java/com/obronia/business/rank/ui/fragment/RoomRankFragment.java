/*
 * Shows the reward (contribution) ranking for a live room in a pull-to-refresh list whose empty,
 * error and loading states are drawn by a skeleton. init reads the anchor and member ids, fixes
 * the screen orientation and wires up the refresh listener, the row binder and the skeleton.
 * initData, a pull-to-refresh and a retry tap on the skeleton all go through initRewardRank. That
 * method picks request parameters from the match state, the connect state and the two ids, then
 * fetches the list once and updates the refresh layout, skeleton and adapter. screenType is read
 * once in init, and from then on it decides row colours, backgrounds and the icons in the state
 * views.
 */
package com.obronia.business.rank.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.business.rank.R;
import com.obronia.business.rank.adpater.binder.RankBinder;
import com.obronia.business.rank.data.common.Rank;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.livedata.CurrentAnchorDataLiveData;
import com.obronia.repository.data.livedata.PkConnectStatusLiveData;
import com.obronia.repository.data.model.common.pk.AnchorConnectStatus;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.params.repository.mallwin.live.RewardRankListParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankModel;
import com.obronia.repository.data.resources.mallwin.LiveRepository;
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource;
import com.obronia.weight.skeleton.SimpleStateView;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class RoomRankFragment extends BaseSupportFragment {

    public static final String DEFAULT_TEMPLATE = "default_template";

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private BaseRvAdapter adapter;

    private View rewardRoot;

    /**
     * Set once in init; every colour choice below reads it, so the look does not follow a later
     * orientation change until init runs again.
     */
    private ScreenType screenType;

    private ViewSkeleton skeleton;

    private String anchorId = "";
    /**
     * Id of the user linked with the anchor. It may be null or empty, and it decides which ranking
     * request is made.
     */
    private String getMemberId = "";

    /**
     * @param anchorId 主播id
     * @param getMemberId 主播连麦的用户id
     * @return RoomRankFragment
     */
    public static RoomRankFragment newInstance(String anchorId, String getMemberId) {
        Bundle bundle = new Bundle();
        RoomRankFragment fragment = new RoomRankFragment();
        bundle.putString("anchor_id", anchorId);
        bundle.putString("key_app_member_id", getMemberId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_give_reward_dialog;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        screenType = ScreenType.getScreenType(getResources());
        anchorId = getArguments().getString("anchor_id");
        getMemberId = getArguments().getString("key_app_member_id");
        rewardRoot = root.findViewById(R.id.reward_root);
        recyclerView = root.findViewById(R.id.recycler_view);
        refreshLayout = root.findViewById(R.id.refresh_reward);
        // Pull-to-refresh reloads through the same path as initData.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRewardRank();
            }
        });
        // An existing adapter is reused; the RankModel binder is still registered on every init
        // call.
        if (adapter == null) {
            adapter = new BaseRvAdapter();
        }
        // Row background by orientation and position. In landscape every row is transparent. In
        // portrait, odd positions (1, 3, …) get #F7F7F7 and even positions (0, 2, …) get white,
        // which gives striped rows.
        adapter.register(RankModel.class, new RankBinder(anchorId, Rank.Type.contribute, position -> {
            //横屏不显示灰色
            if (screenType == ScreenType.LANDSCAPE) {
                return Color.TRANSPARENT;
            }
            if (position % 2 != 0) {
                return Color.parseColor("#F7F7F7");
            }
            return Color.parseColor("#ffffff");
        }));
        recyclerView.setAdapter(adapter);
        // Portrait gets a white list; landscape stays transparent so the content behind the list
        // shows through.
        recyclerView.setBackgroundColor(screenType == ScreenType.PORTRAIT ? Color.WHITE : Color.TRANSPARENT);
        // Wraps the refresh layout. Each state view is built by the default Skeleton state view
        // and then restyled here for landscape.
        skeleton = Skeleton.create(refreshLayout, new SimpleStateView() {
            @Override
            public View onCreateView(Context context, ViewGroup parent, int state) {
                View root = Skeleton.getStateView().onCreateView(context, parent, state);
                // 1: empty
                if (state == 1 && screenType == ScreenType.LANDSCAPE) {
                    TextView textView = root.findViewById(R.id.tv_cxt);
                    Drawable starDrawable = ContextCompat.getDrawable(context, R.drawable.icon_game_black_zwsj);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, starDrawable, null, null);
                }

                // 2 / 3: load error or no network
                if ((state == 2 || state == 3) && screenType == ScreenType.LANDSCAPE) {
                    TextView textView = root.findViewById(R.id.tv_cxt);
                    TextView tv_reload = root.findViewById(R.id.tv_reload);
                    tv_reload.setBackgroundResource(R.drawable.bg_not_net_black);
                    Drawable starDrawable = ContextCompat.getDrawable(context, R.drawable.icon_no_net_black);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, starDrawable, null, null);
                }


                //背景
                boolean isHorizontalScreen = screenType == ScreenType.LANDSCAPE;
                // Applies to every state view, including loading, not only the ones restyled
                // above.
                root.setBackgroundColor(isHorizontalScreen ? Color.TRANSPARENT :
                        Color.WHITE);
                return root;
            }
        });

        // Empty, error and no-network views retry the whole load; a tap in any other state does
        // nothing.
        skeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
            @Override
            public void onClick(View view, int state) {
                switch (state) {
                    case 1:
                    case 2:
                    case 3:
                        initData();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        initRewardRank();
    }


    private void initRewardRank() {
        LiveRepository mLiveRepository = LiveRepository.getInstance(LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance());
        // The loading skeleton appears only when the list has no rows yet, so a pull-to-refresh
        // over existing rows keeps them visible.
        if (adapter == null || adapter.getItemCount() == 0) {
            // 0: loading
            skeleton.show(ViewSkeleton.STATE_LOADING);
        }
        RewardRankListParams params = null;
        // During a match the ranking is requested with the current AnchorData's scheduleId. If no
        // AnchorData is present, params stays null.
        boolean isMatch = CurrentAnchorDataLiveData.INSTANCE.isMatch();//为true，就是在连麦状态下了，排行榜拿不到真实的主播id，需要拿场次id
        if (isMatch) {
            if (CurrentAnchorDataLiveData.INSTANCE.getLiveData().getValue() != null) {
                params = new RewardRankListParams(anchorId, getMemberId, ((AnchorData) CurrentAnchorDataLiveData.INSTANCE.getLiveData().getValue()).scheduleId, 0);
            }
        } else {
            // No member id (null or empty) means the plain room ranking for anchorId.
            if (TextUtils.isEmpty(getMemberId)) {//直接获取房间排行
                params = new RewardRankListParams(anchorId, 0);
            } else {
                //是否处于连麦状态
                if (PkConnectStatusLiveData.INSTANCE.getValue().getConnectStatus() == AnchorConnectStatus.CONNECTED) {
                    params = new RewardRankListParams(getMemberId, 0);
                } else {
                    // When the member is the anchor, the two-id request collapses to the
                    // anchor-only request; otherwise both ids are sent.
                    if (anchorId.equals(getMemberId)) {
                        params = new RewardRankListParams(anchorId, 0);
                    } else {
                        params = new RewardRankListParams(anchorId, getMemberId, 0);
                    }
                }
            }
        }
        // singleOrError turns the stream into a Single that fails unless exactly one list is
        // emitted. The subscription is registered with DisposableManager under this fragment.
        DisposableManager.getInstance()
                .add(this, mLiveRepository.rewardList(params).singleOrError()
                        .subscribeWith(new DisposableSingleObserver<List<RankModel>>() {
                            @Override
                            public void onSuccess(List<RankModel> list) {
                                // The refresh spinner is stopped on both success and error; when
                                // the load did not come from a pull, nothing is finished.
                                if (refreshLayout.getState() == RefreshState.Refreshing) {
                                    refreshLayout.finishRefresh();
                                }
                                // A null or empty result shows the empty state and returns before
                                // the adapter is touched.
                                if (list == null || list.isEmpty()) {
                                    skeleton.show(ViewSkeleton.STATE_EMPTY);
                                    return;
                                }
                                if (skeleton != null) {
                                    skeleton.hide();
                                }
                                if (list.isEmpty()) {
                                    skeleton.show(ViewSkeleton.STATE_EMPTY);
                                } else {
                                    // Replaces the adapter's rows with the fetched list, in server
                                    // order; RankBinder draws each one.
                                    adapter.setData(list);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (refreshLayout.getState() == RefreshState.Refreshing) {
                                    refreshLayout.finishRefresh();
                                }
                                // Shows the error state, whose tap listener retries through
                                // initData.
                                skeleton.show(ViewSkeleton.STATE_ERROR);

                            }
                        }));
    }

}
