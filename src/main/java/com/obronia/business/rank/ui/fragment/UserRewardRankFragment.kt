/*
 * Shows the gift reward rank of one user in a live room as a dialog, either as a bottom sheet in
 * portrait or as a half-width side panel in landscape. newInstance packs the anchor id and the
 * user into arguments. init reads them, records the orientation and styles the views for it.
 * onStart sizes the window from that orientation, and initData sets the title and embeds a
 * RoomRankFragment for the user. The dialog closes itself on rotation or when a user-selection
 * event arrives. onStart and onConfigurationChanged read screenType, so they depend on init having
 * run first.
 */
package com.obronia.business.rank.ui.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.obronia.app.util.setTopInsetPadding
import com.obronia.business.rank.R
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.component.util.FragmentUtils
import com.obronia.liveevent.data.EventIntentLiveData
import com.obronia.repository.data.model.common.SimpleUserInfo
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType
import com.obronia.util.ScreenUtils
import com.obronia.util.SizeUtils
import android.content.Intent
import android.view.WindowManager

class UserRewardRankFragment() : BaseSupportDialogFragment() {

    /**
     * Taken from the "anchor_id" argument; because of toString(), a missing key gives the text
     * "null" instead of an exception.
     */
    private lateinit var anchorId: String
    /**
     * Fixed once in init from the resources at creation time and never updated, so it keeps the
     * orientation the layout was styled for.
     */
    private lateinit var screenType: ScreenType
    private lateinit var simpleUserInfo: SimpleUserInfo

    private lateinit var line: View
    private lateinit var title: AppCompatTextView

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is built for one orientation, so close on rotation
        val tempScreenType = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ScreenType.LANDSCAPE else ScreenType.PORTRAIT
        // For example, a dialog opened in portrait sees LANDSCAPE after a rotation, so the two
        // differ and it dismisses; a configuration change that keeps the orientation leaves it
        // open.
        if (screenType != tempScreenType){
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            val isLandscape = screenType == ScreenType.LANDSCAPE
            val lp = it.attributes
            lp.gravity = if (isLandscape) Gravity.END else Gravity.BOTTOM
            // In landscape the panel is docked at the end edge at half the screen width, so a 2400
            // px wide screen gives 1200 px; in portrait it spans the full width and is 417 dp tall
            // at the bottom.
            lp.width = if (isLandscape) ScreenUtils.getScreenWidth(context) / 2 else WindowManager.LayoutParams.MATCH_PARENT
            lp.height = if (isLandscape) WindowManager.LayoutParams.MATCH_PARENT else SizeUtils.dp2px(context, 417f)
            it.attributes = lp
            // A transparent window lets the root's own background, the rounded drawable or the
            // dark fill set in init, define the visible shape.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            root.setTopInsetPadding(true)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        screenType = ScreenType.getScreenType(resources)
        arguments?.let {
            anchorId = it.getString("anchor_id").toString()
            // The !! throws if the user is missing; if arguments is null, both lateinit fields
            // stay unset and initData will throw when it reads them.
            simpleUserInfo = it.getParcelable<SimpleUserInfo>("simple_user_info")!!
        }

        initView()

        if(screenType == ScreenType.LANDSCAPE){
            root.background = ColorDrawable(Color.parseColor("#141C23"))
            line.background = ColorDrawable(Color.WHITE)
            line.alpha = 0.2f
            title.setTextColor(Color.WHITE)
        }else{
            // Returning here also skips the event observer below, so that dialog would not close
            // on user selection.
            val context = this.context ?: return
            root.background = ContextCompat.getDrawable(context, R.drawable.chat_lib_bg_top_radio_white)
            line.background = ColorDrawable(Color.parseColor("#ffe6e6e6"))
            line.alpha = 1f
            title.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        // Close when another user is selected
        EventIntentLiveData.INSTANCE.liveEvent.observe(this) { event ->
            if (event != null) {
                val eventName = event.event
                // The cast requires the event payload to be an Intent or null; a null payload with
                // "action_notice_user" makes data!! throw.
                val data = event.data as Intent?
                if (eventName == "action_notice_user") {
                    val simpleUserInfo = data!!.getParcelableExtra<SimpleUserInfo>("simple_user_info")
                    simpleUserInfo?.let {
                        // Any non-null user closes the dialog, including the same user it already
                        // shows.
                        this.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    private fun initView(){
        line = root.findViewById(R.id.line)
        title = root.findViewById(R.id.tv_title)
    }

    override fun initData() {
        // The nickname fills the format placeholder of the title resource.
        val name = String.format(getString(com.obronia.business.rank.R.string.chat_lib_online_user_reward_rank), simpleUserInfo.nickname)
        title.text = name
        // Replaces any fragment already in the container, so it holds one rank list keyed by this
        // anchor and the member id of the user.
        FragmentUtils.replaceFragmentToActivity(com.obronia.business.rank.R.id.fl_rank_cotainer, childFragmentManager, RoomRankFragment.newInstance(anchorId, simpleUserInfo.memberId))
    }

    override fun layoutRes(): Int {
       return com.obronia.business.rank.R.layout.chat_lib_fragment_user_reward_rank
    }

    companion object {
        /**
         * Writes the two argument keys that init reads back.
         */
        fun newInstance(anchorId: String, simpleUserInfo: SimpleUserInfo): UserRewardRankFragment {
            val bundle = Bundle()
            val fragment = UserRewardRankFragment()
            bundle.putString("anchor_id", anchorId)
            bundle.putParcelable("simple_user_info", simpleUserInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
