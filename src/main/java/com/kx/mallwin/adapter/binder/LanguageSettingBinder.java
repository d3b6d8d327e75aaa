/*
 * Binds each Local.Language entry to a row inflated from rv_item_language_setting, showing only
 * its name. The view holder looks up the name text and the check icon once when it is created, and
 * binding afterwards only sets the name text.
 */
package com.kx.mallwin.adapter.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.repository.util.Local;
import com.kx.mallwin.R;

public class LanguageSettingBinder extends BaseItemViewDelegate<Local.Language,
        LanguageSettingBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_language_setting, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Local.Language item) {
        // txtRes is passed to setText, so it must be a valid string resource id; a missing id
        // makes the framework throw when the row binds.
        holder.nameTv.setText(item.txtRes);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public AppCompatImageView checkIv;

        /**
         * Both views are looked up once here so that rebinding a recycled row does not search the
         * view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            checkIv = itemView.findViewById(R.id.check_iv);
        }
    }
}
