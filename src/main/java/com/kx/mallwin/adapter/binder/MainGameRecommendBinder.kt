/*
 * Binds a game item to a square card in a two-column grid, showing banner, name, play count and a
 * download overlay. View creation computes one side length from the screen width, stores it in
 * width and sizes the image, card, overlays and scanning view to it; binding then reads width for
 * the placeholder drawable. The overlay is chosen from status first and then from loadState, each
 * branch setting the state container and both loading rows. GameNearHolder is also used by the
 * subclass that binds the near list.
 */
package com.kx.mallwin.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.obronia.adapter.rv.BaseItemViewDelegate
import com.obronia.app.util.PlaceHolderUtils
import com.obronia.download.view.HProgressBar
import com.obronia.download.view.ScanningLinearLayout
import com.obronia.repository.data.model.response.repository.mallwin.game.DownloadState
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel
import com.obronia.util.ScreenUtils
import com.obronia.util.SizeUtils
import com.kx.mallwin.R

open class MainGameRecommendBinder : BaseItemViewDelegate<GameItemModel, MainGameRecommendBinder.GameNearHolder>() {

    /**
     * Side length in pixels shared by every holder this binder creates; 0 until onCreateViewHolder
     * first runs, then recomputed on each call.
     */
    var width = 0

    /**
     * Looks up each child view once by id, so binding only sets values; a layout without one of
     * these ids leaves that field null.
     */
    class GameNearHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardMatch = itemView.findViewById<CardView>(R.id.card_match)
        val ivMatch = itemView.findViewById<AppCompatImageView>(R.id.iv_match)
        val tvCover = itemView.findViewById<AppCompatTextView>(R.id.tv_cover)
        val tvGameName = itemView.findViewById<AppCompatTextView>(R.id.tv_game_name)
        val tvGameCount = itemView.findViewById<AppCompatTextView>(R.id.tv_game_count)
        val gameStateCly = itemView.findViewById<ConstraintLayout>(R.id.cly_game_state)

        val llyLoading = itemView.findViewById<LinearLayout>(R.id.lly_loading)
        val progress = itemView.findViewById<HProgressBar>(R.id.loading_progress)
        val percent = itemView.findViewById<AppCompatTextView>(R.id.loading_percent)

        val llyLoadingState = itemView.findViewById<LinearLayout>(R.id.lly_loading_state)
        val ivLoadingStateIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_loading_state_icon)
        val tvLoadingStateTxt = itemView.findViewById<AppCompatTextView>(R.id.tv_loading_state_txt)
        val scanning = itemView.findViewById<ScanningLinearLayout>(R.id.scanning_lly)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): GameNearHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_recommend_game_item, parent, false)
        val holder = GameNearHolder(view)
        // Shadows the parameter with the inflated view's context, which the screen width and dp
        // conversion below read.
        val context = holder.itemView.context
        // Half the screen minus 12dp, e.g. a 1080px screen at density 3 gives 540 - 36 = 504px.
        this.width = ScreenUtils.getScreenWidth(context) / 2 - SizeUtils.dp2px(context, 12f)
        val ivWidth = this.width
        val ivHeight = ivWidth
        // Width and height get the same value, so the image and card come out square.
        holder.ivMatch.layoutParams.width = ivWidth
        holder.cardMatch.layoutParams.height = ivHeight

        holder.gameStateCly.layoutParams.width = ivWidth
        holder.tvCover.layoutParams.width = ivWidth

        holder.llyLoading.layoutParams.width = ivWidth
        holder.llyLoadingState.layoutParams.width = ivWidth

        // The scanning view covers the whole card so its effect spans the image.
        holder.scanning.layoutParams.width = ivWidth
        holder.scanning.layoutParams.height = ivHeight

        return holder
    }

    override fun onBindViewHolder(holder: GameNearHolder, item: GameItemModel) {
        val context = holder.itemView.context

        // Placeholder and error drawables are built at width by width to match the square image.
        Glide.with(holder.ivMatch)
            .load(item.banner)
            .apply(RequestOptions()
                .transform(CenterCrop())
                .error(PlaceHolderUtils.getDrawable(context, width, width))
                .placeholder(PlaceHolderUtils.getDrawable(context, width, width)))
            .into(holder.ivMatch)
        holder.ivMatch.setTag(R.id.iv_match, item)
        holder.progress.setTag(R.id.loading_progress, item)
        holder.percent.setTag(R.id.loading_percent, item)

        holder.tvGameName.text = item.name
        // main_game_play_count is a format string filled with item.online.
        holder.tvGameCount.text = String.format(context.getString(R.string.main_game_play_count), item.online)


        // Nonzero status hides the cover and picks the overlay from loadState; status 0 goes to
        // the else branch below.
        if (item.status != 0) {
            holder.tvCover.visibility = View.GONE
            when (item.loadState) {
                DownloadState.DOWNLOADING -> {
                    holder.gameStateCly.visibility = View.VISIBLE
                    holder.llyLoading.visibility = View.VISIBLE
                    holder.llyLoadingState.visibility = View.GONE
                    // The bar and the text share one value, e.g. 42 shows "42%".
                    holder.progress.progress = item.progress
                    holder.percent.text = "${item.progress}%"
                }
                DownloadState.DOWNLOAD_ERROR -> {
                    holder.gameStateCly.visibility = View.VISIBLE
                    holder.llyLoading.visibility = View.GONE
                    holder.llyLoadingState.visibility = View.VISIBLE
                    // Both states that show this row set the icon size (17dp failure, 12dp pause),
                    // so a recycled holder never keeps the other state's size; reassigning
                    // layoutParams triggers a new layout.
                    val params = holder.ivLoadingStateIcon.layoutParams
                    params.width = SizeUtils.dp2px(context,17f)
                    params.height = SizeUtils.dp2px(context,17f)
                    holder.ivLoadingStateIcon.layoutParams = params
                    holder.ivLoadingStateIcon.setImageResource(R.drawable.icon_download_fail)
                    holder.tvLoadingStateTxt.text = context.getString(R.string.download_fail)
                }
                DownloadState.DOWNLOAD_STOP -> {
                    holder.gameStateCly.visibility = View.VISIBLE
                    holder.llyLoading.visibility = View.GONE
                    holder.llyLoadingState.visibility = View.VISIBLE
                    val params = holder.ivLoadingStateIcon.layoutParams
                    params.width = SizeUtils.dp2px(context,12f)
                    params.height = SizeUtils.dp2px(context,12f)
                    holder.ivLoadingStateIcon.layoutParams = params
                    holder.ivLoadingStateIcon.setImageResource(R.drawable.icon_download_wait)
                    holder.tvLoadingStateTxt.text = context.getString(R.string.cnc_media_pause)
                }
                // Waiting reuses the progress row with the bar at zero and wait text instead of a
                // percentage.
                DownloadState.DOWNLOAD_WAIT -> {
                    holder.gameStateCly.visibility = View.VISIBLE
                    holder.llyLoading.visibility = View.VISIBLE
                    holder.llyLoadingState.visibility = View.GONE
                    holder.progress.progress = 0
                    holder.percent.text = context.getString(R.string.download_wait)
                }
                else -> {
                    holder.gameStateCly.visibility = View.GONE
                    holder.llyLoading.visibility = View.GONE
                    holder.llyLoadingState.visibility = View.GONE

                    // Scanning starts only when progress is exactly 100; the reset below means the
                    // next bind of this item sees 0 and hides it.
                    if (item.progress == 100) {
                        holder.scanning.visibility = View.VISIBLE
                        holder.scanning.start()
                    } else {
                        holder.scanning.visibility = View.GONE
                    }
                    // Resets both the bar and the model, so a finished progress is consumed by
                    // this one bind.
                    holder.progress.progress = 0
                    item.progress = 0
                }
            }
        } else {
            // In this branch the cover text is shown. Any other status sets it back to GONE before
            // showing the download state.
            holder.gameStateCly.visibility = View.VISIBLE
            holder.tvCover.visibility = View.VISIBLE
            holder.llyLoading.visibility = View.GONE
            holder.llyLoadingState.visibility = View.GONE
        }
    }
}
