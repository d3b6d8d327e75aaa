/*
 * Binds a ChatModel into one row of a conversation list. The binder hides the top divider on the
 * first row and hands the model to the holder. The holder looks up its views once and tints the
 * checkbox to follow a colour-state selector. fill then sets the name, last message, formatted
 * time, unread badge and a circular avatar.
 */
package com.obronia.im.adapter.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.app.util.DrawableTintUtil;
import com.obronia.app.util.MessageTimeUtils;
import com.obronia.im.ui.R;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel;

public class SessionListBinder extends BaseItemViewDelegate<ChatModel, SessionListBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_session_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ChatModel item) {
        // Only the row at adapter position 0 hides its top line, so dividers appear between rows
        // but not above the first one.
        int position = holder.getBindingAdapterPosition();
        holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.fill(item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        // 头像
        private final ImageView imgHead;

        // 昵称
        private final TextView tvNickname;

        // 消息内容
        private final TextView tvMessage;

        // 未读消息个数
        private final TextView tvUnread;

        // 未读消息个数爆炸效果
        private final ImageView imgUnreadExplosion;

        // 消息发送时间
        private final TextView tvDatetime;

        // 消息发送状态
        private final ImageView imgMsgStatus;

        // 底部分割线
        private final View bottomLine;

        // 顶部分割线
        private final View topLine;

        // 在线状态
        private final TextView tvOnlineState;

        /**
         * Left public so that code outside the holder can toggle it. Its drawable uses a colour
         * state list, so its colour follows the view's selected or checked state.
         */
        public ImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.img_head);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvMessage = itemView.findViewById(R.id.tv_message);
            tvUnread = itemView.findViewById(R.id.unread_number_tip);
            imgUnreadExplosion = itemView.findViewById(R.id.unread_number_explosion);
            tvDatetime = itemView.findViewById(R.id.tv_date_time);
            imgMsgStatus = itemView.findViewById(R.id.img_msg_status);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            topLine = itemView.findViewById(R.id.top_line);
            tvOnlineState = itemView.findViewById(R.id.tv_online_state);
            checkBox = itemView.findViewById(R.id.checkbox);

            checkBox.setImageDrawable(DrawableTintUtil.tintListDrawable(checkBox.getDrawable(),
                    ContextCompat.getColorStateList(itemView.getContext(), R.color.selector_theme_color_checkbox)));
        }

        public void fill(ChatModel recentContact) {
            tvNickname.setText(recentContact.sendName);
            tvMessage.setText(recentContact.getContent());
            // sendTime is multiplied by 1000 before formatting, so it is treated as seconds. The
            // long literal 1000L makes the product long, so a value such as 3,000,000 does not
            // overflow int.
            tvDatetime.setText(MessageTimeUtils.getTimeShowString(itemView.getContext(), (recentContact.sendTime * 1000L), true));
            // Counts above 99 show "...", so 100 shows "..." and 99 shows "99".
            tvUnread.setText(recentContact.unRead > 99 ? "..." : String.valueOf(recentContact.unRead));
            // A zero count uses INVISIBLE rather than GONE, so the badge keeps its space and the
            // row layout does not shift.
            tvUnread.setVisibility(recentContact.unRead != 0 ?
                    View.VISIBLE : View.INVISIBLE);
            // Loads as a circular image, and the default avatar serves as both placeholder and
            // error image.
            Glide.with(imgHead).asDrawable().load(recentContact.avatar).
                    apply(RequestOptions.circleCropTransform().
                            placeholder(R.drawable.icon_my_default_avatar).
                            error(R.drawable.icon_my_default_avatar)).into(imgHead);
        }
    }

}
