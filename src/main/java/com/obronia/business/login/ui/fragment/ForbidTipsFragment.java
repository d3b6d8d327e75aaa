/*
 * Shows why an account is banned and until when, using the `ForbidTipsModel` passed under the
 * "forbid" argument. A permanent ban shows a fixed "forever" message. Any other ban shows its
 * expiry time formatted as "yyyy-MM-dd HH:mm" in the app's current language. The label texts come
 * from string resource ids stored in the model.
 */
package com.obronia.business.login.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obronia.business.login.R;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.component.util.LocalConstants;
import com.obronia.repository.data.model.response.common.ForbidTipsModel;
import com.obronia.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * 描述：封禁提示界面
 */
public class ForbidTipsFragment extends BaseSupportFragment {
    /**
     * Checked by `getyyyyMMddHHmm` for a format matching the current language.
     */
    private static final Map<Locale, DateFormat> DATE_FORMAT_MAP = new HashMap<>();
    ForbidTipsModel tips;

    @Override
    public int layoutRes() {
        return R.layout.fragment_mcenter_forbid_tips;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Expects the argument set by `newInstance`; without it, `getArguments()` is null.
        tips = getArguments().getParcelable("forbid");
        String reasonStr = tips.tips.reason;
        String timeStr;
        if (tips.tips.isForever()) {
            timeStr = getString(R.string.tips_message_forever);
        } else {
            // The expiry in milliseconds is formatted with the pattern for the current language.
            timeStr = TimeUtils.millis2String(tips.tips.getFormatExpireTimeLong(), getyyyyMMddHHmm(this.getContext()));
        }
        TextView tv_reason_tips = (TextView) root.findViewById(R.id.tv_reason_tips);
        // `reasonTips` and `timeTips` are string resource ids, so they are resolved with
        // `getString`.
        tv_reason_tips.setText(getString(tips.reasonTips));
        TextView tv_reason_txt = (TextView) root.findViewById(R.id.tv_reason_txt);
        tv_reason_txt.setText(reasonStr);
        TextView tv_time_tips = (TextView) root.findViewById(R.id.tv_time_tips);
        tv_time_tips.setText(getString(tips.timeTips));
        TextView tv_time_txt = (TextView) root.findViewById(R.id.tv_time_txt);
        tv_time_txt.setText(timeStr);
    }

    /**
     * Looks up a format for the app's current locale in the map. If none is found, it builds a
     * "yyyy-MM-dd HH:mm" format for that locale and returns it without adding it to the map.
     */
    public static DateFormat getyyyyMMddHHmm(Context context) {
        Locale currentLanguage = LocalConstants.getCurrentLanguage(context);
        DateFormat dateFormat = DATE_FORMAT_MAP.get(currentLanguage);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", currentLanguage);

        }
        return dateFormat;
    }
    @Override
    public void initData() {

    }
    /**
     * Stores the model as a parcelable under "forbid", which is the key `init` reads.
     */
    public static ForbidTipsFragment newInstance(ForbidTipsModel tips) {
        Bundle args = new Bundle();
        args.putParcelable("forbid", tips);
        ForbidTipsFragment fragment = new ForbidTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
