/*
 * Renders a game card for the near list, reusing the parent binder's holder and bind path with its
 * own layout, so rv_near_game_item must contain every id the holder looks up. Binding loads the
 * banner, tags the views with the item, fills name and play count, then picks an overlay from
 * status and loadState. It differs from the parent in using a fixed placeholder drawable and
 * smaller state icons, and its view creation skips the parent's size calculation.
 */
package com.kx.mallwin.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.obronia.repository.data.model.response.repository.mallwin.game.DownloadState
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel
import com.obronia.util.SizeUtils
import com.kx.mallwin.R

open class MainGameNearBinder : MainGameRecommendBinder() {

    /**
     * Does not call super, so width stays at its initial 0 and the holder's views keep the sizes
     * declared in the XML layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): GameNearHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_near_game_item, parent, false)
        return MainGameRecommendBinder.GameNearHolder(view)
    }

    override fun onBindViewHolder(holder: GameNearHolder, item: GameItemModel) {
        val context = holder.itemView.context

        // A fixed placeholder resource stands in for the parent's width-sized drawable, since
        // width is never set by this binder.
        Glide.with(holder.ivMatch)
            .load(item.banner)
            .apply(RequestOptions()
                .transform(CenterCrop())
                .error(R.drawable.icon_default_image_placeholder)
                .placeholder(R.drawable.icon_default_image_placeholder))
            .into(holder.ivMatch)
        // Stores the bound item on each view under that view's id as key, so it can be read back
        // with getTag on the same id; rebinding a recycled holder overwrites the previous item.
        holder.ivMatch.setTag(R.id.iv_match, item)
        holder.progress.setTag(R.id.loading_progress, item)
        holder.percent.setTag(R.id.loading_percent, item)

        holder.tvGameName.text = item.name
        holder.tvGameCount.text = String.format(context.getString(R.string.main_game_play_count), item.online)


        // Status 0 shows the cover text and hides both loading rows; any other status hides the
        // cover and picks an overlay from loadState.
        if (item.status != 0) {
            holder.tvCover.visibility = View.GONE
            when (item.loadState) {
                DownloadState.DOWNLOADING -> {
                    holder.gameStateCly.visibility = View.VISIBLE
                    holder.llyLoading.visibility = View.VISIBLE
                    holder.llyLoadingState.visibility = View.GONE
                    holder.progress.progress = item.progress
                    holder.percent.text = "${item.progress}%"
                }
                DownloadState.DOWNLOAD_ERROR -> {
                    holder.gameStateCly.visibility = View.VISIBLE
                    holder.llyLoading.visibility = View.GONE
                    holder.llyLoadingState.visibility = View.VISIBLE
                    // The icon is 9dp for failure and 7dp for pause here, smaller than the
                    // parent's 17dp and 12dp; reassigning layoutParams makes the view lay out
                    // again at the new size.
                    val params = holder.ivLoadingStateIcon.layoutParams
                    params.width = SizeUtils.dp2px(context,9f)
                    params.height = SizeUtils.dp2px(context,9f)
                    holder.ivLoadingStateIcon.layoutParams = params
                    holder.ivLoadingStateIcon.setImageResource(R.drawable.icon_download_fail)
                    holder.tvLoadingStateTxt.text = context.getString(R.string.download_fail)
                }
                DownloadState.DOWNLOAD_STOP -> {
                    holder.gameStateCly.visibility = View.VISIBLE
                    holder.llyLoading.visibility = View.GONE
                    holder.llyLoadingState.visibility = View.VISIBLE
                    val params = holder.ivLoadingStateIcon.layoutParams
                    params.width = SizeUtils.dp2px(context,7f)
                    params.height = SizeUtils.dp2px(context,7f)
                    holder.ivLoadingStateIcon.layoutParams = params
                    holder.ivLoadingStateIcon.setImageResource(R.drawable.icon_download_wait)
                    holder.tvLoadingStateTxt.text = context.getString(R.string.cnc_media_pause)
                }
                DownloadState.DOWNLOAD_WAIT -> {
                    holder.gameStateCly.visibility = View.VISIBLE
                    holder.llyLoading.visibility = View.VISIBLE
                    holder.llyLoadingState.visibility = View.GONE
                    // Waiting reuses the progress row with the bar at zero and the wait text where
                    // the percentage goes.
                    holder.progress.progress = 0
                    holder.percent.text = context.getString(R.string.download_wait)
                }
                else -> {
                    holder.gameStateCly.visibility = View.GONE
                    holder.llyLoading.visibility = View.GONE
                    holder.llyLoadingState.visibility = View.GONE

                    // Scanning runs only when progress is exactly 100; because progress is reset
                    // to 0 just below, a later rebind of the same item hides it.
                    if (item.progress == 100) {
                        holder.scanning.visibility = View.VISIBLE
                        holder.scanning.start()
                    } else {
                        holder.scanning.visibility = View.GONE
                    }
                    holder.progress.progress = 0
                    item.progress = 0
                }
            }
        } else {
            holder.gameStateCly.visibility = View.VISIBLE
            holder.tvCover.visibility = View.VISIBLE
            holder.llyLoading.visibility = View.GONE
            holder.llyLoadingState.visibility = View.GONE
        }
    }
}
