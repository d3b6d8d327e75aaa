/*
 * Builds a tabbed ranking screen with one RankTabFragment page for each tab from
 * Rank.Type.getTabs, and a MagicIndicator title bar above the pager. The same tab list drives the
 * pager adapter's count and titles and the navigator's title views, so both always share length
 * and order. Tapping a title sets the pager's current item. ViewPagerHelper.bind forwards pager
 * scrolls and selections back to the indicator. The root view is padded by the top inset so the
 * tab bar clears the status bar.
 */
package com.obronia.business.rank.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.app.util.setTopInsetPadding
import com.obronia.business.rank.R
import com.obronia.business.rank.data.common.Rank
import com.obronia.business.rank.databinding.FragmentMainRankBinding
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.util.SizeUtils

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MainRankFragment : BaseSupportFragment() {

    private val binding: FragmentMainRankBinding by viewBinding(createMethod = CreateMethod.BIND)

    override fun layoutRes(): Int = R.layout.fragment_main_rank
    override fun init(bundle: Bundle?) {
        root.setTopInsetPadding(true)

        val mTitles = Rank.Type.getTabs(context)

        // A limit equal to the tab count keeps every page alive off screen, so switching tabs does
        // not recreate pages; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still resumes only the visible
        // one.
        binding.vpMainRank.offscreenPageLimit = mTitles.size

        binding.vpMainRank.adapter = object : FragmentStatePagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(i: Int): Fragment {
                // Pages are built with a null member id, unlike RankActivity, which passes the id
                // from its intent.
                return RankTabFragment.newInstance(mTitles[i].rankType(), null)
            }

            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return context!!.getString(mTitles[position].txtRes)
            }
        }

        // 顶部导航栏
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val item = mTitles[index]
                val colorTransitionPagerTitleView: SimplePagerTitleView =
                    object : SimplePagerTitleView(context) {
                        // Selected and deselected titles both use 16dp text, so selection changes
                        // only the title's color and not its size.
                        override fun onSelected(index: Int, totalCount: Int) {
                            super.onSelected(index, totalCount)
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            super.onDeselected(index, totalCount)
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        }
                    }
                // Each title gets 20dp of padding on both sides, so with three tabs the padding
                // alone adds 120dp to the bar's width.
                val padding = UIUtil.dip2px(context, 20.0)
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0)
                // Grey for normal titles and dark grey for the selected title;
                // SimplePagerTitleView switches between these two colors on selection.
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#999999")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#333333")
                colorTransitionPagerTitleView.setText(item.txtRes)
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.vpMainRank.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = object : LinePagerIndicator(context) {
                    // On selection the line moves straight to the page at zero offset, because it
                    // calls onPageScrolled instead of the default selection handling.
                    override fun onPageSelected(position: Int) {
                        super.onPageScrolled(position, 0f, 0)
                    }
                }
                // MODE_EXACTLY draws the line at the fixed 15dp lineWidth rather than the title
                // width. A 3dp height with a 1.5dp radius gives fully rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.lineHeight = SizeUtils.dp2px(context, 3f).toFloat()
                indicator.lineWidth = SizeUtils.dp2px(context, 15f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(context, 1.5f).toFloat()
                // The leading edge accelerates and the trailing edge decelerates, so the line
                // stretches and then shrinks as it moves between tabs.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(context.resources.getColor(R.color.colorPrimary))
                return indicator
            }
        }
        binding.tabMainRank.navigator = commonNavigator
        ViewPagerHelper.bind(binding.tabMainRank, binding.vpMainRank)

    }

    override fun initData() {

    }

    override fun onceLoadData(): Boolean {
        return false
    }

    companion object {
        /**
         * The arguments bundle is empty but still set, so arguments is non-null when the fragment
         * reads it.
         */
        fun newInstance(): MainRankFragment {
            val args = Bundle()
            val fragment = MainRankFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
