/*
 * Builds the cards of a two-column match grid, one card per MatchModel. Each card shows the first
 * member of each of two teams as two slanted avatar halves, plus the match type name, an optional
 * round game icon and the heat count. onBindViewHolder sizes and spaces the card from the screen
 * width and then calls ViewHolder.bind. bind fills the views, places the slanted halves and sets a
 * click listener. On click the listener builds AnchorData, logs an analytics event and posts an
 * "event_live_room" event. The layout-param objects params and gameParams belong to each holder
 * and are reused on every bind, so each bind sets all of their values again.
 */
package com.kx.mallwin.adapter.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.app.util.NumberUnitUtils;
import com.obronia.app.view.TrapezoidImageView;
import com.obronia.business.analytics.Analytics;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.MatchModel;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTabEnum;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delegate that turns a MatchModel into a grid card. The parentCategoryId it is given decides only
 * which analytics label a click records.
 */
public class MainHomeMatchItemBinder extends BaseItemViewDelegate<MatchModel, MainHomeMatchItemBinder.ViewHolder> {
    /**
     * Compared with HomeTabEnum.RECOMMEND.id when a card is clicked. When it is null, as after the
     * no-argument constructor, equals returns false and the live-list label is used.
     */
    public String parentCategoryId;
    boolean isScrolled = false;

    public MainHomeMatchItemBinder() {

    }

    public MainHomeMatchItemBinder(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public MainHomeMatchItemBinder(String parentCategoryId, boolean isScrolled) {
        this.parentCategoryId = parentCategoryId;
        this.isScrolled = isScrolled;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        // The layout is inflated with the parent but not attached, so the root view gets layout
        // params from the RecyclerView; the ViewHolder constructor depends on those params being
        // present.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_home_match_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MatchModel item) {
        int width = ScreenUtils.getScreenWidth(holder.itemView.getContext());
        // The cast requires the container's layout params to come from a GridLayoutManager; any
        // other layout manager throws ClassCastException here.
        GridLayoutManager.LayoutParams manager = (GridLayoutManager.LayoutParams) holder.container.getLayoutParams();
        // Half the screen minus 10dp gives a square card. For example, on a 1080px screen at
        // density 3 this is 540 - 30 = 510px for both width and height.
        manager.width = width / 2 - SizeUtils.dp2px(holder.itemView.getContext(), 10);
        manager.height = width / 2 - SizeUtils.dp2px(holder.itemView.getContext(), 10);
        //设置item 横向间距
        if (holder.getBindingAdapterPosition() % 2 == 0) {
            manager.setMargins(SizeUtils.dp2px(holder.itemView.getContext(), 7), 0, SizeUtils.dp2px(holder.itemView.getContext(), 3.5f), SizeUtils.dp2px(holder.itemView.getContext(), 7));
        } else {
            manager.setMargins(SizeUtils.dp2px(holder.itemView.getContext(), 3.5f), 0, SizeUtils.dp2px(holder.itemView.getContext(), 7), SizeUtils.dp2px(holder.itemView.getContext(), 7));
        }
        holder.bind(item);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView container;
        MarqueeTextView room_tv;
        TextView left_tv;
        TextView right_tv;
        TextView titleTv;
        TextView count_tv;
        ImageView coverIv;
        ImageView gameIv;
        LinearLayout ll_game;
        TrapezoidImageView pkLeft_iv;
        TrapezoidImageView pkRight_iv;
        /**
         * Field initializers run after super(itemView), so itemView is already set when these read
         * its context. Both objects are created once per holder and then changed in place by bind.
         */
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(itemView.getContext(), 16.5f));
        ConstraintLayout.LayoutParams gameParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(itemView.getContext(), 16.5f));
        FrameLayout live_pk_game;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            room_tv = itemView.findViewById(R.id.room_tv);
            left_tv = itemView.findViewById(R.id.left_tv);
            right_tv = itemView.findViewById(R.id.right_tv);
            titleTv = itemView.findViewById(R.id.turn_tv);
            count_tv = itemView.findViewById(R.id.online_count_tv);
            ll_game = itemView.findViewById(R.id.ll_game);
            coverIv = itemView.findViewById(R.id.cover_iv);
            gameIv = itemView.findViewById(R.id.iv_game);
            live_pk_game = itemView.findViewById(R.id.live_fly_pk_game);
            pkLeft_iv = itemView.findViewById(R.id.live_anchor_iv_left);
            pkRight_iv = itemView.findViewById(R.id.live_anchor_iv_right);


            ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
            // Integer division truncates before the multiply by 13. For example, widthPixels 1080
            // at density 3 gives (1080 - 3) / 2 = 538, then 538 / 18 = 29, and 29 * 13 = 377px.
            itemParams.height = (itemView.getContext().getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(itemView.getContext(), 1)) / 2 / 18 * 13;

            itemView.setLayoutParams(itemParams);
        }

        /**
         * Fills every view on each bind, including clearing values in the fallback branches,
         * because a recycled holder still holds the previous item's text and images.
         */
        public void bind(MatchModel item) {
            Context context = itemView.getContext();


            titleTv.setText(item.typeName);


            // These options serve both avatar halves. They center-crop the image and show the
            // default placeholder while loading and on failure.
            RequestOptions leftRequestOptions = new RequestOptions().centerCrop().error(R.drawable.icon_default_image_placeholder)
                    .placeholder(R.drawable.icon_default_image_placeholder).encodeFormat(Bitmap.CompressFormat.PNG).format(DecodeFormat.PREFER_ARGB_8888);
            // Filled only when at least two teams with members exist; the click listener captures
            // this list, so it stays empty otherwise.
            List<String> matchMemberIds = new ArrayList<>();
            if (item.teamList != null && item.teamList.size() >= 2
                    && item.teamList.get(0).memberList != null && !item.teamList.get(0).memberList.isEmpty()
                    && item.teamList.get(1).memberList != null && !item.teamList.get(1).memberList.isEmpty()) {
                MatchModel.Team leftTeam = item.teamList.get(0);
                MatchModel.Team rightTeam = item.teamList.get(1);
                // Only the first member of each team is shown. Nicknames over 5 characters are cut
                // to 5 plus "...", and an empty nickname shows as blank text.
                String leftName = TextUtils.isEmpty(leftTeam.memberList.get(0).nickname) ? "" : leftTeam.memberList.get(0).nickname.length() > 5 ?
                        leftTeam.memberList.get(0).nickname.substring(0, 5) + "..." : leftTeam.memberList.get(0).nickname;
                String rightName = TextUtils.isEmpty(rightTeam.memberList.get(0).nickname) ? "" : rightTeam.memberList.get(0).nickname.length() > 5 ?
                        rightTeam.memberList.get(0).nickname.substring(0, 5) + "..." : rightTeam.memberList.get(0).nickname;
                // When two teams with members are missing, the else branch below clears these views.
                left_tv.setText(leftName);
                right_tv.setText(rightName);
                // Both avatars are loaded into the slanted views. A null avatar URL falls through
                // to the error drawable set in the options.
                Glide.with(context).load(leftTeam.memberList.get(0).avatar).apply(leftRequestOptions).into(pkLeft_iv);
                Glide.with(context).load(rightTeam.memberList.get(0).avatar).apply(leftRequestOptions).into(pkRight_iv);
                // The ids are added in left-then-right order, so a click sends them in that order.
                matchMemberIds.add(leftTeam.memberList.get(0).memberId);
                matchMemberIds.add(rightTeam.memberList.get(0).memberId);
            } else {
                left_tv.setText("");
                right_tv.setText("");
                // Clearing cancels any Glide load still pending from an earlier bind. Without it,
                // a late result could replace the placeholder set just below.
                Glide.with(context).clear(pkLeft_iv);
                Glide.with(context).clear(pkRight_iv);
                pkLeft_iv.setImageResource(R.drawable.icon_default_image_placeholder);
                pkRight_iv.setImageResource(R.drawable.icon_default_image_placeholder);
            }


            //有游戏图片时，名称右移且内边距加大
            if (!TextUtils.isEmpty(item.gameImg)) {
                // With a game icon, the room name moves from a 10dp to a 16dp start margin and its
                // left padding grows from 7dp to 14dp, making room for the icon.
                params.setMargins(SizeUtils.dp2px(context, 16), SizeUtils.dp2px(context, 10), 0, 0);
                room_tv.setPadding(SizeUtils.dp2px(context, 14), 0, SizeUtils.dp2px(context, 7), 0);
                // 0 is the value of ConstraintLayout.LayoutParams.PARENT_ID, so this constrains
                // the game icon to the parent's start and top edges.
                gameParams.startToStart = 0;
                gameParams.topToTop = 0;
                gameParams.setMargins(SizeUtils.dp2px(context, 8), SizeUtils.dp2px(context, 10), 0, 0);
                RequestOptions options = new RequestOptions().centerCrop().circleCrop();
                Glide.with(context).load(item.gameImg).apply(options).into(gameIv);
            } else {
                params.setMargins(SizeUtils.dp2px(context, 10), SizeUtils.dp2px(context, 10), 0, 0);
                room_tv.setPadding(SizeUtils.dp2px(context, 7), 0, SizeUtils.dp2px(context, 7), 0);
            }
            // The constraints are set again on every bind because params is shared across binds,
            // and setLayoutParams then applies the updated margins.
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            room_tv.setLayoutParams(params);

            //计算斜切图宽度
            ViewGroup.LayoutParams itemParams = itemView.getLayoutParams();
            float inclineAngle = 22.0f;
            // Half of the 22dp incline in pixels. For example, at density 3 this is 66 / 2 = 33px.
            int dividerWidth = SizeUtils.dp2px(context, inclineAngle) / 2;
            ViewGroup.LayoutParams leftParams = pkLeft_iv.getLayoutParams();
            // The left half reaches dividerWidth past the middle so the two slanted edges can
            // overlap. With a 510px card this gives 255 + 33 = 288px.
            leftParams.width = itemParams.width / 2 + dividerWidth;
            pkLeft_iv.setLayoutParams(leftParams);
            pkLeft_iv.setIncline(inclineAngle).setRadius(5);

            ViewGroup.LayoutParams rightParams = pkRight_iv.getLayoutParams();
            // The right half is one pixel wider and starts one pixel earlier, at 255 - 33 - 1 =
            // 221px, so it covers 221..510 against the left half's 0..288. itemParams.width must
            // be a real pixel size here, because MATCH_PARENT or WRAP_CONTENT are negative values.
            rightParams.width = itemParams.width / 2 + dividerWidth + 1;
            ViewGroup.MarginLayoutParams rightMarginLayoutParams;
            // The margin setter needs MarginLayoutParams. Other params are wrapped in a new
            // MarginLayoutParams that copies their width and height.
            if (rightParams instanceof ViewGroup.MarginLayoutParams) {
                rightMarginLayoutParams = (ViewGroup.MarginLayoutParams) rightParams;
            } else {
                rightMarginLayoutParams = new ViewGroup.MarginLayoutParams(rightParams);
            }
            rightMarginLayoutParams.setMargins(itemParams.width / 2 - dividerWidth - 1, 0, 0, 0);
            pkRight_iv.setLayoutParams(rightMarginLayoutParams);
            pkRight_iv.setIncline(inclineAngle).setRadius(5);

            // The heat count is formatted by NumberUnitUtils before it is shown.
            count_tv.setText(NumberUnitUtils.formatNum2Int(item.heat));

            // The listener is replaced on every bind and captures this bind's item and
            // matchMemberIds, so a recycled card always opens the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    // Quick repeat taps are dropped. A tap while offline shows a toast and stops
                    // before any event is sent.
                    if (!ViewClickUtils.isFastClick(v)) {
                        if (!NetworkUtils.isConnected(v.getContext())) {
                            ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                            return;
                        }
                        // Picks the avatar of whichever team's first member has the anchor's id.
                        // Team 1 is checked after team 0, so it wins if both match, and anchorUrl
                        // stays null if neither matches. The equals calls need a non-null anchorId
                        // whenever a first member exists.
                        String anchorUrl = null;
                        if (item.teamList != null && !item.teamList.isEmpty()) {
                            if (item.teamList.get(0).memberList != null && !item.teamList.get(0).memberList.isEmpty()) {
                                if (item.anchorId.equals(item.teamList.get(0).memberList.get(0).memberId)) {
                                    anchorUrl = item.teamList.get(0).memberList.get(0).avatar;
                                }
                            }
                            if (item.teamList.size() >= 2) {
                                if (item.teamList.get(1).memberList != null && !item.teamList.get(1).memberList.isEmpty()) {
                                    if (item.anchorId.equals(item.teamList.get(1).memberList.get(0).memberId)) {
                                        anchorUrl = item.teamList.get(1).memberList.get(0).avatar;
                                    }
                                }
                            }
                        }

                        // The item id is passed to the constructor and is also stored as
                        // scheduleId. The member id list is empty when bind found fewer than two
                        // teams with members.
                        AnchorData data = new AnchorData(item.anchorId, item.id, item.matchName, anchorUrl);
                        data.matchMemberList = matchMemberIds;
                        data.scheduleId = item.id;
                        Map<String, String> paramsMap = new HashMap<>();
                        if (HomeTabEnum.RECOMMEND.id.equals(parentCategoryId)) {
                            paramsMap.put("选择", "推荐列表进入直播间");
                        } else {
                            paramsMap.put("选择", "直播列表点击进入直播间");
                        }
                        // The event is recorded before the live-room event is posted, so it is
                        // logged even if nothing handles the post.
                        Analytics.getInstance().onEvent(v.getContext(), "直播间", paramsMap);

                        Intent intent = new Intent();
                        intent.putExtra("anchor_data", data);
                        // The AnchorData travels as an Intent extra under "anchor_data", wrapped
                        // in an event named "event_live_room".
                        EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
                    }
                }
            });
        }
    }

    /**
     * Changes isScrolled after construction. The constructor taking two arguments sets the same
     * field.
     */
    public void setScrolled(boolean scrolled) {
        isScrolled = scrolled;
    }

}
