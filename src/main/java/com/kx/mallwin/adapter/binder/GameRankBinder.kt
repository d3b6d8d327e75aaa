/*
 * Binds one row of a game ranking list: the avatar, rank label, nickname, live badge and a
 * coloured value. Two pieces of list-wide state are read on every bind: the caller's own sort
 * label and the whole rank list model. They are pushed in through setSortData and
 * setGameRankModel, so they should be set before rows are bound. onCreateViewHolder inflates the
 * row layout and GameRankHolder looks up its views once. onBindViewHolder then fills those views
 * and highlights the row whose memberId matches the logged-in member.
 */
package com.kx.mallwin.adapter.binder

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obronia.adapter.rv.BaseItemViewDelegate
import com.obronia.app.util.ViewCommonUtils
import com.obronia.app.view.span.VipLevelISpan
import com.obronia.business.vip.util.span.VipLevelTagSpan
import com.obronia.repository.data.livedata.VipGradeLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType
import com.obronia.repository.data.model.response.repository.game.GameRankListModel
import com.kx.mallwin.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.Locale

open class GameRankBinder :
    BaseItemViewDelegate<GameRankListModel.GameRankItemModel, GameRankBinder.GameRankHolder>() {

    /**
     * Label that replaces the computed rank number, but only on the logged-in member's row, and
     * only when it is non-empty.
     */
    private var sortStr: String? = null

    /**
     * Shared by every row; only its vipInfo is read, to decide the medal and to look up the VIP
     * grade.
     */
    private var rankListModel: GameRankListModel? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): GameRankHolder {
        return GameRankHolder(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.fragment_game_rank_rv_item,
                    parent, false
                )
        )
    }

    fun setSortData(sort:String){
        sortStr = sort
    }

    fun setGameRankModel(rankListModel: GameRankListModel) {
        this.rankListModel = rankListModel
    }

    override fun onBindViewHolder(holder: GameRankHolder, item: GameRankListModel.GameRankItemModel) {
        val context = holder.itemView.context
        // The adapter position, not the item, drives the rank label below.
        val position = holder.adapterPosition
        val vipInfoModel = rankListModel?.vipInfo
        // Falls back to false when no model has been set or it has no vipInfo.
        val isShowMedal = vipInfoModel?.isShowMedal ?: false
        val nickname = item.nickname
        Glide.with(context)
                .load(item.avatar)
                .apply(
                        RequestOptions().circleCrop()
                                .error(R.drawable.icon_my_default_avatar)
                                .placeholder(R.drawable.icon_my_default_avatar)
                )
                .into(holder.iv_hall_rank_avatar)
        // Both branches set a colour because holders are recycled, so a highlight left from an
        // earlier bind would otherwise stay.
        if (item.memberId == MemberInfoLiveData.getId()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF8F8F8"))
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
        holder.tv_hall_rank.visibility = View.VISIBLE
        // The rank is position plus 4, so position 0 shows "4" and position 2 shows "6". On the
        // logged-in member's row a non-empty sortStr is shown instead.
        holder.tv_hall_rank.text = String.format(
            Locale.CHINA, "%s",
            if (item.memberId == MemberInfoLiveData.getId() && !TextUtils.isEmpty(sortStr)) sortStr else (position + 4).toString()
        )

        val screenType = ScreenType.getScreenType(context.resources)
        holder.tv_hall_rank_name.text = nickname
        // A keyed tag, so it does not replace the view's plain tag.
        holder.tv_hall_rank_name.setTag(R.id.tv_hall_rank_name, item.memberId)
        // White text in landscape, black in every other screen type.
        holder.tv_hall_rank_name.setTextColor(if (screenType == ScreenType.LANDSCAPE) {
            Color.WHITE
        } else {
            ContextCompat.getColor(context, R.color.black)
        })
        // The asset is decoded again on each bind of a living row. The view is made visible at
        // once, and the animation starts only when decoding completes. On error the badge stays
        // visible with no animation.
        if (item.isLiving) {
            val parser = SVGAParser(context)
            parser.decodeFromAssets(
                    "icon_living.svga",
                    object : SVGAParser.ParseCompletion {
                        override fun onError() {}
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            holder.iv_rank_living.videoItem = videoItem
                            holder.iv_rank_living.startAnimation()
                        }
                    }
            )
            holder.iv_rank_living.visibility = View.VISIBLE
        } else {
            holder.iv_rank_living.visibility = View.GONE
        }
        val ssb = SpannableStringBuilder()

        if (isShowMedal) {
            val item =
                rankListModel?.vipInfo?.id?.let { VipGradeLiveData.INSTANCE.getVipGradeById(it) }
            ViewCommonUtils.append(
                ssb,
                "vipLevel",
                VipLevelTagSpan(
                    holder.tv_hall_rank_name,
                    item,
                    VipLevelISpan(),
                    0.48f
                ),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        ssb.clear()
        // The value is appended with a red colour span and set as the text of the moods view.
        ViewCommonUtils.append(
            ssb,
            item.value,
            Color.parseColor("#FD2652"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.tv_hall_rank_moods.text = ssb
    }

    /**
     * Looks up the row's views once per holder so binds reuse them instead of searching the tree
     * each time.
     */
    class GameRankHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_hall_rank_avatar: ImageView = itemView.findViewById(R.id.iv_hall_rank_avatar)
        var tv_hall_rank_name: AppCompatTextView = itemView.findViewById(R.id.tv_hall_rank_name)
        var tv_hall_rank_moods: TextView = itemView.findViewById(R.id.tv_hall_rank_moods)
        var iv_hall_rank_moods_left: ImageView = itemView.findViewById(R.id.iv_hall_rank_moods_left)
        var iv_rank_living: SVGAImageView = itemView.findViewById(R.id.iv_rank_living)
        var vipInfo: AppCompatTextView = itemView.findViewById(R.id.vip_info)
        var tv_hall_rank: TextView = itemView.findViewById(R.id.tv_rank_num)
        var divider: View = itemView.findViewById(R.id.divider)
        var shadow: View = itemView.findViewById(R.id.shadow)

    }
}
