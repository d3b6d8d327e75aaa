/*
 * Shows a dialog whose only content is one image, scaled to 80% of the screen width, with an
 * optional close icon. Callers set it up through the Builder, which fills a private DialogParams
 * and hands it to a fresh instance in build. After that, init wires the click handlers, initData
 * sizes the image view and loads the drawable, and onStart applies the window and cancel settings.
 * onDismiss then tells the dismiss listener whether the close icon caused the dismissal, and
 * onDestroy drops the params.
 */
package com.kx.mallwin.ui.fragment

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.util.ScreenUtils
import com.obronia.util.SizeUtils
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import java.math.BigDecimal
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ImageContentDialogFragment : BaseSupportDialogFragment() {

    /**
     * Set to true only by the close icon and reset in initView; onDismiss reports it, so it is
     * false for back presses, outside taps and image taps.
     */
    private var isCloseBtn = false
    private var close: AppCompatImageView? = null
    private var container: AppCompatImageView? = null

    private var params: DialogParams? = null

    override fun layoutRes(): Int {
        return R.layout.fragment_image_content_dialog
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        close = root.findViewById(R.id.close)
        container = root.findViewById(R.id.container_image)

        isCloseBtn = false

        // The icon is hidden when params is null. The Builder has no setter for hasCloseBtn, so
        // built dialogs keep its default of true.
        close?.visibility = if (params?.hasCloseBtn == true) View.VISIBLE else View.GONE

        close?.setOnClickListener {
            // The flag must be set before dismissing, because onDismiss reads it during the
            // dismissal.
            isCloseBtn = true
            dismissAllowingStateLoss()
        }

        container?.setOnClickListener {
            // Rapid repeat taps are dropped, so the listener is not called more than once for a
            // burst.
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            // An image tap is always reported as POSITIVE; nothing shown here sends NEGATIVE.
            params?.onClickListener?.onClick(this, ButtonType.POSITIVE)

            // dismissOnButton defaults to true, so the dialog closes after the listener runs
            // unless the Builder turned this off.
            if (params?.dismissOnButton == true) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData() {
        context?.let { c ->
            container?.run {
                params?.imageDrawable?.let { d ->
                    val currentHeight = d.intrinsicHeight
                    val currentWidth = d.intrinsicWidth

                    // Drawables without a real intrinsic size report zero or negative values (a
                    // ColorDrawable reports -1). These are skipped, and nothing is loaded.
                    if (currentWidth > 0 && currentHeight > 0) {
                        val screenWidth = (ScreenUtils.getScreenWidth(c) * 0.8).toInt()
                        // The height/width ratio is rounded to one decimal place. For an 800-tall,
                        // 1200-wide image, 0.667 becomes 0.7. On a 1080 px screen the width is 864
                        // and the height is 604 (864 × 0.7 = 604.8, truncated).
                        val screenWidthHeightRatio = BigDecimal((currentHeight.toFloat() / currentWidth.toFloat()).toDouble())
                                .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
                        val width = screenWidth
                        val height = (width * screenWidthHeightRatio).toInt()

                        // This local params is the view's LayoutParams and shadows the
                        // DialogParams field. Assigning it back makes the view take the new size.
                        val params = layoutParams
                        params.width = width
                        params.height = height
                        layoutParams = params

                        // Glide is tied to this view's lifecycle. It rounds all corners by 5 dp
                        // with no margin.
                        Glide.with(this)
                                .load(d)
                                .apply(
                                        RequestOptions().transform(
                                                RoundedCornersTransformation(SizeUtils.dp2px(c, 5f), 0)
                                        )
                                )
                                .into(this)
                    }
                }
            }
        }
    }

    /**
     * The listener runs after the base dismissal handling and receives the flag recorded by the
     * close icon.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        params?.dismissListener?.onDismiss(isCloseBtn)
    }

    /**
     * Member functions take precedence over Kotlin's apply extension, so dialog.apply(params) in
     * build calls this method.
     */
    private fun apply(p: DialogParams) {
        params = p
    }

    class Builder {

        private val params = DialogParams()

        fun setUrl(imageUrl: String): Builder {
            params.imageUrl = imageUrl
            return this
        }

        fun setDrawable(drawable: Drawable): Builder {
            params.imageDrawable = drawable
            return this
        }

        fun setOnClickListener(listener: OnClickListener?): Builder {
            params.onClickListener = listener
            return this
        }

        fun setOnDismissListener(listener: OnDismissListener): Builder {
            params.dismissListener = listener
            return this
        }

        fun setDismissOnButton(dismissOnButton: Boolean): Builder {
            params.dismissOnButton = dismissOnButton
            return this
        }

        /**
         * In onStart this one flag sets both cancel-on-outside-touch and general cancelability.
         */
        fun setCanceledOnTouchOutsize(canceledOnTouchOutside: Boolean): Builder {
            params.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        /**
         * Each call to build passes this Builder's same DialogParams object to the new dialog.
         */
        fun build(): ImageContentDialogFragment {
            val dialog = ImageContentDialogFragment.newInstance()
            dialog.apply(params)
            return dialog
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // A ColorDrawable of 0 is fully transparent, so only the image shows, not a window frame.
        window?.setBackgroundDrawable(ColorDrawable(0))

        // When params is null, both settings fall back to true.
        dialog?.setCancelable(params?.canceledOnTouchOutside ?: true)
        dialog?.setCanceledOnTouchOutside(params?.canceledOnTouchOutside ?: true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the image references held in the params before releasing them.
        params?.imageUrl = null
        params?.imageDrawable = null
        params = null
    }

    interface OnClickListener {
        fun onClick(dialog: ImageContentDialogFragment, type: ButtonType)
    }

    interface OnDismissListener {
        fun onDismiss(isCloseBtn: Boolean)
    }

    /**
     * These defaults apply to any setting the Builder was not told to change.
     */
    private class DialogParams {
        var onClickListener: OnClickListener? = null
        var dismissListener: OnDismissListener? = null
        var canceledOnTouchOutside = true
        var dismissOnButton = true
        var imageUrl: String? = null
        var imageDrawable: Drawable? = null
        var hasCloseBtn = true
    }

    enum class ButtonType {
        POSITIVE, NEGATIVE
    }

    companion object {
        fun newInstance(): ImageContentDialogFragment {
            val args = Bundle()
            val fragment = ImageContentDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
