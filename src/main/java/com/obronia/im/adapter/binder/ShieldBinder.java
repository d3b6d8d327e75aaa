/*
 * Binds a ShieldModel into a row that shows its avatar and name. The holder looks up the name,
 * avatar and cancel views once. Each bind loads the avatar through Glide and sets the name text.
 */
package com.obronia.im.adapter.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.im.ui.R;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ShieldModel;

public class ShieldBinder extends BaseItemViewDelegate<ShieldModel, ShieldBinder.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public ImageView avatarIv;
        /**
         * Public, so callers outside the holder can reach the cancel view. The bind below neither
         * reads nor changes it.
         */
        public TextView cancelTv;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name);
            avatarIv = itemView.findViewById(R.id.avatar);
            cancelTv = itemView.findViewById(R.id.cancel_tv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_shield, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ShieldModel item) {
        // Circle-cropped avatar, with the default avatar drawable as both placeholder and error
        // image, so an empty or failing URL still shows a picture.
        Glide.with(holder.avatarIv).asDrawable().load(item.avatar).
                apply(RequestOptions.circleCropTransform().placeholder(R.drawable.icon_my_default_avatar).
                        error(R.drawable.icon_my_default_avatar)).into(holder.avatarIv);
        holder.nameTv.setText(item.name);
    }
}
