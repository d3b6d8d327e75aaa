/*
 * Binds IconText entries into a top-row cell that shows the item's drawable and title, with the
 * title set to scroll as a marquee. The holder looks up its views once, at creation.
 */
package com.kx.mallwin.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.obronia.adapter.rv.BaseItemViewDelegate
import com.obronia.repository.data.model.common.IconText
import com.obronia.widget.marquee.MarqueeTextView
import com.kx.mallwin.R

open class MyTopRvBinder : BaseItemViewDelegate<IconText, MyTopRvBinder.MyTopRvHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): MyTopRvHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_my_rv_top_item, parent, false)
        return MyTopRvHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyTopRvHolder,
        item: IconText
    ) {
        // The drawable comes ready-made from the model, so no image loading or placeholder is
        // involved.
        holder.ivTopItem.setImageDrawable(item.icon)
        holder.tvTopName.text = item.title
        // The marquee is switched on at each bind, so every title scrolls whatever its length.
        holder.tvTopName.setMarqueeEnable(true)
    }

    class MyTopRvHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivTopItem: AppCompatImageView = itemView.findViewById(R.id.iv_top_item)
        val tvTopName: MarqueeTextView = itemView.findViewById(R.id.tv_top_name)
        val messageTips: View = itemView.findViewById(R.id.message_tips)
    }

}
