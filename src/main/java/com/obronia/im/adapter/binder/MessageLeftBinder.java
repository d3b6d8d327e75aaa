/*
 * Binds an incoming chat message into the left-side message layout. The shared MessageViewHolder
 * fills in the content and avatar, and the bubble background is then tinted with the left-item
 * colour.
 */
package com.obronia.im.adapter.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.app.util.DrawableTintUtil;
import com.obronia.im.adapter.holder.MessageViewHolder;
import com.obronia.im.ui.R;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel;

public class MessageLeftBinder extends BaseItemViewDelegate<ChatModel, MessageViewHolder> {

    @Override
    public MessageViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_message_left, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, ChatModel item) {
        // The avatar comes from the message's own avatar field, whereas MessageRightBinder takes
        // it from MemberInfoLiveData.
        holder.fill(item, item.avatar);
        // The tint is reapplied on every bind, while the right-side holder tints only once, in its
        // constructor.
        holder.content.setBackgroundDrawable(
                DrawableTintUtil.tintDrawable(holder.content.getBackground(),
                        ContextCompat.getColor(holder.itemView.getContext(), R.color.p2p_item_left_bg_color))
        );
    }

}
