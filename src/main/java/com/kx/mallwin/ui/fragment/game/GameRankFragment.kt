/*
 * Shows one game's leaderboard: up to three leading entries fill a podium of three
 * GameRankTop3View slots, and the rest go into a RecyclerView drawn by GameRankBinder through
 * BaseRvAdapter. The game model arrives through the fragment arguments, and init reads it, binds
 * the views and wires pull-to-refresh and skeleton clicks to getGameRankList. Each onResume
 * restarts a timer that fetches at once and then every 900 seconds. For a logged-in member missing
 * from the list, getGameRankList appends a row for that member. compositeDisposable holds only the
 * timer, while each request is registered with DisposableManager against this fragment.
 */
package com.kx.mallwin.ui.fragment.game

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.http.data.flowable.ResultFlowableTransformer
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.params.repository.mallwin.game.GameRankListParams
import com.obronia.repository.data.model.response.repository.game.GameRankClassificationModel
import com.obronia.repository.data.model.response.repository.game.GameRankListModel
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeModel
import com.obronia.repository.data.resources.mallwin.GameRepository
import com.obronia.repository.data.source.local.mallwin.GameLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.GameRemoteDataSource
import com.obronia.util.ViewClickUtils
import com.obronia.weight.skeleton.Skeleton
import com.obronia.weight.skeleton.ViewSkeleton
import com.obronia.widget.marquee.MarqueeTextView
import com.kx.mallwin.R
import com.kx.mallwin.adapter.binder.GameRankBinder
import com.kx.mallwin.ui.utils.NoticeActionUtils
import com.kx.mallwin.ui.view.GameRankTop3View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber
import java.util.concurrent.TimeUnit

class GameRankFragment : BaseSupportFragment() {

    /**
     * Keyed and valued by the game id as text: getGameRankList puts it and onDestroy removes it.
     * With a null gameModel the key is the text "null".
     */
    private val requestMap = hashMapOf<String?, String?>()
    private lateinit var mRefresh: SmartRefreshLayout
    private lateinit var mSkeleton: ViewSkeleton
    private lateinit var rvList: RecyclerView
    private lateinit var mAdapter: BaseRvAdapter
    private lateinit var mGameRankBinder: GameRankBinder
    private lateinit var tvGameTop5Tips: MarqueeTextView
    private lateinit var clDetail: ConstraintLayout
    private lateinit var clTop3: ConstraintLayout
    private lateinit var tvDetail: AppCompatTextView
    private lateinit var topView1: GameRankTop3View
    private lateinit var topView2: GameRankTop3View
    private lateinit var topView3: GameRankTop3View

    /**
     * Read from the arguments in init and null if none were set, in which case getGameRankList
     * requests id 0.
     */
    private var gameModel: GameRankClassificationModel? = null
    private lateinit var gameRepository: GameRepository
    /**
     * Holds only the polling subscription; it is cleared on each resume and disposed in onDestroy.
     */
    private var compositeDisposable = CompositeDisposable()

    override fun layoutRes(): Int {
        return R.layout.fragment_game_child_rank
    }

    companion object {
        private const val GAME_MODEL = "game_model"

        fun newInstance(gameModel: GameRankClassificationModel): GameRankFragment {
            val args = Bundle()
            // gameModel goes in the arguments, where init reads it, also after the fragment is
            // recreated.
            args.putParcelable(GAME_MODEL, gameModel)
            val fragment = GameRankFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    /**
     * Every lateinit that getGameRankList touches (mSkeleton, mRefresh, mGameRankBinder, the top
     * views) is assigned here, so no fetch may start before this runs.
     */
    override fun init(savedInstanceState: Bundle?) {
        gameModel = arguments?.getParcelable(GAME_MODEL)
        gameRepository = GameRepository.getInstance(
            GameRemoteDataSource.getInstance(),
            GameLocalDataSource.getInstance()
        )
        mRefresh = root.findViewById(R.id.refresh)
        rvList = root.findViewById(R.id.rv_list)
        clTop3 = root.findViewById(R.id.cl_top)
        tvGameTop5Tips = root.findViewById(R.id.tv_game_top5_tips)
        clDetail = root.findViewById(R.id.cl_detail)
        tvDetail = root.findViewById(R.id.tv_detail)
        val actionPath = gameModel?.actionPath
        // The detail label shows only when the game has an action path; the whole notice row hides
        // when there is no notice text.
        tvDetail.visibility = if (TextUtils.isEmpty(actionPath)) GONE else VISIBLE
        tvGameTop5Tips.setMarqueeEnable(true)
        // A null notice becomes an empty string so fromHtml gets non-null input; the notice text
        // is parsed as HTML markup.
        tvGameTop5Tips.text = HtmlCompat.fromHtml(gameModel?.notice ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        clDetail.visibility = if (TextUtils.isEmpty(gameModel?.notice)) GONE else VISIBLE
        clDetail.setOnClickListener {
            if (ViewClickUtils.isFastClick(it))
                return@setOnClickListener
            // A tap that ViewClickUtils.isFastClick reports is dropped. The id and rankingType are
            // passed as text, so a null gameModel turns both into "null".
            NoticeActionUtils.noticeAction(context, getString(R.string.chat_lib_detail), NoticeModel(gameModel?.id.toString(), gameModel?.rankingType.toString(), gameModel?.actionPath ?: ""))
        }
        initTopView()
        mAdapter = BaseRvAdapter()
        mRefresh.setOnRefreshListener {
            getGameRankList()
        }
        mSkeleton = Skeleton.create(rvList)
        // States 1, 2 and 3 all retry the same fetch; any other state is ignored.
        mSkeleton.setOnClickListener { v, viewState ->
            when (viewState) {
                1 -> {
                    getGameRankList()
                }
                2 -> {
                    getGameRankList()
                }
                3 -> {
                    getGameRankList()
                }
            }
        }
        // Kept in a field because getGameRankList hands it the whole response and the member's
        // sort value before each adapter update.
        mGameRankBinder = GameRankBinder()
        mAdapter.register(
            GameRankListModel.GameRankItemModel::class.java,
            mGameRankBinder
        )
        rvList.adapter = mAdapter
    }


    /**
     * Slot order differs from placing: initTop3View gives item2 first place, item1 second and
     * item3 third.
     */
    private fun initTopView() {
        topView1 = root.findViewById(R.id.item1)
        topView2 = root.findViewById(R.id.item2)
        topView3 = root.findViewById(R.id.item3)
    }

    override fun initData() {
        requestMap.containsKey(gameModel?.id.toString())
    }

    override fun onceLoadData() = false

    private fun interval() {
        /**
         * 每次进入各个排行榜，距离上一次加载数据的时间大于15分钟，需拉取最新数据
         */
        compositeDisposable.clear()
        // Clearing first keeps at most one timer alive across repeated resumes. An initial delay
        // of 0 fetches at once, and each later tick comes 900 seconds, or 15 minutes, after the
        // previous one.
        compositeDisposable.add(Flowable.interval(0, 900, TimeUnit.SECONDS)
            .compose(ResultFlowableTransformer()).subscribeWith(object : DisposableSubscriber<Long>() {
                override fun onNext(t: Long?) {
                    getGameRankList()
                    Log.v("---------------", "每次进入各个排行榜，距离上一次加载数据的时间大于15分钟，需拉取最新数据-----------------$t")
                }

                override fun onError(t: Throwable?) {

                }

                override fun onComplete() {
                }
            }))
    }

    /**
     * Because the timer fires with no delay, every return to this fragment starts a fresh fetch.
     */
    override fun onResume() {
        super.onResume()
        interval()
    }


    /**
     * singleOrError makes the repository stream yield exactly one model; an empty stream or more
     * than one item goes to onError instead.
     */
    private fun getGameRankList() {
        requestMap.put(gameModel?.id.toString(), gameModel?.id.toString())
        DisposableManager.getInstance().add(
            this, gameRepository.getGameRankList(GameRankListParams(gameModel?.id ?: 0))
                .singleOrError().subscribeWith(object :
                    DisposableSingleObserver<GameRankListModel>() {
                    override fun onSuccess(it: GameRankListModel) {
                        // Results can arrive after the fragment has detached; a null context ends
                        // the callback before any view is touched.
                        if (context == null) return
                        if (it.items.isNotEmpty()) {
                            // The sort marker is reset on every result and set again only when the
                            // member row is appended below.
                            mGameRankBinder.setSortData("")
                            mGameRankBinder.setGameRankModel(it)
                            mSkeleton.hide()
                            val top3 = mutableListOf<GameRankListModel.GameRankItemModel>()
                            // Takes min(3, size) entries. With 5 items, indexes 0 to 2 go to the
                            // podium and 2 stay in the list; with 2 items, both go to the podium
                            // and the list is left empty.
                            for (i in 0 until if (it.items.size >= 3) 3 else it.items.size) {
                                top3.add(it.items[i])
                            }
                            initTop3View(top3)
                            // Mutates it.items in place; this remainder is the list later handed
                            // to the adapter.
                            it.items.removeAll(top3)
                            /**
                             * 登录状态下，没上榜，需要单独占一行
                             */
                            if (MemberInfoLiveData.isLogin()) {
                                val selfId = MemberInfoLiveData.getId()
                                var isInclude = false
                                // Only entries below the podium are scanned, so a member in the
                                // top three counts as not included. return@forEach moves on to the
                                // next element and does not stop the loop.
                                it.items.forEach {
                                    // Entries with a null or empty memberId are skipped.
                                    if ((it.memberId?.length ?: 0) > 0) {
                                        if (it.memberId == selfId) {
                                            isInclude = true
                                            return@forEach
                                        }
                                    }
                                }
                                it.currentMember?.let { itemModel ->
                                    if (itemModel.sort!!.contains("+") && isInclude!!.not() && it.items!!.size > 0) {
                                        val model = GameRankListModel.GameRankItemModel()
                                        model.value = itemModel.value
                                        model.sort = itemModel.sort
                                        model.avatar = MemberInfoLiveData.getInfo().avatar
                                        model.nickname = MemberInfoLiveData.getInfo().nickname
                                        model.memberId = MemberInfoLiveData.getId()
                                        // data is the response list itself, so the member row is
                                        // appended to it.
                                        val data = it.items ?: arrayListOf()
                                        data.add(model)
                                        // Only this path gives the binder a sort value; every
                                        // other path leaves the empty one set above.
                                        mGameRankBinder.setSortData(model.sort)
                                        mAdapter.data = data
                                    } else {
                                        mAdapter.data = it.items
                                    }
                                } ?: run { mAdapter.data = it.items }
                            } else {
                                mAdapter.data = it.items
                            }
                        } else {
                            // An empty response hides the podium and shows the empty state, but it
                            // does not replace the adapter's previous data.
                            initTop3View(emptyList())
                            mSkeleton.show(ViewSkeleton.STATE_EMPTY)
                        }
                        // Ends the refresh spinner whether the fetch came from a pull, a skeleton
                        // click or the timer.
                        mRefresh.finishRefresh()
                    }

                    override fun onError(e: Throwable) {
                        e?.printStackTrace()
                        if (context == null) return
                        // The podium hides and the error state shows; clicking that state goes
                        // back through getGameRankList.
                        clTop3.visibility = GONE
                        mRefresh.finishRefresh()
                        mSkeleton.show(ViewSkeleton.STATE_ERROR)
                        mRefresh.finishLoadMore(false)
                    }
                })
        )

    }

    /**
     * Fills topView2, topView1 and topView3 with entries 0, 1 and 2, and any slot without an entry
     * gets null. A list longer than three falls to else, which clears every slot while the
     * container stays visible.
     */
    private fun initTop3View(top3: List<GameRankListModel.GameRankItemModel?>) {
        if (top3.isNotEmpty()) {
            clTop3.visibility = VISIBLE
            when (top3.size) {
                1 -> {
                    topView2.setData(top3[0], 0)
                    topView1.setData(null, 1)
                    topView3.setData(null, 2)
                }
                2 -> {
                    topView2.setData(top3[0], 0)
                    topView1.setData(top3[1], 1)
                    topView3.setData(null, 2)
                }
                3 -> {
                    topView2.setData(top3[0], 0)
                    topView1.setData(top3[1], 1)
                    topView3.setData(top3[2], 2)
                }
                else -> {
                    topView2.setData(null, 0)
                    topView1.setData(null, 1)
                    topView3.setData(null, 2)
                }
            }
        } else {
            clTop3.visibility = GONE
            topView2.setData(null, 0)
            topView1.setData(null, 1)
            topView3.setData(null, 2)
        }
    }

    /**
     * Stops the polling timer and drops this game's key from requestMap; the pending fetch is left
     * to DisposableManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        requestMap.remove(gameModel?.id.toString())
    }
}
