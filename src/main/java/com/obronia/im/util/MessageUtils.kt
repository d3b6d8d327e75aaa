/*
 * Turns a status message code into updates of shared mute and member state and, for the logged-in
 * member, into a dialog they must acknowledge. The main showMessageType picks a label string for
 * each known code, refreshes or rebuilds MutedInfoLiveData for codes 501 and 502, and clears
 * member info for 505. If isShow is true and a label was chosen, a dialog is shown only when the
 * message is about the current member and counts as abnormal. For codes 503 and 507 outside a
 * regular desk game, the dialog closes itself after three seconds, and closing it finishes the
 * activity.
 */
package com.obronia.im.util

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.obronia.dialog.content.fragment.ButtonStyle
import com.obronia.dialog.content.fragment.ContentDialogFragment
import com.obronia.im.R
import com.obronia.im.data.model.im.chat.MemberStatus
import com.obronia.lifecycle.ActivityManager
import com.obronia.repository.data.livedata.MutedInfoLiveData
import com.obronia.repository.data.livedata.RegularRoomLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.response.repository.mallwin.live.MutedInfo
import com.obronia.util.SizeUtils
import com.obronia.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MessageUtils {
    /**
     * 消息提示
     */
    @JvmStatic
    fun showMessageType(msgType: Int, memberStatus: MemberStatus,anchorId:String="",isShow:Boolean = true) {
        // If the top activity is not a FragmentActivity, the method returns before any state
        // update below runs.
        val activity = ActivityManager.getInstance().topOfStackActivity() as? FragmentActivity ?: return
        var type = ""
        // Requires a login, so a logged-out user never matches and gets neither state changes nor
        // a dialog.
        val isMine = MemberInfoLiveData.isLogin() && MemberInfoLiveData.getId() == memberStatus.memberId
        when (msgType) {
            501 -> {
                type = activity.getString(R.string.chat_lib_manage_network_wide_mute)
                if (isMine) {
                    // With an anchor id, mute state is reloaded through init(anchorId); without
                    // one, a MutedInfo is built locally from the message.
                    if (!TextUtils.isEmpty(anchorId)) {
                        MutedInfoLiveData.INSTANCE.init(anchorId)
                    } else {
                        val mutedInfo = MutedInfo()
                        mutedInfo.expireTime = memberStatus.expireTime
                        mutedInfo.reason = memberStatus.reason
                        mutedInfo.status = memberStatus.status
                        // Type 0 separates this record from the one built for code 502, which sets
                        // type 1.
                        mutedInfo.type = 0
                        MutedInfoLiveData.INSTANCE.updateMute(mutedInfo)
                    }
                }
            }
            502 -> {
                type = activity.getString(R.string.chat_lib_manage_room_mute)
                if (isMine) {
                    if (!TextUtils.isEmpty(anchorId)) {
                        MutedInfoLiveData.INSTANCE.init(anchorId)
                    } else {
                        val mutedInfo = MutedInfo()
                        mutedInfo.expireTime = memberStatus.expireTime
                        mutedInfo.reason = memberStatus.reason
                        mutedInfo.status = memberStatus.status
                        mutedInfo.type = 1
                        MutedInfoLiveData.INSTANCE.updateMute(mutedInfo)
                    }
                }
            }
            503 -> {
                type = activity.getString(R.string.chat_lib_manage_room_kick_out)
            }
            504 -> {
                // If the current member id equals anchorId, the method returns early, so no dialog
                // is shown for this code.
                if (MemberInfoLiveData.getId() == anchorId) {
                    return
                }
                type = activity.getString(R.string.chat_lib_manage_forbid_live)
            }
            505 -> {
                type = activity.getString(R.string.chat_lib_manage_disable_user)
                if (isMine){
                    // Only the affected member's own cached info is replaced, here with null.
                    MemberInfoLiveData.updateMemberInfo(null)
                }
            }
            507 -> {
                type = activity.getString(R.string.chat_lib_manage_lift_forbid_user)
            }
            else -> {

            }
        }
        // The state updates above have already run; isShow only controls the dialog.
        if (!isShow)return
        if (!TextUtils.isEmpty(type)) {
            // A message is abnormal if MemberStatus flags it, or if it is code 507 with status 1.
            // For example, 507 with status 1 gives centered text and no title, while 507 with
            // status 0 and no flag leaves contentText empty, so no dialog appears.
            val isAbnormal = (msgType == 507 && memberStatus.status == 1L) ||memberStatus.isAbnormal
            if (isMine) {
                val textView = AppCompatTextView(activity)
                textView.setLineSpacing(0F, 1.2f)
                textView.setPadding(0, SizeUtils.dp2px(activity, 5f), 0, SizeUtils.dp2px(activity, 5f))
                var title = ""
                var contentText: CharSequence = ""
                if (isAbnormal) {
                    if (msgType == 507) {
                        textView.gravity = Gravity.CENTER
                        contentText = String.format(activity.getString(R.string.chat_lib_format_tips_manager_title_forbid_live), type)
                    } else {
                        title = String.format(activity.getString(R.string.chat_lib_format_tips_manager_title), type)
                        val contentSSB = SpannableStringBuilder()
                        val reasonStr = memberStatus.reason
                        // The lift time is either the forever text or formatExpireTimeLong
                        // formatted with the pattern yyyy-MM-dd HH:mm in the default locale.
                        val timeStr = if (memberStatus.isForever) {
                            activity.getString(R.string.tips_message_forever)
                        } else {
                            TimeUtils.millis2String(
                                memberStatus.formatExpireTimeLong,
                                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                            )
                        }
                        // Full-width and ASCII colons are removed from the label before it goes
                        // into the tag format, then the result is parsed as HTML in legacy mode.
                        val reason =
                            HtmlCompat.fromHtml(
                                String.format(
                                    activity.getString(R.string.chat_lib_format_manager_tag),
                                    activity.getString(R.string.chat_lib_reason_title).replace("：", "")
                                        .replace(":", ""),
                                    reasonStr
                                ), HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        val time =
                            HtmlCompat.fromHtml(
                                String.format(
                                    activity.getString(R.string.chat_lib_format_manager_tag),
                                    activity.getString(R.string.chat_lib_lift_time).replace("：", "").replace(":", ""),
                                    timeStr
                                ), HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        // The content has two lines: the reason first, then the lift time.
                        contentSSB.append(reason).append("\n").append(time)
                        contentText = contentSSB
                    }
                }
                // Non-abnormal messages leave contentText empty, so they end here without a
                // dialog.
                if (!TextUtils.isEmpty(contentText)) {
                    textView.text = contentText

                    // Tapping outside does not cancel the dialog. The user has to press the
                    // positive button, or wait for the timed dismiss below.
                    val dialogFragment = ContentDialogFragment.Builder()
                        .setButtonStyle(ButtonStyle.RECTANGLE_RADIUS)
                        .setTitle(title)
                        .setContent(
                            textView
                        )
                        .setPositive(activity.getString(R.string.chat_lib_tips_understood))
                        .setCanceledOnTouchOutsize(false)
                        .setOnDismissListener(object : ContentDialogFragment.OnDismissListener{
                            // isCloseBtn is ignored, so the button and the timed dismiss both lead
                            // to the same finish check.
                            override fun onDismiss(isCloseBtn: Boolean) {
                                when (msgType) {
                                    503, 507 -> {
                                        if (!RegularRoomLiveData.isRegularDeskGame()) {
                                            activity.finish()
                                        }
                                    }
                                }
                            }
                        })
                        .build()
                    (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                        .add(dialogFragment, dialogFragment.toString()).commitAllowingStateLoss()
                    // The delayed dismissAllowingStateLoss fires onDismiss, which then finishes
                    // the activity under the same desk-game condition.
                    when (msgType) {
                        503, 507 -> {
                            if (!RegularRoomLiveData.isRegularDeskGame()) {
                                // close the dialog automatically after 3 seconds
                                GlobalScope.launch(Dispatchers.Main) {
                                    delay(3000L)
                                    dialogFragment.dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Overload with no anchor id that always shows the dialog; it lets Java callers skip the
     * defaults.
     */
    @JvmStatic
    fun showMessageType(msgType: Int, memberStatus: MemberStatus) {
        showMessageType(msgType, memberStatus, "",true)
    }

    /**
     * Overload that passes an anchor id and always shows the dialog.
     */
    @JvmStatic
    fun showMessageType(msgType: Int, memberStatus: MemberStatus,anchorId:String) {
        showMessageType(msgType, memberStatus, anchorId,true)
    }
}
