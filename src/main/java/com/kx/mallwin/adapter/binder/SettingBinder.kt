/*
 * Binds a settings row in a RecyclerView. It builds a start label from the item's text at 15 dp
 * and an optional description at 12 dp on a second line, and it puts the end text and icon on the
 * right. One SpannableStringBuilder is filled for the start label, then cleared and reused for the
 * end label.
 */
package com.kx.mallwin.adapter.binder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.obronia.adapter.rv.BaseItemViewDelegate
import com.obronia.app.util.ViewCommonUtils
import com.kx.mallwin.R
import com.kx.mallwin.data.model.SettingModel

open class SettingBinder : BaseItemViewDelegate<SettingModel, SettingBinder.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_item_setting_binder, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SettingModel) {
        val ssb = SpannableStringBuilder()

        val startText:CharSequence = item.text?:""
        // A null text becomes an empty string, and empty parts are skipped.
        if (!TextUtils.isEmpty(startText)){
            ssb.append(startText)
            // The true argument makes the size 15 dp, not 15 px.
            ViewCommonUtils.setSpan(ssb, startText, AbsoluteSizeSpan(15, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val description:CharSequence = item.description?:""
        if (!TextUtils.isEmpty(description)){
            // The newline is added only with a description, so an item with a description but no
            // text starts with an empty first line.
            ssb.append("\n")
            ssb.append(description)
            ViewCommonUtils.setSpan(ssb, description, AbsoluteSizeSpan(12, true), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        holder.startText.text = ssb
        // A null textIcon leaves no left drawable.
        holder.startText.setCompoundDrawablesWithIntrinsicBounds(item.textIcon, null, null, null)

        // The builder is cleared before the end text, so a null or empty endText leaves an empty
        // label.
        ssb.clear()
        val endText:CharSequence = item.endText?:""
        if (!TextUtils.isEmpty(endText)) {
            ssb.append(endText)
        }
        holder.endText.text = ssb
        holder.endText.setCompoundDrawablesWithIntrinsicBounds(null, null, item.endTextIcon, null)

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val startText:AppCompatTextView = itemView.findViewById(R.id.start_text)
        val endText:AppCompatTextView = itemView.findViewById(R.id.end_text)
        val diviver:View = itemView.findViewById(R.id.divider)
    }

}
