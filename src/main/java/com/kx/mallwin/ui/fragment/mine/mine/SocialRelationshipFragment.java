/*
 * Shows one paged list of member relationships, chosen by the int type in the arguments: 1
 * friends, 2 follows, 3 fans. Any other type builds no request and gets no menu. init reads the
 * type, wires pull-to-refresh and load-more to getSocialRelationShipList, registers a row binder
 * whose follow button calls postFollow, and shows the loading skeleton. initData checks network
 * and login before loading the first page. Each request goes through MemberCenterRepository and is
 * registered with DisposableManager against this fragment, and a completed follow change updates
 * the shared follow-id and person-info LiveData.
 */
package com.kx.mallwin.ui.fragment.mine.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.aouter.Router;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.FollowIdListLiveData;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankType;
import com.obronia.repository.data.model.params.repository.mallwin.member.FollowParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.FollowListModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.kx.mallwin.R;
import com.kx.mallwin.adapter.binder.SocialRelationshipBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Flowable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Social relationship fragment.
 */
public class SocialRelationshipFragment extends BaseSupportFragment {

    /**
     * Base page for load-more, null until a response returns rows. Load-more advances this object
     * itself before copying it into the request.
     */
    private Page mPage;
    private ViewSkeleton mSkeleton;
    private SmartRefreshLayout refresh;
    private RecyclerView rvList;
    private BaseRvAdapter adapter;
    private static final String PARAMS_TYPE = "params_type";
    //列表类型：1 好友，2 关注，3 粉丝
    private int getParamsType;

    /**
     * A single repository instance per fragment, built from the remote and local data source
     * singletons.
     */
    private final MemberCenterRepository centerRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance());

    /**
     * The type goes into the arguments, so it is still readable when the system recreates the
     * fragment.
     */
    public static SocialRelationshipFragment newInstance(int paramsType) {
        Bundle args = new Bundle();
        SocialRelationshipFragment fragment = new SocialRelationshipFragment();
        args.putInt(PARAMS_TYPE, paramsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_social_relationship;
    }

    /**
     * Type 2 inflates the menu with the reminder action and type 3 the one with the fan ranking
     * action. The found item's title is recoloured white by a span over its whole length. init
     * enables the menu only for these two types.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        MenuItem menuItem = null;
        switch (getParamsType) {
            case 2:
                inflater.inflate(R.menu.menu_social_relation_ship_follow, menu);
                menuItem = menu.findItem(R.id.action_remind);
                break;
            case 3:
                inflater.inflate(R.menu.menu_social_relation_ship_fans, menu);
                menuItem = menu.findItem(R.id.action_fans_list);
                break;
            default:
                break;
        }
        if (menuItem != null) {
            SpannableString ssb = new SpannableString(menuItem.getTitle());
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            menuItem.setTitle(ssb);
            super.onCreateOptionsMenu(menu, inflater);
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true even without a context, so the item counts as handled and does not fall
        // through to super.
        if (item.getItemId() == R.id.action_remind) {
            Context context = getContext();
            if (context == null) {
                return true;
            }
            Router.Companion.getInstance().navigateActivity(context, "reminder_management");
            return true;
        }
        if (item.getItemId() == R.id.action_fans_list) {
            Context context = getContext();
            if (context == null) {
                return true;
            }
            // Opens the rank screen on the contribution ranking for the logged-in member's id.
            Intent intent = new Intent();
            intent.putExtra("rank_type", RankType.CONTRIBUTE);
            intent.putExtra("key_app_member_id", MemberInfoLiveData.getId());
            Router.Companion.getInstance().navigateActivity(context, "rank",intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Missing arguments give -1, which matches no list type in the switches below.
        getParamsType = getArguments() != null ? getArguments().getInt(SocialRelationshipFragment.PARAMS_TYPE) : -1;
        setHasOptionsMenu(getParamsType == 2 || getParamsType == 3);
        refresh = root.findViewById(R.id.refresh);
        rvList = root.findViewById(R.id.rv_list);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads the page after mPage. mPage is only set after a non-empty response, so a
                // load-more before any success loads the first page.
                getSocialRelationShipList(mPage, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh turns load-more back on and always reloads from a null page, meaning the
                // first page.
                refresh.setEnableLoadMore(true);
                getSocialRelationShipList(null, false);
            }
        });
        adapter = new BaseRvAdapter();
        // The binder gets the list type so rows can render per list. This subclass adds the follow
        // button handling.
        adapter.register(FollowListModel.class, new SocialRelationshipBinder(getParamsType) {
            @Override
            public void onBindViewHolder(@NonNull SocialRelationshipHolder holder, @NonNull FollowListModel item) {
                super.onBindViewHolder(holder, item);
                holder.llFollow.setOnClickListener(v -> {
                    // Rapid repeat taps are dropped.
                    if (ViewClickUtils.isFastClick(v)) return;
                    Context context = v.getContext();
                    // The type is copied once so the dialog callback uses the value from the time
                    // of the click.
                    final int paramsType = getParamsType;
                    // On the fans list, tapping a fan who is not a friend follows them at once.
                    // Every other case first asks for confirmation and then unfollows, since case
                    // 3 in the dialog is only reached with isFriend true.
                    if (paramsType == 3 && !item.isFriend) {
                        postFollow(context, item.memberId, true, holder.getBindingAdapterPosition());
                    } else {
                        AllowingStateLossUtils.showDialog(SocialRelationshipFragment.this, new ContentDialogFragment.Builder().setContent(getString(R.string.main_cancel_follow)).setOnClickListener((dialog, type) -> {
                            switch (type) {
                                case POSITIVE:
                                    // Network is checked only after confirming. Without it a toast
                                    // is shown and no request is sent.
                                    if (!NetworkUtils.isConnected(v.getContext())) {
                                        ToastUtils.showShort(v.getContext(), R.string.chat_lib_tips_not_net);
                                        break;
                                    }
                                    switch (paramsType) {
                                        case 1:
                                        case 2:
                                            postFollow(context, item.memberId, false, holder.getBindingAdapterPosition());
                                            break;
                                        case 3:
                                            postFollow(context, item.memberId, !item.isFriend, holder.getBindingAdapterPosition());
                                            break;
                                    }
                                    break;
                            }
                        }).build());
                    }
                });

            }

            // Sends follow (true) or unfollow (false). likeId is parsed as an int, so a
            // non-numeric id throws NumberFormatException before any request is made.
            private void postFollow(Context context, String likeId, boolean isFollow, int position) {
                final int paramsType = getParamsType;
                DisposableManager.getInstance().add(SocialRelationshipFragment.this, centerRepository.postSetFollow(new FollowParams(Integer.parseInt(likeId), isFollow))
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                MyInfoModel myInfoModel = PersonInfoLiveData.INSTANCE.getPersonInfo();
                                String toastStr = "";
                                // Type 1 removes the row at the position captured when the button
                                // was tapped and lowers the friend count, which is stored as a
                                // string ("5" becomes "4"). Types 2 and 3 reload the whole list
                                // through initData instead.
                                switch (paramsType) {
                                    case 1:
                                        toastStr = context.getString(R.string.repository_follow_cancel);
                                        myInfoModel.follow.friend = Integer.parseInt(myInfoModel.follow.friend) - 1 + "";
                                        adapter.remove(position);
                                        break;
                                    case 2:
                                    case 3:
                                        toastStr = context.getString(isFollow ? R.string.repository_follow_success : R.string.repository_follow_cancel);
                                        initData();
                                        break;
                                    default:
                                        break;
                                }
                                try {
                                    // The shared follow-id list is changed in place: a follow
                                    // appends the id, which can duplicate it, and an unfollow
                                    // removes its first occurrence. The list is then posted so
                                    // observers see it. Any exception here is only logged, so the
                                    // toast still shows.
                                    List<String> list = FollowIdListLiveData.INSTANCE.getLiveData().getValue();
                                    if (list == null) {
                                        list = new ArrayList<>();
                                    }
                                    if (isFollow) {
                                        list.add(likeId);
                                    } else {
                                        list.remove(likeId);
                                    }
                                    FollowIdListLiveData.INSTANCE.getLiveData().postValue(list);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.showShort(context, toastStr);
                                // Person info is pushed last. For types 2 and 3 it is the
                                // unchanged model.
                                PersonInfoLiveData.INSTANCE.update(myInfoModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only server error responses show their message, and other
                                // failures are silent.
                                if (e instanceof ResponseErrorException) {
                                    ToastUtils.showShort(context, ((ResponseErrorException) e).error());
                                }
                            }
                        }));
            }
        });
        rvList.setAdapter(adapter);
        //骨架状态：0 加载中，1 无数据，2 加载失败，3 无网络
        mSkeleton = Skeleton.create(refresh);
        mSkeleton.show(ViewSkeleton.STATE_LOADING);
        mSkeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
            @Override
            public void onClick(View view, int viewState) {
                // Empty, failed and no-network states retry through initData on tap, while taps in
                // the loading state do nothing.
                switch (viewState) {
                    case 1:
                    case 2:
                    case 3:
                        initData();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Without network, the no-network skeleton and a toast are shown and nothing loads.
        if (!NetworkUtils.isConnected(getContext())) {
            mSkeleton.show(ViewSkeleton.STATE_NO_NET);
            ToastUtils.showShort(getContext(), R.string.chat_lib_tips_not_net);
            return;
        }
        // A logged-out user is sent to the login flow and the host activity is closed, so the list
        // never loads.
        if (!MemberInfoLiveData.isLogin()) {
            MemberBehavior.create().login();
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;

        }
        getSocialRelationShipList(null, false);
    }


    private void getSocialRelationShipList(Page page, boolean isLoadMore) {
        // Load-more with a base page advances that object, which is mPage itself, and then copies
        // its page and limit into a new request page. Refresh, or a load-more with no base yet,
        // starts from a default Page.
        if (isLoadMore && page != null) {
            page.nextPage();
        }
        final Page requestPage = page == null ? new Page() : new Page(page.page, page.limit);
        Flowable<PageResult<FollowListModel>> flowable = null;
        switch (getParamsType) {
            case 1:
                flowable = centerRepository.getFriendList(requestPage);
                break;
            case 2:
                flowable = centerRepository.getFollowList(requestPage);
                break;
            case 3:
                flowable = centerRepository.getFansList(requestPage);
                break;
            default:
                break;
        }
        // An unknown type sends no request, so the skeleton stays in the loading state.
        if (flowable == null) return;
        DisposableManager.getInstance().add(this, flowable.singleOrError()
                .subscribeWith(new DisposableSingleObserver<PageResult<FollowListModel>>() {
                    @Override
                    public void onSuccess(PageResult<FollowListModel> agentWithdrawRecords) {
                        // A null list, or an empty first page, shows the empty skeleton (1). The
                        // refresh or load-more spinner is finished on this path too.
                        if (agentWithdrawRecords.list == null || (requestPage.page == 1 && PageResult.isEmpty(agentWithdrawRecords))) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                            mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                            return;
                        }
                        // Rows came back, or a later page came back empty. The skeleton is hidden,
                        // and a running refresh is finished and has its no-more-data flag cleared
                        // so load-more works again.
                        mSkeleton.hide();
                        if (refresh.getState() == RefreshState.Refreshing) {
                            refresh.finishRefresh();
                            refresh.setNoMoreData(false);
                        }
                        // Page 1 replaces the adapter data and ends both spinners. Later pages
                        // append, and an empty later page ends load-more with no more data.
                        if (requestPage.page == 1) {
                            adapter.setData(agentWithdrawRecords.list);
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        } else {
                            adapter.addAll(agentWithdrawRecords.list);
                            if (agentWithdrawRecords.list.isEmpty()) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                refresh.finishLoadMore();
                            }
                        }
                        // Example: page 1 returns rows, so mPage becomes that copy, and the next
                        // load-more advances it and asks for the following page.
                        if (agentWithdrawRecords.list != null && agentWithdrawRecords.list.size() > 0) {
                            mPage = requestPage;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both spinners are always ended, but the error skeleton is shown only
                        // while the fragment still has a context.
                        e.printStackTrace();
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if (getContext() == null) {
                            return;
                        }
                        mSkeleton.show(ViewSkeleton.STATE_ERROR);
                    }
                }));
    }


}
