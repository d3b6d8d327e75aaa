/*
 * Extends the nearby-game binder for recommendation items. An item whose name equals the localized
 * "more" string gets a fixed "more" image, its name, and hidden state, loading and loading-state
 * views. Every other game goes through the parent binding unchanged.
 */
package com.kx.mallwin.adapter.binder

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel
import com.kx.mallwin.R

open class MainHomeRecommendGameBinder : MainGameNearBinder() {

    override fun onBindViewHolder(holder: MainGameRecommendBinder.GameNearHolder, item: GameItemModel) {
        val context = holder.itemView.context
        // The match is by display text against R.string.chat_lib_more, so it follows the current
        // locale's value of that string.
        if (context.getString(R.string.chat_lib_more) == item.name) {
            Glide.with(holder.ivMatch)
                .load(R.drawable.icon_recommend_game_more)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop())
                        .error(R.drawable.icon_recommend_game_more)
                        .placeholder(R.drawable.icon_recommend_game_more)
                )
                .into(holder.ivMatch)
            holder.tvGameName.text = item.name
            holder.gameStateCly.isVisible = false
            holder.llyLoading.isVisible = false
            holder.llyLoadingState.isVisible = false
        } else {
            super.onBindViewHolder(holder, item)
        }
    }
}
