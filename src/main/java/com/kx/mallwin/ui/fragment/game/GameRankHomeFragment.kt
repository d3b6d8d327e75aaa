/*
 * Loads the game rank categories from GameRepository and turns them into a row of tabs and a
 * ViewPager with one GameRankFragment per category. init looks up the views and sets up the
 * skeleton; initData checks the network and then fetches. A successful fetch hides the skeleton
 * and calls initTabList, which installs the pager adapter before adding the tabs. Tab and pager
 * listeners keep the two selections in step. After layout, a "more" view that opens a
 * CategorySelectPop of every category is shown only when the tabs are wider than the screen.
 */
package com.kx.mallwin.ui.fragment.game

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obronia.app.view.CategorySelectPop
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.model.response.repository.game.GameRankClassificationModel
import com.obronia.repository.data.resources.mallwin.GameRepository
import com.obronia.repository.data.source.local.mallwin.GameLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.GameRemoteDataSource
import com.obronia.util.NetworkUtils
import com.obronia.util.ScreenUtils
import com.obronia.util.SizeUtils
import com.obronia.weight.skeleton.Skeleton
import com.obronia.weight.skeleton.ViewSkeleton
import com.google.android.material.tabs.TabLayout
import com.kx.mallwin.R
import io.reactivex.observers.DisposableSingleObserver
import java.util.LinkedHashMap

class GameRankHomeFragment : BaseSupportFragment() {
    /**
     * A new popup is built on each click of tvMore and dismisses itself from its own item
     * listener.
     */
    private var popView: CategorySelectPop? = null
    private var currentTitle: String? = null

    private lateinit var gameRepository: GameRepository
    private lateinit var mSkeleton: ViewSkeleton
    private lateinit var clRoot: ConstraintLayout
    private lateinit var tabMainType: TabLayout
    private lateinit var tvMore: TextView
    private lateinit var vpMainHome: ViewPager

    companion object {
        /**
         * Arguments are an empty Bundle, so the fragment keeps no input of its own.
         */
        fun newInstance(): GameRankHomeFragment {
            val args = Bundle()
            val fragment = GameRankHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        gameRepository = GameRepository.getInstance(
            GameRemoteDataSource.getInstance(),
            GameLocalDataSource.getInstance()
        )

        clRoot = root.findViewById(R.id.cl_root)
        tabMainType = root.findViewById(R.id.tab_main_type)
        vpMainHome = root.findViewById(R.id.vp_main_home)
        tvMore = root.findViewById(R.id.tv_more)
        // With the indicator drawable removed, the only mark of selection is whatever the custom
        // tab views show.
        tabMainType!!.setSelectedTabIndicator(null)

        mSkeleton = Skeleton.create(clRoot)

        // A tap on the skeleton in view state 1, 2 or 3 reruns initData; taps in any other state
        // do nothing.
        mSkeleton.setOnClickListener { view, viewState ->
            when (viewState) {
                1, 2, 3 -> {
                    initData()
                }
            }
        }
    }

    override fun initData() {
        // When offline, no request is made and only the no-network state is shown.
        if (NetworkUtils.isConnected(context)) {
            getGameRankClassification()
        } else {
            mSkeleton.show(ViewSkeleton.STATE_NO_NET)
        }
    }

    private fun getGameRankClassification() {
        // The subscription is registered with DisposableManager under this fragment. singleOrError
        // makes an empty stream or a stream with two emissions arrive at onError, which shows the
        // error state.
        DisposableManager.getInstance().add(
            this,
            gameRepository.getRankClassification().singleOrError()
                .subscribeWith(object :
                    DisposableSingleObserver<List<GameRankClassificationModel>>() {
                    override fun onSuccess(items: List<GameRankClassificationModel>) {
                        // A list that arrives but holds no items shows the empty state instead of
                        // tabs.
                        if (!items.isNullOrEmpty()) {
                            mSkeleton.hide()
                            initTabList(items)
                        } else {
                            mSkeleton.show(ViewSkeleton.STATE_EMPTY)
                        }
                    }

                    override fun onError(e: Throwable) {
                        mSkeleton.show(ViewSkeleton.STATE_ERROR)
                    }
                })
        )
    }

    private fun initTabList(childList: List<GameRankClassificationModel>) {
        if (childList.isNotEmpty()) {
            initFragment(childList)
            currentTitle = childList[0].name
            // LinkedHashMap keeps the categories in server order, but it holds one entry per name.
            // If two categories share a name, the later id wins, so the popup can list fewer
            // entries than there are tabs.
            val dataMap = LinkedHashMap<String, String>()
            for (model in childList) {
                dataMap[model.name] = "${model.id}"
            }

            tvMore!!.setOnClickListener {
                // The popup opens with the name of the page now in view. Picking an entry moves
                // the pager, and onPageSelected then selects the matching tab.
                popView = CategorySelectPop(
                    it.context,
                    dataMap,
                    childList[vpMainHome!!.currentItem].name,
                    CategorySelectPop.OnPopItemSelectListener { _, title, position ->
                        currentTitle = title
                        vpMainHome!!.currentItem = position
                        popView?.dismiss()
                    }
                )
                // The negative y offset equal to tvMore's height drops the popup over tvMore
                // rather than below it.
                popView!!.showAsDropDown(tvMore, 0, -tvMore!!.measuredHeight)
            }

            // This listener is added before the tabs exist, so the automatic selection of the
            // first added tab already sets currentTitle and moves the pager to page 0. Selecting a
            // tab that is already selected counts as a reselect, which ends the loop between the
            // tab and pager listeners.
            tabMainType!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    currentTitle = "${tab.text}"
                    vpMainHome!!.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            for (i in childList.indices) {
                val t = tabMainType!!.newTab()
                val tView = View.inflate(
                    context,
                    R.layout.tv_main_home_child_tab, null
                ) as AppCompatTextView
                tView.text = childList[i].name
                tView.minWidth = SizeUtils.dp2px(context, 20f)
                t.customView = tView
                tabMainType!!.addTab(t)

            }

            //占位使用
            val t = tabMainType!!.newTab()
            val tView = View.inflate(
                context,
                R.layout.tv_main_home_child_tab, null
            ) as AppCompatTextView
            tView.layoutParams =
                ViewGroup.LayoutParams(SizeUtils.dp2px(context, 10f), ViewGroup.LayoutParams.WRAP_CONTENT)
            tView.text = "占位"
            tView.visibility = View.INVISIBLE
            tView.minWidth = SizeUtils.dp2px(context, 10f)
            t.customView = tView
            tabMainType!!.addTab(t)
        }
        // Posting waits for layout so the tab views have real widths. Their widths are summed from
        // the strip, which is the TabLayout's first child, less the 10dp spacer. For example, a
        // sum of 1100px with a 30px spacer (10dp at density 3) gives 1070px, which is not wider
        // than a 1080px screen, so tvMore is hidden.
        tabMainType!!.post(Runnable {
            // The post may run after the fragment has detached, and then there is no context to
            // measure with.
            if (context == null) return@Runnable
            //判断tablayout view宽度大于屏幕宽度，显示更多图标
            var tabLayoutWidth = 0
            val vg = tabMainType!!.getChildAt(0) as ViewGroup
            for (i in 0 until vg.childCount) {
                val temp = vg.getChildAt(i)
                if (temp != null) {
                    tabLayoutWidth += temp.width
                }
            }
            if (tabLayoutWidth - SizeUtils.dp2px(context, 10f) > ScreenUtils.getScreenWidth(context)) {
                tvMore!!.visibility = View.VISIBLE
            } else {
                tvMore!!.visibility = View.GONE
            }
        })
    }

    private fun initFragment(childList: List<GameRankClassificationModel>) {
        // Setting the limit to the page count keeps every page alive. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view is resumed.
        vpMainHome!!.offscreenPageLimit = childList.size
        vpMainHome!!.adapter = object : FragmentStatePagerAdapter(
            getChildFragmentManager(),
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                // Each page is built from its own category model, taken at the same index as its
                // tab.
                return GameRankFragment.newInstance(childList[position])
            }

            override fun getCount(): Int {
                return childList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return childList[position].name
            }
        }

        vpMainHome!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Swiping the pager selects the tab at the same index, so the tabs follow the
                // swipe.
                tabMainType!!.getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_game_home_rank
    }
}
