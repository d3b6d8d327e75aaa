/*
 * Binds a chat row announcing that a VIP member joined the room: the nickname in yellow, then the
 * joined-room text, a round avatar and, when the member's grade is known, that grade's nine-patch
 * background, crown and SVGA light effects. The parsed light animations are kept in maps on the
 * binder, so they outlive single rows and are shared by every row it binds. After layout, a
 * listener fills two strips with light images sized to the nickname's width. The nested holder
 * also gives the item animator its own animations: rows enter from the right edge and leave to the
 * left.
 */
package com.obronia.business.vip.adapter.binder;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.business.vip.R;
import com.obronia.business.vip.util.Utils;
import com.obronia.im.data.model.im.chat.VipJoinRoom;
import com.obronia.repository.data.livedata.VipGradeLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGrade;
import com.obronia.repository.util.NinePatchToDrawableUtils;
import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;
import com.obronia.widget.marquee.MarqueeTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder;

public class VipJoinRoomViewBinder extends BaseItemViewDelegate<VipJoinRoom, VipJoinRoomViewBinder.ViewHolder> {
    /**
     * Parsed foreground-light animations cached by grade object; an entry is stored only when a
     * parse completes, so binds that arrive before the first parse finishes each start their own
     * parse.
     */
    Map<VipGrade, SVGAVideoEntity> videoEntityMap = new HashMap<>();
    /**
     * Looked up by asset name for the horizontal light animation that plays in the two side light
     * views.
     */
    Map<String, SVGAVideoEntity> fvideoEntityMap = new HashMap<>();

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        // Inflated against the parent but not attached, so the item's XML layout params apply
        // while RecyclerView does the attaching.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_lib_rv_message_vip_join_room, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, VipJoinRoom vipJoinRoom) {
        Context context = holder.itemView.getContext();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Only the nickname gets the yellow span; the joined-room text is appended plainly after
        // it.
        Utils.append(spannableStringBuilder, vipJoinRoom.nickname, new ForegroundColorSpan(Color.parseColor("#fffc00")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(context.getString(R.string.chat_lib_joined_room));
        holder.tvJrNick.setText(spannableStringBuilder);
        // Selection is what lets a TextView marquee scroll, so it is set together with the MARQUEE
        // ellipsize.
        holder.tvJrNick.setSelected(true);
        holder.tvJrNick.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.tvJrNick.setMovementMethod(LinkMovementMethod.getInstance());
        Glide.with(holder.ivHeader)
                .load(vipJoinRoom.avatar)
                .apply(RequestOptions.circleCropTransform()
                        .error(R.drawable.icon_my_default_avatar)
                        .placeholder(R.drawable.icon_my_default_avatar))
                .into(holder.ivHeader);
        // The grade is looked up by the message's vipId; with no grade or no icon set, the
        // background, crown and all light animations are skipped.
        VipGrade vipGrade = VipGradeLiveData.INSTANCE.getVipGradeById(vipJoinRoom.vipId);
        if (vipGrade != null && vipGrade.ico != null) {
            String joinRoom = vipGrade.ico.joinRoom;
            // The nine-patch background arrives through a callback, so it is set whenever it is
            // ready, which can be after this bind has returned.
            NinePatchToDrawableUtils.loadNinePatchDrawable(context, joinRoom, new NinePatchToDrawableUtils.INinePatchDrawable() {
                @Override
                public void onResourceReady(Drawable drawable) {
                    holder.vipBgLly.setBackground(drawable);
                }
            });

            Glide.with(holder.ivRing).load(vipGrade.ico.crown).into(holder.ivRing);
            // Keeps the SVGA views from clearing their video items when detached, so a row that is
            // detached and reattached keeps its animation.
            holder.foregroundLightSvga.setClearsAfterDetached(false);
            holder.lastLightSvga.setClearsAfterDetached(false);
            holder.firstLightSvga.setClearsAfterDetached(false);
            SVGAVideoEntity themeEntity = videoEntityMap.get(vipGrade);
            if (themeEntity == null) {
                SVGAParser parser = new SVGAParser(context);
                SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        videoEntityMap.put(vipGrade, svgaVideoEntity);
                        holder.foregroundLightSvga.setVideoItem(svgaVideoEntity);
                        holder.foregroundLightSvga.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                };
                // joinAnimation picks the foreground asset: 1 uses light 1, 2 and 3 share light 2,
                // and any other value parses nothing, leaving the foreground view as it was.
                switch (vipGrade.joinAnimation) {
                    case 1:
                        parser.decodeFromAssets("vip_join_light_1.svga", completion, null);
                        break;
                    case 2:
                    case 3:
                        parser.decodeFromAssets("vip_join_light_2.svga", completion, null);
                        break;
                }
            } else {
                // A cached entity is played at once, without parsing.
                holder.foregroundLightSvga.setVideoItem(themeEntity);
                holder.foregroundLightSvga.startAnimation();
            }

            SVGAVideoEntity fthemeEntity = fvideoEntityMap.get("vip_join_horizontal_light.svga");
            if (fthemeEntity == null) {
                SVGAParser parser = new SVGAParser(context);
                parser.decodeFromAssets("vip_join_horizontal_light.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                        holder.lastLightSvga.setVideoItem(svgaVideoEntity);
                        holder.firstLightSvga.setVideoItem(svgaVideoEntity);
                        holder.lastLightSvga.startAnimation();
                        holder.firstLightSvga.startAnimation();
                        // Both side lights depend on joinAnimation: the last one shows for any
                        // value above 0 and the first one only from 3 up, so 2 shows only the last
                        // and 0 shows neither.
                        holder.lastLightSvga.setVisibility(vipGrade.joinAnimation > 0 ? View.VISIBLE : View.INVISIBLE);
                        holder.firstLightSvga.setVisibility(vipGrade.joinAnimation < 3 ? View.INVISIBLE : View.VISIBLE);
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
            } else {
                holder.lastLightSvga.setVideoItem(fthemeEntity);
                holder.lastLightSvga.startAnimation();
                holder.firstLightSvga.setVideoItem(fthemeEntity);
                holder.firstLightSvga.startAnimation();
            }
        }
        // The nickname's max width depends on orientation: landscape allows three quarters of the
        // screen, e.g. 1920 px gives 1440, while portrait subtracts the status bar height, e.g.
        // 1080 minus 72 gives 1008.
        float w = ScreenUtils.getScreenWidth(context);
        int maxWidth;
        if (ScreenType.getScreenType(context.getResources()) == ScreenType.LANDSCAPE) {//横屏
            maxWidth = (int) (w * 0.75);
        } else {//竖屏
            maxWidth = (int) (w - Utils.getStatusBarHeight(context));
        }
        holder.tvJrNick.setMaxWidth(maxWidth);
        // Rows are recycled, so light images from the previous bind are cleared before the layout
        // listener adds a new set.
        holder.bottomLineContainer.removeAllViews();//移除原来的子View
        holder.topLineContainer.removeAllViews();

        // Measured width is only known after layout, so the strips are filled from a one-shot
        // global layout listener registered on each bind.
        holder.itemView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //布局完成后才能获取到测量宽度
                        int count = holder.tvJrNick.getMeasuredWidth()
                                / SizeUtils.dp2px(context, 37);
                        // One light image per 37 dp of nickname width, rounded down: at density 3,
                        // 37 dp is 111 px, so a 300 px name gives 2 images in each strip and a
                        // name under 111 px gives none.
                        for (int i = 0; i < count; i++) {
                            AppCompatImageView view = new AppCompatImageView(context);
                            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_live_frame_white_light));
                            holder.bottomLineContainer.addView(view);

                            AppCompatImageView view2 = new AppCompatImageView(context);
                            view2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_live_frame_white_light));
                            holder.topLineContainer.addView(view2);
                        }

                        // 防止 onGlobalLayout 被调用两次
                        holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Row holder that also supplies the item animator's add and remove animations; both move the
     * row by writing its X position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements AnimateViewHolder {

        public final FrameLayout vipBgLly;
        public final MarqueeTextView tvJrNick;
        public final AppCompatImageView ivHeader;
        public final AppCompatImageView ivRing;
        public final AppCompatImageView midLightView;
        public final LinearLayout bottomLineContainer;
        public final LinearLayout topLineContainer;
        public final SVGAImageView foregroundLightSvga;
        public final SVGAImageView lastLightSvga;
        public final SVGAImageView firstLightSvga;

        /**
         * Shared by the add and remove animators; each frame's value becomes the row's absolute X,
         * and any failure is only printed.
         */
        private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    float x = (float) animation.getAnimatedValue();
                    itemView.setX(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        public ViewHolder(View view) {
            super(view);
            vipBgLly = view.findViewById(R.id.lly_jr_vip_bg);
            tvJrNick = view.findViewById(R.id.tv_jr_nick);
            ivHeader = view.findViewById(R.id.iv_head);
            ivRing = view.findViewById(R.id.vip_ring);
            midLightView = view.findViewById(R.id.mid_line_view);
            bottomLineContainer = view.findViewById(R.id.bottom_line_container);
            topLineContainer = view.findViewById(R.id.top_line_container);
            foregroundLightSvga = view.findViewById(R.id.foreground_light);
            lastLightSvga = view.findViewById(R.id.last_light_svga);
            firstLightSvga = view.findViewById(R.id.first_light_svga);
        }


        /**
         * Slides the row from X 0 to minus its width, off to the left, over 300 ms; the item
         * animator's listener goes on the set so it learns when the removal ends.
         */
        @Override
        public void animateRemoveImpl(RecyclerView.ViewHolder holder, android.animation.Animator.AnimatorListener listener) {
            //disapear
            ValueAnimator animator = ValueAnimator.ofFloat(0, -itemView.getWidth());
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(300);
            animator.addUpdateListener(animatorUpdateListener);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(animator);
            animatorSet.addListener(listener);
            animatorSet.start();
        }


        /**
         * Before an add, the row is placed at the screen's right edge and the middle light is made
         * opaque again, since the add animation fades it to 0.
         */
        @Override
        public void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
            Context context = holder.itemView.getContext();
            itemView.setX(ScreenUtils.getScreenWidth(context));
            midLightView.setAlpha(1f);
        }

        @Override
        public void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

        }

        /**
         * The foreground light is widened to the row's width, then the row comes in fast and
         * settles slowly: with translationX 1080 (row left at 0 on a 1080 px screen), X goes from
         * 1080 to 108 in 500 ms, then from 108 to 0 in 1500 ms.
         */
        @Override
        public void animateAddImpl(RecyclerView.ViewHolder holder, android.animation.Animator.AnimatorListener listener) {
            foregroundLightSvga.getLayoutParams().width = holder.itemView.getWidth();
            float translationX = itemView.getTranslationX();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(translationX, translationX * 0.1f);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(animatorUpdateListener);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

            ValueAnimator valueAnimatorSlower = ValueAnimator.ofFloat(translationX * 0.1f, 0f);
            valueAnimatorSlower.setDuration(1500);
            valueAnimatorSlower.addUpdateListener(animatorUpdateListener);
            valueAnimatorSlower.setInterpolator(new LinearInterpolator());

            //实现两个动画轮播
            AnimatorSet animatorSet = new AnimatorSet();
            // The two phases play one after the other, and the item animator's listener is told
            // once both are done, 2000 ms in total.
            animatorSet.playSequentially(valueAnimator, valueAnimatorSlower);
            animatorSet.addListener(listener);
            // The middle light waits 500 ms, the length of the fast phase, then over 1500 ms moves
            // right by the nickname width plus its own width while fading out; it is visible only
            // during this sweep.
            animatorSet.start();

            //灯光向右移动的效果
            ViewCompat.animate(midLightView)
                    .translationX(tvJrNick.getWidth() + midLightView.getWidth())
                    .setDuration(1500)
                    .setStartDelay(500)
                    .alpha(0f)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withStartAction(() -> midLightView.setVisibility(View.VISIBLE))
                    .withEndAction(() -> midLightView.setVisibility(View.GONE))
                    .start();
        }
    }
}
