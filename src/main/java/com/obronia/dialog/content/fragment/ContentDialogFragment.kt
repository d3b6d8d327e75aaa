/*
 * Shows a modal dialog with an optional title, an optional close icon, up to two text buttons, and
 * one body taken from a fragment, a view or plain text. Builder collects the settings into a
 * DialogParams, and build() hands that object to a new fragment. The fragment reads it when
 * choosing its layout, when binding its views in initView, and when setting up the window in
 * onStart. If a rotation was set, onResume resizes the window, swaps the root view's width and
 * height, then turns and shifts the root view so it fills the window. Dismissal is reported along
 * with whether the close icon caused it.
 */
package com.obronia.dialog.content.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.component.util.FragmentUtils
import com.obronia.dialog.content.R
import com.obronia.util.SizeUtils
import com.obronia.util.ViewClickUtils

/**
 * Every read of params is null-safe, so a fragment that never received params falls back to the
 * default layout, a cancelable dialog, and the two default buttons.
 */
class ContentDialogFragment : BaseSupportDialogFragment() {

    /**
     * Held only in this field, not in the arguments Bundle; cleared in onDestroy.
     */
    private var params: DialogParams? = null
    /**
     * Becomes true only when the close icon dismisses the dialog, and initView resets it;
     * onDismiss passes it to the dismiss listener.
     */
    private var isCloseBtn = false
    private lateinit var title: AppCompatTextView
    private lateinit var titleLine: View
    private lateinit var close: AppCompatImageView
    private lateinit var negative: AppCompatTextView
    private lateinit var positive: AppCompatTextView
    /**
     * Body host; the fragment, view or text content goes here, and its measured width decides how
     * text content is aligned.
     */
    internal lateinit var container: FrameLayout
    /**
     * Makes the first rotation instant; it is cleared when that first animation ends.
     */
    private var isFirstCreateDialog = true
    /**
     * Translation applied to the rotated root for 90 and 270 degrees; setViewSize sets it, so it
     * must run before rotateRootView.
     */
    private var mTransOffset: Int = 0

    /**
     * Called with the dialog and the button pressed, before any dismiss that dismissOnButton
     * triggers.
     */
    fun interface OnClickListener {
        fun onClick(dialog: ContentDialogFragment, type: ButtonType)
    }

    /**
     * Receives true only when the close icon dismissed the dialog, and false for buttons, outside
     * touches and back.
     */
    interface OnDismissListener {
        fun onDismiss(isCloseBtn: Boolean)
    }

    private class DialogParams {
        // 标题内容
        var titleText: CharSequence? = null
        // 取消按钮的文字
        var negativeText: CharSequence? = null
        // 确定按钮的文字
        var positiveText: CharSequence? = null
        // 弹窗内容1-----文本
        var contentText: CharSequence? = null
        // 弹窗内容2-----布局文件
        var contentView: View? = null
        // 弹窗内容3-----其它fragment
        var contentFragment: Fragment? = null
        // 确定按钮 字体颜色
        var positiveTextColor: Int? = null
        // 取消按钮 字体颜色
        var negativeTextColor: Int? = null
        // 监听弹窗的消失
        var dismissListener: ContentDialogFragment.OnDismissListener? = null
        // 点击其中一个按钮的监听
        var onClickListener: ContentDialogFragment.OnClickListener? = null
        //点击外部是否可以关闭dialog
        var canceledOnTouchOutside = true
        //点击button是否关闭dialog
        var dismissOnButton = true
        //关闭
        var hasCloseBtn = false
        //Button样式
        var buttonStyle = ButtonStyle.RECTANGLE
        //是否有标题下的分割线
        var hasTitleLine = true
        /**
         * A Surface rotation constant; null means onResume applies no rotation.
         */
        var rotation: Int? = null
    }

    companion object {
        fun newInstance(): ContentDialogFragment {
            val args = Bundle()
            val fragment = ContentDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each setter writes one field of a private DialogParams and returns the Builder so calls can
     * be chained; build() passes that same object on, so setters called after build() still change
     * the built dialog.
     */
    class Builder {
        private val params = DialogParams()

        /** 设置弹窗标题
         * @param title     标题文本
         */
        fun setTitle(title: CharSequence): Builder {
            params.titleText = title
            return this
        }

        /**
         * 设置弹窗内容1-----fragment
         */
        fun setContent(contentFragment: Fragment): Builder {
            params.contentFragment = contentFragment
            return this
        }

        /**
         * 设置弹窗内容2-----布局文件
         */
        fun setContent(contentView: View): Builder {
            params.contentView = contentView
            return this
        }

        /**
         * 设置弹窗内容3-----文本
         */
        fun setContent(contentText: CharSequence): Builder {
            params.contentText = contentText
            return this
        }

        /**  设置取消按钮
         * @param negativeText  取消文本
         */
        fun setNegative(negativeText: CharSequence): Builder {
            params.negativeText = negativeText
            return this
        }

        /**  设置取消按钮
         * @param negativeTextColor 取消按钮字体颜色
         */
        fun setNegativeTextColor(negativeTextColor: Int): Builder {
            params.negativeTextColor = negativeTextColor
            return this
        }

        /**  设置确定按钮
         * @param positiveText  确定文本
         */
        fun setPositive(positiveText: CharSequence): Builder {
            params.positiveText = positiveText
            return this
        }

        /**  设置确定按钮字体颜色
         * @param positiveTextColor  确定字体颜色
         */
        fun setPositiveTextColor(positiveTextColor: Int): Builder {
            params.positiveTextColor = positiveTextColor
            return this
        }

        /**  设置弹窗按钮监听器
         * @param listener     监听器
         */
        fun setOnClickListener(listener: ContentDialogFragment.OnClickListener?): Builder {
            params.onClickListener = listener
            return this
        }

        /**
         * 设置弹窗关闭监听器
         */
        fun setOnDismissListener(listener: ContentDialogFragment.OnDismissListener): Builder {
            params.dismissListener = listener
            return this
        }

        /**
         * 设置Dialog Button是否关闭Dialog
         * @param dismissOnButton true点击关闭，false点击不关闭，默认true关闭
         */
        fun setDismissOnButton(dismissOnButton: Boolean): Builder {
            params.dismissOnButton = dismissOnButton
            return this
        }

        /**
         * 设置按钮样式
         * @param buttonStyle 按钮样式
         */
        fun setButtonStyle(buttonStyle: ButtonStyle): Builder {
            params.buttonStyle = buttonStyle
            return this
        }

        /**
         * This one flag controls both outside touches and cancelability, because onStart applies
         * it to setCancelable as well as setCanceledOnTouchOutside.
         */
        fun setCanceledOnTouchOutsize(canceledOnTouchOutside: Boolean): Builder {
            params.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        /**
         * 设置title line
         */
        fun setTitleLine(hasTitleLine: Boolean): Builder {
            params.hasTitleLine = hasTitleLine
            return this
        }

        /**
         * 设置关闭按钮
         */
        fun setCloseBtn(hasCloseBtn: Boolean): Builder {
            params.hasCloseBtn = hasCloseBtn
            return this
        }

        /**
         * 设置弹窗旋转角度
         * @param rotation: 0=竖屏正常
         */
        fun setRotation(rotation: Int): Builder {
            params.rotation = rotation
            return this
        }

        /**
         * apply is private to the fragment but reachable from this nested class; params go into a
         * field, not into the empty arguments Bundle.
         */
        fun build(): ContentDialogFragment {
            val contentDialogFragment = newInstance()
            contentDialogFragment.apply(params)
            return contentDialogFragment
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With params null both calls get true, so the dialog can be cancelled by back and by an
        // outside touch.
        dialog?.setCancelable(params?.canceledOnTouchOutside ?: true)
        dialog?.setCanceledOnTouchOutside(params?.canceledOnTouchOutside ?: true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the window size and root rotation are applied again each time
        // the fragment comes back.
        params?.rotation?.let {
            setRotation(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the references to the caller's fragment and view before releasing params itself.
        params?.contentFragment = null
        params?.contentView = null
        params = null
    }

    override fun layoutRes(): Int {
        // RECTANGLE and a null buttonStyle both use the default layout.
        return when (params?.buttonStyle) {
            ButtonStyle.RECTANGLE_RADIUS -> R.layout.fragment_title_close_raduis_content_dialog
            ButtonStyle.RECTANGLE_FLY -> R.layout.fragment_fly_game_content_dialog
            else -> R.layout.fragment_title_close_content_dialog
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        close = root.findViewById(R.id.close)
        title = root.findViewById(R.id.title)
        container = root.findViewById(R.id.container)
        positive = root.findViewById(R.id.positive)
        negative = root.findViewById(R.id.negative)
        titleLine = root.findViewById(R.id.title_line)

        // Applies only to the rounded style's layout.
        if (params?.buttonStyle == ButtonStyle.RECTANGLE_RADIUS) {
            PrivateUtils.setDefaultBackgroundTintList(positive, false)
            PrivateUtils.setDefaultBackgroundTintList(negative, false)
        }

        isCloseBtn = false
        close.visibility = if (params?.hasCloseBtn == true) View.VISIBLE else View.GONE
        close.setOnClickListener {
            isCloseBtn = true
            dismissAllowingStateLoss()
        }
        // Without params this is false, so the title line stays hidden.
        val hasTitleLine = params?.hasTitleLine ?: false
        val titleStr = params?.titleText ?: ""
        titleLine.visibility = when {
            hasTitleLine -> when {
                titleStr.isEmpty() -> View.GONE
                params?.buttonStyle == ButtonStyle.RECTANGLE_FLY -> View.GONE
                else -> View.VISIBLE
            }
            else -> {
                // This checks the title's visibility as set by the inflated layout, because the
                // title is given its text and visibility only below.
                if (title.visibility == View.VISIBLE) {
                    container.setPadding(
                        SizeUtils.dp2px(context, 25f), 0, SizeUtils.dp2px(context, 25f),
                        SizeUtils.dp2px(context, 20f)
                    )
                }
                View.GONE
            }
        }
        title.text = titleStr
        title.visibility = if (titleStr.isEmpty()) View.GONE else View.VISIBLE

        // A button is shown whenever its text was set, even if the text is empty. With only one
        // text set, only that button appears.
        var isPosBtn = params?.positiveText != null
        var isNegBtn = params?.negativeText != null
        // When neither text was set, both buttons appear with resource strings, and those strings
        // are also written back into params.
        if (!isPosBtn && !isNegBtn) {
            isPosBtn = true
            isNegBtn = true
            params?.positiveText = context?.getString(R.string.chat_lib_determine)
            params?.negativeText = context?.getString(R.string.chat_lib_cancel)
        }
        positive.visibility = if (!isPosBtn) View.GONE else View.VISIBLE
        if (isPosBtn) {
            positive.text = params?.positiveText
            positive.setOnClickListener {
                // A press that ViewClickUtils rates as a fast click is ignored, so neither the
                // listener nor the dismiss runs.
                if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
                params?.onClickListener?.onClick(this, ButtonType.POSITIVE)
                if (params?.dismissOnButton == true) dismissAllowingStateLoss()
            }
            params?.positiveTextColor?.let { positive.setTextColor(it) }
        }
        negative.visibility = if (!isNegBtn) View.GONE else View.VISIBLE
        if (isNegBtn) {
            negative.text = params?.negativeText
            negative.setOnClickListener {
                if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
                params?.onClickListener?.onClick(this, ButtonType.NEGATIVE)
                if (params?.dismissOnButton == true) dismissAllowingStateLoss()
            }
            params?.negativeTextColor?.let { negative.setTextColor(it) }
        }
        // Cleared first so this method never adds the body twice. Only one body is used: a
        // fragment wins over a view, and a view wins over text.
        container.removeAllViews()
        if (params?.contentFragment != null) {
            FragmentUtils.replaceFragmentToActivity(
                R.id.container,
                childFragmentManager,
                params?.contentFragment
            )
        } else if (params?.contentView != null) {
            container.addView(params?.contentView)
        } else if (params?.contentText != null) {
            val content = TextView(context)
            content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            content.setTextColor(Color.parseColor("#333333"))
            content.text = params?.contentText
            // The listener removes itself on its first layout pass. PrivateUtils.isShrink then
            // compares the text against the container's measured width, and its result picks start
            // or centre alignment.
            content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (content.viewTreeObserver.isAlive) {
                        content.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val isNotCenter = PrivateUtils.isShrink(content, container.measuredWidth, 1)
                        content.gravity = if (isNotCenter) Gravity.START else Gravity.CENTER
                    }
                }
            })
            container.addView(content)
        }
    }

    override fun initData() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the base dismissal, and only if params has not already been cleared.
        params?.dismissListener?.onDismiss(isCloseBtn)
    }

    /**
     * The order matters. The window layout is set first, getFilledViewSize reads those sizes back,
     * setViewSize derives mTransOffset from them, and the rotation uses that offset. An early
     * return skips everything when there is no window, which is also what makes the !! in
     * getFilledViewSize hold.
     */
    private fun setRotation(rotation: Int) {
        val window = dialog?.window ?: return
        onWindowDisplayPosition(window, rotation)
        val filledViewSize = getFilledViewSize(rotation)
        setViewSize(filledViewSize.width, filledViewSize.height)
        rotateRootView(root, rotation)
    }

    /**
     * The window takes four fifths of one screen side and one fifth of the other. For a 1080x2400
     * display, rotation 0 gives 864x480, while 90 or 270 gives 480 plus 20dp wide and 864 high.
     */
    private fun onWindowDisplayPosition(window: Window, rotation: Int) {
        window.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)//初始化的布局样式
        val windowSize = getWindowSize()
        val winWidth: Int
        val winHeight: Int
        when (rotation) {
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                winWidth = if (context != null)
                    (windowSize.height / 5) + SizeUtils.dp2px(context, 20f)
                else
                    windowSize.height / 5
                winHeight = windowSize.width * 4 / 5
            }
            else -> {
                winWidth = windowSize.width * 4 / 5
                winHeight = windowSize.height / 5
            }
        }
        window.setLayout(winWidth, winHeight)
    }

    private fun rotateRootView(rootView: View, rotation: Int) {
        // Surface rotation constants run 0 to 3, so 1 gives 90 degrees and 3 gives 270.
        val degree = rotation * 90
        val transX: Int
        val transY: Int
        when (rotation) {
            // For a 500x864 window the root is 864x500, so mTransOffset is 432-250=182. Shifting
            // by (-182, +182) moves the view centre from (432,250) to (250,432), the window's
            // centre.
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                transX = -mTransOffset
                transY = mTransOffset
            }
            else -> {
                transX = 0
                transY = 0
            }
        }
        // the first rotation is applied without animation
        val duration = if (isFirstCreateDialog) 0 else 200
        rootView.animate()
            .rotation(degree.toFloat())
            .translationX(transX.toFloat())
            .translationY(transY.toFloat())
            .setInterpolator(DecelerateInterpolator())
            .setDuration(duration.toLong()).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isFirstCreateDialog = false
                }
            })
    }

    /**
     * For 90 and 270 the window's width and height are swapped, so the root is laid out
     * landscape-shaped and fits the window once turned; rotations 0 and 180 keep the window's
     * size.
     */
    private fun getFilledViewSize(rotation: Int): Size {
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        val width: Int
        val height: Int
        when (rotation) {
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                width = layoutParams.height
                height = layoutParams.width
            }
            else -> {
                width = layoutParams.width
                height = layoutParams.height
            }
        }
        return Size(width, height)
    }

    private fun setViewSize(width: Int, height: Int) {
        root.layoutParams.width = width
        root.layoutParams.height = height
        // Setting layoutParams again makes the view lay itself out with the new size.
        root.layoutParams = root.layoutParams
        mTransOffset = width / 2 - height / 2
    }

    private fun getWindowSize(): Size {
        // Uses the system display metrics rather than any context, so the result does not depend
        // on this fragment being attached.
        val displayMetrics = Resources.getSystem().displayMetrics
        return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    private fun apply(dialogParams: DialogParams) {
        // Called once, by Builder.build, before the fragment is shown.
        this.params = dialogParams
    }
}
