/*
 * Shows one kind of reminder list, either private chat or followed live openings, with a master
 * switch and pull-to-refresh and load-more paging. init wires the refresh layout and the
 * placeholder view, and initData starts the first request. initListData picks a page, asks
 * NoticeRepository for the list, and on success stores the response and the page before calling
 * updateUI and then initList. The fields page and remindResponse carry state between requests, and
 * updateUI re-reads remindResponse each time the master switch toggles.
 */
package com.kx.mallwin.ui.fragment.mine.settings

import android.os.Bundle
import android.view.View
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
import com.kx.mallwin.databinding.FramgentReminderBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber

class ReminderFragment : BaseSupportFragment() {
    private val binding: FramgentReminderBinding by viewBinding()
    private var adapter: BaseRvAdapter? = null
    private lateinit var remindType: RemindType
    private var viewSkeleton: ViewSkeleton? = null

    /**
     * Singleton repository built from the remote and local notice sources; it is used for the list
     * requests and the master switch.
     */
    private var noticeRepository = NoticeRepository.getInstance(
        NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance()
    )
    private var disposable: Disposable? = null
    /**
     * The last page that loaded successfully. Load-more requests advance a copy of it, while
     * refresh results set it from the returned item count.
     */
    private var page: Page? = null
    /**
     * The latest list response; updateUI and the switch click read masterRemind from it.
     */
    private var remindResponse: ReminderResponse? = null

    override fun layoutRes(): Int {
        return R.layout.framgent_reminder
    }

    override fun init(savedInstanceState: Bundle?) {
        // Falls back to CHAT when no argument was given. A type other than CHAT or FOLLOWED gets
        // an empty title here and throws in initListData.
        remindType = (arguments?.getSerializable(REMINDER_TYPE) ?: RemindType.CHAT) as RemindType
        binding.title.text = when (remindType) {
            RemindType.CHAT -> getString(R.string.reminder_private_chat_title)
            RemindType.FOLLOWED -> getString(R.string.reminder_open_live_title)
            else -> ""
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A null page makes initListData request a fresh Page().
                initListData(null, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                initListData(page, true)
            }
        })
        viewSkeleton = Skeleton.create(binding.refresh)
        viewSkeleton?.setOnClickListener(object : ViewSkeleton.OnClickListener {
            override fun onClick(view: View?, viewStatus: Int) {
                if (ViewClickUtils.isFastClick(view)) return
                // Status values 1 and 3 rerun initData; clicks in any other status are ignored.
                when (viewStatus) {
                    1, 3 ->
                        initData()
                }
            }
        })
    }

    override fun initData() {
        // On the first call page is still null, so a new Page() is requested. On a retry the
        // stored page object itself is passed, so the limit rounding below changes that object.
        initListData(page, false)
    }

    private fun initListData(pageParam: Page?, isMore: Boolean) {
        var requestPage = pageParam
        if (requestPage == null) {
            requestPage = Page()
        } else if (isMore) {
            // When loading more, this advances a copy of the stored page, so the page field only
            // moves on once the request has succeeded.
            requestPage = Page(requestPage.page, requestPage.limit)
            requestPage.nextPage()
        }
        // The loading placeholder appears only for a non-pull request on an empty list, so rows
        // already shown stay visible during pull-to-refresh.
        if (binding.refresh.state != RefreshState.Refreshing) {
            if (adapter == null || adapter!!.itemCount == 0) {
                viewSkeleton?.show(ViewSkeleton.STATE_LOADING)
            }
        }

        // tempPage is the same object as requestPage, so the rounded limit is also the limit that
        // is sent. For example, a limit of 25 becomes 40, and 40 stays 40.
        val tempPage = requestPage
        // round the limit up to a multiple of 20
        tempPage.setLimit(if (tempPage.limit % 20 == 0) tempPage.limit else (tempPage.limit / 20 + 1) * 20)
        val observable = when (remindType) {
            RemindType.CHAT -> noticeRepository.getChatRemindList(requestPage)
            RemindType.FOLLOWED -> noticeRepository.getFollowRemindList(requestPage)
            else -> throw NoWhenBranchMatchedException()
        } ?: return
        // singleOrError turns the source into a Single that fails unless exactly one item is
        // emitted.
        disposable = observable.singleOrError()
            .subscribeWith(object : DisposableSingleObserver<ReminderResponse>() {
                override fun onStart() {
                    super.onStart()
                    if (adapter == null && adapter?.itemCount == 0) {
                        viewSkeleton?.show(ViewSkeleton.STATE_LOADING)
                    }
                }

                override fun onSuccess(value: ReminderResponse) {
                    // Stored before updateUI runs, because updateUI reads the empty state and the
                    // switch value from it.
                    remindResponse = value
                    val items = value.items ?: emptyList()
                    if (isMore) {
                        page = tempPage
                    } else {
                        if (page == null) {
                            page = Page()
                        }
                        val size = if (items.size == 1 && (items.get(0)?.memberId ?: 0L) == 0L) {
                            0
                        } else {
                            items.size / (page?.limit ?: 20)
                        }
                        // The page is set from how many full pages came back. With limit 20, 40
                        // items give page 2 and 5 items give page 1; a single item whose memberId
                        // is 0 also gives page 1. The limit is then reset to 20.
                        page?.setPage(if (size > 0) size else if (items.size % (page?.limit
                                ?: 20) + 1 != 0
                        ) 1 else 0)?.setLimit(20)
                    }
                    updateUI()
                    initList(items)
                }

                override fun onError(e: Throwable) {
                    if (e is ResponseErrorException) {
                        ToastUtils.showShort(context, e.error())
                    }
                    // Ends whichever refresh or load-more indicator is running and marks it as
                    // failed.
                    if (binding.refresh.state == RefreshState.Refreshing) {
                        binding.refresh.finishRefresh(false)
                    } else if (binding.refresh.state == RefreshState.Loading) {
                        binding.refresh.finishLoadMore(false)
                    }
                    // The no-network placeholder replaces an empty list only; tapping it retries
                    // through initData.
                    if (adapter == null || adapter!!.itemCount == 0) {
                        viewSkeleton?.show(ViewSkeleton.STATE_NO_NET)
                    }
                }
            })
        DisposableManager.getInstance().add(this, disposable)
    }

    private fun updateUI() {
        // An empty first page shows the empty placeholder, hides the title bar and skips setting
        // up the switch.
        if (page?.page == 1 && remindResponse?.items.isNullOrEmpty()) {
            viewSkeleton?.show(ViewSkeleton.STATE_EMPTY)
            binding.titleContainer.visibility = View.GONE
            return
        }
        viewSkeleton?.hide()
        binding.titleContainer.visibility = View.VISIBLE
        binding.allSwitch.isSelected = remindResponse?.masterRemind ?: false
        // The listener is set again on every call, which replaces the previous one.
        binding.allSwitch.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
            if (remindResponse == null) return@setOnClickListener
            DisposableManager.getInstance().add(
                this,
                noticeRepository.setMasterRemind(
                    MasterRemindParams(
                        !binding.allSwitch.isSelected,
                        remindType
                    )
                ).subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        remindResponse?.apply {
                            masterRemind = !masterRemind
                        }
                        ToastUtils.showShort(
                            context,
                            if (remindResponse?.masterRemind == true) R.string.tips_open_reminder else R.string.tips_close_reminder
                        )
                        // Running updateUI again updates the switch selection and the list
                        // visibility to match the flipped flag.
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
        // The list is shown only while the master reminder is on.
        binding.recycleView.visibility = if (binding.allSwitch.isSelected) View.VISIBLE else View.GONE
    }

    private fun initList(datas: List<ReminderModel>) {
        if (binding.refresh.state == RefreshState.Refreshing) {
            binding.refresh.finishRefresh()
        } else if (binding.refresh.state == RefreshState.Loading) {
            // A load-more that returns a full multiple of the limit keeps paging open. With limit
            // 20, 20 items call finishLoadMore, while 7 items end paging with no more data.
            if (datas.isNotEmpty() && datas.size % (page?.limit ?: 0) == 0) {
                binding.refresh.finishLoadMore()
            } else {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }
        // Page 1 replaces the adapter contents; any later page is appended.
        if (page?.page == 1) {
            // The adapter is created once and bound to this fragment's remindType.
            if (adapter == null) {
                adapter = BaseRvAdapter()
                adapter?.register(
                    ReminderModel::class.java,
                    ReminderModelBinder(remindType)
                )
                binding.recycleView.adapter = adapter
            }
            adapter?.setData(datas)
        } else {
            // fromIterable with no scheduler runs synchronously, so addAll has finished before the
            // empty check below.
            DisposableManager.getInstance().add(
                this,
                Flowable.fromIterable(datas)
                    .filter {
                        // Drops items the adapter already holds, using ReminderModel equality, so
                        // overlapping pages don't add duplicates.
                        if (adapter?.items?.contains(it) == true) {
                            return@filter false
                        }
                        return@filter true
                    }
                    .subscribeWith(object : DisposableSubscriber<ReminderModel>() {
                        private val items = mutableListOf<ReminderModel>()

                        override fun onNext(t: ReminderModel) {
                            items.add(t)
                        }

                        override fun onError(t: Throwable) {

                        }

                        override fun onComplete() {
                            adapter?.addAll(items)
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
        private const val REMINDER_TYPE = "reminder_type"

        /**
         * Stores the type in the arguments under REMINDER_TYPE, where init reads it back.
         */
        fun newInstance(reminderType: RemindType): ReminderFragment =
            ReminderFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(REMINDER_TYPE, reminderType)
                }
            }
    }
}
