package com.obronia.business.level;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obronia.app.view.span.ViewTagSpan;
import com.obronia.repository.data.model.response.repository.mallwin.live.LevelTag;

/**
 * 等级标签: the level tag's (nine-patch) icon with its name, laid out by an ISpan and drawn in the
 * text. The icon is loaded through LevelUtils, so the tag shows up once the icon is at hand.
 */
public class LevelTagSpan extends ViewTagSpan {

    public interface ISpan {
        View onCreateView(Context context, Drawable source, int levelBackground, String level);
    }

    public LevelTagSpan(TextView textView, LevelTag levelTag, ISpan span) {
        // Scale 1 draws the tag at its laid-out size.
        super(textView, 1f);
        // Without a tag, an icon or an ISpan, setView is never called.
        if (levelTag == null || TextUtils.isEmpty(levelTag.icon) || span == null) {
            return;
        }
        Context context = textView.getContext();
        // The colour is parsed once, before the load, so the callback gets a ready int. A missing
        // or bad colour gives 0.
        int levelBackground = parseColor(levelTag.background);
        // The view is built inside the load callback, only once the drawable is at hand.
        LevelUtils.loadLevelTagPatchDrawable(context, levelTag.icon,
                drawable -> setView(span.onCreateView(context, drawable, levelBackground, levelTag.name)));
    }

    /** 0 (transparent) when the colour is missing or malformed. */
    private static int parseColor(String color) {
        try {
            return TextUtils.isEmpty(color) ? 0 : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
