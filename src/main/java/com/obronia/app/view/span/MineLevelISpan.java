/*
 * Builds the level tag view for the user's own profile from its own layout and forces it visible.
 * The drawable is the icon. A level text containing "Lv" is cut to what follows "Lv" and drawn
 * stroked in levelBackground.
 */
package com.obronia.app.view.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obronia.app.view.R;
import com.obronia.app.view.StrokeTextView;
import com.obronia.business.level.LevelTagSpan;

/**
 * @description 等级标签
 */
public class MineLevelISpan implements LevelTagSpan.ISpan {
    @Override
    public View onCreateView(Context context, Drawable source, int levelBackground, String level) {

        View view = LayoutInflater.from(context).inflate(R.layout.tpl_mine_level_tag, null, false);
        view.setVisibility(View.VISIBLE);
        StrokeTextView levelText = view.findViewById(R.id.level_text);
        AppCompatImageView levelTagIcon = view.findViewById(R.id.level_icon);
        levelTagIcon.setImageDrawable(source);
        // An empty or null level, or one without "Lv", leaves the layout's text and stroke as they
        // are. For "VIP Lv7" the index is 4, so the shown text is "7".
        if (!TextUtils.isEmpty(level) && level.contains("Lv")) {
            int startIndex = level.indexOf("Lv");
            level = startIndex != -1 ? level.substring(2 + startIndex) : level;
            levelText.setText(level);
            levelText.setStrokeColor(levelBackground);
        }
        return view;
    }


}
