/*
 * Binds each recommended anchor cell in a home grid. It sizes the cover card to a square of one
 * third of the screen width, then loads either the anchor's cover or a fixed "more" icon, and
 * plays a looping live badge for anchors who are live. Parsed SVGA badge animations are kept in
 * anchorMap by memberId, so later binds reuse them until clearSvgaCache releases them. A click
 * first drops fast taps and offline state. It then switches to the live tab for the "more" tile,
 * sends an open-live or live-room event for a live anchor, or routes to the member page otherwise.
 * Ranking entries of type 2 fill an optional marquee row.
 */
package com.kx.mallwin.adapter.binder

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.obronia.adapter.rv.BaseItemViewDelegate
import com.obronia.aouter.Router
import com.obronia.app.util.PlaceHolderUtils
import com.obronia.business.analytics.Analytics
import com.obronia.lifecycle.ActivityManager
import com.obronia.liveevent.data.EventIntentLiveData
import com.obronia.liveevent.data.EventWrapper
import com.obronia.repository.data.livedata.SelectLiveTabLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.AnchorModel
import com.obronia.util.NetworkUtils
import com.obronia.util.ScreenUtils
import com.obronia.util.SizeUtils
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils
import com.obronia.widget.marquee.MarqueeTextView
import com.kx.mallwin.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

open class MainHomeRecommendAnchorBinder :
    BaseItemViewDelegate<AnchorModel, MainHomeRecommendAnchorBinder.AnchorLiveHolder>() {

    /**
     * Parsed badge animations, keyed by memberId and filled only in the parse completion callback.
     * Because the key is the member and not the asset, each live member gets its own decoded copy
     * even though only two asset names are used.
     */
    private var anchorMap: MutableMap<String, SVGAVideoEntity> = mutableMapOf()

    /**
     * Computed once, when the binder is constructed, from whichever activity is on top at that
     * moment: screen width minus 12 dp, divided by 3. For example, a 1080 px screen where 12 dp is
     * 36 px gives (1080 - 36) / 3 = 348 px.
     */
    private val viewSize =
        (ScreenUtils.getScreenWidth(ActivityManager.getInstance().topOfStackActivity()) - SizeUtils.dp2px(
            ActivityManager.getInstance().topOfStackActivity(), 12f
        )) / 3

    /**
     * Sentinel memberId: an item carrying it is drawn and handled as the "more" tile, not as an
     * anchor.
     */
    private val moreMemberId = "more"

    private var scheduledExecutorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): AnchorLiveHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_recommend_anchor_item, parent, false)
        return AnchorLiveHolder(view)
    }

    override fun onBindViewHolder(
        holder: AnchorLiveHolder,
        item: AnchorModel
    ) {
        // Forces the card to a viewSize square on every bind; reassigning layoutParams makes the
        // view apply the new size.
        holder.cardMatch.layoutParams?.let {
            it.height = viewSize
            it.width = viewSize
            holder.cardMatch.layoutParams = it
        }
        val context = holder.itemView.context
        // Both views are tagged with the memberId of the item they were last bound to.
        holder.headIv.tag = item.memberId
        holder.liveStatus.tag = item.memberId
        holder.nickNameTv.text = item.nickname
        // Keeps this holder out of the recycle pool, so the asynchronous SVGA completion below
        // writes into views that still belong to this item.
        holder.setIsRecyclable(false)
        if (moreMemberId == item.memberId) {
            holder.headIv.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_icon_recommend_anchor_more
                )
            )
        } else {
            // An empty cover URL loads the default placeholder drawable instead. The error and
            // loading drawables are built at viewSize by viewSize.
            Glide.with(holder.headIv)
                .load(if (!TextUtils.isEmpty(item.coverImage)) item.coverImage else R.drawable.icon_default_image_placeholder)
                .apply(
                    RequestOptions().transform(CenterCrop())
                        .error(PlaceHolderUtils.getDrawable(context, viewSize, viewSize))
                        .placeholder(PlaceHolderUtils.getDrawable(context, viewSize, viewSize))
                )
                .into(holder.headIv)
        }
        // On a cache hit the stored entity is attached directly; on a miss the asset is decoded
        // and then cached. An audio-only category picks the voice asset.
        val entity = anchorMap[item.memberId]
        if (item.isLiving()) {
            if (entity == null) {
                val resourceName =
                    if (item.categoryType == CategoryType.SINGLE_AUDIO) "icon_voice_living_home_recommend.svga"
                    else "icon_living_home_recommend.svga"
                SVGAParser(context).decodeFromAssets(
                    resourceName,
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // Caching under memberId lets the next bind of this member skip
                            // decoding.
                            anchorMap[item.memberId] = videoItem
                            holder.liveStatus.setVideoItem(videoItem)
                            holder.liveStatus.startAnimation()
                        }

                        // Decode errors are ignored: the badge view stays visible but empty,
                        // because its visibility below depends only on isLiving.
                        override fun onError() = Unit

                    }, null
                )
            } else {
                holder.liveStatus.setVideoItem(entity)
                holder.liveStatus.startAnimation()
            }
        }
        // Only visibility is switched here; an animation already attached is not stopped when the
        // item is not live.
        holder.liveStatus.isVisible = item.isLiving()

        (holder.headIv.layoutParams as ConstraintLayout.LayoutParams).let {
            // Each branch resets what the other sets (size, nickname, background), so a rebind
            // never keeps the other layout. The "more" tile shrinks its icon to 30 dp square and
            // uses its own background; anchors fill the parent, and resource 0 removes the
            // background.
            if (moreMemberId == item.memberId) {
                holder.nickNameTv.text = ""
                it.width = SizeUtils.dp2px(context, 30f)
                it.height = SizeUtils.dp2px(context, 30f)
                holder.anchorLayout.setBackgroundResource(R.drawable.bg_main_home_anchor_more)
            } else {
                it.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                it.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                holder.anchorLayout.setBackgroundResource(0)
            }
            holder.headIv.layoutParams = it
        }

        holder.itemView.setOnClickListener {
            // Taps that ViewClickUtils reports as too fast are dropped before any network check or
            // navigation.
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            if (!NetworkUtils.isConnected(it.context)) {
                ToastUtils.showShort(it.context, R.string.network_unavailable)
                return@setOnClickListener
            }

            //点击"更多"
            if (moreMemberId == item.memberId) {
                // The "more" tile only flags the live tab selection through the shared LiveData;
                // no event or navigation follows.
                SelectLiveTabLiveData.INSTANCE.isSelectLiveTab()
                return@setOnClickListener
            }

            // The adapter list can hold other model types. Only live AnchorModel entries are
            // collected, in adapter order, and the clicked anchor is included among them.
            val itemList = adapter.items
            val anchorData = AnchorData(item.memberId, item.nickname, item.coverImage)
            if (item.isLiving()) {
                val anchorDataList = arrayListOf<AnchorData>().apply {
                    itemList.forEach {
                        if (it is AnchorModel && it.isLiving()) {
                            add(AnchorData(it.memberId, it.nickname, it.coverImage))
                        }
                    }
                }
                // Clicking one's own live cover sends event_open_live with an empty intent and
                // stops. If the top activity is not a FragmentActivity, the let block is skipped
                // and the code falls through to the live-room event.
                if (anchorData.memberId == MemberInfoLiveData.getId()) {
                    (ActivityManager.getInstance()
                        .topOfStackActivity() as? FragmentActivity)?.let { ac ->
                        val intent = Intent()
                        EventIntentLiveData.send(
                            EventWrapper(
                                "event_open_live",
                                intent
                            )
                        )
                        return@setOnClickListener
                    }
                }
                // Logged only on the live-room path, not for own-room or member-page clicks.
                Analytics.getInstance()
                    .onEvent(it.context, "直播间", mutableMapOf("选择" to "推荐列表进入直播间"))

                // The live-room event carries the clicked anchor under anchor_data and every live
                // anchor under anchor_data_list.
                EventIntentLiveData.send(
                    EventWrapper(
                        "event_live_room",
                        Intent().apply {
                            putExtra("anchor_data", anchorData)
                            putParcelableArrayListExtra(
                                "anchor_data_list",
                                anchorDataList
                            )
                        })
                )
            } else {
                // A member who is not live opens the member main page, passing their member id and
                // control_user_main_live = true. It uses the context captured at bind time.
                val intent = Intent().apply {
                    putExtra("key_app_member_id", anchorData.memberId)
                    putExtra("control_user_main_live", true)
                }
                Router.getInstance().navigateActivity(context, "member_main", intent)
            }
        }

        // The row is hidden first, then shown if any ranking entry has type 2. With several type-2
        // entries each one overwrites the text, so the last one's value is shown. A null or empty
        // list leaves the row hidden.
        holder.mGameRecordTv.setMarqueeEnable(true)
        item.rankingList?.let {
            if (it.isNotEmpty()) {
                holder.mGameRecordLayout.isVisible = false
                it.forEach { iit ->
                    if (iit.type == 2) {
                        holder.mGameRecordTv.text = context.getString(R.string.game_record_money) + iit.value
                        holder.mGameRecordLayout.isVisible = true
                    }
                }
            } else {
                holder.mGameRecordLayout.isVisible = false
            }
        } ?: let {
            holder.mGameRecordLayout.isVisible = false
        }
    }

    /**
     * Calls clear() on each cached entity before emptying the map. Later binds of live anchors
     * decode their assets again.
     */
    fun clearSvgaCache(){
        anchorMap.forEach {
            it.value.clear()
        }
        anchorMap.clear()
    }

    /**
     * Looks up all child views once, when the holder is created, so binds reuse the references.
     */
    class AnchorLiveHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardMatch: CardView = itemView.findViewById(R.id.card_match)
        val headIv: AppCompatImageView = itemView.findViewById(R.id.item_head_iv)
        val liveStatus: SVGAImageView = itemView.findViewById(R.id.item_live_status_iv)
        val nickNameTv: AppCompatTextView = itemView.findViewById(R.id.item_live_nickname_tv)
        var mGameRecordLayout: ConstraintLayout = itemView.findViewById(R.id.mGameRecordLayout)
        var mGameRecordTv: MarqueeTextView = itemView.findViewById(R.id.mGameRecordTv)
        val anchorLayout: ConstraintLayout = itemView.findViewById(R.id.item_anchor_layout)
    }

}
