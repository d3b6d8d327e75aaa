/*
 * Renders one live-room card in a two-column home grid and handles taps on it. onBindViewHolder
 * first sizes the card from the screen width and sets its margins by column, then calls
 * ViewHolder.bind. bind fills in the name, room title, heat, cover, game badge, lock icon and
 * betting banner from the AnchorModel. The click listener reads the whole adapter through the
 * enclosing binder, so it needs the outer instance and its adapter. A tap on a live room either
 * asks for the user's own broadcast or sends an event carrying every live anchor in the list; a
 * tap on an offline room opens the member page.
 */
package com.kx.mallwin.adapter.binder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.aouter.Router;
import com.obronia.app.util.NumberUnitUtils;
import com.obronia.business.analytics.Analytics;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.GameRecordModel;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.AnchorModel;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTabEnum;
import com.obronia.repository.data.model.response.repository.mallwin.live.LockPermission;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class MainHomeAnchorItemBinder extends BaseItemViewDelegate<AnchorModel, MainHomeAnchorItemBinder.ViewHolder> {
    /**
     * Compared with HomeTabEnum.RECOMMEND.id only to pick the analytics label on click; it may be
     * null with the no-argument constructor.
     */
    public String parentCategoryId;

    private final ScheduledExecutorService scheduledExecutorService;

    // 初始滚动标志，默认为false
    boolean isScrolled=false;

    public MainHomeAnchorItemBinder(){
        super();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    public MainHomeAnchorItemBinder(String parentCategoryId) {
        super();
        this.parentCategoryId = parentCategoryId;
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * MainHomeGroupAnchorBinder uses this constructor and passes true when the group category is
     * "0" or "1".
     */
    public  MainHomeAnchorItemBinder(String parentCategoryId, boolean isScrolled) {
        super();
        this.parentCategoryId = parentCategoryId;
        this.isScrolled = isScrolled;
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_home_anchor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, AnchorModel item) {
        // The card side is half the screen width minus 10dp. For example, on a 1080px screen at
        // density 3, 1080 / 2 - 30 = 510px, and the height is the same, so the card is square.
        int width = ScreenUtils.getScreenWidth(holder.itemView.getContext());
        // The cast requires the container to be laid out directly by a GridLayoutManager; any
        // other parent type throws ClassCastException here.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.container.getLayoutParams();
        layoutParams.width = width / 2 - SizeUtils.dp2px(holder.itemView.getContext(), 10);
        layoutParams.height = width / 2 - SizeUtils.dp2px(holder.itemView.getContext(), 10);
        // In a two-column grid, even positions are in the left column. They get 7dp outside and
        // 3.5dp inside, and odd positions the reverse. Two neighbours then leave 3.5 + 3.5 = 7dp
        // between them, the same as the outer edges. The position is read at bind time, so an item
        // that moves column needs rebinding to swap its margins.
        if (holder.getBindingAdapterPosition() % 2 == 0) {
            layoutParams.setMargins(SizeUtils.dp2px(holder.itemView.getContext(), 7), 0,
                    SizeUtils.dp2px(holder.itemView.getContext(), 3.5f), SizeUtils.dp2px(holder.itemView.getContext(), 7));
        } else {
            layoutParams.setMargins(SizeUtils.dp2px(holder.itemView.getContext(), 3.5f), 0,
                    SizeUtils.dp2px(holder.itemView.getContext(), 7), SizeUtils.dp2px(holder.itemView.getContext(), 7));
        }
        holder.bind(item, holder.getBindingAdapterPosition());
    }

    public void setScrolled(boolean scrolled) {
        isScrolled = scrolled;
    }

    /**
     * The holder is an inner class because the click listener reaches
     * MainHomeAnchorItemBinder.this.getAdapter() and parentCategoryId.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView container;
        MarqueeTextView room_tv;
        TextView nick_tv;
        TextView count_tv;
        ImageView coverIv;
        LinearLayout ll_game;
        ImageView gameIv, living_iv;
        /**
         * A single params object per holder is reused for the game badge on every bind. Its 16.5dp
         * height is fixed at construction, and its constraints and margins are set again each time
         * a badge is shown.
         */
        ConstraintLayout.LayoutParams gameParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , SizeUtils.dp2px(itemView.getContext(), 16.5f));
        LinearLayout live_lock;
        ConstraintLayout mGameRecordLayout;
        MarqueeTextView mGameRecordTv;
        AppCompatTextView lock_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            room_tv = itemView.findViewById(R.id.room_tv);
            nick_tv = itemView.findViewById(R.id.nick_tv);
            count_tv = itemView.findViewById(R.id.online_count_tv);
            coverIv = itemView.findViewById(R.id.cover_iv);
            ll_game = itemView.findViewById(R.id.ll_game);
            gameIv = itemView.findViewById(R.id.iv_game);
            living_iv = itemView.findViewById(R.id.living_iv);
            live_lock = itemView.findViewById(R.id.live_lock);
            mGameRecordLayout = itemView.findViewById(R.id.mGameRecordLayout);
            mGameRecordTv = itemView.findViewById(R.id.mGameRecordTv);
            lock_tv = itemView.findViewById(R.id.tv_live_lock);

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The height takes half the screen width, less 1dp, in the ratio 13:18. The integer
            // division truncates before the multiply. For example, with 1080px at density 3: (1080
            // - 3) / 2 = 538, 538 / 18 = 29, and 29 * 13 = 377px. onBindViewHolder later resizes
            // the container.
            layoutParams.height = (itemView.getContext().getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(itemView.getContext(), 1)) / 2 / 18 * 13;
            itemView.setLayoutParams(layoutParams);
        }

        public void bind(AnchorModel item, int position) {

            nick_tv.setText(item.nickname);
            // An empty room name hides the title view entirely rather than showing blank text.
            if (TextUtils.isEmpty(item.roomName)) {
                room_tv.setVisibility(View.GONE);
            } else {
                room_tv.setVisibility(View.VISIBLE);
                room_tv.setText(item.roomName);
            }

            // The title's leading icon is set only when categoryCode is non-empty; otherwise a
            // recycled holder keeps the icon from its previous item. Single-audio rooms get the
            // voice icon. Other rooms get the pk icon only when the OBS_NOT_OPEN flag is decoded
            // from mSwitch, and otherwise no icon.
            if (!TextUtils.isEmpty(item.categoryCode)) {
                if (CategoryType.SINGLE_AUDIO.value().equals(item.categoryCode)) {
                    room_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_home_voice, 0, 0, 0);
                } else {
                    //未开通导播台默认显示导播
                    List<LockPermission> lockPermissionList = LockPermission.getLockPermission(item.mSwitch);
                    if (lockPermissionList.size() > 0 && lockPermissionList.contains(LockPermission.OBS_NOT_OPEN)) {
                        room_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_home_pk, 0, 0, 0);
                    } else {
                        room_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            }

            // The heat is always formatted, but it is visible only for a live room. INVISIBLE
            // keeps its space, so the layout does not shift between live and offline cards.
            count_tv.setText(NumberUnitUtils.formatNum2Int(item.heat));
            count_tv.setVisibility(item.isLiving() ? View.VISIBLE : View.INVISIBLE);
            Context context = itemView.getContext();

            // The living icon follows signedAnchor, not isLiving().
            living_iv.setVisibility(item.signedAnchor ? View.VISIBLE : View.GONE);
            // Cover loading center-crops the image, shows the default placeholder while loading
            // and on failure, encodes cached bitmaps as WEBP, and decodes in ARGB_8888.
            RequestOptions options = new RequestOptions().centerCrop()
                    .error(R.drawable.icon_default_image_placeholder)
                    .placeholder(R.drawable.icon_default_image_placeholder)
                    .encodeFormat(Bitmap.CompressFormat.WEBP)
                    .format(DecodeFormat.PREFER_ARGB_8888);
            Glide.with(context).load(item.coverImage).apply(options).into(coverIv);
            // With a game image, the badge is pinned 8dp from the start and 10dp from the top of
            // the parent, and the image is drawn circle-cropped. Without one, the badge is hidden.
            // The title padding is the same in both branches.
            if (!TextUtils.isEmpty(item.gameImg)) {//拼接图标
                ll_game.setVisibility(View.VISIBLE);
                room_tv.setPadding(SizeUtils.dp2px(context, 6), 0, SizeUtils.dp2px(context, 7), 0);
                gameParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                gameParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                gameParams.setMargins(SizeUtils.dp2px(context, 8), SizeUtils.dp2px(context, 10), 0, 0);
                ll_game.setLayoutParams(gameParams);
                RequestOptions sOptions = new RequestOptions().centerCrop().circleCrop();
                Glide.with(context).load(item.gameImg).apply(sOptions).into(gameIv);
            } else {
                ll_game.setVisibility(View.GONE);
                room_tv.setPadding(SizeUtils.dp2px(context, 6), 0, SizeUtils.dp2px(context, 7), 0);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Context context = v.getContext();

                    // Repeated taps that ViewClickUtils rejects as too fast are dropped before any
                    // network check or navigation.
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }

                    // Without a connection, the tap only shows a toast and nothing is opened.
                    if (!NetworkUtils.isConnected(v.getContext())) {
                        ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                        return;
                    }


                    AnchorData data = new AnchorData(item.memberId, item.nickname, item.coverImage);
                    // For a live room, the list holds every live AnchorModel in the adapter, in
                    // adapter order, including the tapped one. Other item types and offline
                    // anchors are skipped.
                    if (item.isLiving()) {
                        ArrayList<AnchorData> list = new ArrayList<>();
                        for (Object object : MainHomeAnchorItemBinder.this.getAdapter().getItems()) {
                            if (object instanceof AnchorModel) {
                                AnchorModel anchorModel = (AnchorModel) object;
                                if (anchorModel.isLiving()) {
                                    AnchorData anchorData = new AnchorData(anchorModel.memberId, anchorModel.nickname, anchorModel.coverImage);
                                    list.add(anchorData);
                                }
                            }
                        }
                        // When the tapped anchor is the signed-in member, event_open_live is sent
                        // with an empty intent and the click stops there. This happens only if the
                        // top activity is a FragmentActivity; otherwise the tap falls through and
                        // opens the room like any other.
                        if (data.memberId.equals(MemberInfoLiveData.getId())) {


                            Activity activity = ActivityManager.getInstance().topOfStackActivity();
                            if (activity instanceof FragmentActivity) {
                                Intent intent = new Intent();

                                EventIntentLiveData.send(new EventWrapper<>("event_open_live", intent));

                                return;
                            }
                        }

                        // The analytics choice label differs only by whether this binder belongs
                        // to the recommend tab.
                        Map<String, String> map = new HashMap<>();
                        if (HomeTabEnum.RECOMMEND.id.equals(parentCategoryId)) {
                            map.put("选择", "推荐列表进入直播间");
                        } else {
                            map.put("选择", "直播列表点击进入直播间");
                        }
                        Analytics.getInstance().onEvent(v.getContext(), "直播间", map);

                        // The tapped anchor and the live list travel together in one
                        // event_live_room event. AnchorData must therefore be Parcelable for
                        // putParcelableArrayListExtra to compile.
                        Intent intent = new Intent();
                        intent.putExtra("anchor_data", data);
                        intent.putParcelableArrayListExtra("anchor_data_list", list);
                        EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
                    } else {
                        // An offline room opens the member_main route for that member, with
                        // control_user_main_live set to true.
                        Intent intent = new Intent();
                        intent.putExtra("key_app_member_id", data.memberId);
                        intent.putExtra("control_user_main_live", true);
                        Router.Companion.getInstance().navigateActivity(context, "member_main", intent);
                    }
                }
            });

            //开播状态锁
            List<LockPermission> permissionList = LockPermission.getLockPermission(item.mSwitch);
            // No flags decoded from mSwitch means no lock, so the badge is hidden and the icon
            // cleared.
            if (permissionList.size() <= 0) {
                live_lock.setVisibility(View.GONE);
                lock_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                // Any flag decoded from switchState picks the "open" variant of the icon;
                // otherwise the selector drawable is used. A password-plus-gift lock shows the
                // combined icon, a single lock shows its own, and other flags alone hide the
                // badge.
                List<LockPermission> stateList = LockPermission.getLockPermission(item.switchState);
                boolean hasPwd = permissionList.contains(LockPermission.PASSWORD);
                boolean hasGift = permissionList.contains(LockPermission.GIFT);
                if (hasPwd && hasGift) {
                    live_lock.setVisibility(View.VISIBLE);
                    lock_tv.setCompoundDrawablesWithIntrinsicBounds(stateList.size() > 0 ?
                            R.drawable.icon_home_all_lock_open : R.drawable.bg_main_rv_item_lock_all_selector, 0, 0, 0);

                } else if (hasGift) {
                    live_lock.setVisibility(View.VISIBLE);
                    lock_tv.setCompoundDrawablesWithIntrinsicBounds(stateList.size() > 0 ?
                            R.drawable.icon_home_gift_lock_open : R.drawable.bg_main_rv_item_gift_lock_selector, 0, 0, 0);
                } else if (hasPwd) {
                    live_lock.setVisibility(View.VISIBLE);
                    lock_tv.setCompoundDrawablesWithIntrinsicBounds(stateList.size() > 0 ?
                            R.drawable.icon_home_password_lock_open : R.drawable.bg_main_rv_item_pwd_lock_selector, 0, 0, 0);
                } else {
                    live_lock.setVisibility(View.GONE);
                    lock_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            //游戏押注小喇叭
            mGameRecordTv.setMarqueeEnable(true);
            // The banner starts hidden, and each type 2 record overwrites the text and shows it,
            // so the last type 2 record in rankingList wins. If there is no type 2 record, the
            // banner stays hidden.
            if (null != item.rankingList && !item.rankingList.isEmpty()) {
                mGameRecordLayout.setVisibility(View.GONE);
                for (GameRecordModel gameRecordModel : item.rankingList) {
                    if (gameRecordModel.type == 2) {//现金
                        mGameRecordTv.setText(context.getString(R.string.game_record_money) + gameRecordModel.value);
                        mGameRecordLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mGameRecordLayout.setVisibility(View.GONE);
            }
        }

    }
}
