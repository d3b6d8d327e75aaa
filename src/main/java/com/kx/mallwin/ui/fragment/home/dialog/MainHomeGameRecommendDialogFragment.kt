/*
 * Shows a bottom-anchored dialog that pages a list of AdvertModel items six at a time in a
 * ViewPager. newInstance puts the list into the arguments, and init splits it into
 * GameRecommendListFragment pages. Every page gets a listener that dismisses the dialog when
 * clicked. The indicator shows one dot per page and is hidden when there is at most one page, and
 * a short list of three or fewer items also shrinks the pager to 100 dp.
 */
package com.kx.mallwin.ui.fragment.home.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel
import com.obronia.util.SizeUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.FragmentMainHomeGameRecommendDialogBinding
import com.kx.mallwin.ui.fragment.home.GameRecommendListFragment

class MainHomeGameRecommendDialogFragment : BaseSupportDialogFragment() {

    companion object {
        /**
         * Argument key that newInstance writes and init reads back as a Parcelable list.
         */
        const val ADVERT_MODEL_LIST = "advert_model_list"//数据列表

        @JvmStatic
        fun newInstance(list: ArrayList<AdvertModel>): MainHomeGameRecommendDialogFragment {
            val args = Bundle()
            val fragment = MainHomeGameRecommendDialogFragment()
            args.putParcelableArrayList(ADVERT_MODEL_LIST, list)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_main_home_game_recommend_dialog
    }

    private val binding: FragmentMainHomeGameRecommendDialogBinding by viewBinding(CreateMethod.BIND)

    /**
     * Anchors the window to the bottom edge; unlike a full-screen dialog, its cancelable flags are
     * left at their defaults.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.let {
            //dialog的宽高属性修改应该放在show之后，否则可能不会生效
            val window = it.window
            //修改一些属性，设置背景生效
            if (window != null) {
                val params = window.attributes
                //宽度填满屏幕
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                //高度自适应
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = params
                //设置window背景，默认的背景会有Padding值，不能全屏。当然不要需要铺满全屏可以不设置。
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.chat_lib_Dialog)
    }

    override fun init(savedInstanceState: Bundle?) {
        // With no list in the arguments, init returns before any adapter is set, leaving the pager
        // empty.
        val mGamesShowList = this.arguments?.getParcelableArrayList<AdvertModel>(ADVERT_MODEL_LIST)
            ?: return
        var mFragments = ArrayList<Fragment>()
        val listSize = mGamesShowList.size
        // Slices are six wide: 14 items give starts 0, 6 and 12, with sizes 6, 6 and 2, so the
        // pages hold ranges [0,6), [6,12) and [12,14).
        for (index in 0 until mGamesShowList.size step 6) {
            val toIndex = if (index + 6 > listSize) {
                listSize - index
            } else {
                6
            }
            //截取循环展示图标
            val newList = mGamesShowList.subList(index, index + toIndex)
            // Because index is always below listSize, each slice has at least one item.
            if (newList.isNotEmpty()) {
                mFragments.add(
                    GameRecommendListFragment.newInstance(
                        newList,
                        listener = object : GameRecommendListFragment.OnClickListener {
                            // A click on any page closes the whole dialog.
                            override fun onClick() {
                                dismissAllowingStateLoss()
                            }

                        }
                    )
                )
            }
        }
        // Only the visible page is resumed; when the state adapter rebuilds a page, getItem hands
        // back the same instance stored in mFragments.
        binding.mViewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = mFragments[position]

            override fun getCount(): Int = mFragments.size
        }
        // The dot count equals the page count, for example 3 dots for 14 items.
        binding.mIndicator.initIndicator(mFragments.size)
        // For example, 3 items give one page, a hidden indicator and a 100 dp pager; 5 items give
        // one page with the indicator hidden but the height unchanged.
        if (mFragments.size <= 1) {
            binding.mIndicator.visibility = View.GONE
            if (mGamesShowList.size <= 3) {
                binding.mViewPager.layoutParams.height = SizeUtils.dp2px(context, 100f)
            }
        }
    }

    /**
     * Nothing to load, since all data arrives through the arguments.
     */
    override fun initData() {}

}
