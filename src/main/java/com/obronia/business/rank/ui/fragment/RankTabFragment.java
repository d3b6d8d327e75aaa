/*
 * Shows a ranking screen split into one page per ranking cycle, with a MagicIndicator tab strip on
 * top. newInstance stores the rank type and member id in the arguments. init then reads them back,
 * turns the RankType into a Rank.Type and calls initView. initView builds a ViewPager of
 * RankListFragment pages and a CommonNavigator header from the same mTitles list, then binds the
 * two so that swiping and tapping stay in sync.
 */
package com.obronia.business.rank.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obronia.business.rank.R;
import com.obronia.business.rank.data.common.Rank;
import com.obronia.business.rank.ui.view.MyLinePagerIndicator;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankType;
import com.obronia.util.SizeUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RankTabFragment extends BaseSupportFragment {
    private List<Rank.Cycle> mTitles;
    private Rank.Type mType;

    private MagicIndicator mTab;
    private ViewPager mViewPager;
    private String memberId;

    /**
     * Factory that callers should use, because init reads both argument keys and casts "rank_type"
     * back to RankType.
     */
    public static Fragment newInstance(RankType type, String memberId) {
        Bundle bundle = new Bundle();
        RankTabFragment fragment = new RankTabFragment();
        fragment.setArguments(bundle);
        bundle.putString("key_app_member_id",memberId);
        bundle.putSerializable("rank_type",type);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onceLoadData() {
        return false;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_main_rank_tab;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The cycle tabs drive the page count, the tab count and each page's cycle, so they must
        // be loaded before initView runs.
        mTitles = Rank.Cycle.getTabs(getContext());
        RankType type = (RankType) getArguments().getSerializable("rank_type");
        // Falls back to an empty string when no member id was passed, so pages never get a null id
        // from here.
        memberId = getArguments().getString("key_app_member_id","");
        // MONEY, POPULAR and CONTRIBUTE map to their Rank.Type counterparts; any other RankType
        // value shows the combined "all" ranking.
        switch (type) {
            case MONEY:
                mType = Rank.Type.money;
                break;
            case POPULAR:
                mType = Rank.Type.popular;
                break;
            case CONTRIBUTE:
                mType = Rank.Type.contribute;
                break;
            default:
                mType = Rank.Type.all;
                break;
        }
        // Runs last because the pager and navigator adapters read mTitles, mType and memberId when
        // they build pages and titles.
        initView();
    }

    private void initView() {
        mTab = root.findViewById(R.id.tab_main_rank_tab);
        mViewPager = root.findViewById(R.id.vp_main_rank_tab);
        // With the limit equal to the tab count, every page stays attached once created.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still lets only the visible page reach the resumed
        // state.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Every page shares the same rank type and member id and differs only by its
                // cycle. For example, position 1 gets mTitles.get(1).
                return RankListFragment.newInstance(mType, mTitles.get(position),memberId);
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(root.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each cycle carries its label as a string resource id, which is resolved here
                // through the fragment's resources.
                final String titleText = getString(mTitles.get(index).txtRes);
                // Selection is shown by weight, not colour: a title turns bold as it becomes
                // current and returns to normal as it is left.
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                int dp = UIUtil.dip2px(context, 20);
                clipPagerTitleView.setPadding(dp, 0, dp, 0);
                // Normal, selected and current text colours are all white, so the typeface and the
                // indicator are the only selection cues.
                clipPagerTitleView.setNormalColor(Color.WHITE);
                clipPagerTitleView.setSelectedColor(Color.WHITE);
                clipPagerTitleView.setTextColor(Color.WHITE);
                clipPagerTitleView.setText(titleText);
                clipPagerTitleView.setHeight(SizeUtils.dp2px(context,40));
                // Every title starts bold; the first onLeave call sets the titles that are not
                // current back to normal.
                clipPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only moves the pager; the indicator follows through the
                        // ViewPagerHelper binding.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator linePagerIndicator = new MyLinePagerIndicator(context);
                int dp = UIUtil.dip2px(context, 20);
                linePagerIndicator.setRoundRadius(dp);
                // Worked numbers: height is 30dp and t is 1dp, so the line is 28dp tall. It is
                // shifted 1dp on both x and y, and its corner radius is 20dp.
                int height = UIUtil.dip2px(context, 30);
                int t = UIUtil.dip2px(context, 1);
                int leftMargin = t;
                linePagerIndicator.setLineHeight(height - 2 * t);
                linePagerIndicator.setYOffset(leftMargin);
                linePagerIndicator.setXOffset(leftMargin);
                linePagerIndicator.setMode(0);
                linePagerIndicator.setColors(Color.WHITE);
                return linePagerIndicator;
            }
        });
        mTab.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, which triggers the
        // onEnter and onLeave styling above.
        ViewPagerHelper.bind(mTab, mViewPager);
    }
}
