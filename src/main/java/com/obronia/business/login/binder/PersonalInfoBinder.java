/*
 * Binds one row of a personal-info list whose item is the row's label text. The label picks which
 * field is shown on the right: a member-info field given through setMyInfoModel, or the country
 * given through setCountryModel. onCreateViewHolder inflates the row, and PersonalInfoHolder looks
 * up its views once. onBindViewHolder then compares the label with localized string resources to
 * choose the avatar, nickname, gender, birthday, country or phone handling. Both models are plain
 * fields read at bind time, so a new value shows only after the rows are bound again.
 */
package com.obronia.business.login.binder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;

public class PersonalInfoBinder extends BaseItemViewDelegate<String, PersonalInfoBinder.PersonalInfoHolder> {
    /**
     * Member data read on every bind. While it is null, a row sets only its label, the country
     * icon visibility and the divider, and the right-hand text and avatar views keep whatever they
     * last showed.
     */
    private MyInfoModel infoModel;
    private CountryModel countryModel;

    public void setMyInfoModel(MyInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    /**
     * Country for the country row. While it is null, that row's right text stays empty and no flag
     * image is loaded.
     */
    public void setCountryModel(CountryModel model) {
        this.countryModel = model;
    }

    @Override
    public PersonalInfoHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new PersonalInfoHolder(LayoutInflater.from(context).inflate(R.layout.fragment_personal_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PersonalInfoHolder holder, String item) {
        Context context = holder.itemView.getContext();
        holder.tvLeft.setText(item);
        // Rows are identified by comparing label text with localized resources. So the country
        // icon shows only on the country row, and the divider is hidden only on the phone row.
        holder.ivCountry.setVisibility(item.equals(context.getString(R.string.main_mine_country)) ? View.VISIBLE : View.GONE);
        holder.item_line.setVisibility(item.equals(context.getString(R.string.main_mine_phone)) ? View.GONE : View.VISIBLE);
        String right = "";
        if (infoModel != null) {
            holder.tvRight.setVisibility(View.VISIBLE);
            holder.ivHeader.setVisibility(View.GONE);
            // The avatar row swaps the text for the circular image. A review status of 1 shows the
            // audit note, hides iv_more and loads the avatar under review instead of the current
            // one. The default avatar is shown while loading and on error.
            if (item.equals(context.getString(R.string.main_mine_img_header))) {
                Log.d("-----", "-------用户头像url---" + infoModel.avatar);
                holder.tvRight.setVisibility(View.GONE);
                holder.ivHeader.setVisibility(View.VISIBLE);
                if (infoModel.avatarReview != null && infoModel.avatarReview.status == 1) {
                    holder.tv_audit_state.setVisibility(View.VISIBLE);
                    holder.iv_more.setVisibility(View.GONE);
                    holder.tv_audit_state.setText(context.getString(R.string.user_info_header_audit_state));
                    Glide.with(context).load(infoModel.avatarReview.avatar)
                            .apply(RequestOptions.circleCropTransform().error(R.drawable.icon_my_default_avatar).placeholder(R.drawable.icon_my_default_avatar))
                            .into(holder.ivHeader);
                } else {
                    // The note is hidden here so that a holder reused from an earlier avatar bind
                    // does not keep showing it.
                    holder.tv_audit_state.setVisibility(View.GONE);
                    Glide.with(context).load(infoModel.avatar)
                            .apply(RequestOptions.circleCropTransform().error(R.drawable.icon_my_default_avatar).placeholder(R.drawable.icon_my_default_avatar))
                            .into(holder.ivHeader);
                }
            } else if (item.equals(context.getString(R.string.main_mine_nickname))) {
                right = infoModel.getNickname();
            } else if (item.equals(context.getString(R.string.main_mine_gender))) {
                // An empty gender falls back to the chat_lib_location_empty string. getGender is
                // called twice: once for the check and once for the value.
                right = TextUtils.isEmpty(infoModel.getGender(context)) ? context.getString(R.string.chat_lib_location_empty) : infoModel.getGender(context);
            } else if (item.equals(context.getString(R.string.main_mine_birthday))) {
                Log.d("-----", "-------生日---" + infoModel.birthday);
                right = infoModel.getBirthday(context);
            } else if (item.equals(context.getString(R.string.main_mine_country))) {
                holder.ivHeader.setVisibility(View.GONE);
                holder.iv_more.setVisibility(View.VISIBLE);
                Log.d("-----", "-------国家---" + infoModel.country);
                // Without countryModel the name stays empty, and ivCountry, though visible, gets
                // no new image.
                if (countryModel != null) {
                    right = countryModel.getName();
                    // Glide's RoundedCorners(10) rounds the icon's corners with a 10-pixel radius.
                    Glide.with(context).load(countryModel.icon)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                            .into(holder.ivCountry);
                }
            } else if (item.equals(context.getString(R.string.main_mine_phone))) {
                // TextUtils.isEmpty is true for both null and "", so a missing phone also shows
                // the fallback string.
                right = TextUtils.isEmpty(infoModel.phone) ? context.getString(R.string.chat_lib_location_empty) : infoModel.phone;
            }
            // Set on every non-avatar row, even when empty, so a reused holder never keeps another
            // row's value.
            holder.tvRight.setText(right);
        }
    }

    /**
     * Holds the row's views, each found by id once when the holder is created.
     */
    public class PersonalInfoHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvLeft;
        public AppCompatTextView tv_audit_state;
        public AppCompatTextView tvRight;
        public AppCompatImageView ivHeader;
        private final AppCompatImageView ivCountry;
        private final AppCompatTextView iv_more;
        private final View item_line;

        public PersonalInfoHolder(@NonNull View itemView) {
            super(itemView);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tv_audit_state = itemView.findViewById(R.id.tv_audit_state);
            tvRight = itemView.findViewById(R.id.tv_right);
            ivHeader = itemView.findViewById(R.id.iv_header);
            ivCountry = itemView.findViewById(R.id.iv_country);
            iv_more = itemView.findViewById(R.id.iv_more);
            item_line = itemView.findViewById(R.id.item_line);
        }
    }
}
