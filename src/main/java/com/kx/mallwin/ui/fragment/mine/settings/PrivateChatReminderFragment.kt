/*
 * Shows the paged list of chat reminders in a pull-to-refresh list, with a master switch that
 * turns all chat reminders on or off. Refresh and load-more gestures, the skeleton's retry clicks
 * and initData all go through initListData. It fetches a ReminderResponse from NoticeRepository
 * and, on success, stores it in remindResponse and the committed page before calling updateUI and
 * then initList. updateUI reads the stored response to choose between the empty state and the
 * title bar, switch and list, while initList ends the active gesture and fills or extends the
 * adapter. Every subscription is registered with DisposableManager under this fragment.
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
import com.kx.mallwin.databinding.FramgentReminderPrivateChatBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Flowable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.subscribers.DisposableSubscriber

class PrivateChatReminderFragment : BaseSupportFragment() {
    /**
     * Built from the singleton remote and local sources; both the list fetch and the master switch
     * request go through it.
     */
    private val noticeRepository: NoticeRepository =
        NoticeRepository.getInstance(
            NoticeRemoteDataSource.getInstance(),
            NoticeLocalDataSource.getInstance()
        )

    /**
     * Binds to the view already inflated from layoutRes instead of inflating one, so it is usable
     * only once that view exists.
     */
    private val binding: FramgentReminderPrivateChatBinding by viewBinding(
        FramgentReminderPrivateChatBinding::class.java,
        CreateMethod.BIND
    )

    /**
     * Created by initList on the first page; null or zero items is read as "nothing on screen"
     * when picking skeleton states.
     */
    private var adapter: BaseRvAdapter? = null
    private var viewSkeleton: ViewSkeleton? = null

    private var disposable: Disposable? = null
    /**
     * The page committed by the last successful response; load-more asks for the one after it,
     * while refresh passes null and starts over.
     */
    private var page: Page? = null

    /**
     * Last response received; updateUI and the master switch handler read and flip its
     * masterRemind flag.
     */
    internal var remindResponse:ReminderResponse? = null

    override fun layoutRes(): Int {
        return R.layout.framgent_reminder_private_chat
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
        // Wraps the refresh layout so loading, empty and no-network states can be drawn over it.
        viewSkeleton = Skeleton.create(binding.refresh)
        viewSkeleton?.setOnClickListener { view, viewState ->
            if (ViewClickUtils.isFastClick(view)) return@setOnClickListener
            // reload from the empty (1) and error (3) states
            when (viewState) {
                1,
                3 -> {
                    initData()
                }
            }
        }
    }

    override fun initData() {
        // On the first call page is null, so a fresh Page() is loaded; later calls reload the
        // committed page without advancing it.
        initListData(page, false)
    }

    private fun initListData(initPage: Page?, isLoadMore: Boolean) {
        // Null starts from a default Page(); load-more copies before nextPage so the committed
        // page changes only on success; otherwise the passed page object itself is reused and
        // mutated by setLimit below.
        var tempPage = initPage
        if (tempPage == null) {
            tempPage = Page()
        } else {
            if (isLoadMore) {
                tempPage = Page(tempPage.page, tempPage.limit)
                tempPage.nextPage()
            }
        }

        // The loading skeleton covers the list only when nothing is shown and the refresh header
        // is not already showing progress.
        if (binding.refresh.state != RefreshState.Refreshing
            && (adapter == null || adapter?.itemCount == 0)
        ) {
            viewSkeleton?.show(ViewSkeleton.STATE_LOADING)
        }
        // round the page size up to a multiple of 20
        tempPage.setLimit(if (tempPage.limit % 20 == 0) tempPage.limit else (tempPage.limit / 20 + 1) * 20)
        // singleOrError turns the repository stream into one result, so an empty or multi-item
        // stream ends in onError.
        disposable =
            noticeRepository.getChatRemindList(tempPage).singleOrError()
                .subscribeWith(object : DisposableSingleObserver<ReminderResponse>() {
                    override fun onStart() {
                        super.onStart()
                        if (adapter == null && adapter?.itemCount == 0) {
                            viewSkeleton?.show(ViewSkeleton.STATE_LOADING)
                        }
                    }

                    override fun onSuccess(t: ReminderResponse) {
                        remindResponse = t
                        val list = t.items ?: emptyList()
                        // Load-more commits the advanced copy; otherwise the page number is
                        // rebuilt from how many items came back.
                        if (isLoadMore) {
                            page = tempPage
                        } else {
                            if (page == null) {
                                page = Page()
                            }
                            // A single item whose memberId is null or 0 counts as no items. With
                            // limit 20, 45 items give count 2, so page becomes 2; 10 items give 0
                            // and fall back to page 1. The limit is then reset to 20.
                            val count = (if (list.size == 1 && (list[0]?.memberId ?: 0L) == 0L)
                                0
                            else
                                list.size / (page?.limit ?: 20))
                            page?.setPage(if (count > 0)
                                count
                            else {
                                (if (list.size % (page?.limit ?: 20) + 1 != 0) 1 else 0)
                            })?.setLimit(20)
                        }
                        // updateUI runs first because it decides the empty state from page 1 and
                        // the stored items before the adapter is touched.
                        updateUI()
                        initList(list)
                    }

                    override fun onError(e: Throwable) {
                        // Ends whichever gesture was running so the header or footer stops
                        // spinning.
                        if (binding.refresh.state == RefreshState.Refreshing) {
                            binding.refresh.finishRefresh()
                        } else if (binding.refresh.state == RefreshState.Loading) {
                            binding.refresh.finishLoadMore()
                        }
                        if (e is ResponseErrorException) {
                            ToastUtils.showShort(context, e.error())
                        }
                        // The no-network skeleton appears only when no rows are shown; otherwise
                        // existing rows stay and only the toast is shown.
                        if (adapter == null || adapter?.itemCount == 0)
                            viewSkeleton?.show(ViewSkeleton.STATE_NO_NET)
                    }
                })
        DisposableManager.getInstance().add(this@PrivateChatReminderFragment, disposable)

    }

    internal fun updateUI() {
        // The empty state applies only on page one with no items, and the title bar is hidden with
        // it.
        if (page?.page == 1 && (remindResponse == null || remindResponse?.items.isNullOrEmpty())) {
            viewSkeleton?.show(ViewSkeleton.STATE_EMPTY)
            binding.titleContainer?.visibility = View.GONE
            return
        }
        viewSkeleton?.hide()
        binding.titleContainer?.visibility = View.VISIBLE
        // The switch mirrors masterRemind; its listener is set again on every updateUI call.
        binding.allSwitch.isSelected = remindResponse?.masterRemind ?: false
        binding.allSwitch.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            if (remindResponse == null) return@setOnClickListener
            // Sends the inverse of the current switch state; the local flag is flipped only after
            // the server completes, then updateUI redraws switch and list.
            DisposableManager.getInstance().add(
                this@PrivateChatReminderFragment,
                noticeRepository.setMasterRemind(
                    MasterRemindParams(
                        !binding.allSwitch.isSelected,
                        RemindType.CHAT
                    )
                ).subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        if (remindResponse != null) {
                            remindResponse?.masterRemind = !remindResponse!!.masterRemind
                        }
                        ToastUtils.showShort(
                            context,
                            if (remindResponse?.masterRemind == true) R.string.tips_open_reminder else R.string.tips_close_reminder
                        )
                        updateUI()
                    }

                    override fun onError(e: Throwable) {
                        if (e is ResponseErrorException) {
                            ToastUtils.showShort(context, e.error())
                        }
                    }

                })

            )

        }
        // The list is visible only while the master switch is on.
        binding.recycleView?.visibility = if (binding.allSwitch.isSelected) View.VISIBLE else View.GONE

    }

    companion object {
        fun newInstance(): PrivateChatReminderFragment {
            val bundle = Bundle()
            val fragment = PrivateChatReminderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initList(dataList: List<ReminderModel>) {
        // On load-more, a non-empty result that is a whole multiple of the limit keeps load-more
        // enabled: with limit 20, 20 items call finishLoadMore, while 7 items mark no more data.
        if (binding.refresh.state == RefreshState.Refreshing) {
            binding.refresh.finishRefresh()
        } else if (binding.refresh.state == RefreshState.Loading) {
            if (dataList.isNotEmpty() && dataList.size % (page?.limit ?: 0) == 0)
                binding.refresh.finishLoadMore()
            else {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }
        // Page one replaces the adapter contents, creating the adapter with a CHAT
        // ReminderModelBinder the first time.
        if (page?.page == 1) {
            if (adapter == null) {
                adapter = BaseRvAdapter()
                adapter?.register(ReminderModel::class.java, ReminderModelBinder(RemindType.CHAT))
                binding.recycleView.adapter = adapter
            }
            adapter?.setData(dataList)
        } else {
            // Later pages drop items already in the adapter, which contains checks by equals,
            // collect the rest and add them in one addAll on completion.
            DisposableManager.getInstance().add(
                this,
                Flowable.fromIterable(dataList)
                    .filter { followUser ->
                        !(adapter?.items?.contains(followUser) ?: false)
                    }
                    .subscribeWith(object : DisposableSubscriber<ReminderModel>() {
                        private val items = ArrayList<ReminderModel>()

                        override fun onNext(onLineUser: ReminderModel) {
                            items.add(onLineUser)
                        }

                        override fun onError(t: Throwable) {

                        }

                        override fun onComplete() {
                            adapter?.addAll(items)
                        }

                    })
            )
        }

        // fromIterable without a scheduler completes synchronously, so the item count here already
        // includes rows appended above.
        if (adapter?.itemCount == 0) {
            viewSkeleton?.show(ViewSkeleton.STATE_EMPTY)
        } else {
            viewSkeleton?.hide()
        }
    }
}
