/*
 * Builds the view for a role tag in chat messages. It inflates a layout, uses the drawable as the
 * background of the whole tag and sets the role string as its text.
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
public class MessageRoleISpan implements RoleSpanTag.ISpan {

    @Override
    public View onCreateView(Context context, Drawable roleBackground, String role) {

        View view = LayoutInflater.from(context).inflate(R.layout.chat_lib_message_role_tag, null, false);
        view.setBackground(roleBackground);
        AppCompatTextView roleText = view.findViewById(R.id.role_text);
        roleText.setText(role);
        return view;
    }
}
