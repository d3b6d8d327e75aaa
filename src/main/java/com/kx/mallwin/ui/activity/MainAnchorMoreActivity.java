/*
 * Shows the HomeTabEnum.More tabs as ViewPager pages, each a MainHomeLiveListFragment for that
 * tab's code. A MagicIndicator tab strip is bound to the pager so that scrolling and tapping stay
 * in step. Boolean Intent extras choose the opening page.
 */
package com.kx.mallwin.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTabEnum;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.fragment.home.MainHomeLiveListFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MainAnchorMoreActivity extends BaseToolbarActivity {

    /**
     * Boolean Intent extras: true opens the page at index 1, and EXTRAS_TAB_MATCH opens index 3.
     */
    public final static String EXTRAS_TAB_HOT = "来看热门的";
    public final static String EXTRAS_TAB_MATCH = "来看赛事的";

    private MagicIndicator magicTab;
    private ViewPager viewPager;

    @Override
    public int layoutRes() {
        return R.layout.activity_anchor_more;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        magicTab = (MagicIndicator) findViewById(R.id.tab_anchor);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        getWindow().setStatusBarColor(Color.WHITE);

        final List<HomeTabEnum.More> mTitles = HomeTabEnum.More.getTabs();
        // A limit equal to the tab count keeps every page alive. With 4 tabs, all 4 fragments stay
        // in memory while swiping.
        viewPager.setOffscreenPageLimit(mTitles.size());
        // With this behavior only the visible page reaches the resumed state, and off-screen pages
        // stop at started.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            @Override
            public Fragment getItem(int position) {
                // Each page is built from the tab's code alone; the other two arguments are null.
                return MainHomeLiveListFragment.newInstance(mTitles.get(position).code,null,null);
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Unselected titles are grey; the selected title and the indicator line use the theme's
        // primary color.
        final int colorNormal = Color.parseColor("#999999");
        final int colorSelect = ContextCompat.getColor(this,R.color.colorPrimary);

        // The navigator adapter applies colorNormal and colorSelect to the tab titles and indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                // Adds 10 dp of horizontal padding per title, converted to pixels for the screen
                // density.
                int padding = UIUtil.dip2px(context, 10);
                titleView.setPadding(padding, 0, padding, 0);
                titleView.setNormalColor(colorNormal);
                titleView.setSelectedColor(colorSelect);
                titleView.setText(context.getString(mTitles.get(index).title));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page, and the bound indicator
                        // follows.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(colorSelect);
                return indicator;
            }
        });
        magicTab.setNavigator(commonNavigator);

        // Forwards the pager's scroll and page-change events to the tab strip so it tracks swipes.
        ViewPagerHelper.bind(magicTab, viewPager);

        // The extras are checked in order, so when both are true the match page (index 3) wins.
        if(getIntent().getBooleanExtra(EXTRAS_TAB_HOT,false)){
            viewPager.setCurrentItem(1);
        }
        if(getIntent().getBooleanExtra(EXTRAS_TAB_MATCH,false)){
            viewPager.setCurrentItem(3);
        }
    }

}
