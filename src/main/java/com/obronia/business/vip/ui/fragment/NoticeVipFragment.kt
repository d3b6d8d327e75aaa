/*
 * Shows VIP-promotion notices one at a time as a banner. The banner slides in from the right,
 * scrolls its text as a marquee while light streaks run around its border, then slides out to the
 * left. Notices arrive through the shared NoticeVipLiveData observer registered in init and are
 * appended to templateModels. showNotice displays the head of that list, which stays queued until
 * either the marquee completes or the 8-step intervalRange countdown ends; then it is removed and
 * the next one is shown. The maximum text width follows the viewer's role, the room category and
 * the orientation.
 */
package com.obronia.business.vip.ui.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.business.vip.R
import com.obronia.business.vip.data.livedata.NoticeVipLiveData
import com.obronia.business.vip.databinding.ChatLibFragmentNoticeVipBinding
import com.obronia.business.vip.util.Utils
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.im.data.model.im.chat.NoticeTemplateModel
import com.obronia.repository.data.livedata.VideoChatModelLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom
import com.obronia.repository.util.intervalRange
import com.obronia.repository.util.postRun
import com.obronia.repository.util.http.ApiEnv
import com.obronia.util.ScreenUtils
import com.obronia.widget.marquee.MarqueeTextView

import kotlinx.coroutines.Job

/**
 * 升级提示
 */
class NoticeVipFragment : BaseSupportFragment() {
    companion object {
        /**
         * Bundle key under which newInstance stores the GetRoom that init reads back.
         */
        private const val ROOM_INIT = "room_init"

        /**
         * init dereferences this argument with !!, so a fragment created without going through
         * here fails as soon as init runs.
         */
        fun newInstance(getRoom: GetRoom): NoticeVipFragment {
            val args = Bundle()
            args.putParcelable(ROOM_INIT, getRoom)
            val fragment = NoticeVipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: ChatLibFragmentNoticeVipBinding by viewBinding(CreateMethod.BIND)

    /**
     * Countdown started by initCountDown. It is cancelled when the marquee starts scrolling, in
     * hideAnimation and in onDestroy.
     */
    private var countDownJob: Job? = null
    /**
     * Notice on screen, still the head of templateModels until a completion path removes it and
     * sets this to null. hideAnimation's end action reads that null to decide whether to show the
     * next notice.
     */
    private var currentMarqueeModel: NoticeTemplateModel? = null
    private lateinit var getRoom: GetRoom
    private lateinit var screenType: ScreenType

    /**
     * First-in, first-out queue of pending notices; index 0 is the one displayed while isShow is
     * true.
     */
    private val templateModels = mutableListOf<NoticeTemplateModel>()
    /**
     * Set true by showNotice and false only when the slide-out ends; while true, the observer only
     * queues new arrivals.
     */
    private var isShow: Boolean? = false
    private var animationTimeFinish: Boolean? = false
    private var marqueeTextViewFinish: Boolean? = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Stored for the screen-record branch of updateNoticeWidth, since the anchor branch reads
        // the orientation afresh from resources.
        screenType =
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ScreenType.LANDSCAPE else ScreenType.PORTRAIT
        updateNoticeWidth()
    }

    override fun layoutRes(): Int = R.layout.chat_lib_fragment_notice_vip

    override fun init(savedInstanceState: Bundle?) {
        getRoom = arguments?.getParcelable(ROOM_INIT)!!
        screenType = ScreenType.getScreenType(resources)
        // Setting null first replaces any notice still held by the shared LiveData, so observing
        // below does not replay a stale one into this room.
        NoticeVipLiveData.INSTANCE.liveData.value = null
        NoticeVipLiveData.INSTANCE.liveData.observe(this) {
            if (it?.payload != null) {
                templateModels.add(it)
                if (isShow == false) {
                    showNotice()
                }
            }
        }
        // Re-runs the width rule whenever the video-chat model changes, because the screen-record
        // landscape width depends on isMultpleScreen.
        VideoChatModelLiveData.INSTANCE.liveData.observe(this) {
            updateNoticeWidth()
        }
        updateNoticeWidth()
        // Stays hidden until showNotice has a notice to display.
        root.visibility = View.GONE
        // 当用户在测试服时才做模拟数据
        if (ApiEnv.isRoomTest()) {
            test()
        }
    }

    /**
     * For the room's anchor, the width is 75% of the screen in landscape, so a 1920 px screen
     * gives 1440, and otherwise the screen width minus the status bar height. For other viewers,
     * only screen-record rooms change it: landscape multi-screen takes 70% (1920 gives 1344),
     * other landscape 75%, and portrait the full width. Every other category keeps the layout's
     * maxWidth.
     */
    private fun updateNoticeWidth() {
        if (getRoom.room.anchorId == MemberInfoLiveData.getId()) {
            val screenType = ScreenType.getScreenType(resources)
            binding.noticeVip.maxWidth = if (screenType == ScreenType.LANDSCAPE) {
                (ScreenUtils.getScreenWidth(context) * 0.75).toInt()
            } else {
                (ScreenUtils.getScreenWidth(context) - Utils.getStatusBarHeight(context))
            }
        } else {
            if (getRoom.room.categoryType == CategoryType.SCREEN_RECORD) {
                binding.noticeVip.maxWidth = if (screenType == ScreenType.LANDSCAPE) {
                    (ScreenUtils.getScreenWidth(context) * if (VideoChatModelLiveData.INSTANCE.isMultpleScreen()) 0.7 else 0.75).toInt()
                } else {
                    ScreenUtils.getScreenWidth(context)
                }
            }
        }
    }

    /**
     * Builds a sample notice with payload keys nickname and vipname and a list of templates keyed
     * by locale that use the {{nickname}} and {{vipname}} placeholders. postValue hands it to the
     * observer in init, which queues it like any real notice.
     */
    private fun test() {
        val model = NoticeTemplateModel()
        val map = HashMap<String, String?>()
        map["nickname"] = "王炸王炸王炸王炸王炸王炸王炸王炸王炸王炸"
        map["vipname"] =
            "[{\"key\":\"zh-CN\",\"value\":\"RED VIP\"},{\"key\":\"zh-TW\",\"value\":\"RED VIP\"},{\"key\":\"en-US\",\"value\":\"RED VIP\"},{\"key\":\"th-TH\",\"value\":\"RED VIP\"},{\"key\":\"id-ID\",\"value\":\"RED VIP\"}]"
        model.payload = map
        model.template =
            "[{\"key\":\"en-US\",\"value\":\"Congratulations on the promotion of {{nickname}} to {{vipname}} and enjoy massive privileges!\"},{\"key\":\"id-ID\",\"value\":\"Selamat atas promosi {{nickname}} untuk {{vipname}} dan menikmati banyak hak istimewa!\"},{\"key\":\"th-TH\",\"value\":\"ยินดีด้วยกับโปรโมชั่น {{nickname}} เป็น {{vipname}} และเพลิดเพลินกับสิทธิพิเศษมากมาย\"},{\"key\":\"zh-CN\",\"value\":\"恭喜{{nickname}}晋升为{{vipname}}，尽享海量特权！\"},{\"key\":\"zh-TW\",\"value\":\"恭喜{{nickname}}晋昇為{{vipname}}，盡享海量特權！\"}]"
        NoticeVipLiveData.INSTANCE.liveData.postValue(model)
    }

    /**
     * Slides the banner in from a full screen width to the right over 3000 ms and starts two
     * border-light loops. In the first loop, the top light moves by width in 1000 ms, then the
     * right light moves down by height in 200 ms, then the top light runs again. In parallel, the
     * bottom light moves by -width and the left light by -height. width and height are the
     * container's right and bottom coordinates.
     */
    private fun addAnimation() {
        val width = binding.noticeVipContainer.right
        val height = binding.noticeVipContainer.bottom
        val screenWidth = ScreenUtils.getScreenWidth(context)
        binding.noticeVipParent.translationX = screenWidth.toFloat()
        ViewCompat.animate(binding.noticeVipParent).translationX(0F)
            .setDuration(3000).setInterpolator(AccelerateDecelerateInterpolator())
            .withStartAction {
                binding.noticeVipParent.visibility = View.VISIBLE
            }
            .start()
        val topAnimation = TranslateAnimation(0f, width.toFloat(), 0f, 0f)
        topAnimation.duration = 1000
        val rightAnimation = TranslateAnimation(0f, 0f, 0f, height.toFloat())
        rightAnimation.duration = 200
        // Each end listener starts the other segment of its pair, so the loops keep running until
        // stopAnimation clears them.
        rightAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.rightLight.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.rightLight.visibility = View.GONE
                binding.topLight.startAnimation(topAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        topAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.topLight.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.topLight.visibility = View.GONE
                binding.rightLight.startAnimation(rightAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        val bottomAnimation = TranslateAnimation(0f, -width.toFloat(), 0f, 0f)
        bottomAnimation.duration = 1000
        val leftAnimation = TranslateAnimation(0f, 0f, 0f, -height.toFloat())
        leftAnimation.duration = 200
        bottomAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.bottomLight.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.bottomLight.visibility = View.GONE
                binding.leftLight.startAnimation(leftAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        leftAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.leftLight.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.leftLight.visibility = View.GONE
                binding.bottomLight.startAnimation(bottomAnimation)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        // Both loops start at once, and each light is visible only while its own segment runs.
        binding.topLight.startAnimation(topAnimation)
        binding.bottomLight.startAnimation(bottomAnimation)
    }

    /**
     * Called from hideAnimation's end action to clear all four light animations and hide the
     * lights.
     */
    private fun stopAnimation() {
        binding.topLight.clearAnimation()
        binding.leftLight.clearAnimation()
        binding.rightLight.clearAnimation()
        binding.bottomLight.clearAnimation()
        binding.topLight.visibility = View.GONE
        binding.leftLight.visibility = View.GONE
        binding.rightLight.visibility = View.GONE
        binding.bottomLight.visibility = View.GONE
    }

    /**
     * Returns early when the fragment has no context or the queue is empty. The head is only read
     * here, not removed, so it remains in templateModels while it is shown.
     */
    private fun showNotice() {
        val context = context ?: return
        if (templateModels.size <= 0) {
            return
        }
        currentMarqueeModel = templateModels[0]
        if (currentMarqueeModel?.payload == null) return
        if (currentMarqueeModel?.payload == null) return
        isShow = true
        root.visibility = View.VISIBLE
        binding.noticeVipContainer.background =
            ContextCompat.getDrawable(context, R.drawable.bg_chat_lib_notice_vip)
        binding.noticeVip.setTextColor(Color.WHITE)
        val nickName = currentMarqueeModel?.payload?.get("nickname") ?: ""
        val vipName = currentMarqueeModel?.payload?.get("vipname") ?: ""
        val showText = SpannableStringBuilder()
        // The template is filled from the payload; nickname and vipname then get the highlight
        // colour where Utils.setSpan finds them within the text.
        showText.append(currentMarqueeModel!!.getTemplate())
        // The same colour span is applied to both names, so each is highlighted wherever setSpan
        // places it.
        Utils.setSpan(showText, nickName, ForegroundColorSpan(Color.parseColor("#FFD200")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        Utils.setSpan(showText, vipName, ForegroundColorSpan(Color.parseColor("#FFD200")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.noticeVip.text = showText
        binding.noticeVip.setMarqueeEnable(true)
        binding.noticeVip.movementMethod = LinkMovementMethod.getInstance()
        // onStart cancels the countdown once scrolling begins, so from then on the marquee's
        // completion, not the timer, decides when the notice leaves.
        binding.noticeVip.setOnMarqueeCompleteListener(object :
            MarqueeTextView.OnMarqueeCompleteListener {
            override fun onStart() {
                stopCountDown()
                marqueeTextViewFinish = false
            }

            override fun onMarqueeComplete() {
                hideAnimation()
                if (templateModels.size > 0) {
                    // Removes the first entry equal to the current notice, then clears
                    // currentMarqueeModel so the slide-out end action sees that the notice is
                    // gone.
                    templateModels.remove(currentMarqueeModel)
                    currentMarqueeModel = null
                }
                if (templateModels.size > 0) {
                    showNotice()
                }
            }
        })
        // Started after the listener is set, so a marquee that never starts scrolling is still
        // dismissed by the countdown.
        initCountDown()
    }

    private fun stopCountDown() {
        countDownJob?.cancel()
    }

    /**
     * Slides the banner off to the left by one screen width over 3000 ms, or at once when the
     * activity is finishing. The banner counts as shown until the slide ends.
     */
    private fun hideAnimation() {
        stopCountDown()
        ViewCompat.animate(binding.noticeVipParent)
            .translationX(-ScreenUtils.getScreenWidth(context).toFloat())
            .setDuration(if (activity?.isFinishing == true) 0 else 3000)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                isShow = false
                // Exceptions from these view calls are printed and swallowed, so root is still
                // hidden and the queue can still advance.
                try {
                    stopAnimation()
                    binding.noticeVipParent.visibility = View.GONE
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                root.visibility = View.GONE
                // Only advances when the current notice has already been removed and more are
                // waiting.
                if (currentMarqueeModel == null && templateModels.size > 0) {
                    showNotice()
                }
            }
            .start()
    }

    /**
     * Resets animationTimeFinish, passes addAnimation to postRun with 800, and starts an 8-step
     * intervalRange in lifecycleScope. Its onStart re-shows root if it is hidden, and its
     * onComplete dismisses and removes the current notice the same way onMarqueeComplete does.
     */
    private fun initCountDown() {
        animationTimeFinish = false
        postRun(800) {
            addAnimation()
        }
        countDownJob = intervalRange(
            8, onStart = {
                if (root.visibility != View.VISIBLE) {
                    root.visibility = View.VISIBLE
                }
            },
            onComplete = {
                hideAnimation()
                if (templateModels.size > 0) {
                    templateModels.remove(currentMarqueeModel)
                    currentMarqueeModel = null
                }
                if (templateModels.size > 0) {
                    showNotice()
                }
            },
            scope = lifecycleScope
        )
    }

    /**
     * Cancels the countdown and drops every queued notice; both observers are registered against
     * this fragment's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCountDown()
        templateModels.clear()
    }

    override fun initData() {
    }
}
