/*
 * Builds the same role tag view as the String-based role span, from the same layout. It takes the
 * role as a CharSequence, so styled text keeps its spans in the label.
 */
package com.obronia.app.view.span;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.obronia.app.view.R;

/**
 * @description 消息角色标签
 */
public class MessageRoleISpanV2 implements RoleSpanTagV2.ISpan {

    @Override
    public View onCreateView(Context context, Drawable roleBackground, CharSequence role) {

        View view = LayoutInflater.from(context).inflate(R.layout.chat_lib_message_role_tag, null, false);
        view.setBackground(roleBackground);
        AppCompatTextView roleText = view.findViewById(R.id.role_text);
        roleText.setText(role);
        return view;
    }
}
