/*
 * Shows the paged list of shielded members with pull-to-refresh and load-more, and lets the user
 * lift a shield from a row after confirming in a dialog. init wires the views, the skeleton
 * overlay and the refresh callbacks, and initData starts the first fetch through initLoadData.
 * loadListData builds the adapter on first use and requests the current mPage; notifyData then
 * replaces the list for the first page or appends later pages. mPage is shared state: load-more
 * advances it, a refresh replaces it, and a failed later page is reverted.
 */
package com.obronia.im.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.dialog.content.fragment.ButtonType;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.im.adapter.binder.ShieldBinder;
import com.obronia.im.ui.R;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.data.livedata.BlackIdListLiveData;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.notice.ShieldParams;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ShieldModel;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.resources.mallwin.NoticeRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource;
import com.obronia.repository.util.Objects;
import com.obronia.util.ToastUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class ShieldFragment extends BaseSupportFragment {

    public static ShieldFragment newInstance() {
        // The arguments bundle is empty; nothing is read from it.
        Bundle args = new Bundle();
        ShieldFragment fragment = new ShieldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private SmartRefreshLayout refresh;
    private RecyclerView rv;
    private ViewSkeleton mSkeleton;
    private MemberCenterRepository repository;
    private Page mPage;
    private BaseRvAdapter adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        repository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance());
        refresh = root.findViewById(R.id.refresh);
        rv = root.findViewById(R.id.rv);
        // The skeleton wraps the refresh layout, so its loading, empty and error states cover the
        // list area.
        mSkeleton = Skeleton.create(refresh);
        mSkeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
            @Override
            public void onClick(View view, int type) {
                // state 2 is the error view
                if (type == 2) {
                    initLoadData();
                }
            }
        });
        mPage = new Page();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. The error path in loadListData
                // reverts it if this page fails.
                mPage.nextPage();
                loadListData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initLoadData();
            }
        });
    }

    private void initLoadData() {
        // A fresh Page restarts paging. Load-more is re-enabled because an earlier run may have
        // switched it off after the last page.
        mPage = new Page();
        refresh.setEnableLoadMore(true);
        loadListData();
    }

    private void loadListData() {
        // The adapter is created once, on the first load, and only then is the loading skeleton
        // shown. Later refreshes keep the current rows visible until data arrives.
        if(adapter == null) {
            mSkeleton.show(ViewSkeleton.STATE_LOADING);
            adapter = new BaseRvAdapter();
            adapter.register(ShieldModel.class, new ShieldBinder() {
                @Override
                public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShieldModel item) {
                    super.onBindViewHolder(holder, item);
                    // The listener is set on every bind, so it captures the item currently shown
                    // in this holder.
                    holder.cancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContentDialogFragment.Builder builder = new ContentDialogFragment.Builder();
                            builder.setContent(v.getContext().getString(R.string.main_tv_whether_defriend_txt));
                            builder.setOnClickListener(new ContentDialogFragment.OnClickListener() {
                                @Override
                                public void onClick(ContentDialogFragment dialog, ButtonType type) {
                                    // Only POSITIVE sends the request; other button types do
                                    // nothing here.
                                    switch (type) {
                                        case POSITIVE:
                                            // This local NoticeRepository shadows the
                                            // MemberCenterRepository field for this call only.
                                            NoticeRepository repository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance());
                                            DisposableManager.getInstance().add(ShieldFragment.this, repository.setChatBlock(new ShieldParams(item.memberId, true)).singleOrError().subscribeWith(new DisposableSingleObserver<Boolean>() {
                                                @Override
                                                public void onSuccess(Boolean aBoolean) {
                                                    //删除黑名单列表中的元素
                                                    BlackIdListLiveData.INSTANCE.refreshBlackIdList();
                                                    // The saved de-friend flag is cleared only after the
                                                    // server call succeeds, so it stays in step with the
                                                    // refreshed black-id list.
                                                    AppConstants.saveMemberDeFriendState(item.memberId, false);
                                                    ToastUtils.showShort(getContext(), getString(R.string.cancle_shield_success));
                                                    adapter.remove(item);
                                                    // Removing the last row switches to the empty state,
                                                    // since no reload follows the removal.
                                                    if (adapter.getItems().size() == 0) {
                                                        mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // A failure here replaces the whole list with the
                                                    // error skeleton. Clicking that skeleton runs
                                                    // initLoadData again from a fresh page.
                                                    mSkeleton.show(ViewSkeleton.STATE_ERROR);
                                                }
                                            }));
                                            break;
                                    }
                                }
                            });
                            builder.setOnDismissListener(new ContentDialogFragment.OnDismissListener() {
                                @Override
                                public void onDismiss(boolean verification) {
                                }
                            });
                            ContentDialogFragment fragment = builder.build();
                            fragment.show(getChildFragmentManager(), "shield");
                        }
                    });
                }
            });
            rv.setAdapter(adapter);
        }
        // The request uses mPage as it stands now. Refresh and load-more both go through this
        // path, and notifyData decides by page number whether to replace or append.
        DisposableManager.getInstance().add(this, repository.chatBlockList(mPage).singleOrError().subscribeWith(new DisposableSingleObserver<PageResult<ShieldModel>>() {
            @Override
            public void onSuccess(PageResult<ShieldModel> shieldModelPageResult) {
                notifyData(shieldModelPageResult);
            }

            @Override
            public void onError(Throwable e) {
                // A failed page 1 leaves nothing to show, so the error skeleton takes over. A
                // failed later page keeps the loaded rows and only ends the load-more spinner.
                if (mPage.page == 1) {
                    mSkeleton.show(ViewSkeleton.STATE_ERROR);
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                    // Undoing nextPage makes the next load-more ask for the same page again. For
                    // example, if page 3 fails, mPage returns to 2, and the next scroll requests 3
                    // again.
                    mPage.revertPage();
                }
            }
        }));
    }

    private void notifyData(PageResult<ShieldModel> result) {
        final boolean empty = PageResult.isEmpty(result);
        if(mPage.page == 1) {
            if (!empty) {
                mSkeleton.hide();
                adapter.setData(result.list);
            } else {
                mSkeleton.show(ViewSkeleton.STATE_EMPTY);
            }
            if (refresh != null) {
                // Load-more stays on only when the first page had rows and pageTotal exceeds 1.
                // With a pageTotal of 1, no further page is ever requested.
                refresh.setEnableLoadMore(!empty && result.pageTotal > 1);
                refresh.finishRefresh();
            }
        } else {
            if (empty) {
                // An empty later page ends paging and leaves the shown rows unchanged.
                refresh.finishLoadMoreWithNoMoreData();
            } else {
                // The current items are deep-copied and extended, then set as a new list instead
                // of being appended in place.
                List<Object> list = Objects.deepCopy(adapter.getItems());
                list.addAll(result.list);
                adapter.setData(list);
                if(refresh != null) {
                    refresh.finishLoadMore();
                }
                // A short page marks the end. For example, with limit 10 and 7 rows returned,
                // load-more is closed without waiting for an empty page.
                if (result.list.size() < mPage.limit) {
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void initData() {
        initLoadData();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_shield;
    }
}
