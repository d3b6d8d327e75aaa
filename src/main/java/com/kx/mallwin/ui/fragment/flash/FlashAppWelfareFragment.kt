/*
 * Hosts a web page inside this fragment behind a skeleton view that switches to a no-network state
 * whenever the device is offline. Network reconnects, member-info changes and the fragment
 * becoming visible all lead back to refreshing the web page once a connection exists. A sign-in
 * event carrying JSON is parsed and cached, then calendar permissions are checked. Once they are
 * granted, the saved per-activity status decides the next step: either add a reminder for each
 * listed day, or confirm in a dialog and then remove them. Only the callback for the last day
 * updates the page and the saved status.
 */
package com.kx.mallwin.ui.fragment.flash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import java.text.SimpleDateFormat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alibaba.fastjson.JSON
import com.obronia.app.util.CalendarUtils
import com.obronia.app.util.showFragment
import com.obronia.business.h5.x5.fragment.H5Fragment
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.component.util.FragmentUtils
import com.obronia.dialog.content.fragment.ButtonType
import com.obronia.dialog.content.fragment.ContentDialogFragment
import com.obronia.lifecycle.ActivityManager
import com.obronia.lifecycle.NetworkStateManager
import com.obronia.lifecycle.net.NetStateChangeObserver
import com.obronia.lifecycle.net.NetworkType
import com.obronia.liveevent.data.EventIntentLiveData
import com.obronia.repository.constants.H5PagerConstants
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.h5.H5SignIn
import com.obronia.repository.mmkv.impl.Setting
import com.obronia.util.NetworkUtils
import com.obronia.util.TimeUtils
import com.obronia.util.ToastUtils
import com.obronia.weight.skeleton.Skeleton
import com.obronia.weight.skeleton.ViewSkeleton
import com.kx.mallwin.R
import com.kx.mallwin.databinding.FragmentFlashAppWelfareBinding
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class FlashAppWelfareFragment : BaseSupportFragment() {

    /**页面骨架*/
    private var viewSkeleton: ViewSkeleton? = null

    /**
     * The child web fragment created in initView; it stays null before that, so every use goes
     * through a safe call.
     */
    var h5Fragment: H5Fragment? = null

    /**
     * The most recent parsed sign-in payload, read later by both the add and delete paths; an
     * event with empty data leaves the previous value in place.
     */
    private var h5SignIn: H5SignIn? = null
    /**
     * Kept in a field so onDestroy can unregister the same instance that was registered.
     */
    private var observer: NetStateChangeObserver? = null

    /**
     * Request code that onRequestPermissionsResult compares against to recognise the calendar
     * request.
     */
    private val CALENDAR_PERMISSION_CODE = 50
    private val calendarPermissions = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )

    /**
     * BIND binds to the view already inflated from layoutRes instead of inflating a separate one,
     * so it is only valid once the view exists.
     */
    private val binding: FragmentFlashAppWelfareBinding by
    viewBinding(CreateMethod.BIND)

    override fun layoutRes(): Int {
        return R.layout.fragment_flash_app_welfare
    }

    /**
     * initView must run first so the skeleton and web fragment exist before any observer
     * registered in initLiveData can fire.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initLiveData()
    }

    override fun initData() {}

    /**
     * Refreshes only when the fragment becomes visible again; hiding it does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            reload()
        }
    }

    private fun initView() {
        viewSkeleton = Skeleton.create(binding.skeletonView)
        // Skeleton states 1, 2 and 3 act as retry taps that call reload; clicks in any other state
        // are ignored.
        viewSkeleton?.setOnClickListener { _, viewState ->
            when (viewState) {
                1,
                2,
                3 -> {
                    reload()
                }
            }
        }
        // When offline at start, the no-network state is shown, but the web fragment is still
        // attached below so a later reload can refresh it.
        if (!NetworkUtils.isConnected(context)) {
            viewSkeleton?.show(ViewSkeleton.STATE_NO_NET)
        }
        h5Fragment = H5Fragment.newInstance(
            H5PagerConstants.getBaseExtras(
                "",
                H5PagerConstants.getPageUrl("fuli", true),
                true
            )
        )
        // The fragment's own toString is used as its tag in the child manager.
        FragmentUtils.replaceFragmentToActivity(
            R.id.h5_layout,
            childFragmentManager,
            h5Fragment,
            h5Fragment.toString()
        )
    }

    private fun initLiveData() {
        // A disconnect covers the page with the no-network state, and a reconnect goes through
        // reload, which hides it again.
        observer = object : NetStateChangeObserver {
            override fun onNetDisconnected() {
                viewSkeleton?.show(ViewSkeleton.STATE_NO_NET)
            }

            override fun onNetConnected(networkType: NetworkType) {
                reload()
            }
        }
        NetworkStateManager.registerObserver(observer)
        // On a member-info change this calls the web fragment's reload rather than callWebRefresh,
        // and it skips the call while isLogining is true.
        MemberInfoLiveData.INSTANCE.getLiveData().observe(this) {
            if (!NetworkUtils.isConnected(context)) {
                viewSkeleton?.show(ViewSkeleton.STATE_NO_NET)
                return@observe
            }
            viewSkeleton?.hide()
            h5Fragment?.let { if (!it.isLogining) it.reload() }
        }
        // Only the sign-in event is acted on; every other event is ignored.
        EventIntentLiveData.INSTANCE.liveEvent.observe(this) { eventIntent ->
            if (null != eventIntent) {
                val event = eventIntent.event
                val data: Intent? = eventIntent.data
                //福利签到
                if (event == "event_welfare_sign_in") {
                    val h5SignInString: String? =
                        data?.getStringExtra("event_welfare_sign_in_data")
                    //如果有数据则缓存 否则不缓存
                    if (!TextUtils.isEmpty(h5SignInString)) {
                        // The parsed payload replaces any earlier one before the permission check,
                        // so the add or delete path works on this event's days.
                        h5SignIn =
                            JSON.parseObject(h5SignInString, H5SignIn::class.java)
                        hasCalendarPermissions()
                    }
                }
            }
        }
    }

    /**
     * Shared refresh path: offline shows the no-network state and stops; online hides the skeleton
     * and asks the page to refresh itself.
     */
    private fun reload() {
        if (!NetworkUtils.isConnected(context)) {
            viewSkeleton?.show(ViewSkeleton.STATE_NO_NET)
            return
        }
        viewSkeleton?.hide()
        h5Fragment?.callWebRefresh()
    }

    private fun hasCalendarPermissions() {
        // When detached there is no context, so neither the permission check nor the reminders
        // run.
        val context = context ?: return
        //用于获取日历权限
        val topOfStackActivity = ActivityManager.getInstance().topOfStackActivity()
        // With both calendar permissions already granted, reminders are written at once. Otherwise
        // the request is sent through this fragment and reminders are added once the grant
        // comes back in onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(context, *calendarPermissions)) {
            addCalendarEventRemind()
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    CALENDAR_PERMISSION_CODE,
                    *calendarPermissions
                )
                    .setRationale("签到提醒功能:需要【写日历,读日历】权限,请点击确认开启！")
                    .setPositiveButtonText(android.R.string.ok)
                    .setNegativeButtonText(android.R.string.cancel)
                    .build()
            )
        }
    }

    /**
     * Toggles reminders for the cached payload. For each day string d, the event runs from "d
     * 10:00" to "d 10:30", a 30-minute slot parsed with the yyyy-MM-dd HH:mm pattern.
     */
    private fun addCalendarEventRemind() {
        val title = getString(R.string.flash_calendar_title)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        h5SignIn?.let { item ->
            val signInStatus: Boolean = Setting.getSignInStatus(item.activityId)
            //true说明开过了
            if (signInStatus) {
                // A saved true status means reminders were added before, so this call turns into
                // the removal dialog instead.
                deleteCalendarEventRemind()
            } else {
                // Without a day list nothing is added and the saved status stays false.
                if (item.days == null) return

                item.days.forEachIndexed { index, mData ->
                    val beginTime = mData.timeStr + " " + "10:00"
                    val endTime = mData.timeStr + " " + "10:30"
                    val begin = TimeUtils.string2Millis(beginTime, format)
                    val end = TimeUtils.string2Millis(endTime, format)
                    CalendarUtils.addCalendarEventRemind(context,
                        title, "", begin, end,
                        0,
                        object : CalendarUtils.CalendarRemindListener {
                            override fun onSuccess() {
                                // Only the last index's success saves the status. With three days
                                // that is index 2's callback: if it fails, nothing is saved even
                                // when the other days succeeded.
                                if (index == item.days.size - 1) {
                                    h5Fragment?.callWebSignInStatus(true)
                                    Setting.saveSignInStatus(item.activityId, true)
                                    ToastUtils.showLong(
                                        context,
                                        R.string.flash_open_sign_in_success
                                    )
                                }
                            }

                            // Failures are ignored, so a failed day leaves no trace in the page or
                            // the saved status.
                            override fun onFailed(error_code: CalendarUtils.CalendarRemindListener.Status?) {}
                        })
                }
            }
        }
    }

    /**
     * Asks for confirmation before removing reminders. Only the positive button deletes them, and
     * the dialog is dismissed whichever button is pressed.
     */
    private fun deleteCalendarEventRemind() {
        ContentDialogFragment.Builder()
            .setTitle(getString(R.string.flash_close_sign_in_tips))
            .setTitleLine(false)
            .setContent(getString(R.string.flash_close_sign_in_content))
            .setOnClickListener(object : ContentDialogFragment.OnClickListener {
                override fun onClick(dialog: ContentDialogFragment, type: ButtonType) {
                    if (ButtonType.POSITIVE == type) {
                        val title = getString(R.string.flash_calendar_title)
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
                        h5SignIn?.let { item ->
                            item.days?.forEachIndexed { index, mData ->
                                val beginTime = mData.timeStr + " " + "10:00"
                                // Deletion matches each reminder by title and the same 10:00 begin
                                // time used when adding; no end time is needed here.
                                val begin = TimeUtils.string2Millis(beginTime, format)
                                CalendarUtils.deleteCalendarEventRemind(context, title,
                                    "", begin, object : CalendarUtils.CalendarRemindListener {
                                        override fun onSuccess() {
                                            // As with adding, only the last day's success flips
                                            // the page and the saved status back to false.
                                            if (index == item.days.size - 1) {
                                                h5Fragment?.callWebSignInStatus(false)
                                                Setting.saveSignInStatus(item.activityId, false)
                                                ToastUtils.showLong(
                                                    context,
                                                    R.string.flash_close_sign_in_success
                                                )
                                            }
                                        }

                                        override fun onFailed(error_code: CalendarUtils.CalendarRemindListener.Status?) {}
                                    }
                                )
                            }
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                }
            })
            .setCanceledOnTouchOutsize(false)
            .build().showFragment()
    }

    /**
     * The outcome is decided by checking both permissions again rather than by reading
     * grantResults, so granting only one of them adds nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val context = context ?: return
        if (requestCode == CALENDAR_PERMISSION_CODE &&
            EasyPermissions.hasPermissions(context, *calendarPermissions)
        ) {
            addCalendarEventRemind()
        }
    }

    /**
     * Unregisters the network observer; the live-data observers are tied to this fragment's
     * lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        observer?.let { NetworkStateManager.unregisterObserver(it) }
    }

    companion object {
        /**
         * Arguments are set to an empty bundle, so the fragment reads no extras.
         */
        fun newInstance() = FlashAppWelfareFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
