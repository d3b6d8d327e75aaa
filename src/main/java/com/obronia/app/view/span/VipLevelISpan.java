/*
 * Builds a VIP level tag view with the same layout and padding as the message VIP tag, except that
 * the outer view gets 10dp of bottom padding. The number gets a trailing space, and the drawable
 * backs the inner view.
 */
package com.obronia.app.view.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obronia.app.view.R;
import com.obronia.business.vip.util.span.VipLevelTagSpan;
import com.obronia.util.SizeUtils;

public class VipLevelISpan implements VipLevelTagSpan.ISpan {

    @Override
    public View onCreateView(Context context, Drawable bg, String vipNo) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_level_tag, null, false);
        view.setVisibility(View.VISIBLE);
        TextView tvVipNo = view.findViewById(R.id.vip_level_txt);
        View bgView = view.findViewById(R.id.vip_level_bg);
        bgView.setPadding(bg.getIntrinsicWidth() - SizeUtils.dp2px(context, 10), 0, SizeUtils.dp2px(context, 8), 0);
        view.setPadding(0, 0, 0, SizeUtils.dp2px(context, 10));
        tvVipNo.setText(vipNo + " ");
        bgView.setBackground(bg);
        return view;
    }
}
