package com.obronia.business.vip.util.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obronia.app.view.span.ViewTagSpan;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGrade;
import com.obronia.repository.util.NinePatchToDrawableUtils;

/**
 * VIP 等级标签: the grade's (nine-patch) level badge with the VIP number, laid out by an ISpan and
 * drawn in the text at scale. The badge is loaded through NinePatchToDrawableUtils, so the tag
 * shows up once it is at hand; a null grade or one without a badge takes no room.
 */
public class VipLevelTagSpan extends ViewTagSpan {

    public interface ISpan {
        View onCreateView(Context context, Drawable bg, String vipNo);
    }

    public VipLevelTagSpan(TextView textView, VipGrade vipGrade, ISpan span, float scale) {
        super(textView, scale);
        // A badge url and an ISpan are both needed; otherwise setView is never called.
        if (vipGrade == null || vipGrade.ico == null || TextUtils.isEmpty(vipGrade.ico.level) || span == null) {
            return;
        }
        Context context = textView.getContext();
        // The grade id is the number shown, e.g. id 3 shows "3".
        String vipNo = String.valueOf(vipGrade.id);
        // The view is built in the load callback, with the loaded badge passed as bg.
        NinePatchToDrawableUtils.loadNinePatchDrawable(context, vipGrade.ico.level,
                drawable -> setView(span.onCreateView(context, drawable, vipNo)));
    }
}
