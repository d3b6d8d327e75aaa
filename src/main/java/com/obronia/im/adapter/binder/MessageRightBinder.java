/*
 * Binds a chat message into the right-side layout, using the logged-in member's avatar.
 * MessageRightHolder adds a progress bar and a failure icon to MessageViewHolder and tints the
 * bubble once when created. Each bind shows one indicator or neither, depending on the message's
 * send status.
 */
package com.obronia.im.adapter.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.app.util.DrawableTintUtil;
import com.obronia.im.adapter.holder.MessageViewHolder;
import com.obronia.im.ui.R;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.MsgStatusEnum;

public class MessageRightBinder extends BaseItemViewDelegate<ChatModel, MessageRightBinder.MessageRightHolder> {

    @Override
    public MessageRightHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new MessageRightHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_message_right, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageRightHolder holder, ChatModel item) {
        // The avatar comes from MemberInfoLiveData.getInfo(), not from the message, so every
        // right-side row shows the same picture.
        holder.fill(item, MemberInfoLiveData.getInfo().avatar);
        // Only the sending status shows the spinner and only the fail status shows the icon. Any
        // other status hides both, and both are set on every bind, so recycled rows never keep an
        // old indicator.
        holder.progressBar.setVisibility(item.msgStatusEnum == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        holder.failIv.setVisibility(item.msgStatusEnum == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
    }

    public static class MessageRightHolder extends MessageViewHolder {
        public ProgressBar progressBar;
        public ImageView failIv;

        public MessageRightHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress);
            failIv = itemView.findViewById(R.id.fail);
            // The tint is done here, once per holder, because the colour is the same for every
            // right-side row.
            content.setBackgroundDrawable(DrawableTintUtil.tintDrawable(content.getBackground(),
                    ContextCompat.getColor(itemView.getContext(), R.color.p2p_item_right_bg_color)));
        }
    }

}
