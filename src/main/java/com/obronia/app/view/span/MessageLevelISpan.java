/*
 * Builds the view for a level tag in chat messages. It inflates a layout and shows the given
 * drawable as the icon. When the level text holds "Lv", it shows the part after "Lv" as stroked
 * text, with levelBackground as the stroke colour.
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
 * @description 消息等级标签
 */
public class MessageLevelISpan implements LevelTagSpan.ISpan {
    @Override
    public View onCreateView(Context context, Drawable source, int levelBackground, String level) {

        View view = LayoutInflater.from(context).inflate(R.layout.chat_lib_message_level_tag, null, false);
        StrokeTextView levelText = view.findViewById(R.id.level_text);
        AppCompatImageView levelTagIcon = view.findViewById(R.id.level_icon);
        levelTagIcon.setImageDrawable(source);
        if (!TextUtils.isEmpty(level) && level.contains("Lv")) {
            int startIndex = level.indexOf("Lv");
            // This keeps what follows the first "Lv", so "Lv12" becomes "12". Text without "Lv"
            // leaves the layout's own text and stroke unchanged.
            level = startIndex != -1 ? level.substring(2 + startIndex) : level;
            levelText.setText(level);
            levelText.setStrokeColor(levelBackground);
        }
        return view;
    }
}
