/*
 * Shows the home screen's category tabs: a ViewPager2 of CategoryFragment pages with a
 * MagicIndicator title strip, plus sign-in, search and game-rank header controls. init binds the
 * views, registers LiveData observers and builds the pager from a default tab list, while initData
 * starts loading sign-in state, the category list and the country lists. When categories arrive,
 * updateHomeTabList rebuilds the shared homeTabs list, which the pager adapter, the navigator
 * adapter and the page callbacks all read by index. initViewPager then refreshes both adapters and
 * reselects the starting tab. A network observer retries the category request on reconnect until
 * one request has succeeded.
 */
package com.kx.mallwin.ui.fragment.home.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obronia.app.util.DrawableTintUtil;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.business.analytics.Analytics;
import com.obronia.business.h5.x5.H5;
import com.obronia.business.level.LevelUtils;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;
import com.obronia.repository.constants.CountyDataConstants;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.livedata.SelectLiveTabLiveData;
import com.obronia.repository.data.livedata.ShowTagModelLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.ShowTagTheme;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.home.ClassificationModel;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTab;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTabEnum;
import com.obronia.repository.data.model.response.repository.mallwin.live.LevelTag;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.ModuleRepairModel;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInState;
import com.obronia.repository.data.resources.mallwin.HomeRepository;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.resources.mallwin.SignInRepository;
import com.obronia.repository.data.source.local.mallwin.HomeLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.SignInLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.HomeRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.SignInRemoteDataSource;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.SizeUtils;
import com.obronia.util.ViewClickUtils;
import com.kx.mallwin.R;
import com.kx.mallwin.data.livedata.ClassificationLiveData;
import com.kx.mallwin.data.model.MainCache;
import com.kx.mallwin.ui.activity.GameRankHomeActivity;
import com.kx.mallwin.ui.fragment.home.MainHomeISkipHandler;
import com.kx.mallwin.ui.fragment.mine.mine.MineData;
import com.kx.mallwin.ui.view.GradientLinePagerIndicator;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.reactivestreams.Publisher;

public class MainHomeCategoryFragment extends BaseSupportFragment {

    private ViewPager2 vpMainHome;
    private MagicIndicator tabMainHome;
    /**
     * Tabs backing both the pager and the title strip, indexed the same way; replaced as a whole
     * by updateHomeTabList and never null once initViewPager has run.
     */
    private List<HomeTab> homeTabs;
    private TextView tvMsgHome;
    private boolean hasLiveTab = false;
    private AppCompatImageView newYearIv;

    /**
     * Shared repository for country data, used only by getCountryList.
     */
    private final MwResourceRepository resourceRepository = MwResourceRepository.getInstance(
            MwResourceRemoteDataSource.getInstance(), MwResourceLocalDataSource.getInstance()
    );

    private View signBtn;
    private TextView tvSearchHome;
    private TextView tvHomeRank;
    /**
     * Set only after a category response has been applied; the network observer keeps retrying
     * getCategoryList on each reconnect while it is false.
     */
    private boolean getCategoryListSuccess = false;
    /**
     * Kept so onDestroy can unregister the same observer instance that init registered.
     */
    private NetStateChangeObserver netOb;


    public MainHomeCategoryFragment() {
    }

    /**
     * The arguments bundle is empty; every setting comes from the repositories and LiveData at
     * runtime.
     */
    public static MainHomeCategoryFragment newInstance() {
        Bundle args = new Bundle();
        MainHomeCategoryFragment fragment = new MainHomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        signBtn = root.findViewById(R.id.sign_btn);
        tvSearchHome = root.findViewById(R.id.tv_search_home);
        newYearIv = root.findViewById(R.id.new_year_iv);
        tvHomeRank = root.findViewById(R.id.tv_home_rank);
        tabMainHome = root.findViewById(R.id.tab_main_home);
        tvMsgHome = root.findViewById(R.id.tv_msg_home);
        vpMainHome = root.findViewById(R.id.vp_main_home);
        // Pads the top container by the system top inset so the header sits below the status bar.
        ViewCommonUtils.setTopInsetPadding(root.findViewById(R.id.all_container), true);
        // The search box only records an analytics event here; clicks caught by the fast-click
        // check are dropped before logging.
        tvSearchHome.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("选择", "点击首页搜索框");
            Analytics.getInstance().onEvent(v.getContext(), "搜索框", map);
        });
        // The rank entry is shown only when the gameRank module is switched on; otherwise it is
        // hidden and gets no click listener.
        if(Modules.gameRank.isShow()){
            tvHomeRank.setVisibility(View.VISIBLE);
            tvHomeRank.setOnClickListener(v -> {
                if (ViewClickUtils.isFastClick(v)) {
                    return;
                }
                // The activity starts only through doAvailable, after the rank module reports
                // itself available.
                Modules.rank.isAvailable(new Modules.IGetter() {
                    @Override
                    public void doAvailable() {
                        // Guards against the callback arriving after the fragment has detached,
                        // when getContext() would be null and the Intent could not be built.
                        Context context = getContext();
                        if (context == null) {
                            return;
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("选择", "首页点击进入游戏榜单列表");
                        Analytics.getInstance().onEvent(v.getContext(), "榜单", map);
                        startActivity(new Intent(getContext(), GameRankHomeActivity.class));
                    }

                    @Override
                    public FragmentActivity requireActivity() {
                        return getActivity();
                    }
                });
            });
        }else{
            tvHomeRank.setVisibility(View.GONE);
        }
        // Observers are registered before the pager is built; initViewPager creates the default
        // tab list when homeTabs is still null.
        initLiveData();
        initViewPager();

        // A category request that failed offline is retried on the next connection; once
        // getCategoryListSuccess is true, reconnects do nothing.
        NetworkStateManager.registerObserver(netOb = new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {

            }

            @Override
            public void onNetConnected(NetworkType networkType) {
                if(!getCategoryListSuccess){
                    getCategoryList();
                }
            }
        });
    }

    /**
     * Runs twice in the normal flow: from init with default tabs, which creates the adapters, and
     * from the category success callback, which takes the else branch and only refreshes them.
     * Both paths end by selecting the starting tab.
     */
    private void initViewPager() {
        // With no data yet, updateHomeTabList(null) gives just the built-in Follow and Recommend
        // tabs, so the adapters never see a null list.
        if (homeTabs == null) {
            updateHomeTabList(null);
        }

        // Titles are laid out at the selected size (22) and scaled down for unselected tabs,
        // instead of having their text size changed.
        float mSelectedTextSize = 22;
        float mNormalTextSize = 16;
        int mNormalColor = Color.parseColor("#666666");
        int mSelectedColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);

        // The new-year skin swaps in white title colors and white header icons, and shows the
        // decorative image.
        if (Modules.newYearSkin.isShow()) {
            mNormalColor = Color.parseColor("#B3FFFFFF");
            mSelectedColor = ContextCompat.getColor(getContext(), R.color.white);
            Drawable iconGame = getResources().getDrawable(com.kx.mallwin.R.drawable.navibar_icon_game_list_white);
            iconGame.setBounds(0, 0, iconGame.getMinimumWidth(), iconGame.getMinimumHeight());
            tvHomeRank.setCompoundDrawables(null, null, iconGame, null);

            Drawable iconSearch = getResources().getDrawable(com.kx.mallwin.R.drawable.navibar_icon_search_white);
            iconSearch.setBounds(0, 0, iconGame.getMinimumWidth(), iconGame.getMinimumHeight());
            tvSearchHome.setCompoundDrawables(null, null, iconSearch, null);
            newYearIv.setVisibility(View.VISIBLE);
        }

        // Adapter presence tells first build from refresh; building again would add a second page
        // callback and replace the navigator.
        RecyclerView.Adapter<?> adapter = vpMainHome.getAdapter();
        if (adapter == null) {
            vpMainHome.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    // Each page receives its tab and a handler that lets the page move the pager
                    // to another tab by category code.
                    return CategoryFragment.newInstance(homeTabs.get(position), new MainHomeISkipHandler() {
                        @Override
                        public void skip(String category) {
                            // Every tab whose code matches is selected in turn, so the last match
                            // wins; an unknown code leaves the current page unchanged.
                            for (int i = 0; i < homeTabs.size(); i++) {
                                if (homeTabs.get(i).code().equals(category)) {
                                    vpMainHome.setCurrentItem(i);
                                }
                            }
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return homeTabs.size();
                }

                // Item ids come from the tab code's hashCode, and containsItem applies the same
                // mapping, so FragmentStateAdapter can match existing pages to tabs after
                // notifyDataSetChanged.
                @Override
                public long getItemId(int position) {
                    return homeTabs.get(position).code().hashCode();
                }

                @Override
                public boolean containsItem(long itemId) {
                    for (HomeTab tab : homeTabs) {
                        if (tab.code().hashCode() == itemId) {
                            return true;
                        }
                    }
                    return false;
                }
            });

            // Set once, from the tab count at creation, so that many pages on each side of the
            // current one stay alive instead of being recreated on swipe.
            vpMainHome.setOffscreenPageLimit(homeTabs.size());
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            // Copies of the possibly skin-adjusted colors, because the anonymous classes below can
            // only capture effectively final locals.
            int finalMNormalColor = mNormalColor;
            int finalMSelectedColor = mSelectedColor;
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return homeTabs.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    HomeTab item = homeTabs.get(index);
                    SimplePagerTitleView simple = new SimplePagerTitleView(context) {

                        // Ratio of normal to selected text size: 16 / 22 ≈ 0.727, the scale an
                        // unselected title is drawn at.
                        private final float mMinScale = mNormalTextSize / mSelectedTextSize;

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                            super.onLeave(index, totalCount, leavePercent, leftToRight);
                            int color = ArgbEvaluatorHolder.eval(leavePercent, finalMSelectedColor, finalMNormalColor);
                            // Scale falls linearly from 1 to mMinScale as the tab is left; at
                            // leavePercent 0.5 it is 1 + (0.727 − 1) × 0.5 ≈ 0.864, while the
                            // color blends from selected to normal.
                            float scale = 1 + (mMinScale - 1) * leavePercent;
                            changeTitle(index, scale, color);
                            this.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                            super.onEnter(index, totalCount, enterPercent, leftToRight);
                            int color = ArgbEvaluatorHolder.eval(enterPercent, finalMNormalColor, finalMSelectedColor);
                            // The mirror of onLeave: scale rises from 0.727 at enterPercent 0 to 1
                            // at enterPercent 1, and the color blends toward the selected color.
                            float scale = mMinScale + (1 - mMinScale) * enterPercent;
                            changeTitle(index, scale, color);
                            this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        // Tints any compound drawables with the same color as the text, so title
                        // icons follow the selection animation.
                        private void changeTitle(int index, float scale, int color) {
                            TextView title = getTextView(index);
                            if (title != null) {
                                Drawable[] drawables = title.getCompoundDrawables();
                                for (Drawable drawable : drawables) {
                                    if (drawable != null) {
                                        DrawableTintUtil.tintDrawable(drawable, color);
                                    }
                                }
                                title.setTextColor(color);
                                title.setScaleX(scale);
                                title.setScaleY(scale);
                            }
                        }

                        // Fetches the title view for an index from the navigator; returns null
                        // when the fragment has no context or the view at that index is not a
                        // SimplePagerTitleView.
                        private TextView getTextView(int index) {
                            TextView title = null;
                            Context context = getContext();
                            if (context == null || commonNavigator == null) {
                                return title;
                            }
                            IPagerTitleView pagerTitleView = commonNavigator.getPagerTitleView(index);
                            if (pagerTitleView instanceof SimplePagerTitleView) {
                                title = (TextView) pagerTitleView;
                            }
                            return title;
                        }
                    };
                    // Every title starts bold at the selected size; onEnter and onLeave then set
                    // the scale and weight as the pager moves.
                    int padding = UIUtil.dip2px(context, 10);
                    simple.setPadding(padding, 0, padding, 0);
                    simple.setNormalColor(finalMNormalColor);
                    simple.setSelectedColor(finalMSelectedColor);
                    simple.setTag(R.id.tab_layout, index);
                    simple.setText(item.name());
                    simple.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    simple.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mSelectedTextSize);
                    simple.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title only moves the pager; the page callback then updates
                            // the indicator and logs analytics.
                            vpMainHome.setCurrentItem(index);
                        }
                    });
                    return simple;
                }

                // Builds the underline indicator: a 4 dp high, 5 dp wide line drawn 10 dp up from
                // the bottom, with square corners and an accelerate/decelerate slide between tabs.
                @Override
                public IPagerIndicator getIndicator(Context context) {
                    GradientLinePagerIndicator indicator = new GradientLinePagerIndicator(context);
                    indicator.setMode(1);
                    indicator.setLineHeight(SizeUtils.dp2px(context, 4));
                    indicator.setLineWidth(SizeUtils.dp2px(context, 5));
                    indicator.setRoundRadius(SizeUtils.dp2px(context, 0));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(0);
                    indicator.setYOffset(SizeUtils.dp2px(context, 10));
                    return indicator;
                }
            });
            tabMainHome.setNavigator(commonNavigator);
            // Looks up the navigator's inner scroll view so long tab rows fade over 40 dp at the
            // edges; if that view is absent, nothing is applied.
            HorizontalScrollView scrollView = commonNavigator.findViewById(R.id.scroll_view);
            if (scrollView != null) {
                scrollView.setFadingEdgeLength(SizeUtils.dp2px(scrollView.getContext(), 40));
                scrollView.setHorizontalFadingEdgeEnabled(true);
            }
            // ViewPager2 does not drive the indicator by itself, so every scroll, selection and
            // state change is forwarded to the navigator.
            vpMainHome.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    commonNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    commonNavigator.onPageSelected(position);

                    // Skips the analytics step once the fragment is detached; the navigator has
                    // already been updated above.
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    HomeTab homeTab = homeTabs.get(position);
                    String code = homeTab.code();
                    Map<String, String> map = new HashMap<>();
                    String event = "";
                    String value = "";
                    // Only the Follow and Recommend tabs log an event; for any other code the
                    // event name stays empty and nothing is sent.
                    if (code.equals(HomeTabEnum.FOLLOW.id)) {
                        event = "首页关注列表";
                        value = "点击首页关注列表页";
                    } else if (code.equals(HomeTabEnum.RECOMMEND.id)) {
                        value = "点击首页推荐列表页";
                        event = "首页推荐列表";
                    }
                    if (!TextUtils.isEmpty(event)) {
                        if (!TextUtils.isEmpty(value)) {
                            map.put("来源位置", value);
                        }
                        Analytics.getInstance().onEvent(context, event, map);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    commonNavigator.onPageScrollStateChanged(state);
                }
            });
        } else {
            // Rebuilds the title views so the strip matches the new homeTabs length and names.
            tabMainHome.getNavigator().notifyDataSetChanged();
            // Pages are keyed by tab code: pages of removed tabs are dropped, new tabs get new
            // pages, and kept tabs keep theirs.
            adapter.notifyDataSetChanged();
        }
        // Picks the starting tab by probing homeTabs.indexOf with bare models that carry only a
        // category: Recommend first, then Live, then index 0. Example: tabs [Follow, Live, X] with
        // no Recommend give index 1.
        ClassificationModel model = new ClassificationModel();
        model.category = HomeTabEnum.RECOMMEND.id;
        int index = homeTabs.indexOf(model);
        if (index == -1) {
            ClassificationModel live = new ClassificationModel();
            live.category = HomeTabEnum.LIVE.id;
            int liveIndex = homeTabs.indexOf(live);
            if (liveIndex == -1) {
                index = 0;
            } else {
                index = liveIndex;
            }
        }
        // Jumps without animation and tells the navigator directly, since a programmatic jump to
        // the current item may not fire onPageSelected.
        vpMainHome.setCurrentItem(index, false);
        tabMainHome.getNavigator().onPageSelected(index);
    }

    /**
     * Three independent requests: sign-in state, home categories and country lists, each
     * registered with DisposableManager under this fragment.
     */
    @Override
    public void initData() {
        loadSignState();
        getCategoryList();
        getCountryList();
    }

    //初始化LiveData观察
    private void initLiveData() {
        // Re-checks sign-in state whenever member info changes, for example after logging in or
        // out.
        MemberInfoLiveData.INSTANCE.getLiveData().observe(this, new Observer<MemberInfo>() {
            @Override
            public void onChanged(MemberInfo memberInfo) {
                loadSignState();
            }
        });
        // One observer per ShowTagTheme; each incoming level-tag list has its icon drawables
        // preloaded, while null models or missing tag lists are ignored.
        for (ShowTagTheme showTagTheme : ShowTagTheme.values()) {
            ShowTagModelLiveData.INSTANCE.getLiveData(showTagTheme).observe(this, showTagModel -> {
                if (showTagModel == null || showTagModel.levelTag == null) {
                    return;
                }
                saveLevelTagList(showTagModel.levelTag);
            });
        }
        // Called after the observers above are attached, so data they publish during init reaches
        // them.
        ShowTagModelLiveData.INSTANCE.init(true);
        // A one-shot request to show the Live tab: the flag is cleared at once so it is not
        // handled twice, then the pager moves to the tab whose code is the Live id, if the pager
        // and tabs exist.
        SelectLiveTabLiveData.INSTANCE.getLiveData().observe(this, select -> {
            if (select != null && select) {
                SelectLiveTabLiveData.INSTANCE.clear();
                if (vpMainHome == null) {
                    return;
                }
                if (homeTabs == null || homeTabs.size() <= 0) {
                    return;
                }
                for (int i = 0; i < homeTabs.size(); i++) {
                    if (homeTabs.get(i).code().equals(HomeTabEnum.LIVE.id)) {
                        vpMainHome.setCurrentItem(i);
                    }
                }
            }
        });
    }

    /**
     * Only preloads: each non-null icon goes through LevelUtils with a null callback, and nothing
     * is stored here. A null list is treated as empty.
     */
    private void saveLevelTagList(List<LevelTag> levelTagList) {
        if (levelTagList == null) {
            levelTagList = new ArrayList<>();
        }
        for (LevelTag levelTag : levelTagList) {
            if (levelTag != null && levelTag.icon != null) {
                LevelUtils.loadLevelTagPatchDrawable(getContext(), levelTag.icon, null);
            }
        }
    }

    /**
     * Requests the country list for every CountryParams.Type in parallel through flatMap and saves
     * each non-empty result in CountyDataConstants. An error from any type ends the merged stream
     * and is only printed.
     */
    private void getCountryList() {
        DisposableManager.getInstance().add(this, Flowable.fromArray(CountryParams.Type.values())
                .flatMap(new Function<CountryParams.Type, Publisher<List<CountryModel>>>() {

                    @Override
                    public Publisher<List<CountryModel>> apply(CountryParams.Type type) throws Exception {
                        // ResultFlowableTransformer turns the raw response into the model list
                        // before the save step runs.
                        return resourceRepository.getCountryList(type)
                                .compose(new ResultFlowableTransformer<>())
                                .doOnNext(new Consumer<List<CountryModel>>() {
                                    @Override
                                    public void accept(List<CountryModel> countryModels) throws Exception {
                                        // Empty or null results are not saved, so data saved
                                        // earlier for that type is not overwritten by an empty
                                        // list.
                                        if (countryModels != null && !countryModels.isEmpty()) {
                                            CountyDataConstants.saveCountryList(type, countryModels);
                                        }
                                    }
                                });
                    }
                })
                .subscribeWith(new DisposableSubscriber<List<CountryModel>>() {
                    @Override
                    public void onNext(List<CountryModel> countryModels) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * Fetches the home categories as a single value; singleOrError turns an empty stream, or one
     * with more than one item, into onError.
     */
    private void getCategoryList() {
        HomeRepository repository = HomeRepository.getInstance(
                HomeRemoteDataSource.getInstance(),
                HomeLocalDataSource.getInstance()
        );
        DisposableManager.getInstance().add(this, repository.getClassification()
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<List<ClassificationModel>>() {
                    @Override
                    public void onSuccess(List<ClassificationModel> list) {
                        // Order matters: homeTabs is replaced first, then initViewPager refreshes
                        // the adapters from it, and only then is the success flag set to stop
                        // network retries.
                        updateHomeTabList(list);
                        initViewPager();
                        getCategoryListSuccess = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the default tabs are rebuilt and published, and the flag
                        // stays false, so the next reconnect tries again.
                        updateHomeTabList(null);
                        e.printStackTrace();
                    }
                })
        );
    }

    /**
     * Builds the tab list: built-in Follow and Recommend entries missing from the server list go
     * in front, server entries whose category is "1" are dropped unless the liveTopGame module is
     * shown, and the result is stored in homeTabs and published through ClassificationLiveData.
     */
    private void updateHomeTabList(List<ClassificationModel> list) {
        homeTabs = new ArrayList<>();

        if (list == null) {
            list = new ArrayList<>();
        }
        List<ClassificationModel> tempList = new ArrayList<>();
        // For each HomeTabEnum value absent from the list, a placeholder with a localized name is
        // made; only FOLLOW and RECOMMEND get a name, and unnamed placeholders are skipped.
        for (HomeTabEnum value : HomeTabEnum.values()) {
            ClassificationModel model = new ClassificationModel();
            model.category = value.id;
            // Presence uses ClassificationModel equality on a model holding only the category.
            // Example: a server list [Live] yields placeholders Follow and Recommend.
            if (!list.contains(model)) {
                switch (value) {
                    case FOLLOW:
                        model.name = getString(R.string.main_home_follow);
                        break;
                    case RECOMMEND:
                        model.name = getString(R.string.main_home_recommend);
                        break;
                }
                if (!TextUtils.isEmpty(model.name)) {
                    tempList.add(model);
                }
            }
        }

        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<ClassificationModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            ClassificationModel item = iterator.next();
            if (item != null) {
                if ("1".equals(item.category)) {
                    if (!Modules.liveTopGame.isShow()) {
                        iterator.remove();
                    }
                }
            }
        }

        // Placeholders always come first. Continuing the example, [Live] becomes [Follow,
        // Recommend, Live].
        if (list.size() > 0) {
            list.addAll(0, tempList);
        } else {
            list.addAll(tempList);
        }
        // homeTabs is a fresh list, so readers that held the previous list are not affected by
        // this call.
        homeTabs.addAll(list);
        ClassificationLiveData.update(list);
    }

    /**
     * Unregisters the network observer; without this the singleton manager would keep calling
     * getCategoryList on a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (netOb != null) {
            NetworkStateManager.unregisterObserver(netOb);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sign-in page is opened with this request code, so its return refreshes the button
        // state.
        if (requestCode == MineData.signin.val) {
            loadSignState();
        }
    }

    /**
     * Decides whether the sign-in button is shown. It runs from initData, from member-info changes
     * and after the sign-in page returns. The button is hidden when the module is unavailable or
     * not shown; otherwise the server state decides.
     */
    private void loadSignState() {
        Modules.signin.isAvailable(new Modules.IGetter() {
            @Override
            public void doAvailable() {
                if(!Modules.signin.isShow()){
                    signBtn.setVisibility(View.GONE);
                    return;
                }

                if (MemberInfoLiveData.isLogin()) {
                    signBtn.setVisibility(View.GONE);
                }
                SignInRepository signInRepository = SignInRepository.getInstance(
                        SignInRemoteDataSource.getInstance(),
                        SignInLocalDataSource.getInstance()
                );
                // The request is registered with DisposableManager under the fragment rather than
                // under the anonymous IGetter.
                DisposableManager.getInstance().add(MainHomeCategoryFragment.this, signInRepository.getSignInStatus().singleOrError()
                        .subscribeWith(new DisposableSingleObserver<SignInState>() {
                            @Override
                            public void onSuccess(SignInState state) {
                                // Records whether any sign-in activity exists (any state other
                                // than NO_ACTIVITY); an error records false.
                                MainCache.setKeyHasSignActivity(SignInState.SignIn.NO_ACTIVITY != state.getState());
                                // Only the UN_SIGN state shows the button and attaches its click
                                // handler; every other state hides it.
                                if (SignInState.SignIn.UN_SIGN == state.getState()) {
                                    signBtn.setVisibility(View.VISIBLE);
                                    signBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Context context = v.getContext();
                                            if (ViewClickUtils.isFastClick(v)) {
                                                return;
                                            }
                                            // A logged-in member opens the daily bonus page for a
                                            // result; otherwise the login flow starts. The
                                            // analytics event is logged in both cases.
                                            if (MemberInfoLiveData.isLogin()) {
                                                H5.Pager.skipForResult(MainHomeCategoryFragment.this,
                                                        "",
                                                        "dailyBonus",
                                                        MineData.signin.val
                                                );
                                            } else {
                                                MemberBehavior.create().login();
                                            }
                                            Map<String, String> map = new HashMap<>();
                                            map.put("选择", "首页点击签到按钮");
                                            Analytics.getInstance().onEvent(context, "签到", map);
                                        }
                                    });
                                } else {
                                    signBtn.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                MainCache.setKeyHasSignActivity(false);
                            }
                        })
                );
            }

            // When the module is unavailable, the repair details are ignored and the button is
            // just hidden.
            @Override
            public void doUnavailable(ModuleRepairModel repair) {
                signBtn.setVisibility(View.GONE);
            }

            // Hands the IGetter the host activity; getActivity() may be null if the fragment has
            // detached.
            @Override
            public FragmentActivity requireActivity() {
                return getActivity();
            }
        });

    }

}
