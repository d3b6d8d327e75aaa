/*
 * Shows a small centered dialog over a translucent dark backdrop with two actions: a close icon
 * that only dismisses, and an open-navigation button that calls the listener and then dismisses.
 * The listener is passed to the constructor and held in a field, not in the arguments bundle.
 */
package com.kx.mallwin.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.kx.mallwin.R

class NavigationDialogFragment(private val mListener: OnClickListener? = null) : BaseSupportDialogFragment() {

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes

        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        window?.attributes = params
        // #4D000000 is black at about 30% alpha.
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#4D000000")))

        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(STYLE_NO_FRAME, R.style.chat_lib_Dialog)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_dialog_navigation
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun initData() {

    }

    private fun initView() {
        val mCloseIv = root.findViewById<AppCompatImageView>(R.id.mCloseIv)
        mCloseIv.setOnClickListener {
            // The isAdded check skips dismissal when the fragment is not attached to an activity.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }

        val mOpenNavigationNowTv = root.findViewById<AppCompatTextView>(R.id.mOpenNavigationNowTv)
        mOpenNavigationNowTv.setOnClickListener {
            // The listener is called first, so it runs even when the fragment is no longer added.
            mListener?.onClick()

            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun newInstance(listener: OnClickListener? = null): NavigationDialogFragment {
            val args = Bundle()
            val fragment = NavigationDialogFragment(listener)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnClickListener {
        fun onClick()
    }
}
