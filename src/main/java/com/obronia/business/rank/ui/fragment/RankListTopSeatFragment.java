/*
 * Fragment that shows one ranking type as tabs of ranking cycles, a podium for the first three
 * entries and a scrolling list for the rest; for the popular type it also fills a bottom card with
 * the logged-in member's own rank. init restores the type and member id, builds the cycle tabs and
 * routes pull-to-refresh, skeleton clicks and tab clicks to initData, which runs getRankingData.
 * getRankingData asks for the fans ranking when a member id is present and the anchor ranking
 * otherwise, then splits the reply between podium and list. The two asynchronous replies share
 * tv_rank_num: its tag holds the member's sort and its text "-" marks an empty list, so either
 * reply may arrive first.
 */
package com.obronia.business.rank.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.aouter.Router;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.business.rank.R;
import com.obronia.business.rank.adpater.binder.Rank2Binder;
import com.obronia.business.rank.data.common.Rank;
import com.obronia.business.rank.ui.view.RankListTop3View;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankListParams;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankMemberHotTypeParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankMemberHot;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankModel;
import com.obronia.repository.data.resources.mallwin.HomeRepository;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.HomeLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.HomeRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.util.ResUtils;
import com.obronia.util.SizeUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class RankListTopSeatFragment extends BaseSupportFragment {
    private BaseRvAdapter mAdapter;
    private HomeRepository mAnchorRepository;
    /**
     * Currently selected cycle; init sets it to the first tab and tab clicks change it, and its
     * val is sent with every request.
     */
    private Rank.Cycle mCycle;
    /**
     * List request in flight; both list callbacks reset it to null so the next getRankingData has
     * nothing left to dispose.
     */
    private Disposable mDisposable;
    /**
     * A non-empty value switches the list request to the member fans ranking instead of the anchor
     * ranking.
     */
    private String mMemberId;
    private MemberCenterRepository mMemberRepository;
    /**
     * Rebuilt from scratch on every getRankingData call, so no field carries over between cycles.
     */
    private RankListParams mRankParams;
    private RecyclerView mRankRv;
    private ViewSkeleton mSkeleton;
    private Rank.Type mType;
    private Space bottomSp;
    private View container;
    /**
     * Non-null once init has run on this instance; init checks it so a repeated call keeps the
     * current type, member id and selected cycle instead of reading the bundle again.
     */
    private List<Rank.Cycle> cycleList;
    private MagicIndicator indicator;
    private AppCompatImageView iv_hall_rank_avatar;
    private SmartRefreshLayout refresh;
    private AppCompatTextView tv_hall_rank_name;
    private TextView tv_hall_rank_moods;
    private TextView tv_rank_num;

    @Override
    public int layoutRes() {
        return R.layout.fragment_main_rank_list_top_seat;
    }

    @Override
    public boolean onceLoadData() {
        return false;
    }

    /**
     * Stores the type as a Serializable and the member id under the keys "type" and "memberId",
     * the same keys init reads back.
     */
    public static RankListTopSeatFragment newInstance(Rank.Type type, String memberId) {
        Bundle bundle = new Bundle();
        RankListTopSeatFragment rankListTopSeatFragment = new RankListTopSeatFragment();
        rankListTopSeatFragment.setArguments(bundle);
        bundle.putSerializable("type", type);
        bundle.putString("memberId", memberId);
        return rankListTopSeatFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("type", this.mType);
        bundle.putSerializable("memberId", this.mMemberId);
    }

    @Override
    public void init(Bundle bundle) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (this.cycleList == null) {
            // Fall back to the arguments when there is no usable saved state
            if (bundle == null || bundle.isEmpty() || bundle.getSerializable("type") == null) {
                bundle = getArguments();
            }
            // If neither the saved state nor the arguments hold a type, mType and mMemberId keep
            // their current values.
            if (bundle != null && bundle.getSerializable("type") != null) {
                this.mType = (Rank.Type) bundle.getSerializable("type");
                this.mMemberId = bundle.getString("memberId", "");
            }
        }
        if (this.cycleList == null) {
            // The first tab becomes the initial selection, so getTabs must return at least one
            // cycle for this type.
            List<Rank.Cycle> tabs = Rank.Cycle.getTabs(this.mType);
            this.cycleList = tabs;
            this.mCycle = tabs.get(0);
        }
        this.refresh = (SmartRefreshLayout) this.root.findViewById(R.id.refresh);
        this.mRankRv = (RecyclerView) this.root.findViewById(R.id.rv_list);
        this.bottomSp = (Space) this.root.findViewById(R.id.botttom_sp);
        this.container = this.root.findViewById(R.id.bottom_cv);
        initRankRv();
        // Only pull-to-refresh is offered; it reloads the whole ranking for the current cycle.
        this.refresh.setEnableLoadMore(false);
        this.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RankListTopSeatFragment.this.initData();
            }
        });
        View listBg = this.root.findViewById(R.id.list_bg);
        ViewSkeleton skeleton = Skeleton.create(listBg);
        this.mSkeleton = skeleton;
        skeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
            @Override
            public void onClick(View view, int viewState) {
                // Only skeleton states 1, 2 and 3 trigger a reload; a click in any other state is
                // ignored.
                if (viewState != 1 && viewState != 2 && viewState != 3) {
                    return;
                }
                RankListTopSeatFragment.this.initData();
            }
        });
        this.indicator = (MagicIndicator) this.root.findViewById(R.id.tab_main_rank_tab);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode the tabs share the navigator width evenly instead of sizing to their
        // titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return RankListTopSeatFragment.this.cycleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context2, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context2);
                clipPagerTitleView.setText(RankListTopSeatFragment.this.getString(RankListTopSeatFragment.this.cycleList.get(index).txtRes));
                // Titles are white (-1 is opaque white as an ARGB int), with the type color used
                // for the clipped part under the selected pill.
                clipPagerTitleView.setTextColor(-1);
                clipPagerTitleView.setClipColor(getPrimaryColor());
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The podium and list are emptied before the cycle changes, so the
                        // previous cycle's entries are not shown while the new request runs. No
                        // pager drives the indicator, so it is moved by hand: onPageSelected, then
                        // onPageScrolled with offset 0 to place the pill fully on the tapped tab.
                        RankListTopSeatFragment.this.initTop3View(null);
                        RankListTopSeatFragment.this.mAdapter.getItems().clear();
                        RankListTopSeatFragment.this.mAdapter.notifyDataSetChanged();
                        RankListTopSeatFragment.this.mCycle = RankListTopSeatFragment.this.cycleList.get(index);
                        RankListTopSeatFragment.this.indicator.onPageSelected(index);
                        RankListTopSeatFragment.this.indicator.onPageScrolled(index, 0.0f, 0);
                        RankListTopSeatFragment.this.initData();
                    }
                });
                return clipPagerTitleView;
            }

            private int getPrimaryColor() {
                // Uses the same purple, red and blue scheme as getSeatColor, so tabs and seats
                // match for each type.
                switch (RankListTopSeatFragment.this.mType) {
                    case popular:
                        return Color.parseColor("#A400FF");
                    case money:
                        return Color.parseColor("#F84D6D");
                    case contribute:
                        return Color.parseColor("#24B2FB");
                    default:
                        return Color.parseColor("#A400FF");
                }
            }

            @Override
            public IPagerIndicator getIndicator(Context context2) {
                // The pill fills the bar minus a border on each side: with a 36dp bar and a 3dp
                // border the line is 30dp high, its radius is 15dp (fully rounded) and it sits 3dp
                // from the edge.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context2);
                float navigatorHeight = SizeUtils.dp2px(context2, 36.0f);
                float borderWidth = SizeUtils.dp2px(context2, 3.0f);
                float lineHeight = navigatorHeight - (borderWidth * 2.0f);
                linePagerIndicator.setLineHeight(lineHeight);
                linePagerIndicator.setRoundRadius(lineHeight / 2.0f);
                linePagerIndicator.setYOffset(borderWidth);
                linePagerIndicator.setColors(-1);
                return linePagerIndicator;
            }
        });
        this.indicator.setNavigator(commonNavigator);
        // Each cycle gets 102dp of width, e.g. three cycles give a 306dp strip.
        this.indicator.getLayoutParams().width = SizeUtils.dp2px(context, this.cycleList.size() * 102);
    }

    /**
     * Looks up the bottom member card views, registers Rank2Binder for RankModel rows, and sets
     * the three seat images. The middle seat gets index 0, the left seat index 1 and the right
     * seat index 2, so the middle seat holds first place.
     */
    private void initRankRv() {
        this.tv_rank_num = (TextView) this.root.findViewById(R.id.tv_rank_num);
        this.iv_hall_rank_avatar = (AppCompatImageView) this.root.findViewById(R.id.iv_hall_rank_avatar);
        this.tv_hall_rank_name = (AppCompatTextView) this.root.findViewById(R.id.tv_hall_rank_name);
        this.tv_hall_rank_moods = (TextView) this.root.findViewById(R.id.tv_hall_rank_moods);
        Rank2Binder rank2Binder = new Rank2Binder(this.mType);
        this.mAdapter = new BaseRvAdapter();
        this.mAdapter.register(RankModel.class, rank2Binder);
        this.mRankRv.setAdapter(this.mAdapter);
        ((AppCompatImageView) this.root.findViewById(R.id.bg_seat_left)).setImageResource(getSeatDrawable(1));
        ((AppCompatImageView) this.root.findViewById(R.id.bg_seat_mid)).setImageResource(getSeatDrawable(0));
        ((AppCompatImageView) this.root.findViewById(R.id.bg_seat_right)).setImageResource(getSeatDrawable(2));
        ((ConstraintLayout.LayoutParams) this.tv_hall_rank_moods.getLayoutParams()).setMargins(0, 0, SizeUtils.dp2px(this.tv_rank_num.getContext(), 12.0f), 0);
    }

    @Override
    public void initData() {
        if (getContext() == null) {
            return;
        }
        getRankingData();
    }

    private void getRankingData() {
        // The member branch sends cycle and memberId but no type; the anchor branch sends cycle
        // and type and obtains the home repository that the list request then uses.
        this.mRankParams = new RankListParams();
        if (!TextUtils.isEmpty(this.mMemberId)) {
            RankListParams rankListParams = this.mRankParams;
            rankListParams.cycle = this.mCycle.val;
            this.mRankParams.memberId = this.mMemberId;
            this.mMemberRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance());
        } else {
            this.mRankParams.cycle = this.mCycle.val;
            this.mRankParams.type = this.mType.val;
            this.mAnchorRepository = HomeRepository.getInstance(HomeRemoteDataSource.getInstance(), HomeLocalDataSource.getInstance());
        }
        // A list request still in flight is cancelled before a new one starts, so a late reply of
        // an earlier request never replaces the current list.
        Disposable disposable = this.mDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // For the popularity ranking, also show the current member's own position at the bottom
        if (this.mType == Rank.Type.popular) {
            // Obtained again here because the member branch never sets mAnchorRepository, and the
            // member-hot request needs it.
            this.mAnchorRepository = HomeRepository.getInstance(HomeRemoteDataSource.getInstance(), HomeLocalDataSource.getInstance());
            // The flag passed is true only for the week cycle. This subscription goes to
            // DisposableManager but not to mDisposable, so a later getRankingData does not cancel
            // it.
            DisposableManager.getInstance().add(this, this.mAnchorRepository.getMemberHot(new RankMemberHotTypeParams(this.mCycle.val == Rank.Cycle.week.val)).compose(new ResultFlowableTransformer<>()).singleOrError().subscribeWith(new DisposableSingleObserver<RankMemberHot>() {
                @Override
                public void onSuccess(RankMemberHot rankMemberHot) {
                    Context context = RankListTopSeatFragment.this.getContext();
                    // Name and avatar come from the logged-in member info, not from the response;
                    // the response supplies only the sort and the value.
                    String nickname = MemberInfoLiveData.getInfo().nickname;
                    Glide.with(context).load(MemberInfoLiveData.getInfo().avatar).apply(((RequestOptions) new RequestOptions().circleCrop().error(R.drawable.icon_my_default_avatar)).placeholder(R.drawable.icon_my_default_avatar)).into(RankListTopSeatFragment.this.iv_hall_rank_avatar);
                    // The sort is parked in the tag. The text is copied only when it is not "-":
                    // if the list already came back empty, "-" stays; otherwise the list callback
                    // copies the tag again when it arrives later.
                    RankListTopSeatFragment.this.tv_rank_num.setTag(rankMemberHot.getSort());
                    if (!RankListTopSeatFragment.this.tv_rank_num.getText().toString().equals("-")) {
                        RankListTopSeatFragment.this.tv_rank_num.setText(RankListTopSeatFragment.this.tv_rank_num.getTag().toString());
                    }
                    ScreenType screenType = ScreenType.getScreenType(context.getResources());
                    RankListTopSeatFragment.this.tv_hall_rank_name.setText(nickname);
                    // White name in landscape, black otherwise.
                    RankListTopSeatFragment.this.tv_hall_rank_name.setTextColor(screenType == ScreenType.LANDSCAPE ? -1 : ContextCompat.getColor(context, R.color.black));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    int maxWidth = SizeUtils.dp2px(context, 180.0f);
                    // The listener does nothing except remove itself once the name view has been
                    // laid out with a non-zero width.
                    RankListTopSeatFragment.this.tv_hall_rank_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (RankListTopSeatFragment.this.tv_hall_rank_name.getWidth() > 0) {
                                RankListTopSeatFragment.this.tv_hall_rank_name.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) RankListTopSeatFragment.this.tv_hall_rank_name.getLayoutParams();
                    // Caps the name at 180dp so a long nickname cannot push the value out of the
                    // card; the assignment is skipped when the cap is already set.
                    if (layoutParams.matchConstraintMaxWidth != maxWidth) {
                        layoutParams.matchConstraintMaxWidth = maxWidth;
                    }
                    spannableStringBuilder.clear();
                    ViewCommonUtils.append(spannableStringBuilder, rankMemberHot.value, Color.parseColor("#FD2652"), 33);
                    // Tapping the card opens the member_main route with the logged-in member's id.
                    RankListTopSeatFragment.this.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Context context2 = view.getContext();
                            Intent intent = new Intent();
                            intent.putExtra("key_app_member_id", MemberInfoLiveData.getId());
                            Router.Companion.getInstance().navigateActivity(context2, "member_main", intent);
                        }
                    });
                    RankListTopSeatFragment.this.tv_hall_rank_moods.setText(spannableStringBuilder);
                    // 0 is View.VISIBLE: the card, spacer and rank number appear only after this
                    // request succeeds, and onError leaves them in their previous state.
                    RankListTopSeatFragment.this.container.setVisibility(0);
                    RankListTopSeatFragment.this.bottomSp.setVisibility(0);
                    RankListTopSeatFragment.this.tv_rank_num.setVisibility(0);
                }

                @Override
                public void onError(Throwable e) {
                }
            }));
        }
        // The fans ranking is used as returned. The anchor ranking is first unwrapped from its
        // PageResult to a plain list, and both then go through ResultFlowableTransformer and
        // singleOrError.
        DisposableSingleObserver<List<RankModel>> listObserver = (!TextUtils.isEmpty(this.mMemberId) ? this.mMemberRepository.getFansRanks(this.mRankParams).compose(new ResultFlowableTransformer<>()) : this.mAnchorRepository.getRankList(this.mRankParams, null).map(new Function<PageResult<RankModel>, List<RankModel>>() {
            @Override
            public List<RankModel> apply(PageResult<RankModel> pageResult) throws Exception {
                // Drop duplicate entries while keeping the original order
                List<RankModel> models = new ArrayList<>();
                // Duplicates are judged by RankModel.equals and the first occurrence wins, e.g. A,
                // B, A becomes A, B.
                for (RankModel rankModel : pageResult.list) {
                    if (!models.contains(rankModel)) {
                        models.add(rankModel);
                    }
                }
                return models;
            }
        }).compose(new ResultFlowableTransformer<>())).singleOrError().subscribeWith(new DisposableSingleObserver<List<RankModel>>() {
            @Override
            public void onSuccess(List<RankModel> list) {
                // Ignores a reply that arrives after the fragment lost its context.
                if (RankListTopSeatFragment.this.getContext() == null) {
                    return;
                }
                if (list != null && !list.isEmpty()) {
                    RankListTopSeatFragment.this.mSkeleton.hide();
                    List<RankModel> top3 = new ArrayList<>();
                    // Takes at most three entries for the podium, e.g. five entries give three on
                    // the podium and two in the list, while two entries leave the list empty.
                    for (int i = 0; i < list.size() && i < 3; i++) {
                        top3.add(list.get(i));
                    }
                    RankListTopSeatFragment.this.initTop3View(top3);
                    List<Object> items = new ArrayList<>(list);
                    // removeAll drops every list item equal to a podium entry, so no row is shown
                    // both on the podium and in the list.
                    items.removeAll(top3);
                    RankListTopSeatFragment.this.refresh.finishRefresh();
                    RankListTopSeatFragment.this.mAdapter.setData(items);
                    // The tag holds the sort only if the member-hot reply came first; otherwise
                    // that reply writes the text itself.
                    if (RankListTopSeatFragment.this.tv_rank_num.getTag() != null) {
                        RankListTopSeatFragment.this.tv_rank_num.setText(RankListTopSeatFragment.this.tv_rank_num.getTag().toString());
                    }
                } else {
                    RankListTopSeatFragment.this.mSkeleton.show(ViewSkeleton.STATE_EMPTY);
                    RankListTopSeatFragment.this.refresh.finishRefresh();
                    // "-" marks that the list came back empty; a later member-hot reply sees it
                    // and keeps it.
                    RankListTopSeatFragment.this.tv_rank_num.setText("-");
                }
                RankListTopSeatFragment.this.mDisposable = null;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (RankListTopSeatFragment.this.getContext() == null) {
                    return;
                }
                RankListTopSeatFragment.this.refresh.finishRefresh();
                // The error skeleton appears only when nothing is listed yet or the error has no
                // message; a failed refresh with a message over existing rows keeps those rows
                // visible.
                if (RankListTopSeatFragment.this.mAdapter == null || RankListTopSeatFragment.this.mAdapter.getItemCount() == 0 || e.getMessage() == null) {
                    RankListTopSeatFragment.this.mSkeleton.show(ViewSkeleton.STATE_ERROR);
                    RankListTopSeatFragment.this.refresh.finishLoadMore(false);
                }
                RankListTopSeatFragment.this.mDisposable = null;
            }
        });
        // Kept in mDisposable so the next call can cancel it, and registered with
        // DisposableManager under this fragment as well.
        this.mDisposable = listObserver;
        DisposableManager.getInstance().add(this, listObserver);
    }

    // The three podium views use consecutive ids starting at pos_1_view
    private void initTop3View(final List<RankModel> top3) {
        // Null or empty input hides all three podium views (8 is View.GONE). Otherwise each view
        // is filled 50ms later with its entry, its zero-based position and the type. With fewer
        // than three entries, only that many views are filled.
        if (top3 != null && !top3.isEmpty()) {
            this.root.postDelayed(() -> {
                for (int i = 0; i < top3.size(); i++) {
                    ((RankListTop3View) this.root.findViewById(R.id.pos_1_view + i)).init(top3.get(i), i, this.mType);
                }
            }, 50L);
            return;
        }
        for (int i = 0; i < 3; i++) {
            this.root.findViewById(R.id.pos_1_view + i).setVisibility(8);
        }
    }

    /**
     * Resolves a drawable by name from the type color and the seat side, e.g. money with index 1
     * gives "bg_red_left". Any index other than 0, 1 or 2 falls back to the middle image.
     */
    private int getSeatDrawable(int index) {
        switch (index) {
            case 0:
                return ResUtils.iDraw(getContext(), String.format("bg_%s_mid", getSeatColor()));
            case 1:
                return ResUtils.iDraw(getContext(), String.format("bg_%s_left", getSeatColor()));
            case 2:
                return ResUtils.iDraw(getContext(), String.format("bg_%s_right", getSeatColor()));
            default:
                return ResUtils.iDraw(getContext(), String.format("bg_%s_mid", getSeatColor()));
        }
    }

    /**
     * Maps each type to the color word used in the seat drawable names; any type other than money
     * or contribute uses purple.
     */
    private String getSeatColor() {
        switch (this.mType) {
            case popular:
                return "purple";
            case money:
                return "red";
            case contribute:
                return "blue";
            default:
                return "purple";
        }
    }
}
