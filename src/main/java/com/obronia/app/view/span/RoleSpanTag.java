/*
 * Fills a GradientDrawable with the tag colour and 8 dp corners. It then asks the ISpan for a view
 * from that drawable and the role name, and passes the view to setView at scale 1.
 */
package com.obronia.app.view.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.obronia.repository.data.model.response.repository.mallwin.live.RoleTag;
import com.obronia.util.SizeUtils;

/**
 * 角色标签: the role name on a rounded background in the role's tag colour.
 */
public class RoleSpanTag extends ViewTagSpan {

    public interface ISpan {
        View onCreateView(Context context, Drawable roleBackground, String role);
    }

    public RoleSpanTag(TextView textView, RoleTag roleTag, ISpan span) {
        super(textView, 1f);
        // Without a tag or a factory, setView is never called, so the span stays empty and takes
        // no room.
        if (roleTag == null || span == null) {
            return;
        }
        Context context = textView.getContext();
        GradientDrawable background = new GradientDrawable();
        background.setColor(roleTag.getTagColor());
        background.setCornerRadius(SizeUtils.dp2px(context, 8));
        setView(span.onCreateView(context, background, roleTag.roleName));
    }
}
