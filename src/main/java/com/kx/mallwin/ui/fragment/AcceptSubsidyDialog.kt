/*
 * Shows a full-screen reward popup that plays a short animation and then closes itself. Before any
 * animation runs, the dialog window is centered at a fixed 360dp square and the root view is
 * resized to fit it. When rotation is 1 or 3, the root view is also turned by rotation times 90
 * degrees. The animation plays in a fixed order: the gold icon scales in, then a glow ring starts
 * spinning, then the "+count" text scales in. The dialog cannot be cancelled, so only the timer
 * that fires 3000 ms after the start closes it.
 */
package com.kx.mallwin.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.Window
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.repository.util.postRun
import com.obronia.util.SizeUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.DialogAcceptSubsidyBinding

/**
 * @param rotation 屏幕方向   1 横屏  0 竖屏
 */
class AcceptSubsidyDialog(private var sendGoldCount: Long = 0, var rotation: Int = 1) :
    BaseSupportDialogFragment() {

    init {
        // This flips the value passed in: the default 1 becomes 0 (no turn), a passed 0 becomes 1
        // (90 degrees), and any other nonzero value, such as 3, also becomes 0.
        this.rotation = if (this.rotation != 0) 0 else 1
    }

    private val binding: DialogAcceptSubsidyBinding by viewBinding(CreateMethod.BIND)

    /**
     * Set by setViewSize to half the width minus half the height. rotateRootView uses it to shift
     * the view back into place after a 90 degree turn.
     */
    private var mTransOffset = 0  // 旋转位移距离
    /**
     * Stays true until the first rotate animation ends, so the very first layout is applied with
     * no visible motion.
     */
    private var isFirstCreateDialog = true

    override fun layoutRes(): Int {
        return R.layout.dialog_accept_subsidy
    }

    /**
     * 横屏时设置背景View的宽高，并旋转90度
     */
    private fun setRotation() {
        // This needs a live dialog window, because both the window layout and the attribute sizes
        // read below come from it.
        if (dialog == null || dialog?.window == null) return
        val window = dialog!!.window!!
        // The window must be given its size first, because getFilledViewSize reads that width and
        // height from the window attributes.
        onWindowDisplayPosition(window)
        val size = getFilledViewSize(rotation)
        setViewSize(size.width, size.height)
        rotateRootView(root, rotation)
    }

    /**
     * 窗口居中并设置固定大小
     */
    private fun onWindowDisplayPosition(window: Window) {
        window.setGravity(Gravity.CENTER)
        // Width and height come from the same 360dp value, so the window is square and the swap
        // below gives the same size.
        val width = SizeUtils.dp2px(context, 360f)
        val height = SizeUtils.dp2px(context, 360f)
        window.setLayout(width, height)
    }

    /**
     * 根布局旋转
     *
     * @param rotation
     */
    private fun rotateRootView(rootView: View, rotation: Int) {
        // For example, rotation 1 gives 90 degrees with a shift of (-offset, offset), while
        // rotation 0 gives 0 degrees and no shift.
        val degree = rotation * 90
        val translationX: Int
        val translationY: Int
        when (rotation) {
            1, 3 -> {
                translationX = -mTransOffset
                translationY = mTransOffset
            }
            else -> {
                translationX = 0
                translationY = 0
            }
        }
        // A zero duration on the first call makes the dialog appear already turned, and later
        // calls animate over 200 ms.
        val duration = if (isFirstCreateDialog) {
            0
        } else {
            200
        }
        rootView.animate()
            .rotation(degree.toFloat())
            .translationX(translationX.toFloat())
            .translationY(translationY.toFloat())
            .setInterpolator(DecelerateInterpolator())
            .setDuration(duration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Setting this only when the animation ends means that a second call made
                    // during the first run still uses a zero duration.
                    isFirstCreateDialog = false
                }
            })
    }

    /**
     * 横屏时设置背景view的宽高
     *
     * @return 视图的宽高
     */
    private fun getFilledViewSize(rotation: Int): Size {
        val window = dialog!!.window!!
        val attributes = window.attributes
        val filledViewWidth: Int
        val filledViewHeight: Int
        when (rotation) {
            0 -> {
                filledViewWidth = attributes.width
                filledViewHeight = attributes.height
            }
            // A quarter turn swaps the axes, so the view is laid out at height by width and then
            // turned back to fill the window.
            1, 3 -> {
                filledViewWidth = attributes.height
                filledViewHeight = attributes.width
            }
            else -> {
                filledViewWidth = attributes.width
                filledViewHeight = attributes.height
            }
        }
        return Size(filledViewWidth, filledViewHeight)
    }

    /**
     * 设置背景 View 的大小
     *
     * @param width  像素宽
     * @param height 像素高
     */
    private fun setViewSize(width: Int, height: Int) {
        binding.clRoot.layoutParams?.width = width
        binding.clRoot.layoutParams?.height = height
        // Assigning the layout params back to the view makes it lay out again with the new size.
        binding.clRoot.layoutParams = binding.clRoot.layoutParams
        // With the square 360dp window, width equals height, so the offset is 0 and the turn needs
        // no shift.
        mTransOffset = width / 2 - height / 2
    }

    /**
     * @return 屏幕像素宽高
     */
    private fun getWindowSize(): Size {
        val displayMetrics = Resources.getSystem().displayMetrics
        return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    override fun init(savedInstanceState: Bundle?) {
        // This clears the host activity's window background, not the dialog's.
        activity?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With both cancel paths turned off, back presses and outside taps do nothing, and only
        // the 3000 ms timer closes the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the DialogFragment builds its dialog,
        // or the no-frame style is not applied.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SimpleDialog)
    }

    override fun initData() {
        // The size and rotation are applied before the animations start, so the animations play in
        // the final layout.
        setRotation()
        startAnimation()
    }

    /**
     * 设置动画
     */
    private fun startAnimation() {
        // For example, a count of 500 shows "+500", and the default of 0 shows "+0".
        binding.tvClickGoldCount.text = "+$sendGoldCount"

        // 金币 和 金币文字动画
        binding.ivGold.setImageResource(R.drawable.icon_commit_bankrupt_gold)
        // The icon grows from zero to full size around its own center over 500 ms.
        val goldAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        goldAnimation.duration = 500
        goldAnimation.interpolator = LinearInterpolator()
        binding.ivGold.startAnimation(goldAnimation)

        // 光圈动画
        val lightAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.ivLight, "rotation", 0f, 360f)
        lightAnimator.duration = 3000
        lightAnimator.interpolator = LinearInterpolator()
        lightAnimator.repeatCount = ValueAnimator.INFINITE
        // The glow image is set and starts its endless 3-second spin only after the gold icon has
        // finished scaling in.
        goldAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.ivLight.setImageResource(R.drawable.icon_commit_bankrupt_light)
                lightAnimator.start()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        // 金币个数动画
        val goldCountAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        goldCountAnimation.duration = 500
        goldCountAnimation.interpolator = LinearInterpolator()

        // 延迟显示金币个数
        postRun (this, 250){
            binding.tvClickGoldCount.startAnimation(goldCountAnimation)
        }

        // 停止动画并关闭弹框
        postRun(this, 3000) {
            lightAnimator.cancel()
            goldAnimation.cancel()
            goldCountAnimation.cancel()
            dismissAllowingStateLoss()
        }
    }
}
