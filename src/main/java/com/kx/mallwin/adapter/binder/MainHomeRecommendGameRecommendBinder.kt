/*
 * Binds advert items into a small cell that shows a circle-cropped image and a title scrolling as
 * a marquee. View lookups are done once per holder, and each bind resets both the image and the
 * marquee state.
 */
package com.kx.mallwin.adapter.binder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.obronia.adapter.rv.BaseItemViewDelegate
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel
import com.kx.mallwin.R

open class MainHomeRecommendGameRecommendBinder :
    BaseItemViewDelegate<AdvertModel, MainHomeRecommendGameRecommendBinder.GameLiveHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): GameLiveHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_recommend_dialog_game_item, parent, false)
        return GameLiveHolder(view)
    }

    override fun onBindViewHolder(
        holder: GameLiveHolder,
        item: AdvertModel
    ) {
        // An empty imageUrl loads the circle placeholder directly; the same drawable is shown
        // while loading and on error.
        Glide.with(holder.gameImgIv)
            .load(if (!TextUtils.isEmpty(item.imageUrl)) item.imageUrl else R.drawable.bg_placeholder_circle)
            .apply(
                RequestOptions().transform(CircleCrop())
                    .error(R.drawable.bg_placeholder_circle)
                    .placeholder(R.drawable.bg_placeholder_circle)
            )
            .into(holder.gameImgIv)
        holder.gameNameTv.text = item.title
        // A TextView marquee only runs when the text is single-line, ellipsized with MARQUEE, and
        // selected or focused. These steps set all of these conditions on every bind.
        holder.gameNameTv.isFocusableInTouchMode = true
        holder.gameNameTv.isSelected = true
        holder.gameNameTv.setSingleLine()
        holder.gameNameTv.requestFocus()
        holder.gameNameTv.ellipsize = TextUtils.TruncateAt.MARQUEE
    }

    class GameLiveHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val gameImgIv: AppCompatImageView = itemView.findViewById(R.id.item_game_img_iv)
        val gameNameTv: AppCompatTextView = itemView.findViewById(R.id.item_game_name_tv)
    }

}
