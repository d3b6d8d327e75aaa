/*
 * Shows one of the top three rank entries as a self-contained card: the constructors inflate a
 * fixed layout and keep its child views, and init fills them from a RankModel for a given position
 * and rank type. init sets the name, a circular avatar, a crown chosen by position, the value with
 * the type's icon and, for entries that are live, an SVGA badge. It also installs the avatar click
 * handler that opens either the live room or the member's profile, so the avatar does nothing on
 * tap until init has run, and init must run again whenever the shown entry changes.
 */
package com.obronia.business.rank.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.aouter.Router;
import com.obronia.business.analytics.Analytics;
import com.obronia.business.rank.R;
import com.obronia.business.rank.data.common.Rank;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankModel;
import com.obronia.util.ImageUtils;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ResUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.widget.marquee.MarqueeTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.Map;

public class RankListTop3View extends FrameLayout {

    /**
     * Child views of the inflated layout, assigned once in loadView; every constructor calls it,
     * so they are set before init can run.
     */
    MarqueeTextView nameTv;
    AppCompatImageView avatarIv;
    AppCompatImageView headIv;
    AppCompatTextView valueTv;
    SVGAImageView living;

    public RankListTop3View(@NonNull Context context) {
        super(context);
        loadView();
    }

    public RankListTop3View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadView();
    }

    public RankListTop3View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView();
    }

    private void loadView() {
        // Inflated with no parent, so the root's layout params from XML are not applied; addView
        // then gives it FrameLayout's default match-parent params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_list_top3_item, null);
        nameTv = view.findViewById(R.id.name_tv);
        avatarIv = view.findViewById(R.id.avatar_iv);
        headIv = view.findViewById(R.id.head_iv);
        valueTv = view.findViewById(R.id.value_tv);
        living = view.findViewById(R.id.living_svga);
        addView(view);
    }

    /**
     * White circle drawn behind the avatar, built on the first init and reused by later init calls
     * on the same view.
     */
    private RoundedBitmapDrawable roundedBitmapDrawable;

    public void init(RankModel model, int pos, Rank.Type type) {
        setVisibility(View.VISIBLE);
        final String nickStr = model.nickname;
        nameTv.setText(nickStr);
        if (roundedBitmapDrawable == null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
            // The ColorDrawable is turned into a bitmap because RoundedBitmapDrawable wraps a
            // bitmap; setCircular then rounds it into a circle.
            roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), ImageUtils.drawable2Bitmap(colorDrawable));
            roundedBitmapDrawable.setCircular(true);
        }

        avatarIv.setBackgroundDrawable(roundedBitmapDrawable);

        // Glide crops the avatar to a circle and shows the default avatar icon while loading and
        // when the load fails.
        Glide.with(avatarIv)
                .load(model.avatar)
                .apply(RequestOptions.circleCropTransform().error(R.drawable.icon_my_default_avatar).placeholder(R.drawable.icon_my_default_avatar))
                .into(avatarIv);
        // The crown drawable is looked up by a name built from the position, so pos 1 asks for
        // img_rank_crown_1.
        String img_rank_crown = "img_rank_crown_" + pos;
        Glide.with(headIv)
                .load(ResUtils.iDraw(getContext(), img_rank_crown))
                .into(headIv);
        headIv.setVisibility(View.VISIBLE);
        valueTv.setText(model.value);
        // Puts the rank type's icon at the start of the value text; the other three sides get no
        // drawable.
        valueTv.setCompoundDrawablesWithIntrinsicBounds(type.iconRes, 0, 0, 0);
        if(model.isLiving()) {
            // A live entry parses the badge asset again on every init; the view is shown at once,
            // the animation starts only when parsing completes, and a parse error plays nothing.
            SVGAParser svgaParser = new SVGAParser(getContext());
            svgaParser.decodeFromAssets("icon_living.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    living.setVideoItem(svgaVideoEntity);
                    living.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
            living.setVisibility(View.VISIBLE);
        } else {
            living.setVisibility(GONE);
        }
        // Replaces any listener from an earlier init and captures this model, so taps act on the
        // entry bound last.
        avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: repeated fast taps, then no network (with a toast), then a
                // missing member id; any of them ends the tap with nothing opened.
                if (ViewClickUtils.isFastClick(v)) {
                    return;
                }
                if (!NetworkUtils.isConnected(v.getContext())) {
                    ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                    return;
                }
                String memberId = model.memberId;
                if (TextUtils.isEmpty(memberId)) {
                    return;
                }
                Context context = v.getContext();
                // A live entry opens its live room, which needs a logged-in member; without login
                // only the invalid-login event is sent and no room is requested.
                if(model.isLiving()) {
                    /**判断是否登录*/
                    if (!MemberInfoLiveData.isLogin()) {
                        EventIntentLiveData.send(new EventWrapper("event_invalid_login"));
                        return;
                    }
                    // Logs the details_live analytics event with a fixed type value before the
                    // room is requested.
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "榜单进入直播间");
                    Analytics.getInstance().onEvent(v.getContext(), "details_live",params);
                    // The room is requested by posting an event that carries the anchor's id,
                    // nickname and avatar, not by starting an activity here.
                    AnchorData anchorData = new AnchorData(model.memberId, model.nickname, model.avatar);
                    final Intent mIntent = new Intent();
                    mIntent.putExtra("anchor_data", anchorData);
                    EventIntentLiveData.send(new EventWrapper("event_live_room", mIntent));
                }else {
                    // A member who is not live opens the member_main route with the member id as
                    // an extra.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("key_app_member_id", memberId);
                    Router.Companion.getInstance().navigateActivity(context, "member_main", mIntent);
                }
            }
        });
    }


}
