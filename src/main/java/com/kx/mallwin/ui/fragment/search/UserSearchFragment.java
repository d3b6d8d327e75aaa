/*
 * Lists users matching the keyword passed to newInstance, page by page, inside a
 * SmartRefreshLayout with a skeleton for loading, empty and error states. initData and
 * pull-to-refresh start again with a fresh Page, and load-more advances the page. getRecommendList
 * serves both cases, replacing the data when mPage.page is 1 and appending otherwise. mPage is
 * shared state that onRefresh must create before any fetch, and a failed load-more moves it back.
 */
package com.kx.mallwin.ui.fragment.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.view.RecycleViewDivider;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.member.SearchParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.SearchUserModel;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.weight.skeleton.SimpleStateView;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.kx.mallwin.R;
import com.kx.mallwin.adapter.binder.search.SearchRecommendBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * 搜索列表页
 */
public class UserSearchFragment extends BaseSupportFragment
        implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Keyword from the "searchKey" argument, or "" when the fragment has no arguments.
     */
    private String paramsSearchKey;
    /**
     * Null until onRefresh creates it, so onLoadMore must not run first.
     */
    private Page mPage;
    private BaseRvAdapter adapter;

    private FrameLayout flRoot;
    private SmartRefreshLayout refresh;
    private RecyclerView recycleView;
    private MemberCenterRepository centerRepository;
    private ViewSkeleton skeleton;

    /**
     * @return a new instance of fragment UserSearchFragment.
     */
    public static UserSearchFragment newInstance(String searchKey) {
        Bundle args = new Bundle();
        UserSearchFragment fragment = new UserSearchFragment();
        args.putString("searchKey", searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_search_user_list;
    }

    @Override
    public void init(Bundle bundle) {
        paramsSearchKey = getArguments() != null ? getArguments().getString("searchKey") : "";

        flRoot = root.findViewById(R.id.fl_root);
        refresh = root.findViewById(R.id.refresh);
        recycleView = root.findViewById(R.id.recycle_view);

        final Context context = getContext();
        recycleView.addItemDecoration(new RecycleViewDivider(
                context,
                LinearLayoutManager.VERTICAL,
                SizeUtils.dp2px(context, 0.5F),
                Color.parseColor("#EEEEEE")));

        adapter = new BaseRvAdapter();
        adapter.register(SearchUserModel.class, new SearchRecommendBinder());
        recycleView.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        // State 1 uses the no-data layout; every other state falls back to the default view from
        // Skeleton.
        skeleton = Skeleton.create(refresh, new SimpleStateView() {
            @Override
            public View onCreateView(Context context, ViewGroup container, int viewState) {
                if (viewState == 1) {
                    return LayoutInflater.from(context).inflate(R.layout.fragment_search_no_data, container, false);
                }
                return Skeleton.getStateView().onCreateView(context, container, viewState);
            }
        });
        skeleton.show(ViewSkeleton.STATE_LOADING);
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
    }

    private void getRecommendList() {
        if (centerRepository == null) {
            centerRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance()
                    , MemberCenterLocalDataSource.getInstance());
        }

        DisposableManager.getInstance().add(this, centerRepository.getSearchList(new SearchParams(paramsSearchKey), mPage)
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<PageResult<SearchUserModel>>() {
                    @Override
                    public void onSuccess(PageResult<SearchUserModel> searchUserModels) {
                        // A response is accepted when its list is non-null and it is either a
                        // later page or a non-empty first page. For example, an empty page 1 shows
                        // the empty state, while an empty page 3 appends nothing, shows a toast
                        // and stops further load-more.
                        if (searchUserModels.list != null
                                && (mPage.page != 1 || !PageResult.isEmpty(searchUserModels))) {
                            skeleton.hide();
                            if (mPage.page == 1) {
                                adapter.setData(searchUserModels.list);
                                refresh.finishRefresh();
                            } else {
                                adapter.addAll(searchUserModels.list);
                                if (searchUserModels.list.isEmpty()) {
                                    ToastUtils.showShort(refresh.getContext(), refresh.getContext().getString(R.string.refresh_footer_nothing));
                                    refresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    refresh.finishLoadMore();
                                }
                            }
                        } else {
                            skeleton.show(ViewSkeleton.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fragment is no longer attached, so the failure is ignored.
                        if (getContext() == null) {
                            return;
                        }

                        // A failed later page is reverted, so the next load-more asks for the same
                        // page again.
                        if (mPage.page == 1) {
                            refresh.finishRefresh(false);
                        } else {
                            refresh.finishLoadMore(false);
                            mPage.revertPage();
                        }

                        // Existing results stay visible after a failure. The error state appears
                        // only when nothing is listed or the error carries no message.
                        if (adapter == null
                                || adapter.getItemCount() == 0
                                || e.getMessage() == null) {
                            skeleton.show(ViewSkeleton.STATE_ERROR);
                        }
                    }
                })
        );
    }


    @Override
    public void initData() {
        // The first load goes through onRefresh, so it starts from a new Page.
        onRefresh(refresh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the fetch; onError undoes this step if the fetch fails.
        mPage.nextPage();
        getRecommendList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned on again for the new pass from page 1, and the fresh Page restarts
        // paging.
        refresh.setEnableLoadMore(true);
        mPage = new Page();
        getRecommendList();
    }
}
