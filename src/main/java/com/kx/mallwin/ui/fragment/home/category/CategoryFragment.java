/*
 * Shows one home category. If the HomeTab has children, it builds a TabLayout of their names plus
 * an invisible trailing placeholder tab, backed by a ViewPager of live-list pages, and keeps the
 * tabs, the pager and a drop-down selection popup in step. Without children, it adds a single
 * content fragment to the container, picked by the tab code. The tab and skip handler are kept in
 * fields set by newInstance while the argument Bundle stays empty, and init returns early when
 * either the arguments or the tab are missing. After layout, a posted task measures the tab strip
 * and shows the more button only when the tabs are wider than the screen.
 */
package com.kx.mallwin.ui.fragment.home.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obronia.app.view.CategorySelectPop;
import com.obronia.business.analytics.IAnalyticsPage;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.component.util.FragmentUtils;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTab;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTabEnum;
import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.fragment.home.MainHomeFollowFragment;
import com.kx.mallwin.ui.fragment.home.MainHomeISkipHandler;
import com.kx.mallwin.ui.fragment.home.MainHomeLiveListFragment;
import com.kx.mallwin.ui.fragment.home.MainHomeRecommendFragment;
import com.kx.mallwin.ui.fragment.home.MainHomeTab;

import java.util.LinkedHashMap;
import java.util.List;

public class CategoryFragment extends BaseSupportFragment implements IAnalyticsPage {

    private HomeTab tab;
    private TabLayout tabMainType;
    private TextView tvMore;
    private ViewPager vpMainHome;
    private MainHomeISkipHandler skipHandler;
    private CategorySelectPop popView;
    private CharSequence currentTitle;

    /**
     * The Bundle is empty, and the tab and handler live only in fields. A fragment that the system
     * recreates with its no-arg constructor therefore has a null tab, and init does nothing for
     * it.
     */
    public static CategoryFragment newInstance(HomeTab tab, MainHomeISkipHandler skipHandler) {
        Bundle args = new Bundle();
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        fragment.setMainHomeTab(tab, skipHandler);
        return fragment;
    }

    private void setMainHomeTab(HomeTab tab, MainHomeISkipHandler skipHandler) {
        this.tab = tab;
        this.skipHandler = skipHandler;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_category_child;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        if (tab == null) {
            return;
        }
        List<? extends HomeTab> childList = tab.child();
        tabMainType = root.findViewById(R.id.tab_main_type);
        // Passing null removes the selected-tab indicator drawable.
        tabMainType.setSelectedTabIndicator(null);
        tvMore = root.findViewById(R.id.tv_more);
        // Both the tab strip and the more button start hidden when there are no children. The more
        // button's visibility is decided again by the posted width check at the end of init.
        tabMainType.setVisibility(childList == null || childList.size() == 0 ? View.GONE : View.VISIBLE);
        tvMore.setVisibility(childList == null || childList.size() == 0 ? View.GONE : View.VISIBLE);
        vpMainHome = root.findViewById(R.id.vp_main_home);
        if (childList != null && childList.size() > 0) {
            currentTitle = childList.get(0).name();
            // LinkedHashMap keeps child order, so a popup position matches a pager position.
            // Children sharing a name collapse to one entry at the first one's place, holding the
            // last one's code.
            LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
            for (HomeTab child : childList) {
                dataMap.put(child.name(), child.code());
            }
            tvMore.setOnClickListener(v -> {
                // The popup is rebuilt on every click, with the current page's child name as the
                // preselected title. Picking an item moves the pager, and the pager's page
                // listener then selects the matching tab.
                popView = new CategorySelectPop(v.getContext(), dataMap, childList.get(vpMainHome.getCurrentItem()).name(), new CategorySelectPop.OnPopItemSelectListener() {
                    @Override
                    public void onItemSelect(Object data, String title, int pos) {
                        currentTitle = title;
                        vpMainHome.setCurrentItem(pos);
                        popView.dismiss();
                    }

                });
                // The negative y offset equal to the button's measured height lines the popup's
                // top up with the button's top instead of its bottom.
                popView.showAsDropDown(tvMore, 0, -tvMore.getMeasuredHeight());
            });
            // Tab selection drives the pager and the page listener drives tab selection. Selecting
            // an already selected tab goes to onTabReselected, so the two listeners settle instead
            // of looping.
            tabMainType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    currentTitle = tab.getText();
                    vpMainHome.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // One tab per child, in child order, so tab i, page i and childList index i all refer
            // to the same child.
            for (int i = 0; i < childList.size(); i++) {
                TabLayout.Tab t = tabMainType.newTab();
                TextView tView = (TextView) View.inflate(getContext(), R.layout.tv_main_home_child_tab, null);
                tView.setText(childList.get(i).name());
                tView.setMinWidth(SizeUtils.dp2px(getContext(), 20));
                t.setCustomView(tView);
                tabMainType.addTab(t);
            }
            //添加占位
            TabLayout.Tab t = tabMainType.newTab();
            // The trailing tab is 10dp wide and invisible, and it has no matching pager page. Its
            // width is subtracted again in the overflow check below.
            TextView tView = (TextView) View.inflate(getContext(), R.layout.tv_main_home_child_tab, null);
            tView.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(getContext(), 10), ViewGroup.LayoutParams.WRAP_CONTENT));
            tView.setText("占位");
            tView.setVisibility(View.INVISIBLE);
            tView.setMinWidth(SizeUtils.dp2px(getContext(), 10));
            t.setCustomView(tView);
            tabMainType.addTab(t);
            // A limit equal to the child count keeps every created page's fragment instead of
            // dropping distant ones. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
            // page is resumed.
            vpMainHome.setOffscreenPageLimit(childList.size());
            vpMainHome.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    // Pages are created on demand, each a live list for this category's code plus
                    // the child's code.
                    return MainHomeLiveListFragment.newInstance(tab.code(), childList.get(position).code(), skipHandler);
                }

                @Override
                public int getCount() {
                    return childList.size();
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return childList.get(position).name();
                }
            });
            vpMainHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Positions come from the pager, whose pages map one-to-one onto the first
                    // childList.size() tabs, so the lookup finds a tab.
                    tabMainType.getTabAt(position).select();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // With no children, the tab code picks the single fragment: follow, recommend, or a
            // live list with no child code.
            if (HomeTabEnum.FOLLOW.id.equals(tab.code())) {
                FragmentUtils.addFragmentToActivity(R.id.container, getChildFragmentManager(), MainHomeFollowFragment.newInstance(MainHomeTab.follow, skipHandler));
            } else if (HomeTabEnum.RECOMMEND.id.equals(tab.code())) {
                FragmentUtils.addFragmentToActivity(R.id.container, getChildFragmentManager(), MainHomeRecommendFragment.newInstance(tab.code(), null, skipHandler));
            } else {
                FragmentUtils.addFragmentToActivity(R.id.container, getChildFragmentManager(), MainHomeLiveListFragment.newInstance(tab.code(), null, skipHandler));
            }
        }
        //开始动态处理按钮显示，以及位置
        tabMainType.post(new Runnable() {
            @Override
            public void run() {
                // The runnable runs after layout and may arrive once the fragment is detached,
                // when getContext() is null.
                if (getContext() == null) {
                    return;
                }
                // Child 0 of the TabLayout holds the tab views, so summing its children's widths
                // gives the full width of all tabs, placeholder included.
                ViewGroup vg = (ViewGroup) tabMainType.getChildAt(0);
                int tabLayoutWidth = 0;
                for (int i = 0, size = vg.getChildCount(); i < size; i++) {
                    View temp = vg.getChildAt(i);
                    if (temp != null) {
                        tabLayoutWidth += temp.getWidth();
                    }
                }
                //减去占位view的宽度
                if (tabLayoutWidth - SizeUtils.dp2px(getContext(), 10) > ScreenUtils.getScreenWidth(getContext())) {
                    // Example: at density 3, three tabs of 120px plus a 30px placeholder give
                    // 390px, and 390 - 30 = 360 is under a 1080px screen, so the button stays
                    // hidden. Seven such tabs plus the placeholder give 870px, leaving 840, also
                    // hidden. Ten tabs leave 1200, and the button shows.
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    tvMore.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public String getPageName() {
        // Analytics page name. It is empty when the tab or its name is missing, otherwise a fixed
        // prefix followed by the tab name.
        if (tab == null || TextUtils.isEmpty(tab.name())) {
            return "";
        }
        return "直播列表-" + tab.name();
    }
}
