/*
 * Inflates and binds one country row for the shared RecyclerView adapter, showing a flag with
 * rounded corners loaded by Glide, the name, and the area code when the listener's onlyAreaCode is
 * true. The holder is an inner class, so every holder reads the binder's listener at bind time.
 * This binder only binds a row; callers add the click behaviour by overriding onBindViewHolder.
 */
package com.obronia.business.login.ui.view.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.business.login.R;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;

public class CountrySelectorBinder extends BaseItemViewDelegate<CountryModel, CountrySelectorBinder.CountrySelectorHolder> {

    /**
     * May be null, which hides the area code on every row.
     */
    private final CountrySelector.IOnCountrySelectedListener mSelectedListener;

    public CountrySelectorBinder(CountrySelector.IOnCountrySelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }
    @NonNull
    @Override
    public CountrySelectorHolder onCreateViewHolder(Context context, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        return new CountrySelectorHolder(LayoutInflater.from(context)
                .inflate(R.layout.tpl_mcenter_country_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountrySelectorHolder holder, final CountryModel item) {
        holder.bind(item);
    }

    public class CountrySelectorHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_country;
        private final AppCompatImageView iv_country_ensign;
        private final AppCompatTextView tv_country_code;

        public CountrySelectorHolder(@NonNull View itemView) {
            super(itemView);
            tv_country = itemView.findViewById(R.id.tv_country);
            iv_country_ensign = itemView.findViewById(R.id.iv_country_ensign);
            tv_country_code = itemView.findViewById(R.id.tv_country_code);
        }

        public void bind(CountryModel item) {
            // The flag image gets corners rounded by 10 pixels, and the load is tied to the item
            // view's context.
            Glide.with(itemView.getContext())
                    .load(item.icon)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(iv_country_ensign);

            tv_country.setText(item.getName());
            //是否只显示国家和国家代码
            if (mSelectedListener != null && mSelectedListener.onlyAreaCode()) {
                tv_country_code.setVisibility(View.VISIBLE);
                tv_country_code.setText((item.getAreaCode()));
            } else {
                tv_country_code.setVisibility(View.GONE);
            }
        }
    }
}
