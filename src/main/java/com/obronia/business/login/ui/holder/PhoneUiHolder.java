/*
 * Manages the phone-number part of a login-style form: a phone field, an area-code label and a
 * remember toggle. findView binds the three views, initCommon sets their first state and click
 * handlers, and phone() and areaCode() read the values out for a request. Tapping the area-code
 * label opens a country selector of the subclass-set type, and updateAreaCode writes the chosen
 * code back. The remembered number and its flag live in the settings cache: onPause writes them
 * and onResume puts the number back into the field.
 */
package com.obronia.business.login.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obronia.business.login.McUtils;
import com.obronia.business.login.R;
import com.obronia.business.login.ui.view.country.CountrySelector;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.repository.mmkv.ICache;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.util.ViewClickUtils;

public abstract class PhoneUiHolder extends IBaseUiHolder.AbsImpl implements IGetParentFragment, MemberData.Phone.IGetter {
    protected EditText phone_num_edit;
    protected TextView area_code;
    protected TextView remember;
    /**
     * Selector type passed to CountrySelector when the area code is tapped; subclasses set it, as
     * RegisterUiHolder sets REGISTER.
     */
    protected CountryParams.Type type;

    public PhoneUiHolder(View root) {
        super(root);
    }

    /**
     * An empty area code from the country leaves the current label text unchanged.
     */
    public void updateAreaCode(CountryModel country) {
        if (area_code != null) {
            if (!TextUtils.isEmpty(country.getAreaCode())) {
                area_code.setText(country.getAreaCode());
            }
        }
    }

    @Override
    public void findView(View root) {
        phone_num_edit = (EditText) root.findViewById(R.id.phone_num_edit);
        area_code = (TextView) root.findViewById(R.id.area_code);
        remember = (TextView) root.findViewById(R.id.remember);
    }

    @Override
    public void initCommon(View root) {
        if (phone_num_edit != null) {
            phone_num_edit.setSingleLine();
        }
        if (area_code != null) {
            // With one local language or none there is nothing to choose, so the drawable hint is
            // removed; the click handler below checks the same condition and ignores the tap.
            if (AppConfigManager.get().getLocalLanguageList().size() <= 1) {
                area_code.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            area_code.setText(AppConfigManager.get().phoneAreaCode);
            area_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }
                    if (AppConfigManager.get().getLocalLanguageList().size() <= 1) {
                        return;
                    }
                    // Shows the selector from the parent fragment when there is one, otherwise
                    // from the activity reached through the phone field's context.
                    if (getParentFragment() != null){
                        AllowingStateLossUtils.showDialog(getParentFragment(), CountrySelector.newInstance(type));
                    }else {
                        AllowingStateLossUtils.showDialog(AllowingStateLossUtils.getFragmentActivity(context()), CountrySelector.newInstance(type));
                    }

                }
            });
        }
        if (remember != null) {
            // The toggle starts from the saved flag, default false, and each tap writes the new
            // state back at once.
            remember.setSelected(ICache.settings().getBoolean(PHONE_REMEMBER_KEY, false));
            remember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }
                    v.setSelected(!v.isSelected());
                    ICache.settings().put(PHONE_REMEMBER_KEY, v.isSelected());
                }
            });
        }
    }

    @Override
    public Context context() {
        return phone_num_edit.getContext();
    }

    @Override
    public String phone() {
        // A missing phone field gives an empty string instead of a value checked by
        // McUtils.getEdit.
        return phone_num_edit == null ? "" : McUtils.getEdit(phone_num_edit, R.string.mcenter_please_input_ok_mobile, R.string.mcenter_please_input_error_mobile, 7, 12);
    }

    private static final String PHONE_CACHE_KEY = "phone.cache";
    private static final String PHONE_REMEMBER_KEY = "phone.remember";

    @Override
    public void onResume() {
        super.onResume();
        if (phone_num_edit != null) {
            pullCache(phone_num_edit);
        }
    }

    /**
     * Restores the cached number into the given field; the write is posted to the view's queue and
     * the cursor moves to the end. An empty cache leaves the field as it is.
     */
    public static void pullCache(EditText edit) {
        String phone = ICache.settings().get(PHONE_CACHE_KEY);
        if (!TextUtils.isEmpty(phone)) {
            edit.post(() -> {
                edit.setText(phone);
                edit.setSelection(edit.length());
            });
        }
    }

    @Override
    public void onPause(boolean finishing) {
        super.onPause(finishing);
        // When the screen finishes, the remember toggle decides what survives: if selected, the
        // current number (or "" when empty) is cached with the flag true; if not, both are
        // cleared. With no toggle nothing is written.
        if (finishing) {
            if (remember != null) {
                if (remember.isSelected()) {
                    String phone = McUtils.getEdit(phone_num_edit);
                    if (!TextUtils.isEmpty(phone)) {
                        ICache.settings().put(PHONE_CACHE_KEY, phone);
                    } else {
                        ICache.settings().put(PHONE_CACHE_KEY, "");
                    }
                    ICache.settings().put(PHONE_REMEMBER_KEY, true);
                } else {
                    ICache.settings().put(PHONE_CACHE_KEY, "");
                    ICache.settings().put(PHONE_REMEMBER_KEY, false);
                }
            }
        } else {
            // On an ordinary pause a non-empty number is cached whatever the toggle says, so
            // onResume can put it back; an empty field keeps the older value.
            String phone = McUtils.getEdit(phone_num_edit);
            if (!TextUtils.isEmpty(phone)) {
                ICache.settings().put(PHONE_CACHE_KEY, phone);
            }
        }
    }

    @Override
    public String areaCode() {
        // The plus sign is dropped, so a label of "+44" yields "44"; without the label the
        // configured default code is used.
        return (area_code == null ? AppConfigManager.get().phoneAreaCode : area_code.getText().toString()).replace("+", "");
    }

    public EditText getAttachView() {
        return phone_num_edit;
    }
}
