/*
 * Binds FollowListModel rows of a relationship list. Each row shows a round avatar, an optional
 * VIP tag span, the display name, the ID, a living animation and a follow button. The follow
 * button's icon and selected state depend on the list type given to the constructor together with
 * the item's isFriend flag. Clicking a living member logs an analytics event and posts a live-room
 * event with AnchorData. Clicking anyone else opens the member page through Router, passing the
 * member id.
 */
package com.kx.mallwin.adapter.binder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.aouter.Router;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.app.view.span.VipLevelISpan;
import com.obronia.business.analytics.Analytics;
import com.obronia.business.vip.util.span.VipLevelTagSpan;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.livedata.VipGradeLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.response.repository.mallwin.member.FollowListModel;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGrade;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.util.SizeUtils;
import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * One binder instance serves one list type, fixed by paramsType at construction.
 */
public class SocialRelationshipBinder extends BaseItemViewDelegate<FollowListModel,
        SocialRelationshipBinder.SocialRelationshipHolder> {

    public static class SocialRelationshipHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView ivHeader;
        public AppCompatTextView tvUserName;
        private final AppCompatTextView tvUserId;
        public SVGAImageView ivLiving;
        public LinearLayout llFollow;
        public AppCompatTextView tvFollow;
        private final View line;
        public AppCompatTextView tag;

        public SocialRelationshipHolder(@NonNull final View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvUserId = itemView.findViewById(R.id.tv_user_id);
            ivLiving = itemView.findViewById(R.id.iv_living);
            llFollow = itemView.findViewById(R.id.ll_follow);
            tvFollow = itemView.findViewById(R.id.tv_follow);
            line = itemView.findViewById(R.id.line);
            tag = itemView.findViewById(R.id.tag);
        }
    }

    /**
     * Built once per binder from the singleton remote and local member-center data sources.
     */
    private final MemberCenterRepository centerRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(),
            MemberCenterLocalDataSource.getInstance());

    /**
     * 列表类型，决定关注按钮的图标与选中状态（1、2、3）
     */
    private final int paramsType;

    /**
     * The accepted types are 1, 2 and 3. Any other value leaves the follow button with no icon and
     * not selected.
     */
    public SocialRelationshipBinder(int paramsType) {
        this.paramsType = paramsType;
    }

    @NonNull
    @Override
    public SocialRelationshipHolder onCreateViewHolder(@NonNull final Context context,
                                                       @NonNull final ViewGroup parent) {
        return new SocialRelationshipHolder(LayoutInflater.from(context)
                .inflate(R.layout.fragment_social_relationship_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final SocialRelationshipHolder holder,
                                 @NonNull final FollowListModel item) {
        Context context = holder.itemView.getContext();

        // The avatar is cropped to a circle, and the default avatar is shown while loading and on
        // failure.
        Glide.with(context)
                .load(item.avatar)
                .apply(RequestOptions.circleCropTransform()
                        .error(R.drawable.icon_my_default_avatar)
                        .placeholder(R.drawable.icon_my_default_avatar))
                .into(holder.ivHeader);
        // The medal shows only when vipInfo exists and its isShowMedal flag is set.
        boolean show = item.vipInfo != null && item.vipInfo.isShowMedal;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (show) {
            int viperId = item.vipInfo.id;
            // The grade is looked up by the VIP id in the shared VipGradeLiveData, then drawn as a
            // tag span measured against the name view.
            VipGrade vipGrade = VipGradeLiveData.INSTANCE.getVipGradeById(item.vipInfo.id);
            ViewCommonUtils.append(ssb, "vipLevel",
                    new VipLevelTagSpan(holder.tvUserName, vipGrade, new VipLevelISpan(), 0.5f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The tag text is set even when ssb is empty, so a recycled row loses the previous
        // member's tag.
        holder.tag.setText(ssb);
        holder.tvUserName.setText(item.getShowName());
        // The member id is shown with an "ID:" prefix.
        holder.tvUserId.setText(String.format("%s", "ID:" + item.memberId));

        // The name is capped narrower when the VIP tag shares the row. For example, at density 3
        // the cap is 420px with the tag and 600px without it.
        int maxWidth = SizeUtils.dp2px(context, show ? 140.0f : 200.0f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.tvUserName.getLayoutParams();
        if (params.matchConstraintMaxWidth != maxWidth) {
            params.matchConstraintMaxWidth = maxWidth;
        }


        // Calling equals on the literal keeps a null liveStatus from throwing; null counts as not
        // living.
        boolean isLiving = "1".equals(item.liveStatus);
        holder.ivLiving.setVisibility(isLiving ? View.VISIBLE : View.GONE);
        if (isLiving) {
            // The animation asset is parsed from assets on each bind of a living row. It starts
            // only when parsing completes, and a parse error leaves the view visible with no
            // animation.
            SVGAParser parser = new SVGAParser(context);
            parser.decodeFromAssets("icon_living.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    holder.ivLiving.setVideoItem(svgaVideoEntity);
                    holder.ivLiving.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        }
        holder.itemView.setOnClickListener(v -> {
            Context context1 = v.getContext();
            // The click branch uses item.isLiving(), not the liveStatus check used for the
            // animation above.
            if (item.isLiving()) {
                //直播间进入
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("选择", "关注列表进入直播间");
                Analytics.getInstance().onEvent(v.getContext(), "直播间", paramsMap);
                // The live-room payload uses the constructor that takes the member id, nickname
                // and avatar.
                AnchorData data = new AnchorData(item.memberId, item.nickname, item.avatar);
                Intent intent = new Intent();
                intent.putExtra("anchor_data", data);
                EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
            } else {
                //会员中心进入
                Intent intent = new Intent();
                intent.putExtra("key_app_member_id", item.memberId);
                // Opens the "member_main" route with the member id under "key_app_member_id".
                Router.Companion.getInstance().navigateActivity(context1, "member_main", intent);
            }
        });
        Drawable drawableLeft = null;
        String followStr = "";
        boolean isFollowed = false;
        // For type 1 the icon is always mutual and the state is followed. For type 2 the state is
        // followed, with the mutual icon for friends and the already-follow icon otherwise. For
        // type 3 friends get the mutual icon and followed state; others get the add-follow icon
        // and unfollowed state.
        switch (paramsType) {
            case 1:
                drawableLeft = ContextCompat.getDrawable(context, R.drawable.chat_lib_each_other_follow);
                isFollowed = true;
                break;
            case 2:
                if (item.isFriend) {
                    drawableLeft = ContextCompat.getDrawable(context, R.drawable.chat_lib_each_other_follow);
                } else {
                    drawableLeft = ContextCompat.getDrawable(context, R.drawable.chat_lib_already_follow);
                }
                isFollowed = true;
                break;
            case 3:
                if (item.isFriend) {
                    drawableLeft = ContextCompat.getDrawable(context, R.drawable.chat_lib_each_other_follow);
                    isFollowed = true;
                    break;
                }
                drawableLeft = ContextCompat.getDrawable(context, R.drawable.chat_lib_add_follow);
                isFollowed = false;
                break;
            default:
                break;
        }
        holder.tvFollow.setText(followStr);
        // The selected state of the follow container reflects isFollowed.
        holder.llFollow.setSelected(isFollowed);
        // A null drawable, as in the default case, removes any icon left by a previous bind.
        holder.tvFollow.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

    }
}
