/*
 * Shows one ranking list in a pull-to-refresh RecyclerView, with a skeleton for the loading, empty
 * and error states. init resolves the type, cycle and member id from saved state or arguments,
 * fills RankListParams and creates one repository. getRankingData then requests the list from that
 * repository: a non-empty member id uses the member repository's getFansRanks, and otherwise the
 * home repository's getRankList by type and cycle. Results go to a BaseRvAdapter whose first three
 * rows use a top-three binder and whose remaining rows use a regular binder.
 */
package com.obronia.business.rank.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.business.rank.R;
import com.obronia.business.rank.adpater.binder.Rank2Binder;
import com.obronia.business.rank.adpater.binder.RankTopThreeBinder;
import com.obronia.business.rank.data.common.Rank;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankListParams;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankModel;
import com.obronia.repository.data.resources.mallwin.HomeRepository;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.HomeLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.HomeRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.drakeet.multitype.Linker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends BaseSupportFragment {

    private RankListParams mRankParams;

    private ViewSkeleton mSkeleton;
    private BaseRvAdapter mAdapter;

    private Rank.Type mType;
    private Rank.Cycle mCycle;
    private String mMemberId;
    private Disposable mDisposable;
    private HomeRepository mAnchorRepository;
    private MemberCenterRepository mMemberRepository;
    private SmartRefreshLayout refresh;

    /**
     * The arguments are filled after setArguments. This still works because the fragment holds the
     * same Bundle object that is written to afterward.
     */
    public static RankListFragment newInstance(Rank.Type type, Rank.Cycle cycle, String memberId) {

        Bundle args = new Bundle();
        RankListFragment fragment = new RankListFragment();
        fragment.setArguments(args);
        args.putSerializable("type", (Serializable) type);
        args.putSerializable("cycle", (Serializable) cycle);
        args.putString("memberId",memberId);
        return fragment;
    }

    /**
     * Writes the same three keys as newInstance, so init can read either bundle the same way.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("type", (Serializable) mType);
        outState.putSerializable("cycle", (Serializable) mCycle);
        outState.putSerializable("memberId",(Serializable) mMemberId);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Context mContext = getContext();
        if (mContext == null) {
            return;
        }
        mRankParams = new RankListParams();
        // A non-null mCycle means init already ran for this instance, so the fields are kept.
        // Otherwise, saved state is used only if it carries a non-null type, and the arguments are
        // the fallback.
        if (mCycle == null) {
            if (savedInstanceState == null || savedInstanceState.isEmpty() || savedInstanceState.getSerializable("type") == null) {
                savedInstanceState = getArguments();
            }
            if (savedInstanceState != null && savedInstanceState.getSerializable("type") != null) {
                mType = (Rank.Type) savedInstanceState.getSerializable("type");
                mCycle = (Rank.Cycle) savedInstanceState.getSerializable("cycle");
                mMemberId= savedInstanceState.getString("memberId","");
            }
        }
        // With no usable bundle, the list defaults to Rank.Type.popular and Rank.Cycle.week.
        if (mCycle == null) {
            mType = Rank.Type.popular;
            mCycle = Rank.Cycle.week;
        }

        // Only one repository is created, chosen by whether mMemberId is empty, and getRankingData
        // repeats the same test. The two tests must stay in step, or the call would reach the
        // field left null. The member request sends cycle and member id; the other request sends
        // cycle and type.
        if (!TextUtils.isEmpty(mMemberId)){
            mRankParams.cycle = mCycle.val;
            mRankParams.memberId=mMemberId;
            mMemberRepository = MemberCenterRepository.getInstance(
                    MemberCenterRemoteDataSource.getInstance(),
                    MemberCenterLocalDataSource.getInstance()
            );
        }else {
            mRankParams.cycle = mCycle.val;
            mRankParams.type = mType.val;
            mAnchorRepository = HomeRepository.getInstance(
                    HomeRemoteDataSource.getInstance(),
                    HomeLocalDataSource.getInstance()
            );
        }

        initRankRv();
         refresh = root.findViewById(R.id.refresh);
        // Load-more is off: the list arrives in one request, and pulling down reloads it through
        // initData.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        mSkeleton = Skeleton.create(refresh);
        mSkeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
            @Override
            public void onClick(View v, int state) {
                // Taps on the skeleton in states 1 to 3 retry the load; taps in any other state
                // are ignored.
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


    private void initRankRv() {
        RecyclerView mRankRv = root.findViewById(R.id.rv_list);

        final RankTopThreeBinder topThreeBinder = new RankTopThreeBinder(mType);
        final Rank2Binder mBinder = new Rank2Binder(mType);
        topThreeBinder.setFansRank(true);
        mBinder.setFansRank(true);

        mAdapter = new BaseRvAdapter();
        // The Linker picks the binder by position: rows 0 to 2 use topThreeBinder and the rest use
        // mBinder. For example, a 10-item list gives 3 top rows and 7 regular rows.
        mAdapter.register(RankModel.class).to(
                topThreeBinder,
                mBinder
        ).withLinker(new Linker<RankModel>() {
            @Override
            public int index(int position, @NonNull RankModel rankModel) {
                if (position < 3) {
                    return 0;
                }
                return 1;
            }
        });
        mRankRv.setAdapter(mAdapter);
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_main_rank_list;
    }

    @Override
    public void initData() {
        if (getContext() == null) {
           return;
        }
        getRankingData();
    }

    private void getRankingData() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        // The loading skeleton covers the list only when nothing is shown yet, so a
        // pull-to-refresh keeps the old rows visible.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            mSkeleton.show(ViewSkeleton.STATE_LOADING);
        }
        Flowable<List<RankModel>> stringSingle;
        if (!TextUtils.isEmpty(mMemberId)){
         stringSingle = mMemberRepository.getFansRanks(mRankParams).compose(new ResultFlowableTransformer<>());
        }else {
         stringSingle = mAnchorRepository.getRankList(mRankParams, null)
                    .map(new Function<PageResult<RankModel>, List<RankModel>>() {
                        @Override
                        public List<RankModel> apply(PageResult<RankModel> power) throws Exception {
                            // Drops repeated entries by RankModel.equals and keeps first
                            // occurrences in order, so A, B, A, C becomes A, B, C.
                            List<RankModel> temp = new ArrayList<>();
                            for (RankModel model : power.list) {
                                if(!temp.contains(model)){
                                    temp.add(model);
                                }
                            }
                            return temp;
                        }
                    }).compose(new ResultFlowableTransformer<>());
        }

        // singleOrError takes the one emitted list and turns an empty or multi-item stream into
        // onError. The subscription is registered with DisposableManager under this fragment.
        DisposableManager.getInstance().add(this, stringSingle.singleOrError().subscribeWith(new DisposableSingleObserver<List<RankModel>>() {
            @Override
            public void onSuccess(List<RankModel> stringPageResult) {
                // A null context means the fragment is no longer attached, so no view is touched.
                if (getContext() == null) {
                    return;
                }
                // A null or empty result shows the empty state; both branches end the refresh
                // animation.
                if (stringPageResult == null || stringPageResult.isEmpty()) {
                    mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                    refresh.finishRefresh();
                } else {
                    mSkeleton.hide();
                    refresh.finishRefresh();
                    mAdapter.setData(stringPageResult);
                }
                mDisposable = null;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getContext() == null) {
                    return;
                }
                // The error state replaces the list only when there are no rows or the error has
                // no message. Otherwise the old rows stay, and only the refresh is marked as
                // failed.
                if (mAdapter == null || mAdapter.getItemCount() == 0 || e.getMessage() == null) {
                    mSkeleton.show(ViewSkeleton.STATE_ERROR);
                }
                refresh.finishRefresh(false);
                mDisposable = null;
            }
        }));
    }

    @Override
    public boolean onceLoadData() {
        return false;
    }
}
