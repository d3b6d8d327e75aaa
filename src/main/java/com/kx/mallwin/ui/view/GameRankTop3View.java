/*
 * A FrameLayout that inflates one top-three rank card and fills it from a rank item: nickname,
 * circular avatar, value text, and an animated live badge when the user is live. Every constructor
 * runs initView, which caches the child views that setData later writes into. A null item only
 * reveals the empty label. Index 0 marks the first-place card, which gets a 48dp avatar and its
 * own bottom margins.
 */
package com.kx.mallwin.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.repository.data.model.response.repository.game.GameRankListModel;
import com.obronia.util.SizeUtils;
import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class GameRankTop3View extends FrameLayout {

    public GameRankTop3View(Context context) {
        super(context);
        initView(context);
    }

    private AppCompatImageView avatarIv;
    private SVGAImageView livingSvga;
    private MarqueeTextView nameTv;
    private AppCompatTextView valueTv;
    private AppCompatTextView tvEmpty;

    private View view;




    public void setData(GameRankListModel.GameRankItemModel rankItemModel,int index){
        if(rankItemModel != null){
            tvEmpty.setVisibility(View.GONE);
            String nickStr = rankItemModel.nickname;
            nameTv.setText(nickStr);

            //设置第一名在最大的框的位置
            if(index == 0) {
                Context context = getContext();
                ConstraintLayout.LayoutParams nameParams = (ConstraintLayout.LayoutParams) nameTv.getLayoutParams();
                nameParams.setMargins(0,0,0,SizeUtils.dp2px(context,10));
                nameTv.setLayoutParams(nameParams);

                ConstraintLayout.LayoutParams avatarParams = (ConstraintLayout.LayoutParams) avatarIv.getLayoutParams();
                avatarParams.setMargins(0,0,0,SizeUtils.dp2px(context,12));
                avatarParams.height = SizeUtils.dp2px(context,48);
                avatarParams.width = SizeUtils.dp2px(context,48);
                avatarIv.setLayoutParams(avatarParams);
            }
            // Glide.with(avatarIv) ties the request to the view's lifecycle; the default avatar
            // shows while loading and on failure.
            Glide.with(avatarIv).load(rankItemModel.avatar).apply(RequestOptions.circleCropTransform().error(R.drawable.icon_my_default_avatar).placeholder(R.drawable.icon_my_default_avatar)).into(avatarIv);
            valueTv.setText(rankItemModel.value);

            if (rankItemModel.isLiving()) {
                SVGAParser parser = new SVGAParser(getContext());
                // Decoding runs asynchronously: the badge is made visible at once, the animation
                // starts only in onComplete, and onError does nothing.
                parser.decodeFromAssets("icon_living.svga", new SVGAParser.ParseCompletion() {

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        livingSvga.setVideoItem(svgaVideoEntity);
                        livingSvga.startAnimation();
                    }

                    @Override
                    public void onError(){

                    }
                },null);
                livingSvga.setVisibility(View.VISIBLE);
            } else {
                livingSvga.setVisibility(View.GONE);
            }

        }else{
            // Only the empty label changes here; the name, avatar, value and badge keep whatever a
            // previous call set.
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    public GameRankTop3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameRankTop3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with a null root drops the root's layout_ attributes, so addView gives it
        // FrameLayout's default layout params.
        view = LayoutInflater.from(context).inflate(R.layout.fragment_game_child_top3_item,null);
        avatarIv = view.findViewById(R.id.avatar_iv);
        livingSvga = view.findViewById(R.id.living_svga);
        nameTv = view.findViewById(R.id.name_tv);
        valueTv = view.findViewById(R.id.value_tv);
        tvEmpty = view.findViewById(R.id.tv_empty);

        addView(view);

    }

}
