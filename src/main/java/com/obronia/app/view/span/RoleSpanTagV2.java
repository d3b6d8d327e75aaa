/*
 * Works like the first role tag, except that the background colour, the corner radius and the text
 * colour all come from the RoleTagV2. The role name reaches the ISpan as styled text rather than
 * as a plain string.
 */
package com.obronia.app.view.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.obronia.app.util.ViewCommonUtils;
import com.obronia.repository.data.model.response.repository.mallwin.live.RoleTagV2;
import com.obronia.util.SizeUtils;

/**
 * 角色标签 (V2): the role name in the tag text colour on a background with the tag's own colour and
 * corner radius (dp).
 */
public class RoleSpanTagV2 extends ViewTagSpan {

    public interface ISpan {
        /**
         * role carries a ForegroundColorSpan, so the created view must keep spans for the tag text
         * colour to show.
         */
        View onCreateView(Context context, Drawable roleBackground, CharSequence role);
    }

    public RoleSpanTagV2(TextView textView, RoleTagV2 roleTag, ISpan span) {
        super(textView, 1f);
        if (roleTag == null || span == null) {
            return;
        }
        Context context = textView.getContext();
        GradientDrawable background = new GradientDrawable();
        background.setColor(roleTag.getTagBgColor());
        // getTagRadius is read as dp and converted to pixels here.
        background.setCornerRadius(SizeUtils.dp2px(context, roleTag.getTagRadius()));
        SpannableStringBuilder role = new SpannableStringBuilder();
        // The name is wrapped in the tag text colour before it reaches the view factory.
        ViewCommonUtils.append(role, roleTag.roleName, new ForegroundColorSpan(roleTag.getTagTextColor()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setView(span.onCreateView(context, background, role));
    }
}
