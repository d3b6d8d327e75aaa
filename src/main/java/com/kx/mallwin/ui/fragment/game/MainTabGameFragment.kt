/*
 * Shows a paged list of recommended games and a horizontal row of recently entered games. It opens
 * a game through a server-issued URL, and it drives game package downloads through a bound
 * DownloadService and the shared FileDownloader. Download events arrive through
 * MainGameDownloadLiveData and are copied into each GameItemModel's loadState and progress, and
 * the rows are redrawn from those fields. The click handlers, the download observers and the
 * helper methods share three pieces of state: the recommend adapter's item list, the current page
 * in mPage, and loadingItemModel, the row treated as the active download. init must build mPage
 * and both adapters before any observer fires, and the service binding at its end sets mService
 * and mBound, which the download paths depend on.
 */
package com.kx.mallwin.ui.fragment.game

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.app.util.showFragment
import com.obronia.business.h5.x5.H5
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.dialog.content.fragment.ButtonType
import com.obronia.dialog.content.fragment.ContentDialogFragment
import com.obronia.download.dowload.FileDownloader
import com.obronia.download.service.DownloadService
import com.obronia.download.util.DownLoadUtils
import com.obronia.lifecycle.NetworkStateManager
import com.obronia.lifecycle.data.flowable.LoadingFlowableTransformer
import com.obronia.lifecycle.net.NetStateChangeObserver
import com.obronia.lifecycle.net.NetworkType
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.livedata.AppGameFileLiveData
import com.obronia.repository.data.livedata.GameHallListLiveData
import com.obronia.repository.data.livedata.MainGameDownloadLiveData
import com.obronia.repository.data.livedata.StopAllDownloadLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.common.PageResult
import com.obronia.repository.data.model.params.common.Page
import com.obronia.repository.data.model.params.repository.mallwin.game.GameOpenUrlParams
import com.obronia.repository.data.model.response.repository.mallwin.game.DownloadState
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel
import com.obronia.repository.data.model.response.repository.mallwin.game.GameOpenUrlModel
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel
import com.obronia.repository.data.resources.mallwin.FindGameRepository
import com.obronia.repository.data.source.local.mallwin.FindGameLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.FindGameRemoteDataSource
import com.obronia.repository.mmkv.impl.DownLoadFileCache
import com.obronia.repository.util.CacheGameEnter
import com.obronia.repository.util.behavior.member.MemberBehavior
import com.obronia.repository.util.loader.AdvertLoader
import com.obronia.util.NetworkUtils
import com.obronia.util.ScreenUtils
import com.obronia.util.SizeUtils
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils
import com.obronia.weight.skeleton.SimpleStateView
import com.obronia.weight.skeleton.Skeleton
import com.obronia.weight.skeleton.ViewSkeleton
import com.kx.mallwin.R
import com.kx.mallwin.adapter.binder.MainGameNearBinder
import com.kx.mallwin.adapter.binder.MainGameRecommendBinder
import com.kx.mallwin.databinding.FragmentMainTabGameBinding
import com.kx.mallwin.databinding.TplMainHomeRecommendHeadBinding
import com.kx.mallwin.game.GameCenter
import com.kx.mallwin.game.ui.GameActivity
import com.kx.mallwin.game.ui.H5GameActivity
import com.kx.mallwin.ui.fragment.home.MainHomeDivider
import com.kx.mallwin.util.BannerHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList
import java.util.LinkedList

/**
 * Every LiveData observer in init uses the fragment itself as lifecycle owner, so they stop
 * delivering once it is destroyed; the network observer and the service binding are released by
 * hand in onDestroy.
 */
class MainTabGameFragment : BaseSupportFragment() {
    private val mainBinding: FragmentMainTabGameBinding by viewBinding()
    /**
     * Bound to the included banner layout by its view id, so it only resolves after the fragment's
     * view has been created.
     */
    private val recommendBinding: TplMainHomeRecommendHeadBinding by viewBinding(R.id.recommend_banner_container)
    private lateinit var recommendAdapter: BaseRvAdapter
    private lateinit var nearAdapter: BaseRvAdapter
    /**
     * The lateinit fields are first set in init, so every callback that reads them relies on init
     * having run.
     */
    private lateinit var mRepository: FindGameRepository
    /**
     * Holds the page that the next list request uses; refresh swaps in a new Page, and load-more
     * advances it.
     */
    private lateinit var mPage: Page
    private lateinit var mSkeleton: ViewSkeleton
    /**
     * Holds only the most recent request, because each new request overwrites it; onDestroy
     * disposes whatever is still held.
     */
    private var mDisposable: Disposable? = null

    private var netStateChangeObserver: NetStateChangeObserver? = null
    /**
     * Both delayed runnables are kept in fields so onDestroy can remove them from the root view if
     * they are still pending.
     */
    private var waitRunnable: Runnable? = null
    private var errorRunnable: Runnable? = null

    /**
     * This only hides the recent-games row when the cache is empty; showing the row again is left
     * to refreshNearData.
     */
    override fun onResume() {
        super.onResume()
        val list = CacheGameEnter.getEnterGameItemList()
        if (list.isNullOrEmpty()) {
            mainBinding.llNear.visibility = View.GONE
            mainBinding.rvNear.visibility = View.GONE
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        mRepository =
            FindGameRepository.getInstance(FindGameRemoteDataSource.getInstance(), FindGameLocalDataSource.getInstance())

        // Resizes the banner only when BannerHelper reports that it set up a cached advert, so a
        // missing advert leaves the layout untouched.
        if (BannerHelper.initBanner(
                AdvertLoader.getCacheAdvert(
                    "app_game_center_bannel"
                ),
                recommendBinding.recommendBanner,
                recommendBinding.recommendBannerContainer
            )
        ) {
            // The banner spans the screen width minus 12 dp, and its height follows a 348:100
            // ratio using integer maths; for a 1080 px screen at density 3, the width is 1080 - 36
            // = 1044 and the height is 1044 * 100 / 348 = 300.
            val width =
                ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(context, 12f)
            val height = (width * 100 / 348)
            val layoutParams = FrameLayout.LayoutParams(
                width,
                height
            )
            recommendBinding.recommendBanner.layoutParams = layoutParams
        }

        // View states: 1 = empty, 2 = load error, 3 = no network
        mSkeleton =
            Skeleton.create(mainBinding.rvRecommend, object : SimpleStateView() {
                override fun onCreateView(
                    context: Context, container: ViewGroup, viewState: Int
                ): View {
                    // Only the empty state gets a custom view with the game illustration and
                    // message; every other state falls through to the default state view.
                    return if (viewState == 1) {
                        LayoutInflater.from(context)
                            .inflate(R.layout.community_reply_empty, container, false)
                            .apply {
                                findViewById<AppCompatTextView>(R.id.tv_empty).apply {
                                    setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        R.drawable.img_game_empty,
                                        0,
                                        0
                                    )
                                    text = getString(R.string.main_game_empty)
                                }
                            }
                    } else {
                        return Skeleton.getStateView()
                            .onCreateView(context, container, viewState)
                    }
                }
            })
        // Tapping any of the three state views retries through initData, which reloads whatever
        // page mPage currently holds.
        mSkeleton.setOnClickListener { view, viewState ->
            when (viewState) {
                1, 2, 3 -> {
                    initData()
                }
            }
        }
        mainBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A fresh Page starts again at page 1, so onSuccess replaces the list instead of
                // appending to it.
                mPage = Page()
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before loading, so onSuccess sees page greater than 1 and
                // appends the results. A failed load-more steps the page back, so the same page
                // is requested again.
                mPage.nextPage()
                loadRecommendGame()
            }

        })
        // mPage and the adapters must exist before the observers below are registered, because
        // their callbacks read both.
        mPage = Page()
        setAdapter()
        // The emitted value is ignored; the row is rebuilt from the cached entered-game list, and
        // nothing happens when that cache is null.
        GameCenter.GameStateLiveData.INSTANCE.getLiveData().observe(this) {
            val list = CacheGameEnter.getEnterGameItemList()
            if (list != null) {
                refreshNearData(list)
            }
        }

        // Keeps only the cached entered games that still appear in the hall list, in cache order,
        // and uses the hall's objects for them; for example, a cache of [A, B, C] against a hall
        // holding A and C gives [A', C']. The filtered list is written back to the cache.
        GameHallListLiveData.INSTANCE.getLiveData().observe(this) {
            val list = CacheGameEnter.getEnterGameItemList()
            val newList = LinkedList<GameItemModel>()
            if (it != null && list != null) {
                list.forEach { e ->
                    for (k in it) {
                        if (k.gamecode == e.gamecode) {
                            newList.add(k)
                            break
                        }
                    }
                }
                refreshNearData(newList)
                CacheGameEnter.setGameItemList(newList)
            }
        }

        // Losing the connection does nothing; a reconnect resumes the next waiting download from
        // the FileDownloader queue.
        netStateChangeObserver = object : NetStateChangeObserver {
            override fun onNetDisconnected() {
            }

            override fun onNetConnected(networkType: NetworkType) {
                downloadWaitGame()
            }
        }
        NetworkStateManager.registerObserver(netStateChangeObserver)
        // The value is reset to null right away so a true is acted on once; the running and
        // waiting rows are then shown as stopped.
        StopAllDownloadLiveData.INSTANCE.getLiveData().observe(this) {
            if (it != null && it) {
                StopAllDownloadLiveData.INSTANCE.getLiveData().postValue(null)
                val adapter: BaseRvAdapter? =
                    if (recommendAdapter.items.size > 0) recommendAdapter else null
                adapter?.let { a ->
                    a.items.forEach { item ->
                        val itemModel = item as GameItemModel
                        // Only the adapter items change here; the shown code makes no
                        // FileDownloader call on this path.
                        if (DownloadState.DOWNLOADING == itemModel.loadState || DownloadState.DOWNLOAD_WAIT == itemModel.loadState) {
                            itemModel.loadState = DownloadState.DOWNLOAD_STOP
                        }
                    }
                    a.notifyDataSetChanged()
                }
            }

        }

        // Sends each download event to the handler for its state; other states are ignored.
        MainGameDownloadLiveData.INSTANCE.getLiveData().observe(this) {
            it?.let { item ->
                when (item.downloadState) {
                    DownloadState.DOWNLOAD_BEFORE -> {
                        downloadBefore()
                    }
                    DownloadState.DOWNLOAD_WAIT -> {
                        downloadWaiting(item.gameId)
                    }
                    DownloadState.DOWNLOADING -> {
                        updateProgress(item.gameId, item.progress)
                    }
                    DownloadState.DOWNLOAD_FINISH -> {
                        onUnzipFinish()
                    }
                    DownloadState.DOWNLOAD_STOP -> {
                        downloadStop(item.gameId)
                    }
                    DownloadState.DOWNLOAD_ERROR -> {
                        downloadError()
                    }
                    else -> {}
                }
            }
        }

        initService()
    }

    /**
     * Binds with BIND_AUTO_CREATE; mService stays null until onServiceConnected, so any
     * startDownloadTask call made before that does nothing.
     */
    private fun initService() {
        context?.let {
            it.bindService(
                Intent(context, DownloadService::class.java),
                mConnection, Context.BIND_AUTO_CREATE
            )
        }
    }

    private var mService: DownloadService? = null
    /**
     * Set once the service connects; the open-game flow only starts a download while this is true.
     */
    internal var mBound: Boolean = false

    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as DownloadService.DownloadBinder
            mService = binder.service
            mBound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }

    }

    /**
     * Shows the row for any non-empty list; with more than three items it also scrolls to the last
     * position.
     */
    private fun refreshNearData(list: List<GameItemModel>) {
        if (list.isNotEmpty()) {
            if (list.size > 3) {
                mainBinding.llNear.visibility = View.VISIBLE
                mainBinding.rvNear.visibility = View.VISIBLE
                nearAdapter.setData(list)
                val linearLayoutManager: LinearLayoutManager =
                    mainBinding.rvNear.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(
                    nearAdapter.itemCount - 1, Int.MIN_VALUE
                )
            } else {
                mainBinding.llNear.visibility = View.VISIBLE
                mainBinding.rvNear.visibility = View.VISIBLE
                nearAdapter.setData(list)
            }
        } else {
            mainBinding.llNear.visibility = View.GONE
            mainBinding.rvNear.visibility = View.GONE
        }
    }

    /**
     * Both lists use the same item model and route clicks through itemClick; each bind reattaches
     * the listeners to the recycled holder for its current item.
     */
    private fun setAdapter() {
        nearAdapter = BaseRvAdapter()
        nearAdapter.register(GameItemModel::class.java, object : MainGameNearBinder() {
            override fun onBindViewHolder(
                holder: MainGameRecommendBinder.GameNearHolder,
                item: GameItemModel
            ) {
                super.onBindViewHolder(holder, item)
                itemClick(holder, item, false)
            }
        })
        // Only the recent-games row gets a 3 dp white divider between items.
        itemDecoration(mainBinding.rvNear, RecyclerView.HORIZONTAL, 3f)
        mainBinding.rvNear.adapter = nearAdapter
        // Turning off the change animation lets the frequent notifyItemChanged calls during a
        // download redraw rows in place, without a cross-fade.
        mainBinding.rvNear.itemAnimator?.changeDuration = 0L
        recommendAdapter = BaseRvAdapter()
        recommendAdapter.register(GameItemModel::class.java, object : MainGameRecommendBinder() {
            override fun onBindViewHolder(
                holder: MainGameRecommendBinder.GameNearHolder,
                item: GameItemModel
            ) {
                super.onBindViewHolder(holder, item)
                itemClick(holder, item, true)
            }
        })
        mainBinding.rvRecommend.adapter = recommendAdapter
        mainBinding.rvRecommend.itemAnimator?.changeDuration = 0L
    }

    private fun itemDecoration(rv: RecyclerView, orientation: Int, dp: Float) {
        rv.addItemDecoration(
            MainHomeDivider(
                context,
                orientation,
                SizeUtils.dp2px(context, dp), Color.parseColor("#ffffff")
            )
        )
    }

    /**
     * Attaches the play, pause and resume handlers for one row. Each handler first drops fast
     * repeat taps and shows a toast when offline.
     */
    private fun itemClick(
        holder: MainGameRecommendBinder.GameNearHolder,
        item: GameItemModel,
        isRecommend: Boolean
    ) {
        holder.ivMatch.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
            if (!NetworkUtils.isConnected(it.context)) {
                ToastUtils.showShort(it.context, R.string.network_unavailable)
                return@setOnClickListener
            }
            // Items with status 0 ignore the play tap.
            if (0 == item.status) {
                return@setOnClickListener
            }

            // Logged-out users are sent to login instead of requesting the game URL.
            if (MemberInfoLiveData.isLogin()) {
                run {
                    loadOpenGameUrl(it.context, item)
                }
            } else {
                MemberBehavior.create().login()
            }
        }


        // Download state changes are looked up in the recommend list only; if the tapped item is
        // not found there, the tap does nothing.
        holder.llyLoading.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
            if (!NetworkUtils.isConnected(it.context)) {
                ToastUtils.showShort(it.context, R.string.network_unavailable)
                return@setOnClickListener
            }
            val adapter: BaseRvAdapter? =
                if (recommendAdapter.items.size > 0) recommendAdapter else null
            adapter?.let { a ->
                val index = a.items.indexOf(item)
                if (index != -1) {
                    if (DownloadState.DOWNLOADING == item.loadState) {    //下载中
                        // A download already at 100 percent cannot be paused.
                        if (item.progress == 100) {
                            return@setOnClickListener
                        }
                        val fileModel: AppGameFileModel? =
                            AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id)
                        fileModel?.let { file ->
                            FileDownloader.getInstance(context).stop(item.id)
                            FileDownloader.getInstance(context)
                                .updateAppGameFileModel(item.id, DownloadState.DOWNLOAD_STOP)
                            item.loadState = DownloadState.DOWNLOAD_STOP
                            a.notifyItemChanged(index)
                            waitRunnable = Runnable {
                                downloadWaitGame()
                            }
                            root?.postDelayed(waitRunnable, 100)
                        }
                    } else if (DownloadState.DOWNLOAD_WAIT == item.loadState) {    //等待中
                        // Cancelling a queued entry only marks it stopped; nothing is running for
                        // it, so no stop call is made.
                        val fileModel: AppGameFileModel? =
                            AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id)
                        fileModel?.let { file ->
                            FileDownloader.getInstance(context)
                                .updateAppGameFileModel(item.id, DownloadState.DOWNLOAD_STOP)
                            item.loadState = DownloadState.DOWNLOAD_STOP
                            a.notifyItemChanged(index)
                        }
                    }
                }

            }
        }

        // Only stopped or failed rows can be resumed. If another download is running,
        // loadingItemModel is stopped first, and this item starts 100 ms later; otherwise it
        // starts at once.
        holder.llyLoadingState.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
            if (!NetworkUtils.isConnected(it.context)) {
                ToastUtils.showShort(it.context, R.string.network_unavailable)
                return@setOnClickListener
            }
            if (DownloadState.DOWNLOAD_STOP == item.loadState || DownloadState.DOWNLOAD_ERROR == item.loadState) {
                if (FileDownloader.getInstance(context).isLoading) {
                    val adapter: BaseRvAdapter? =
                        if (recommendAdapter.items.size > 0) recommendAdapter else null
                    loadingItemModel?.let { itemModel ->
                        adapter?.let {
                            val index = it.items.indexOf(itemModel)
                            if (index != -1) {
                                FileDownloader.getInstance(context).stop(itemModel.id)
                                FileDownloader.getInstance(context)
                                    .updateAppGameFileModel(
                                        itemModel.id,
                                        DownloadState.DOWNLOAD_STOP
                                    )
                                (it.items[index] as GameItemModel).loadState =
                                    DownloadState.DOWNLOAD_STOP
                                it.notifyItemChanged(index)
                            }

                            errorRunnable = Runnable {
                                downloadStopErrorGame(item)
                            }
                            root?.postDelayed(errorRunnable, 100)
                        }
                    }
                } else {
                    downloadStopErrorGame(item)
                }
            }
        }
    }

    /**
     * Restarts a stopped or failed download from its cached file model; without a cached model
     * nothing happens.
     */
    private fun downloadStopErrorGame(item: GameItemModel) {
        val fileModel: AppGameFileModel? =
            AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id)
        fileModel?.let { it ->
            if (DownloadState.DOWNLOAD_ERROR == item.loadState) {
                val oldInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(item.id)
                DownLoadUtils.downloadGamePublic(oldInfo.vendorCode)
                DownLoadFileCache.clearDownloadFileInfo(oldInfo)
            }
            // The row and its file model both move to DOWNLOADING, and this row becomes
            // loadingItemModel.
            item.loadState = DownloadState.DOWNLOADING
            it.loadState = item.loadState
            it.currentGameId = item.id
            loadingItemModel = item
            // The busy flag is cleared before startDownloadTask is handed the file.
            FileDownloader.getInstance(context).setLoading(false)
            mService?.startDownloadTask(it)

            val adapter = recommendAdapter
            if (adapter != null) {
                val index = adapter.items.indexOf(item)
                if (index != -1) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Finds the first queued file in WAIT state, clears the downloader's busy flag, and promotes
     * the matching row to DOWNLOADING. For example, a queue of [STOP x, WAIT y] picks y and
     * updates the row whose id equals y.currentGameId.
     */
    private fun downloadWaitGame() {
        val list = FileDownloader.getInstance(context).queue
        var downloadFileModel: AppGameFileModel? = null
        for (file in list) {
            if (DownloadState.DOWNLOAD_WAIT == file.loadState) {
                downloadFileModel = file
                break
            }
        }

        FileDownloader.getInstance(context).setLoading(false)
        val adapter: BaseRvAdapter? =
            if (downloadFileModel != null && recommendAdapter.items.size > 0) recommendAdapter else null
        adapter?.let { a ->
            for (item in a.items) {
                val itemModel = item as GameItemModel
                if (downloadFileModel != null) {
                    if (DownloadState.DOWNLOAD_WAIT == itemModel.loadState && downloadFileModel.currentGameId == itemModel.id) {
                        itemModel.loadState = DownloadState.DOWNLOADING
                        downloadFileModel.loadState = itemModel.loadState
                        val index = a.items.indexOf(itemModel)
                        if (index != -1) {
                            a.notifyItemChanged(index)
                        }
                        break
                    }
                }
            }
            // nextDownloadTask is called even when no row matched the waiting file.
            downloadFileModel?.let {
                FileDownloader.getInstance(context).nextDownloadTask(it)
            }
        }
    }

    /**
     * Queues the download as WAIT while the downloader is busy, otherwise starts it as
     * DOWNLOADING; the file model mirrors the state and records this item's id as its
     * currentGameId.
     */
    internal fun downloadGame(item: GameItemModel, fileModel: AppGameFileModel) {
        val adapter = recommendAdapter
        item.loadState = if (FileDownloader.getInstance(context).isLoading) {
            DownloadState.DOWNLOAD_WAIT
        } else {
            DownloadState.DOWNLOADING
        }
        fileModel.loadState = item.loadState
        fileModel.currentGameId = item.id

        if (DownloadState.DOWNLOADING == item.loadState) {
            loadingItemModel = item
            // For a code like "abc_2", split gives ["abc", "2"], so downloadGamePublic("abc")
            // runs; codes with no underscore or with more than one are skipped.
            if (!TextUtils.isEmpty(fileModel.code)) {
                val codes = fileModel.code.split("_")
                if (codes.size == 2) {
                    DownLoadUtils.downloadGamePublic(codes[0])
                }
            }
        }
        // The service is handed the file model in both the WAIT and the DOWNLOADING case.
        mService?.startDownloadTask(fileModel)
        if (adapter != null) {
            val index = adapter.items.indexOf(item)
            if (index != -1) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Requests the game's open URL with a loading transformer, then picks one of four outcomes: an
     * H5 activity, a download, a native GameActivity, or the browser.
     */
    private fun loadOpenGameUrl(context: Context, item: GameItemModel) {
        mDisposable = mRepository.getOpenUrl(
            GameOpenUrlParams(item.vendorId, item.gamecode, MemberInfoLiveData.getId())
        )
            .compose(LoadingFlowableTransformer())
            .singleOrError()
            .subscribeWith(object : DisposableSingleObserver<GameOpenUrlModel>() {
                override fun onSuccess(model: GameOpenUrlModel) {
                    // Target "1" with openType 1 opens the H5 activity; target "1" with any other
                    // openType goes through the download checks; any other target opens the
                    // browser.
                    if ("1" == item.target) {
                        if (item.openType == 1) {
                            val intent = Intent(context, H5GameActivity::class.java)
                            intent.putExtra("url", model.url)
                            intent.putExtra("game_code", item.gamecode)
                            activity?.startActivity(intent)
                        } else {
                            val fileModel: AppGameFileModel? =
                                AppGameFileLiveData.INSTANCE.getAppGameFileModel(item.id)
                            // Already downloaded games either re-download when a newer version
                            // exists or launch directly; games not yet downloaded are downloaded.
                            val isDownload = DownLoadUtils.isDownloadGame(item.id)
                            if (isDownload) {
                                val oldInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(item.id)
                                val isNewVersion =
                                    DownLoadUtils.isNewVersion(
                                        oldInfo.version,
                                        fileModel?.version
                                    )
                                // A newer version clears the old download record and downloads
                                // again. Without a cached file model, the entry is recorded and
                                // the URL opens in the browser. If the service is not bound yet,
                                // nothing happens.
                                if (isNewVersion) {
                                    if (mBound) {
                                        fileModel?.let { it ->
                                            DownLoadFileCache.clearDownloadFileInfo(oldInfo)
                                            downloadGame(item, it)
                                        } ?: run {
                                            CacheGameEnter.saveEnterGameItemModel(item)
                                            H5.openBrowser(context, model.url)
                                        }
                                    }
                                } else {
                                    // The launched game is recorded first, so it appears in the
                                    // recent-games row.
                                    CacheGameEnter.saveEnterGameItemModel(item)
                                    val params = GameCenter.Params(
                                        model.url,
                                        item, 2
                                    )
                                    // GameActivity is started without its dialog, with the URL,
                                    // the item and the mode value 2 passed as a Parcelable.
                                    params.isShowDialog = false
                                    startActivity(
                                        Intent(context, GameActivity::class.java).putExtra(
                                            "game.params",
                                            params as Parcelable
                                        )
                                    )
                                }
                            } else {
                                if (mBound) {
                                    fileModel?.let { it ->
                                        downloadGame(item, it)
                                    } ?: run {
                                        CacheGameEnter.saveEnterGameItemModel(item)
                                        H5.openBrowser(context, model.url)
                                    }
                                }
                            }
                        }
                    } else {
                        CacheGameEnter.saveEnterGameItemModel(item)
                        H5.openBrowser(context, model.url)
                    }
                }

                // Only ResponseErrorException is sorted by state: 403 goes to login, 104 shows the
                // still-playing dialog, and any other state toasts the server message. Other
                // errors are only printed.
                override fun onError(e: Throwable) {
                    if (e is ResponseErrorException) {
                        if (e.state() == 403) {
                            MemberBehavior.create().login()
                        } else if (e.state() == 104) {
                            showGameErrorDialog()
                        } else {
                            ToastUtils.showShort(context, e.error())
                        }
                    }
                    e.printStackTrace()
                }

            })
    }

    /**
     * Load-more is re-enabled here because the empty and offline paths turn it off.
     */
    override fun initData() {
        mainBinding.refresh.setEnableLoadMore(true)
        loadRecommendGame()
    }

    /**
     * Loads whatever page mPage holds. Page 1 results replace the list, and later pages are
     * appended.
     */
    private fun loadRecommendGame() {
        val isConnected = NetworkUtils.isConnected(context)
        if (isConnected) {
            mDisposable = mRepository.getGameList(mPage)
                .singleOrError()
                .subscribeWith(object : DisposableSingleObserver<PageResult<GameItemModel>>() {
                    override fun onSuccess(ret: PageResult<GameItemModel>) {
                        mDisposable = null
                        // An empty first page shows the empty state and turns off both pull
                        // gestures, so only the state view's tap can reload.
                        if (mPage.page == 1 && PageResult.isEmpty(ret)) {
                            mSkeleton.show(ViewSkeleton.STATE_EMPTY)
                            mainBinding.refresh.setEnableLoadMore(false)
                            mainBinding.refresh.setEnableRefresh(false)
                            mainBinding.llNear.visibility = View.GONE
                            mainBinding.rvNear.visibility = View.GONE
                            return
                        }
                        mSkeleton.hide()
                        // While the download queue is not empty, a refreshed list keeps the
                        // loadState of rows that have not finished downloading. For example, an
                        // old row with id 7 in WAIT passes WAIT on to the new id 7 object.
                        if (mPage.page == 1) {
                            val list = ret.list as List<GameItemModel>
                            if (FileDownloader.getInstance(context).queue.size > 0 && list.isNotEmpty() && recommendAdapter.items.size > 0) {
                                list.forEach { e1 ->
                                    recommendAdapter.items.forEach { e2 ->
                                        val itemModel = e2 as GameItemModel
                                        if (itemModel.id == e1.id) {
                                            if (!DownLoadUtils.isDownloadGame(e1.id)) {
                                                e1.loadState = itemModel.loadState
                                            }
                                        }
                                    }
                                }
                            }
                            recommendAdapter.setData(list)
                            mainBinding.refresh.finishRefresh()
                        } else {
                            if (PageResult.isEmpty(ret)) {
                                mainBinding.refresh.finishLoadMoreWithNoMoreData()
                            } else {
                                // Appends a copy of the page's list; an empty later page ends
                                // paging instead.
                                recommendAdapter.addAll(ArrayList(ret.list))
                                recommendAdapter.notifyDataSetChanged()
                                mainBinding.refresh.finishLoadMore()
                            }
                        }
                        // Stores the whole accumulated list, not just the new page.
                        GameHallListLiveData.INSTANCE.saveGameHallList(recommendAdapter.items as MutableList<GameItemModel>)
                    }

                    // A failed first page shows the error state; a failed later page steps mPage
                    // back so the next load-more asks for it again.
                    override fun onError(e: Throwable) {
                        mainBinding.refresh.finishRefresh()
                        mainBinding.refresh.finishLoadMore()
                        mDisposable = null
                        if (mPage.page == 1) {
                            mSkeleton.show(ViewSkeleton.STATE_ERROR)
                        } else {
                            mPage.revertPage()
                        }
                    }

                })
        } else {
            // Offline, load-more is turned off and the page is stepped back the same way as on an
            // error.
            mainBinding.refresh.finishRefresh()
            mainBinding.refresh.setEnableLoadMore(false)
            if (mPage.page == 1) {
                mSkeleton.show(ViewSkeleton.STATE_NO_NET)
            } else {
                mPage.revertPage()
            }
        }
    }

    /**
     * The row treated as the active download. downloadGame, downloadStopErrorGame and
     * updateProgress set it, and the resume handler and downloadBefore read it.
     */
    private var loadingItemModel: GameItemModel? = null

    /**
     * Shows a one-button notice that closes only through its button, because taps outside are
     * turned off.
     */
    internal fun showGameErrorDialog() {
        ContentDialogFragment.Builder()
            .setContent(getString(R.string.game_hall_playing_not_end))
            .setPositive(getString(R.string.chat_lib_tips_understood)).setOnClickListener(object :
                ContentDialogFragment.OnClickListener {
                override fun onClick(
                    dialog: ContentDialogFragment,
                    type: ButtonType
                ) {
                    dialog.dismissAllowingStateLoss()
                }
            }).setCanceledOnTouchOutsize(false).build().showFragment()
    }

    /**
     * Marks the first row with the event's game id as waiting, then redraws the whole list.
     */
    private fun downloadWaiting(currentGameId: Int) {
        val adapter: BaseRvAdapter? =
            if (recommendAdapter.items.size > 0) recommendAdapter else null
        adapter?.let {
            for (item in it.items) {
                val e = item as GameItemModel
                if (e.id == currentGameId) {
                    e.loadState = DownloadState.DOWNLOAD_WAIT
                    break
                }
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * Same as downloadWaiting, but marks the matching row as stopped.
     */
    private fun downloadStop(currentGameId: Int) {
        val adapter: BaseRvAdapter? =
            if (recommendAdapter.items.size > 0) recommendAdapter else null
        adapter?.let {
            for (item in it.items) {
                val e = item as GameItemModel
                if (e.id == currentGameId) {
                    e.loadState = DownloadState.DOWNLOAD_STOP
                    break
                }
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * A progress event marks the named row as DOWNLOADING and makes it loadingItemModel, whatever
     * state the row had before.
     */
    private fun updateProgress(currentGameId: Int, progress: Int) {
        val adapter: BaseRvAdapter? =
            if (recommendAdapter.items.size > 0) recommendAdapter else null
        adapter?.let { a ->
            a.items.find {
                val e = it as GameItemModel
                e.id == currentGameId
            }?.let {
                val index = a.items.indexOf(it)
                val item = it as GameItemModel
                item.loadState = DownloadState.DOWNLOADING
                item.progress = progress
                loadingItemModel = item
                a.notifyItemChanged(index)
            }

        }
    }

    /**
     * Rescans every row; any game that DownLoadUtils reports as downloaded becomes FINISH, and
     * only rows that were downloading are set to 100 percent.
     */
    private fun onUnzipFinish() {
        val adapter: BaseRvAdapter? =
            if (recommendAdapter.items.size > 0) recommendAdapter else null
        adapter?.let {
            it.items.forEach { item ->
                val e = item as GameItemModel
                if (DownLoadUtils.isDownloadGame(e.id)) {
                    if (e.loadState == DownloadState.DOWNLOADING) {
                        e.progress = 100
                    }
                    e.loadState = DownloadState.DOWNLOAD_FINISH
                    val index = it.items.indexOf(item)
                    if (index != -1) {
                        it.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * The error event carries no game id, so the first downloading row that has a cached file
     * model is marked ERROR, and the method returns at once.
     */
    private fun downloadError() {
        val adapter: BaseRvAdapter? =
            if (recommendAdapter.items.size > 0) recommendAdapter else null
        adapter?.let {
            for (item in it.items) {
                val e = item as GameItemModel
                if (DownloadState.DOWNLOADING == e.loadState) {
                    val fileModel: AppGameFileModel? =
                        AppGameFileLiveData.INSTANCE.getAppGameFileModel(e.id)
                    fileModel?.let { file ->
                        e.loadState = DownloadState.DOWNLOAD_ERROR
                        FileDownloader.getInstance(context)
                            .updateAppGameFileModel(e.id, DownloadState.DOWNLOAD_ERROR)
                        val index = it.items.indexOf(e)
                        if (index != -1) {
                            it.notifyItemChanged(index)
                        }
                        return@downloadError
                    }
                }
            }
        }
    }

    /**
     * Acts only on loadingItemModel, and only while it is DOWNLOADING: the row is set to FINISH
     * with progress 0.
     */
    private fun downloadBefore() {
        val adapter: BaseRvAdapter? =
            if (recommendAdapter.items.size > 0) recommendAdapter else null
        if (adapter != null && loadingItemModel != null) {
            loadingItemModel?.let { itemModel ->
                if (DownloadState.DOWNLOADING == itemModel.loadState) {
                    val index = adapter.items.indexOf(itemModel)
                    if (index != -1) {
                        (adapter.items[index] as GameItemModel).loadState =
                            DownloadState.DOWNLOAD_FINISH
                        (adapter.items[index] as GameItemModel).progress = 0
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * unbindService throws when the connection is not bound, so it is wrapped in try/catch.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.dispose()
        mDisposable = null
        try {
            context?.unbindService(mConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        netStateChangeObserver?.let {
            NetworkStateManager.unregisterObserver(it)
        }

        // Pending delayed starts are removed so they cannot run after the fragment is destroyed.
        if (waitRunnable != null) {
            root?.removeCallbacks(waitRunnable)
        }
        if (errorRunnable != null) {
            root?.removeCallbacks(errorRunnable)
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; no arguments are read in the code
         * shown.
         */
        fun newInstance(): MainTabGameFragment {
            val args = Bundle()
            val fragment = MainTabGameFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_main_tab_game
    }
}
