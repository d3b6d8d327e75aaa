/*
 * Binds one ranking row: avatar, rank number, name, live indicator, optional VIP tag and the
 * ranked value with the icon of the rank type. Tapping the row opens the member's live room when
 * they are streaming and the user is logged in, or the member's profile page otherwise. Two
 * settings shape the row: the rank type, fixed at construction, picks the value icon; the
 * fans-rank flag changes the rank numbering, shows the VIP tag and narrows the value margin.
 * Navigation is not done here; it is sent as events through EventIntentLiveData or through Router.
 */
package com.obronia.business.rank.adpater.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.aouter.Router;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.app.view.drawable.RoundRectShapeDrawable;
import com.obronia.app.view.span.VipLevelISpan;
import com.obronia.business.analytics.Analytics;
import com.obronia.business.rank.R;
import com.obronia.business.rank.data.common.Rank;
import com.obronia.business.vip.util.span.VipLevelTagSpan;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.livedata.VipGradeLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankModel;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGrade;
import com.obronia.util.NetworkUtils;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Rank2Binder extends BaseItemViewDelegate<RankModel, Rank2Binder.HallRankViewHolder> {
    RoundRectShapeDrawable roundRectShapeDrawable;

    /**
     * Fans rank mode numbers rows from 1 and shows the VIP tag; the default mode numbers rows from
     * 4.
     */
    private boolean isFromFansRank = false;
    private final Rank.Type rankType;

    public Rank2Binder(Rank.Type rankType) {
        this.rankType = rankType;
    }

    public void setFansRank(boolean fromFansRank) {
        isFromFansRank = fromFansRank;
    }

    @Override
    public HallRankViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new HallRankViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_lib_rv_item_rank_list2, parent, false));
    }

    @Override
    public void onBindViewHolder(HallRankViewHolder holder, RankModel model) {
        Context context = holder.itemView.getContext();
        int position = holder.getBindingAdapterPosition();

        // The VIP tag is built only when vip info exists and its medal flag is set.
        boolean isShow = model.vipInfo != null && model.vipInfo.isShowMedal;
        String nickname = model.getShowName();
        ImageView avatarIv = holder.iv_hall_rank_avatar;
        // Avatars are circle-cropped, and the default avatar is shown while loading and on error.
        Glide.with(context).load(model.getAvatar()).apply(new RequestOptions().circleCrop().error(R.drawable.icon_my_default_avatar).placeholder(R.drawable.icon_my_default_avatar)).into(avatarIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap passes three guards in turn: fast repeat taps are dropped, a toast is
                // shown when offline, and rows without a member id are ignored.
                if (ViewClickUtils.isFastClick(v)) return;
                if (!NetworkUtils.isConnected(v.getContext())) {
                    ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                    return;
                }
                String memberId = model.memberId;
                if (TextUtils.isEmpty(memberId)) return;
                Context context = v.getContext();
                // For a live member, a logged-out user triggers the invalid-login event and
                // nothing else happens.
                if (model.isLiving()) {
                    if (!MemberInfoLiveData.isLogin()) {
                        EventIntentLiveData.send(new EventWrapper<>("event_invalid_login"));
                        return;
                    }
                    Map<String, String> dataMap = new HashMap<>();
                    dataMap.put("选择", "榜单进入直播间");
                    // Records an analytics event for entering a live room from the ranking list,
                    // then sends the live-room event carrying the anchor's id, nickname and
                    // avatar.
                    Analytics.getInstance().onEvent(v.getContext(), "直播间", dataMap);
                    AnchorData anchorData = new AnchorData(model.memberId, model.nickname, model.avatar);
                    Intent intent = new Intent();
                    intent.putExtra("anchor_data", anchorData);
                    EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
                } else {
                    // A member who is not live opens the member page, keyed by the member id.
                    Intent intent = new Intent();
                    intent.putExtra("key_app_member_id", memberId);
                    Router.Companion.getInstance().navigateActivity(context, "member_main", intent);
                }
            }
        });
        holder.tv_hall_rank.setVisibility(View.VISIBLE);
        // The rank number comes from the adapter position plus an offset. Position 0 shows "1" in
        // fans rank mode and "4" otherwise; position 2 shows "3" or "6".
        holder.tv_hall_rank.setText(String.format(Locale.CHINA, "%d", position + (isFromFansRank ? 1 : 4)));
        ScreenType screenType = ScreenType.getScreenType(context.getResources());

        holder.tv_hall_rank_name.setText(nickname);
        // The member id is stored under the name view's own id as the tag key.
        holder.tv_hall_rank_name.setTag(R.id.tv_hall_rank_name, model.memberId);

        // Name text is white in landscape and black in other orientations.
        holder.tv_hall_rank_name.setTextColor(screenType == ScreenType.LANDSCAPE ? Color.WHITE : ContextCompat.getColor(context, R.color.black));
        if (model.isLiving()) {
            // The live animation is decoded from the assets on every bind and starts once decoding
            // finishes. A decode error is ignored, so the view is made visible but may stay empty.
            SVGAParser parser = new SVGAParser(context);
            parser.decodeFromAssets("icon_living.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    holder.iv_rank_living.setVideoItem(videoItem);
                    holder.iv_rank_living.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, null);
            holder.iv_rank_living.setVisibility(View.VISIBLE);
        } else {
            holder.iv_rank_living.setVisibility(View.GONE);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (isShow) {
            // The grade is looked up by the vip id and drawn as a tag span at 0.48 scale inside
            // the name view.
            VipGrade vipGrade = VipGradeLiveData.INSTANCE.getVipGradeById(model.vipInfo.id);
            VipLevelTagSpan span = new VipLevelTagSpan(holder.tv_hall_rank_name, vipGrade, new VipLevelISpan(), 0.48f);
            ViewCommonUtils.append(ssb, "vipLevel", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tv_hall_rank_name.getLayoutParams();

        // The VIP tag is set on its view only in fans rank mode; in the default mode the builder
        // is filled but not shown.
        if (isFromFansRank) {
            holder.vipInfo.setText(ssb);
        }

        holder.iv_hall_rank_moods_left.setImageResource(rankType.iconRes);
        // The same builder is emptied and reused to hold the ranked value, drawn in a fixed color.
        ssb.clear();
        ViewCommonUtils.append(ssb, model.getValue(), Color.parseColor("#FD2652"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_hall_rank_moods.setText(ssb);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.tv_hall_rank_moods.getLayoutParams();
        // The value's right margin is 12dp in the default mode and 4dp in fans rank mode.
        params.setMargins(0, 0, SizeUtils.dp2px(context, !isFromFansRank ? 12 : 4), 0);
    }

    public interface IRankBackgroundColorHandler {
        int getBgColor(int position);
    }

    /**
     * Holds the row's views, looked up once by id when the holder is created.
     */
    public static class HallRankViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_hall_rank_avatar;
        public AppCompatTextView tv_hall_rank_name;
        public ImageView iv_hall_rank_moods_left;
        public TextView tv_hall_rank_moods;
        public View divider;
        public View shadow;
        public TextView tv_hall_rank;
        public SVGAImageView iv_rank_living;
        public AppCompatTextView vipInfo;

        public HallRankViewHolder(View itemView) {
            super(itemView);
            iv_hall_rank_avatar = itemView.findViewById(R.id.iv_hall_rank_avatar);
            tv_hall_rank_name = itemView.findViewById(R.id.tv_hall_rank_name);
            tv_hall_rank_moods = itemView.findViewById(R.id.tv_hall_rank_moods);
            iv_hall_rank_moods_left = itemView.findViewById(R.id.iv_hall_rank_moods_left);
            iv_rank_living = itemView.findViewById(R.id.iv_rank_living);
            vipInfo = itemView.findViewById(R.id.vip_info);
            tv_hall_rank = itemView.findViewById(R.id.tv_rank_num);
            divider = itemView.findViewById(R.id.divider);
            shadow = itemView.findViewById(R.id.shadow);
        }

    }
}
