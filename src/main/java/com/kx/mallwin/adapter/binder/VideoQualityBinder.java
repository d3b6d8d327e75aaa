/*
 * Shows one row for each LiveUrlType quality value. Each row displays a localized name: SD, HIGH
 * and HD each have their own string, and every other value uses the origin string. The holder also
 * has a check icon, which this binder does not set.
 */
package com.kx.mallwin.adapter.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveUrlType;
import com.kx.mallwin.R;

public class VideoQualityBinder extends BaseItemViewDelegate<LiveUrlType, VideoQualityBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final Context context, @NonNull final ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.rv_item_video_quality, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final LiveUrlType item) {
        Context context = holder.itemView.getContext();
        String name;
        // Switching on a null item would throw, as the enum switch reads its ordinal. Any constant
        // other than the three named ones falls to default.
        switch (item) {
            case SD:
                name = context.getString(R.string.chat_lib_video_sd);
                break;
            case HIGH:
                name = context.getString(R.string.chat_lib_video_high);
                break;
            case HD:
                name = context.getString(R.string.chat_lib_video_hd);
                break;
            default:
                name = context.getString(R.string.chat_lib_video_origin);
                break;
        }
        holder.nameTv.setText(name);
    }

    /**
     * nameTv and checkIv are public, so code outside this binder can reach both views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public AppCompatImageView checkIv;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            checkIv = itemView.findViewById(R.id.check_iv);
        }
    }
}
