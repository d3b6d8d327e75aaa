/*
 * Presents a small dialog with save and cancel actions, anchored to the bottom of the screen at
 * full width. Cancel only dismisses it, while save runs the supplied callback and then dismisses
 * it.
 */
package com.maning.imagebrowserlibrary

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obronia.component.ui.fragment.BaseSupportDialogFragment

/**
 * Because callBack defaults to an empty lambda, a dialog built without one just closes when save
 * is tapped.
 */
class DownloadImgDlg constructor(var callBack: () -> Unit = {}) : BaseSupportDialogFragment() {
    override fun layoutRes(): Int {
        return R.layout.dialog_download_img
    }

    override fun init(savedInstanceState: Bundle?) {
        // This clears the background of the hosting activity's window, not the dialog's; the
        // dialog's own window is cleared in onStart.
        this.activity?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        // Show as a full-width sheet anchored to the bottom of the screen
        val dialogWindow = this.dialog?.window
        val layoutParams = dialogWindow?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = layoutParams
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog)
    }

    override fun initData() {
        root.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismissAllowingStateLoss()
        }

        root.findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // The callback runs before dismissal, so its work starts while the dialog is still
            // attached.
            callBack.invoke()
            dismissAllowingStateLoss()
        }
    }
}
