/*
 * Builds the game tab from a ViewPager2 of two fragment pages and a MagicIndicator strip of
 * titles, both sized by TITLES. The pager adapter creates the hall for page 0 and the rankings for
 * any other page. The navigator builds one clickable title per entry plus an underline, and a page
 * callback forwards every scroll and selection from the pager to the strip. Taps on a title move
 * the pager and the pager moves the strip, so the two stay in step. init must have run before
 * selectGameTab has any effect.
 */
package com.kx.mallwin.ui.fragment.game;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.util.SizeUtils;
import com.kx.mallwin.R;
import com.kx.mallwin.databinding.FragmentGameHomeTabBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Game tab of the main screen: the game hall and the game rankings in a pager under a
 * MagicIndicator. {@link #selectGameTab()} brings the game hall page to the front.
 */
public class GameHomeTabFragment extends BaseSupportFragment {

    /**
     * Page of the game hall in the pager.
     */
    private static final int GAME_TAB_INDEX = 0;

    /**
     * The index in this array is the page position, so entry 0 must stay the hall title. Its
     * length sets both the page count and the title count.
     */
    private static final int[] TITLES = {R.string.launch_game_tab_hall, R.string.launch_game_tab_rank};

    private FragmentGameHomeTabBinding binding;

    public static GameHomeTabFragment newInstance() {
        Bundle args = new Bundle();
        GameHomeTabFragment fragment = new GameHomeTabFragment();
        // The bundle is empty, and nothing in this class reads arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_game_home_tab;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = FragmentGameHomeTabBinding.bind(root);
        // Built on this fragment, FragmentStateAdapter keeps the pages in this fragment's child
        // FragmentManager and ties them to its lifecycle.
        binding.vpMainHome.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives the hall and any other position gives the rankings; with two
                // titles, that other position is 1.
                return position == GAME_TAB_INDEX ? MainTabGameFragment.Companion.newInstance()
                        : GameRankHomeFragment.Companion.newInstance();
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });

        CommonNavigator navigator = new CommonNavigator(root.getContext());
        // Adjust mode shares the full width equally among the titles instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(TITLES[index]);
                // Unselected titles use a fixed light grey; the selected one takes the primary
                // colour, the same colour as the underline.
                title.setNormalColor(Color.parseColor("#D3D4DD"));
                title.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
                // Each title captures its own index, so tapping the second title selects page 1
                // with the default smooth scroll.
                title.setOnClickListener(v -> binding.vpMainHome.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title text rather than the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // At a density of 3, 3dp is 9 px.
                indicator.setLineHeight(SizeUtils.dp2px(context, 3));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
                return indicator;
            }
        });
        binding.tabMainType.setNavigator(navigator);
        // ViewPager2 does not drive MagicIndicator on its own, so page events are forwarded.
        binding.vpMainHome.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.tabMainType.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabMainType.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.tabMainType.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Shows the game hall page; does nothing before the view exists.
     */
    public void selectGameTab() {
        if (binding == null) return;
        // false jumps to the page without the sliding animation.
        binding.vpMainHome.setCurrentItem(GAME_TAB_INDEX, false);
    }
}
