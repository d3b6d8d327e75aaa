/*
 * Binds the highlighted top rows of a ranking list in a RecyclerView, drawing each RankModel with
 * a coloured avatar ring, a crown icon, a nickname with an optional VIP medal, a live animation
 * and a red value next to the rank type's icon. All binding happens in onBindViewHolder. It reads
 * the holder's binding position, which picks both the ring colour and the crown drawable. The
 * binder's avatar_bg_colors, rankType and isFromFansRank apply to every row it binds, and
 * setFansRank changes the value margin for rows bound afterwards. Tapping a row opens the live
 * room for live members or the member page otherwise.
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
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankModel;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGrade;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ResUtils;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.Map;

public class RankTopThreeBinder extends BaseItemViewDelegate<RankModel, RankTopThreeBinder.HallRankViewHolder> {

    private final boolean fromGiveReward;
    /**
     * Ring colours for positions 0, 1 and 2; onBindViewHolder indexes this array by position
     * directly, so rows bound by this delegate need a position in that range.
     */
    int[] avatar_bg_colors = new int[]{Color.parseColor("#FFCC00"), Color.parseColor("#C2D2F1"), Color.parseColor("#FF9B66")};
    private final Rank.Type rankType;

    public RankTopThreeBinder(Rank.Type rankType) {
        fromGiveReward = false;
        this.rankType = rankType;
    }

    /**
     * Read on each bind, so set it before rows are bound; rows already bound keep their margin
     * until they are rebound.
     */
    private boolean isFromFansRank = false;

    public void setFansRank(boolean fansRank) {
        isFromFansRank = fansRank;
    }

    public interface IRankBackgroundColorHandler {
        int getBgColor(int position);
    }


    @Override
    public HallRankViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new HallRankViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_lib_rv_item_rank_list_top_three, parent, false));
    }

    @Override
    public void onBindViewHolder(final HallRankViewHolder holder, final RankModel item) {
        Context context = holder.itemView.getContext();
        // Position within the adapter that bound this holder; it selects the avatar view, the ring
        // colour and the crown name below.
        int position = holder.getBindingAdapterPosition();
        boolean isShow = item.vipInfo != null && item.vipInfo.isShowMedal;
        final String nickname = item.getShowName();
        // Positions below three use iv_hall_rank_avatar and others the decoration view; both are
        // hidden first so only the chosen one shows.
        boolean isShowAvatarBg = position < avatar_bg_colors.length;
        ImageView avatarIv = isShowAvatarBg ? holder.iv_hall_rank_avatar : holder.iv_hall_rank_avatar_decoration;
        holder.iv_hall_rank_avatar_decoration.setVisibility(View.GONE);
        holder.iv_hall_rank_avatar.setVisibility(View.GONE);
        avatarIv.setVisibility(View.VISIBLE);

        // The avatar is circle-cropped, with the default icon shown while loading and if the load
        // fails.
        Glide
                .with(context)
                .load(item.getAvatar())
                .apply(new RequestOptions().circleCrop().error(R.drawable.icon_my_default_avatar))
                .apply(new RequestOptions().placeholder(R.drawable.icon_my_default_avatar))
                .into(avatarIv);
        // The listener captures item from this bind call, and each rebind installs a new one, so a
        // recycled holder acts on its latest item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is dropped when flagged as too fast, when there is no network (a toast
                // is shown), or when memberId is null or empty.
                if (ViewClickUtils.isFastClick(v)) {
                    return;
                }
                if (!NetworkUtils.isConnected(v.getContext())) {
                    ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                    return;
                }
                String memberId = item.memberId;
                if (TextUtils.isEmpty(memberId)) {
                    return;
                }
                Context context = v.getContext();
                // A live member logs an analytics event, then sends event_live_room with
                // AnchorData; anyone else opens the member_main route with the member id.
                if (item.isLiving()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("选择", "榜单进入直播间");
                    Analytics.getInstance().onEvent(v.getContext(), "直播间", map);


                    AnchorData anchorData = new AnchorData(item.memberId, item.nickname, item.avatar);
                    Intent intent = new Intent();
                    intent.putExtra("anchor_data", anchorData);
                    EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("key_app_member_id", memberId);
                    Router.Companion.getInstance().navigateActivity(context, "member_main", intent);
                }
            }
        });
        // The ring uses a 50dp radius on each corner in the position colour; the crown drawable
        // name ends with the position, so position 2 loads img_list_crown_2.
        RoundRectShapeDrawable roundRectShapeDrawable = new RoundRectShapeDrawable();
        int radius = SizeUtils.dp2px(context, 50);
        roundRectShapeDrawable.setColor(avatar_bg_colors[position]);
        roundRectShapeDrawable.setRadius(radius, radius, radius, radius);
        holder.v_hall_rank_avatar_bg.setBackground(roundRectShapeDrawable);
        holder.iv_hall_rank_tips.setVisibility(View.VISIBLE);
        holder.iv_hall_rank_tips.setImageResource(ResUtils.iDraw(context, "img_list_crown_" + position));

        ScreenType screenType = ScreenType.getScreenType(context.getResources());
        holder.tv_hall_rank_name.setText(nickname);
        holder.tv_hall_rank_name.setTag(R.id.tv_hall_rank_name, item.memberId);
        // Landscape uses white text and shows the divider; portrait uses black text and hides it.
        holder.tv_hall_rank_name.setTextColor(screenType == ScreenType.LANDSCAPE ? Color.WHITE : ContextCompat.getColor(context, R.color.black));
        holder.divider.setVisibility(screenType == ScreenType.LANDSCAPE ? View.VISIBLE : View.GONE);
        // Live items decode icon_living.svga from assets and play it when parsing completes;
        // decode errors are ignored, and non-live rows hide the view.
        if (item.isLiving()) {
            SVGAParser parser = new SVGAParser(context);
            parser.decodeFromAssets("icon_living.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@Nullable SVGAVideoEntity svgaVideoEntity) {
                    holder.iv_rank_living.setVideoItem(svgaVideoEntity);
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

        // ssb is reused: it first holds the medal for vipInfo, then is cleared and refilled with
        // the value for tv_hall_rank_moods.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        //用户昵称动态宽度调整
        int maxWidth = SizeUtils.dp2px(context, isShow ? 130 : 180);
        // The listener removes itself on the first layout pass in which the nickname view has a
        // non-zero width.
        holder.tv_hall_rank_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (holder.tv_hall_rank_name.getWidth() > 0) {
                    holder.tv_hall_rank_name.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            }
        });

        // A medal shows only when vipInfo exists and isShowMedal is set; the grade comes from
        // VipGradeLiveData.INSTANCE by id, with 0.48f passed to the span.
        if (isShow) {
            VipGrade vipGrade = VipGradeLiveData.INSTANCE.getVipGradeById(item.vipInfo.id);
            VipLevelTagSpan tagSpan = new VipLevelTagSpan(
                    holder.tv_hall_rank_name,
                    vipGrade,
                    new VipLevelISpan(),
                    0.48f
            );
            ViewCommonUtils.append(ssb, "vipLevel", tagSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ConstraintLayout.LayoutParams nicknameLp = (ConstraintLayout.LayoutParams) holder.tv_hall_rank_name.getLayoutParams();
        // The cap is written only when it differs, so a rebind in the same state leaves the layout
        // params untouched.
        if (nicknameLp.matchConstraintMaxWidth != maxWidth) {
            nicknameLp.matchConstraintMaxWidth = maxWidth;
        }
        holder.vipInfo.setText(ssb);

        // The icon next to the value comes from the rank type.
        holder.iv_hall_rank_moods_left.setImageResource(rankType.iconRes);
        ssb.clear();
        // The value text is drawn in #FD2652.
        ViewCommonUtils.append(ssb, item.getValue(), Color.parseColor("#FD2652"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv_hall_rank_moods.setText(ssb);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.tv_hall_rank_moods.getLayoutParams();
        // The end margin is 4dp for fans ranks and 12dp otherwise, written to the existing layout
        // params on every bind.
        params.setMargins(0, 0, SizeUtils.dp2px(context, isFromFansRank ? 4 : 12), 0);
    }


    /**
     * Static holder that only looks up its views; all binding is done in onBindViewHolder of the
     * enclosing binder.
     */
    public static class HallRankViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_hall_rank_tips;
        public View v_hall_rank_avatar_bg;
        public ImageView iv_hall_rank_avatar;
        public AppCompatTextView tv_hall_rank_name;
        public TextView tv_hall_rank_moods;
        public SVGAImageView iv_rank_living;
        public ImageView iv_hall_rank_avatar_decoration;
        public View divider;
        public View shadow;
        public AppCompatTextView vipInfo;
        public ImageView iv_hall_rank_moods_left;

        public HallRankViewHolder(View view) {
            super(view);
            iv_hall_rank_tips = view.findViewById(R.id.iv_hall_rank_tips);
            v_hall_rank_avatar_bg = view.findViewById(R.id.v_hall_rank_avatar_bg);
            iv_hall_rank_avatar = view.findViewById(R.id.iv_hall_rank_avatar);
            tv_hall_rank_name = view.findViewById(R.id.tv_hall_rank_name);
            vipInfo = view.findViewById(R.id.vip_info);
            tv_hall_rank_moods = view.findViewById(R.id.tv_hall_rank_moods);
            iv_hall_rank_moods_left = view.findViewById(R.id.iv_hall_rank_moods_left);
            iv_rank_living = view.findViewById(R.id.iv_rank_living);
            iv_hall_rank_avatar_decoration = view.findViewById(R.id.iv_hall_rank_avatar_decoration);
            divider = view.findViewById(R.id.divider);
            shadow = view.findViewById(R.id.shadow);

        }

    }
}
