/*
 * Binds a MsgTipsModel into a centred tips row, showing only its tips text. TipsHolder caches the
 * text view once when the holder is created.
 */
package com.obronia.im.adapter.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.im.data.model.im.p2p.MsgTipsModel;
import com.obronia.im.ui.R;

public class MessageTipsBinder extends BaseItemViewDelegate<MsgTipsModel, MessageTipsBinder.TipsHolder> {

    public static class TipsHolder extends RecyclerView.ViewHolder {
        TextView tipsTv;

        public TipsHolder(View itemView) {
            super(itemView);
            // The tips text reuses the message_item_time id from the mid-tips layout.
            tipsTv = itemView.findViewById(R.id.message_item_time);
        }
    }

    @Override
    public TipsHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new TipsHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_message_mid_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(TipsHolder holder, MsgTipsModel item) {
        // tips is set as-is, so a null value leaves the view empty.
        holder.tipsTv.setText(item.tips);
    }

}
