/*
 * Shows a full-screen dialog for a seven-day reward activity, built from a RegSignActivityModel
 * that newInstance stores in the arguments and init reads back. init hides the root view, wires a
 * claim button and a cancel button, and after a 200 ms delay fills in the title and gold amount
 * before making the view visible. The claim path logs an analytics event, plays a sound and sends
 * the reward request through the repository. The dialog closes when that request completes or
 * fails. On success the user balance is refreshed 500 ms later. The dialog cannot be dismissed by
 * the back key or an outside touch, so only these callbacks close it.
 */
package com.kx.mallwin.ui.fragment.home.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.business.analytics.Analytics
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.lifecycle.ActivityManager
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.livedata.UserBalanceLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.params.repository.mallwin.member.SetRegGiftGoldParams
import com.obronia.repository.data.model.response.repository.mallwin.member.RegSignActivityModel
import com.obronia.repository.data.resources.MemberCoreRepository
import com.obronia.repository.data.source.declare.MemberDataSource
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource
import com.obronia.repository.util.postRun
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.FragmentFlashNewUserWelfareDialogBinding

import io.reactivex.observers.DisposableCompletableObserver

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 【七天送】活动弹框
 */
class FlashNewUserWelfareDialogFragment : BaseSupportDialogFragment() {

    /**
     * Repository combining the remote and local member data sources; only setRegGiftGoldNotice
     * uses it.
     */
    private val memberCoreRepository: MemberCoreRepository = MemberCoreRepository.getInstance(
        MemberCoreRemoteDataSource.getInstance() as MemberDataSource,
        MemberCoreLocalDataSource.getInstance() as MemberDataSource
    )

    companion object {
        // Argument key shared by newInstance, which writes the model, and init, which reads it
        // back.
        private const val ACTIVITY_INFO_MODEL = "activity_info_model"

        @JvmStatic
        fun newInstance(model: RegSignActivityModel) =
            FlashNewUserWelfareDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ACTIVITY_INFO_MODEL, model)
                }
            }
    }

    /**
     * Set in init from the arguments; read later by the delayed display block and by the reward
     * request.
     */
    private var signActivityModel: RegSignActivityModel? = null

    private val binding: FragmentFlashNewUserWelfareDialogBinding by viewBinding(CreateMethod.BIND)

    override fun layoutRes(): Int = R.layout.fragment_flash_new_user_welfare_dialog

    /**
     * Window attributes are applied here, after the dialog exists, so the centred full-screen size
     * takes effect; both cancel flags are turned off, leaving the two buttons as the only way out.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val window: Window? = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#4D000000")))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.chat_lib_Dialog)
    }

    override fun init(savedInstanceState: Bundle?) {
        signActivityModel =
            this.arguments?.getSerializable(ACTIVITY_INFO_MODEL) as RegSignActivityModel
        // Kept invisible until the delayed block has written the texts, so the user never sees
        // empty placeholders.
        root?.visibility = View.INVISIBLE
        binding.apply {
            ivGoldOpen.setOnClickListener {
                // Drops repeated taps, so one tap sends one analytics event, plays one sound and
                // makes one request.
                if (ViewClickUtils.isFastClick(it)) {
                    return@setOnClickListener
                }

                Analytics.getInstance().onEvent(context, "七天送领取", hashMapOf(
                    "来源位置" to "点击领取七天送",
                    "member_id" to MemberInfoLiveData.getId()
                ))

                playGoldMusic()
                setRegGiftGoldNotice()
            }
            tvWelfareClosed.setOnClickListener {
                if (ViewClickUtils.isFastClick(it)) {
                    return@setOnClickListener
                }
                Analytics.getInstance().onEvent(context, "七天送取消领取", hashMapOf(
                    "来源位置" to "取消领取七天送",
                    "member_id" to MemberInfoLiveData.getId()
                ))
                dismissAllowingStateLoss()
            }
        }

        // The texts are filled and the root made visible together inside let, so with no model the
        // view is never revealed.
        postRun(200L) {
            signActivityModel?.let {
                binding.apply {
                    tvGoldTips.text = it.title.orEmpty()
                    // Shows the payload's "gold" string as given; a missing key or null payload
                    // shows "0".
                    tvGoldCount.text = it.payload?.get("gold") ?: "0"
                    this@FlashNewUserWelfareDialogFragment.root?.visibility = View.VISIBLE
                }
            }
        }


    }

    override fun initData() {}

    /**
     * Uses the activity on top of the stack as the context; any exception, including a null player
     * from MediaPlayer.create, is printed and swallowed, so the reward request still goes out.
     */
    private fun playGoldMusic() {
        try {
            val means = ActivityManager.getInstance().topOfStackActivity()
            val mediaPlayer = MediaPlayer.create(means, R.raw.gold_music)
            // The player stops and releases itself once playback ends, so nothing else has to hold
            // or free it.
            mediaPlayer.setOnCompletionListener {
                mediaPlayer.stop()
                mediaPlayer.release()
            }
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The "times" payload value is parsed to Int, for example "3" becomes 3, and falls back to 0
     * when absent.
     */
    private fun setRegGiftGoldNotice() {
        // The subscription is registered with DisposableManager under this fragment so it is
        // tracked with the fragment's lifecycle.
        DisposableManager.getInstance().add(
            this@FlashNewUserWelfareDialogFragment, memberCoreRepository.setRegGiftGoldNotice(
                SetRegGiftGoldParams(
                    signActivityModel?.payload?.get("times")?.toInt() ?: 0,
                    5
                )
            ).subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    dismissAllowingStateLoss()
                    // Runs in GlobalScope, not the fragment's scope, so the balance refresh still
                    // happens after the dialog has been dismissed.
                    GlobalScope.launch {
                        delay(500)
                        UserBalanceLiveData.INSTANCE.initUserBalance()
                    }
                }

                override fun onError(t: Throwable) {
                    t.printStackTrace()
                    // Dismissing on error as well keeps the non-cancelable dialog from staying on
                    // screen.
                    dismissAllowingStateLoss()
                }

            })
        )
    }
}
