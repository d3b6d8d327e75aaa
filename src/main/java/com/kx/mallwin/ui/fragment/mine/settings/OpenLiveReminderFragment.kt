/*
 * Lists the live-start reminders for followed users, with pull-to-refresh, load-more and a master
 * switch that turns all such reminders on or off. initListData asks NoticeRepository for one page
 * and stores the response in remindResponse. On success it commits the page state, then calls
 * updateUI for the switch and header, then initList to fill or extend the adapter. A refresh
 * always starts from a new Page, while load-more works on a copy of the last committed page, so a
 * failed request leaves page unchanged. A ViewSkeleton wrapped around the refresh layout shows the
 * loading, no-network and empty states, and its clicks retry through initData.
 */
package com.kx.mallwin.ui.fragment.mine.settings

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.model.params.common.Page
import com.obronia.repository.data.model.params.repository.mallwin.notice.MasterRemindParams
import com.obronia.repository.data.model.params.repository.mallwin.notice.RemindType
import com.obronia.repository.data.model.response.repository.mallwin.notice.ReminderModel
import com.obronia.repository.data.model.response.repository.mallwin.notice.ReminderResponse
import com.obronia.repository.data.resources.mallwin.NoticeRepository
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils
import com.obronia.weight.skeleton.Skeleton
import com.obronia.weight.skeleton.ViewSkeleton
import com.kx.mallwin.R
import com.kx.mallwin.adapter.binder.ReminderModelBinder
import com.kx.mallwin.databinding.FramgentReminderOpenLiveBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber

/**
 * 直播间提醒
 */
class OpenLiveReminderFragment : BaseSupportFragment() {
    private val binding: FramgentReminderOpenLiveBinding by viewBinding(CreateMethod.BIND)
    private var viewSkeleton: ViewSkeleton? = null
    /**
     * Holds only the latest list request; each call overwrites it, and the request is also
     * registered with DisposableManager under this fragment.
     */
    private var disposable: Disposable? = null
    private val noticeRepository: NoticeRepository = NoticeRepository.getInstance(
        NoticeRemoteDataSource.getInstance(),
        NoticeLocalDataSource.getInstance()
    )
    /**
     * The last page that loaded successfully; load-more advances from it, and initList reads its
     * page and limit.
     */
    private var page: Page? = null
    /**
     * Kept so the master switch can read and flip masterRemind without another request.
     */
    internal var remindResponse: ReminderResponse? = null
    private var adapter: BaseRvAdapter? = null


    override fun layoutRes(): Int = R.layout.framgent_reminder_open_live

    override fun initData() {
        initListData(null, false)
    }


    /**
     * 获取开播提醒列表
     */
    private fun initListData(initPage: Page?, isLoadMore: Boolean) {
        // Load-more moves forward from a copy of the last committed page. A refresh (null page)
        // always starts from a fresh Page.
        val tempPage = if (initPage != null && isLoadMore) Page(initPage.page, initPage.limit).nextPage() else initPage ?: Page()
        // The loading skeleton is shown only for a first load into an empty list that is not a
        // pull-to-refresh, because the refresh header already shows progress.
        if (binding.refresh.state != RefreshState.Refreshing
            && (adapter == null || adapter?.itemCount == 0)
        ) {
            viewSkeleton?.show(ViewSkeleton.STATE_LOADING)
        }
        // Rounds the limit up to a multiple of 20: a limit of 25 becomes (25/20+1)*20 = 40, while
        // 40 stays 40.
        tempPage.setLimit(if (tempPage.limit % 20 == 0) tempPage.limit else (tempPage.limit / 20 + 1) * 20)
        disposable = noticeRepository.getFollowRemindList(tempPage).singleOrError()
            .subscribeWith(object : DisposableSingleObserver<ReminderResponse>() {
                override fun onStart() {
                    super.onStart()
                    if (adapter == null && adapter?.itemCount == 0)
                        viewSkeleton?.show(ViewSkeleton.STATE_LOADING)
                }

                override fun onSuccess(t: ReminderResponse) {
                    this@OpenLiveReminderFragment.remindResponse = t
                    // A null items list is treated as empty, so later size checks never see null.
                    val dataList: List<ReminderModel> = t.items ?: emptyList()
                    if (isLoadMore)
                        // On load-more the advanced copy becomes the committed page only now,
                        // after the data has arrived.
                        page = tempPage
                    else {
                        if (page == null)
                            page = Page()
                        // Derive the current page from the number of loaded items
                        val pageCount = if (dataList.size == 1 && (dataList[0]?.memberId ?: 0L) == 0L)
                            0 else
                            dataList.size / (page?.limit ?: 20)
                        page?.setPage(
                            if (pageCount > 0)
                                pageCount
                            else if (dataList.size % (page?.limit ?: 20) + 1 != 0)
                                1
                            else
                                0
                        )?.setLimit(20)
                    }
                    // updateUI runs before initList because initList checks page.page to choose
                    // between replacing and appending the list.
                    updateUI()
                    initList(dataList)
                }

                override fun onError(e: Throwable) {
                    // The refresh or load-more spinner must be stopped here, because initList,
                    // which normally stops it, is not reached on error.
                    if (binding.refresh.state == RefreshState.Refreshing) {
                        binding.refresh.finishRefresh()
                    } else if (binding.refresh.state == RefreshState.Loading) {
                        binding.refresh.finishLoadMore()
                    }
                    if (e is ResponseErrorException) {
                        ToastUtils.showShort(context, e.error())
                    }
                    // The no-network state covers the list only when nothing is shown yet;
                    // existing rows stay visible after a failed refresh.
                    if (adapter == null || adapter?.itemCount == 0) {
                        viewSkeleton?.show(ViewSkeleton.STATE_NO_NET)
                    }
                }
            })
        DisposableManager.getInstance().add(this, disposable)
    }

    internal fun updateUI() {
        // On the first page with no items, the empty state is shown and the header with the switch
        // is hidden. The early return skips wiring the switch.
        if (page?.page == 1 && (remindResponse == null || remindResponse?.items == null || remindResponse?.items?.size == 0)) {
            viewSkeleton?.show(ViewSkeleton.STATE_EMPTY)
            binding.titleContainer.visibility = View.GONE
            return
        } else {
            viewSkeleton?.hide()
            binding.titleContainer.visibility = View.VISIBLE
        }
        binding.allSwitch.isSelected = remindResponse?.masterRemind ?: false
        // The click listener is set again on every updateUI call, each time replacing the previous
        // one.
        binding.allSwitch.setOnClickListener { it ->
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            if (remindResponse == null) {
                return@setOnClickListener
            }
            // The request sends the inverse of the switch's current selection. The local flag
            // flips only after the server confirms, and updateUI then redraws the switch and the
            // list visibility.
            DisposableManager.getInstance().add(this@OpenLiveReminderFragment,
                noticeRepository.setMasterRemind(MasterRemindParams(!binding.allSwitch.isSelected, RemindType.FOLLOWED))
                    .subscribeWith(object : DisposableCompletableObserver() {
                        override fun onComplete() {
                            remindResponse?.masterRemind = !(remindResponse?.masterRemind ?: false)
                            ToastUtils.showShort(context,
                                if (remindResponse?.masterRemind == true) R.string.tips_open_reminder
                                else R.string.tips_close_reminder)
                            updateUI()
                        }

                        override fun onError(e: Throwable) {
                            if (e is ResponseErrorException) {
                                ToastUtils.showShort(context, e.error())
                            }
                        }
                    }))
        }
        // The list is shown only while the master switch is on.
        binding.recycleView.visibility = if (binding.allSwitch.isSelected) View.VISIBLE else View.GONE
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initListData(null, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initListData(page, true)
            }
        })
        // The skeleton wraps the refresh layout, so its states cover the whole list area.
        viewSkeleton = Skeleton.create(binding.refresh)
        viewSkeleton?.setOnClickListener { v, status ->
            if (ViewClickUtils.isFastClick(v)) {
                return@setOnClickListener
            }
            when (status) {
                // Statuses 1 and 3 reload from the first page through initData; other statuses
                // ignore the click.
                1, 3 -> initData()
                else ->{}
            }
        }

    }


    private fun initList(dataList: List<out ReminderModel>) {
        if (binding.refresh.state == RefreshState.Refreshing) {
            binding.refresh.finishRefresh()
        } else if (binding.refresh.state == RefreshState.Loading) {
            // Load-more is finished normally only when the batch is non-empty and its size is a
            // multiple of the page limit, for example 20 of 20. A short batch such as 13 marks the
            // end, so no further load-more fires.
            if (dataList.isNotEmpty() && dataList.size % (page?.limit ?: 0) == 0) {
                binding.refresh.finishLoadMore()
            } else {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }
        // Page 1 replaces the data; the adapter is created and attached lazily on first use.
        if (page?.page == 1) {
            if (adapter == null) {
                adapter = BaseRvAdapter()
                adapter?.register(ReminderModel::class.java, ReminderModelBinder(RemindType.FOLLOWED))
                binding.recycleView.adapter = adapter
            }
            adapter?.setData(dataList)
        } else {
            // Later pages drop items the adapter already holds, using their equality, before
            // appending. fromIterable emits synchronously without a scheduler, so addAll has run
            // before the itemCount check below.
            DisposableManager.getInstance().add(
                this, Flowable.fromIterable(dataList).filter { followUser ->
                    !(adapter?.items?.contains(followUser) ?: false)
                }.subscribeWith(object : DisposableSubscriber<ReminderModel>() {
                    private val items = ArrayList<ReminderModel>()

                    override fun onNext(onLineUser: ReminderModel) {
                        items.add(onLineUser)
                    }

                    override fun onComplete() {
                        adapter?.addAll(items)
                    }

                    override fun onError(t: Throwable) {
                    }
                })
            )
        }
        if (adapter?.itemCount == 0) {
            viewSkeleton?.show(ViewSkeleton.STATE_EMPTY)
        } else {
            viewSkeleton?.hide()
        }
    }

    companion object {

        fun newInstance(): OpenLiveReminderFragment {
            val bundle = Bundle()
            val fragment = OpenLiveReminderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}
