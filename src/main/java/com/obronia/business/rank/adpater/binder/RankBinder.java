/*
 * Binds ranking rows in a RecyclerView list, showing each RankModel with an avatar, a rank badge,
 * a nickname with an optional VIP medal, a live indicator and a ranking value. The delegate
 * inflates the row layout and hands each item to HallRankViewHolder.bind. bind first calls
 * initAvatarIv to set up the avatar area and click handling, then fills the text and the live
 * animation. The adapter position drives the look: positions 0 to 2 get coloured avatar rings and
 * drawables named after the position, later rows get a grey numbered badge, and the background
 * colour comes from the colour handler. Tapping a row opens the live room, a user detail card or
 * the member page, depending on the item and on anchorId.
 */
package com.obronia.business.rank.adpater.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.Locale;

/**
 * Item delegate holding the settings shared by every row it binds: the anchor context, the rank
 * type whose label is fetched for the value, and the background colour strategy.
 */
public class RankBinder extends BaseItemViewDelegate<RankModel, RankBinder.HallRankViewHolder> {
    /**
     * Maps an adapter position to a row background colour; bind calls it once per row, after all
     * other content is set.
     */
    public interface IRankBackgroundColorHandler {
        int getBgColor(int position);
    }

    private final IRankBackgroundColorHandler bgColorHandler;
    private final Rank.Type rankType;
    /**
     * When non-empty, tapping a member who is not live sends a detail-card event carrying this id
     * instead of opening the member page.
     */
    private final String anchorId;

    public RankBinder(String anchorId, Rank.Type rankType) {
        // Default striping alternates by parity: position 0 gets #F7F7F7, position 1 white,
        // position 2 #F7F7F7 again.
        this(anchorId, rankType, position -> Color.parseColor(position % 2 == 0 ? "#F7F7F7" : "#ffffff"));
    }

    public RankBinder(String anchorId, Rank.Type rankType, IRankBackgroundColorHandler bgColorHandler) {
        this.anchorId = anchorId;
        this.rankType = rankType;
        this.bgColorHandler = bgColorHandler;
    }

    @Override
    public HallRankViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new HallRankViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_lib_rv_item_rank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(HallRankViewHolder holder, RankModel item) {
        holder.bind(item);
    }


    /**
     * Inner, non-static class, so bind and the click listener can read anchorId, rankType and
     * bgColorHandler of the enclosing binder.
     */
    class HallRankViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_hall_rank_tips;
        public View v_hall_rank_avatar_bg;
        public ImageView iv_hall_rank_avatar;
        public TextView tv_hall_rank;
        public TextView tv_hall_rank_name;
        public TextView tv_hall_rank_moods;
        public SVGAImageView iv_rank_living;
        public ImageView iv_hall_rank_avatar_decoration;
        public View divider;
        public AppCompatTextView vipInfo;


        /**
         * Ring colours for the top positions; the array length also sets how many positions
         * showAvatarBg treats as top rows.
         */
        int[] avatar_bg_colors = new int[]{Color.parseColor("#FFCC00"), Color.parseColor("#71B1F3"), Color.parseColor("#F7B26F")};

        RoundRectShapeDrawable roundRectShapeDrawable;

        public HallRankViewHolder(View view) {
            super(view);
            iv_hall_rank_tips = view.findViewById(R.id.iv_hall_rank_tips);
            v_hall_rank_avatar_bg = view.findViewById(R.id.v_hall_rank_avatar_bg);
            iv_hall_rank_avatar = view.findViewById(R.id.iv_hall_rank_avatar);
            tv_hall_rank = view.findViewById(R.id.tv_hall_rank);
            tv_hall_rank_name = view.findViewById(R.id.tv_hall_rank_name);
            tv_hall_rank_moods = view.findViewById(R.id.tv_hall_rank_moods);
            iv_rank_living = view.findViewById(R.id.iv_rank_living);
            iv_hall_rank_avatar_decoration = view.findViewById(R.id.iv_hall_rank_avatar_decoration);
            divider = view.findViewById(R.id.divider);
            vipInfo = view.findViewById(R.id.vip_info);
        }


        /**
         * True for positions below the colour array length, so 0, 1 and 2 with three colours;
         * initAvatarIv uses it to choose the avatar view and the badge style.
         */
        boolean showAvatarBg() {
            return this.getAdapterPosition() < avatar_bg_colors.length;
        }

        int getDefaultIcon() {
            return R.drawable.icon_my_default_avatar;
        }

        /**
         * Colours the whole value with color_rank_value; SPAN_INCLUSIVE_EXCLUSIVE means text
         * inserted at the start would also take the colour.
         */
        SpannableStringBuilder moods(final Context context, String tips, String moods) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(String.format(Locale.CHINA, "%s", moods));
            stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_rank_value)), 0, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        }

        /**
         * Fills one row: initAvatarIv handles the avatar, rank badge and click tag, the rest sets
         * name, medal, colours, live icon and value, and the background is applied last.
         */
        void bind(RankModel rank) {
            initAvatarIv(rank);
            final Context context = itemView.getContext();
            String nickName = rank.getShowName();
            ScreenType screenType = ScreenType.getScreenType(context.getResources());
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // A medal shows only when vipInfo exists and isShowMedal is set; otherwise ssb stays
            // empty, so setText clears any medal left on a recycled holder.
            boolean isShow = rank.vipInfo != null && rank.vipInfo.isShowMedal;
            if (isShow) {
                // The grade is looked up by id in VipGradeLiveData.INSTANCE and wrapped in a tag
                // span tied to tv_hall_rank_name.
                VipGrade vipGrade = VipGradeLiveData.INSTANCE.getVipGradeById(rank.vipInfo.id);
                VipLevelTagSpan tagSpan = new VipLevelTagSpan(
                        tv_hall_rank_name,
                        vipGrade,
                        new VipLevelISpan(),
                        0.5f);
                ViewCommonUtils.append(ssb, "vipLevel", tagSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            vipInfo.setText(ssb);
            tv_hall_rank_name.setText(nickName);
            // The nickname cap shrinks to leave room for the medal, 134dp with it and 180dp
            // without, converted to pixels for the current density.
            int maxWidth = SizeUtils.dp2px(context, isShow ? 134 : 180);
            ConstraintLayout.LayoutParams nicknameLp = (ConstraintLayout.LayoutParams) tv_hall_rank_name.getLayoutParams();
            // The cap is written only when it differs, so a rebind in the same state leaves the
            // layout params untouched.
            if (nicknameLp.matchConstraintMaxWidth != maxWidth) {
                nicknameLp.matchConstraintMaxWidth = maxWidth;
            }
            // memberId is stored under the view's own id as the tag key, so the member a name
            // belongs to can be read back from the view.
            tv_hall_rank_name.setTag(R.id.tv_hall_rank_name, rank.memberId);
            // Landscape uses white text and shows the divider; portrait uses black text and hides
            // it.
            tv_hall_rank_name.setTextColor(screenType == ScreenType.LANDSCAPE ? Color.WHITE : ContextCompat.getColor(context, R.color.black));
            divider.setVisibility(screenType == ScreenType.LANDSCAPE ? View.VISIBLE : View.GONE);
            boolean isLiving = rank.isLiving();
            // Each bind of a live item creates a parser that decodes icon_living.svga from assets;
            // onComplete sets the result on the view and starts playback, and onError does
            // nothing.
            if (isLiving) {
                SVGAParser parser = new SVGAParser(iv_rank_living.getContext());
                parser.decodeFromAssets("icon_living.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@Nullable SVGAVideoEntity svgaVideoEntity) {
                        HallRankViewHolder.this.iv_rank_living.setVideoItem(svgaVideoEntity);
                        HallRankViewHolder.this.iv_rank_living.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
            }
            // Visibility is set in both cases on every bind, so a recycled holder does not keep
            // the live icon of an earlier item.
            iv_rank_living.setVisibility(isLiving ? View.VISIBLE : View.GONE);

            // The shown text is built from rank.getValue(); the string from rankType.valRes is
            // passed as the tips argument.
            tv_hall_rank_moods.setText(
                    moods(
                            itemView.getContext(),
                            iv_rank_living.getContext().getString(rankType.valRes),
                            rank.getValue())
            );
            itemView.setBackgroundColor(bgColorHandler.getBgColor(getAdapterPosition()));
        }

        /**
         * Both avatar views are hidden first, then only the one for this position is shown:
         * iv_hall_rank_avatar for top rows, iv_hall_rank_avatar_decoration for the rest.
         */
        private void initAvatarIv(RankModel rank) {
            iv_hall_rank_avatar_decoration.setVisibility(View.GONE);
            iv_hall_rank_avatar.setVisibility(View.GONE);
            ImageView avatarIv = showAvatarBg() ? iv_hall_rank_avatar : iv_hall_rank_avatar_decoration;
            avatarIv.setVisibility(View.VISIBLE);
            // Glide loads the avatar circle-cropped, with the default icon shown while loading and
            // if the load fails.
            Glide
                    .with(itemView.getContext())
                    .load(rank.getAvatar())
                    .apply(new RequestOptions().circleCrop().error(getDefaultIcon()))
                    .apply(new RequestOptions().placeholder(getDefaultIcon()))
                    .into(avatarIv);
            // The row keeps its current RankModel as a tag, and the listener reads it at click
            // time, so a recycled holder acts on the item it was last bound to.
            itemView.setTag(R.id.iv_hall_rank_avatar, rank);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click is dropped when ViewClickUtils flags it as too fast, when there is
                    // no network (a toast is shown), or when memberId is null or empty.
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }
                    if (!NetworkUtils.isConnected(v.getContext())) {
                        ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                        return;
                    }
                    RankModel rank = (RankModel) itemView.getTag(R.id.iv_hall_rank_avatar);
                    String memberId = rank.memberId;
                    if (TextUtils.isEmpty(memberId)) {
                        return;
                    }

                    Context context = v.getContext();
                    // Live members open their room through an event carrying AnchorData with id,
                    // nickname and avatar.
                    if (rank.isLiving()) {
                        AnchorData anchorData = new AnchorData(rank.memberId, rank.nickname, rank.avatar);
                        Intent intent = new Intent();
                        intent.putExtra("anchor_data", anchorData);
                        EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
                    } else {
                        // 先判断有没有主播id
                        if (!TextUtils.isEmpty(anchorId)) {
                            Intent intent = new Intent();
                            intent.putExtra("key_app_member_id", memberId);
                            intent.putExtra("anchor_id", anchorId);
                            EventIntentLiveData.send(new EventWrapper<>("event_live_user_detail_card", intent));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("key_app_member_id", memberId);
                            Router.Companion.getInstance().navigateActivity(context, "member_main", intent);
                        }
                    }
                }
            });
            // Top rows get a ring filled with the position colour and a 21dp radius on all four
            // corners, plus badge and tips drawables looked up by name with the position appended,
            // e.g. position 1 uses icon_rank_no_1 and icon_rank_avatar_1.
            if (showAvatarBg()) {
                RoundRectShapeDrawable roundRectShapeDrawable = new RoundRectShapeDrawable();
                int radius = SizeUtils.dp2px(itemView.getContext(), 21);
                roundRectShapeDrawable.setColor(avatar_bg_colors[getAdapterPosition()]);
                roundRectShapeDrawable.setRadius(radius, radius, radius, radius);
                // The badge text is cleared because the drawable carries the rank for top rows.
                tv_hall_rank.setText("");
                tv_hall_rank.setBackgroundResource(ResUtils.iDraw(itemView.getContext(), "icon_rank_no_" + getAdapterPosition()));
                v_hall_rank_avatar_bg.setBackground(roundRectShapeDrawable);
                iv_hall_rank_tips.setVisibility(View.VISIBLE);
                iv_hall_rank_tips.setImageResource(ResUtils.iDraw(itemView.getContext(), "icon_rank_avatar_" + getAdapterPosition()));
            } else {
                // Other rows show a 1-based number on a grey badge, so position 5 shows 6; the
                // ring is made transparent and the tips icon becomes INVISIBLE, keeping its space
                // in the layout.
                tv_hall_rank.setText(String.format(Locale.CHINA, "%d", (getAdapterPosition() + 1)));
                tv_hall_rank.setBackgroundResource(R.drawable.bg_rank_item_no_grey);
                v_hall_rank_avatar_bg.setBackgroundColor(Color.TRANSPARENT);
                iv_hall_rank_tips.setVisibility(View.INVISIBLE);
            }
        }
    }
}
