/*
 * Hosts the rank screen: a ViewPager with one RankListTopSeatFragment per rank type, a
 * MagicIndicator tab strip built from a CommonNavigator, and three background views whose alphas
 * change as tabs change. The pager's page-change listener forwards every scroll event to the
 * indicator, and that is what drives each title's onEnter and onLeave callbacks. Those callbacks
 * rescale and recolor the titles and set the background alphas. Tab clicks move the pager, and
 * page selection also logs an analytics event for the known rank types.
 */
package com.obronia.business.rank.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obronia.app.util.DrawableTintUtil;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.business.analytics.Analytics;
import com.obronia.business.rank.R;
import com.obronia.business.rank.data.common.Rank;
import com.obronia.business.rank.ui.fragment.RankListTopSeatFragment;
import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.util.SizeUtils;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RankListActivity extends BaseToolbarActivity {

    private MagicIndicator tabRankTab;
    private ViewPager rankViewPager;
    private ConstraintLayout root;
    final int[] backgroundColor = {
            Color.parseColor("#FE568E"),
            Color.parseColor("#FFAF04"),
            Color.parseColor("#25B1FC")
    };

    /**
     * Background views for tab positions 0, 1 and 2, looked up in init. The title callbacks and
     * the tab click index into this array directly, so it holds one slot per tab position.
     */
    View[] bgView=new View[3];

    @Override
    public int layoutRes() {
        return R.layout.chat_lib_activity_rank_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        root = findViewById(R.id.root);
        bgView[0]=findViewById(R.id.bg_0);
        bgView[1]=findViewById(R.id.bg_1);
        bgView[2]=findViewById(R.id.bg_2);
        tabRankTab = findViewById(R.id.tab_rank_tab);
        rankViewPager = findViewById(R.id.rank_view_pager);
        // Lets content draw behind the status and navigation bars. Both light-appearance flags are
        // turned off, so the system bar icons are drawn light.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(root);
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(false);
        }
        ViewCommonUtils.setTopInsetMargin(toolbar, true);
        ViewCommonUtils.setBottomInsetPadding(root, true);

        if (getSupportActionBar() != null) {
            // 设置返回按钮图标
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this,R.drawable.icon_tab_back));
        }

        ActionBar actionBar = getSupportActionBar();
        // 显示返回按钮
        actionBar.setDisplayHomeAsUpEnabled(true);

        final List<Rank.Type> mTitles = Rank.Type.getTabs(this);
        // A limit equal to the tab count keeps every page's fragment retained off screen. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
        rankViewPager.setOffscreenPageLimit(mTitles.size());
        rankViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its tab's Rank.Type and an empty string as the second argument.
                return RankListTopSeatFragment.newInstance(mTitles.get(position),"");
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Titles are laid out at the selected size of 19 dip and only shrunk by view scale when
        // unselected, so their layout width does not change during a swipe.
        float mNormalTextSize = 16;
        float mSelectedTextSize = 19;
        int mNormalColor = Color.parseColor("#FFFFFF");
        int mSelectedColor = ContextCompat.getColor(this, R.color.white);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final Rank.Type item = mTitles.get(index);
                // Each title carries its own copy of the transition callbacks. Its mMinScale is 16
                // / 19 ≈ 0.842, the scale at which the 19-dip text matches the 16-dip normal size.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {
                    //缩放最小值
                    private final float mMinScale = mNormalTextSize / mSelectedTextSize;

                    // Applies one frame of the transition to the title at index, fetched back from
                    // the navigator. The color goes to the text and, through DrawableTintUtil, to
                    // every non-null compound drawable; the scale goes to both axes. Nothing
                    // happens when no SimplePagerTitleView is found there.
                    private void changeTitle(int index, float scale, int v) {
                        TextView textView = getTextView(index);
                        if (textView == null) {
                            return;
                        }
                        Drawable[] drawables = textView.getCompoundDrawables();
                        if (drawables != null) {
                            for (Drawable drawable : drawables) {
                                if (drawable != null) {
                                    DrawableTintUtil.tintDrawable(drawable, v);
                                }
                            }
                        }
                        textView.setTextColor(v);
                        textView.setScaleX(scale);
                        textView.setScaleY(scale);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        // Worked example: at leavePercent 0.5 the color is midway from selected to
                        // normal, and the scale is 1 + (0.842 - 1) × 0.5 ≈ 0.921. At 1 the scale
                        // reaches 0.842.
                        int currentColor = (int) ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
                        float scale = 1f + (mMinScale - 1f) * leavePercent;
                        changeTitle(index, scale, currentColor);
                        // The leaving title drops to normal weight, while onEnter makes the
                        // entering title bold.
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        // Only on a right-to-left move away from tab 1 or 2 does the leaving tab's
                        // own background fade, to 1 - leavePercent. Tab 0's background is never
                        // faded here.
                        if(!leftToRight){
                            if (index >= 1){
                                for (int i=0;i<bgView.length;i++){
                                    if(i >=index){
                                        bgView[index].setAlpha(1.0f-leavePercent);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        int currentColor = (int) ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
                        // Mirror of onLeave: the scale runs from 0.842 at enterPercent 0 up to 1
                        // at enterPercent 1, and the color runs from normal to selected.
                        float scale = mMinScale + (1f - mMinScale) * enterPercent;
                        changeTitle(index, scale, currentColor);
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // On a left-to-right move, the entering tab's background fades in with
                        // enterPercent, for example half opaque at 0.5.
                        if(leftToRight){
                            bgView[index].setAlpha(enterPercent);
                            // Once tab 2 is fully entered, background 1 is also forced fully
                            // opaque. Moving back from tab 2 fades only background 2, and onEnter
                            // changes no alpha on a right-to-left move.
                            if(index == 2 && enterPercent == 1){
                                bgView[1].setAlpha(1);
                            }
                        }
                    }

                    // Looks the title up through the navigator rather than using this view.
                    // Returns null when the context is gone or the view at that index is not a
                    // SimplePagerTitleView.
                    private TextView getTextView(int index) {
                        Context context = getContext();
                        TextView textView = null;
                        if (context != null && commonNavigator != null) {
                            IPagerTitleView titleView = commonNavigator.getPagerTitleView(index);
                            if (titleView instanceof SimplePagerTitleView) {
                                textView = (TextView) titleView;
                            }
                        }
                        return textView;
                    }
                };
                // Adds 20 dip of horizontal padding on each side of every title. The text size is
                // set once, at the selected size, and afterward only the scale varies.
                int padding = UIUtil.dip2px(context, 20);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(mNormalColor);
                simplePagerTitleView.setSelectedColor(mSelectedColor);
                simplePagerTitleView.setText(item.txtRes);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mSelectedTextSize);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A direct jump from tab 2 to tab 0 clears background 1 at once instead of
                        // leaving it to the scroll callbacks.
                        if(rankViewPager.getCurrentItem() == 2 && index==0){
                            bgView[1].setAlpha(0);
                        }
                        rankViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });

        tabRankTab.setNavigator(commonNavigator);
        // R.id.scroll_view is looked up inside the navigator's own views. When it is found, its
        // edges get a 40 dp horizontal fading edge; otherwise this step is skipped.
        HorizontalScrollView scrollView = commonNavigator.findViewById(R.id.scroll_view);
        if (scrollView != null) {
            scrollView.setFadingEdgeLength(SizeUtils.dp2px(scrollView.getContext(), 40));
            scrollView.setHorizontalFadingEdgeEnabled(true);
        }
        // Nothing else here binds the indicator to the pager, so every pager event must be
        // forwarded to it. Without this forwarding, the title callbacks, and with them the
        // background fades, would never run.
        rankViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabRankTab.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Types other than popular, money and contribute leave the map empty and log
                // nothing. The indicator is still told of the selection.
                final Rank.Type type = mTitles.get(position);
                final HashMap<String, String> map = new HashMap<>();
                switch (type) {
                    case popular:
                        map.put("选择", "榜单列表点击人气榜");
                        break;
                    case money:
                        map.put("选择", "榜单列表点击财富榜");
                        break;
                    case contribute:
                        map.put("选择", "榜单列表点击贡献榜");
                        break;
                }
                if (map.size() > 0) {
                    Analytics.getInstance().onEvent(RankListActivity.this, "榜单", map);
                }
                tabRankTab.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabRankTab.onPageScrollStateChanged(state);
            }
        });
        // Posts to the root view to make background 0 opaque after 50 ms, so the first tab shows
        // its background without any swipe.
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgView[0].setAlpha(1);
            }
        },50);

    }

}
