/*
 * Shows each user found by search as one row with a display name, an "ID:" line, a circular
 * avatar, a level tag and an animated live marker. The holder looks up the row's views once, and
 * each bind fills them from the item. The row's context is used for image loading and animation
 * decoding. Tapping a row opens the member page through the router, passing the member id.
 */
package com.kx.mallwin.adapter.binder.search;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.aouter.Router;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.app.view.span.MineLevelISpan;
import com.obronia.business.level.LevelTagSpan;
import com.obronia.repository.data.livedata.ShowTagModelLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.ShowTagTheme;
import com.obronia.repository.data.model.response.repository.mallwin.live.LevelTag;
import com.obronia.repository.data.model.response.repository.mallwin.member.SearchUserModel;
import com.obronia.util.ViewClickUtils;
import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SearchRecommendBinder extends BaseItemViewDelegate<SearchUserModel, SearchRecommendBinder.TestHistoryHolder> {

    @Override
    public TestHistoryHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new TestHistoryHolder(LayoutInflater.from(context).inflate(R.layout.fragment_search_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TestHistoryHolder holder, SearchUserModel item) {
        Context context = holder.itemView.getContext();
        holder.tvUserName.setText(item.getShowName());
        // The "%s" format returns the joined string unchanged, so a memberId of 42 shows as
        // "ID:42".
        holder.tvUserId.setText(String.format("%s", "ID:"+item.memberId));
        // The same default avatar is shown while the image loads and when the load fails.
        Glide.with(context)
                .load(item.avatar)
                .apply(RequestOptions.circleCropTransform().error(R.drawable.icon_my_default_avatar).placeholder(R.drawable.icon_my_default_avatar))
                .into(holder.ivHeader);

        // Anchors are looked up with type "2" and their anchorLevel, and other users with type "1"
        // and their level, always with the light theme.
        LevelTag tags = ShowTagModelLiveData.getLevelTag(ShowTagTheme.LIGHT, item.isAnchor?"2":"1", item.isAnchor?item.anchorLevel:item.level);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The level tag is drawn by a LevelTagSpan attached to the text "level".
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        ViewCommonUtils.append(ssb, "level",new LevelTagSpan(holder.level, tags, new MineLevelISpan()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.level.setText(ssb);
        // When liveStatus is null or empty, the marker's visibility is not set here, so it keeps
        // whatever state the holder last had.
        if (!TextUtils.isEmpty(item.liveStatus)) {
            // Only "1" counts as live, so any other non-empty status hides the marker.
            holder.ivLiving.setVisibility(item.liveStatus.equals("1") ? View.VISIBLE:View.GONE);
            if ("1".equals(item.liveStatus)) {
                // The asset is decoded again on each bind of a live user. On completion the
                // animation is set on the holder's view and started. onError does nothing, so the
                // marker stays visible but has no animation.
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
                },null);
            }
        }

        // The listener is replaced on each bind, so a tap always uses the item bound last. Taps
        // that isFastClick flags are ignored. Otherwise the member id goes under
        // "key_app_member_id" to the "member_main" route.
        holder.itemView.setOnClickListener(v -> {
            if(ViewClickUtils.isFastClick(v)){
                return;
            }
            Context context1 = v.getContext();
            Intent intent = new Intent();
            intent.putExtra("key_app_member_id", item.memberId);
            Router.Companion.getInstance().navigateActivity(context1, "member_main", intent);
        });
    }

    class TestHistoryHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView ivHeader;
        private final AppCompatTextView tvUserName;
        private final SVGAImageView ivLiving;
        private final AppCompatTextView tvUserId;
        private final AppCompatTextView level;

        public TestHistoryHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            ivLiving = itemView.findViewById(R.id.iv_living);
            tvUserId = itemView.findViewById(R.id.tv_user_id);
            level = itemView.findViewById(R.id.level);
        }
    }
}
