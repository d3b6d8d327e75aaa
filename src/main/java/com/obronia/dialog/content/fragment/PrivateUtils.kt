package com.obronia.dialog.content.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.obronia.app.util.ViewCommonUtils

/**
 * Helpers of the content dialog's views.
 */
internal object PrivateUtils {

    /**
     * With [pressedTint] the background darkens while pressed (multiplied by white it is
     * unchanged otherwise); without it any tint from the theme is cleared, so the button shows its
     * own drawable as it is.
     */
    fun setDefaultBackgroundTintList(view: View, pressedTint: Boolean) {
        if (pressedTint) {
            val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
            // Pressed comes first: a ColorStateList takes the first matching state, and the empty
            // set matches every state.
            val colors = intArrayOf(Color.LTGRAY, Color.WHITE)
            ViewCompat.setBackgroundTintList(view, ColorStateList(states, colors))
            // MULTIPLY by white leaves the drawable unchanged. LTGRAY (0xCC per channel) darkens
            // it to about 80%.
            ViewCompat.setBackgroundTintMode(view, PorterDuff.Mode.MULTIPLY)
        } else {
            ViewCompat.setBackgroundTintList(view, null)
        }
    }

    /**
     * True when the text needs more than [maxLines] lines in [width].
     */
    fun isShrink(textView: TextView, width: Int, maxLines: Int): Boolean {
        return ViewCommonUtils.isShrink(textView, width, maxLines)
    }
}
