/*
 * Static helpers for login screens: reading EditText input with a toast and refocus on failure,
 * password visibility, span appending, a nickname check, and finding the Activity behind a
 * Context. The readers build on each other: getEdit(et) normalizes text, the tip variants turn
 * empty text into a toast plus null, and the range variant adds a length check. Callers must treat
 * null as failure.
 */
package com.obronia.business.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.obronia.lifecycle.ActivityManager;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;

public interface McUtils {

    // region 'UI操作封装'

    // 'View点击事件：开发中提示'
    static void developing(View view) {
        if(view == null) return;
        // Taps that isFastClick flags are ignored, so quick repeated taps don't stack toasts.
        view.setOnClickListener(v -> {
            if(ViewClickUtils.isFastClick(v))
                return;
            developing(v.getContext());
        });
    }

    // 'Toast-开发中'
    static void developing(Context context) {
        ToastUtils.showShort(context, context.getString(R.string.tips_developing));
    }

    // endregion 'UI操作封装'

    // region '获取字符串'

    // 'EditText'
    static String getEdit(EditText et) {
        // Null or empty fields give ""; otherwise every space is removed, not just the ends, so "
        // ab c " becomes "abc".
        return et != null && et.length() > 0? et.getText().toString().trim().replace(" ", ""): "";
    }
    static String getEditTipsHint(EditText et) {
        String data = getEdit(et);
        // Empty input shows the field's own hint as the toast and moves the cursor into the field;
        // the null return tells the caller to stop.
        if(TextUtils.isEmpty(data)) {
            ToastUtils.showShort(et.getContext(), et.getHint());
            focusEdit(et);
            return null;
        }
        return data;
    }
    static String getEdit(EditText et, int resTips) {
        String data = getEdit(et);
        if(TextUtils.isEmpty(data)) {
            ToastUtils.showShort(et.getContext(), et.getContext().getString(resTips));
            focusEdit(et);
            return null;
        }
        return data;
    }
    /**
     * Empty input is reported with resError by the inner call; non-empty input outside min..max
     * inclusive gets resTips. With min 6 and max 16, "abc" (3 chars) yields the resTips toast and
     * null, while a null from the inner call passes through unchanged.
     */
    static String getEdit(EditText et, int resError, int resTips, int min, int max) {
        String data = getEdit(et, resError);
        if(!TextUtils.isEmpty(data)
                && (data.length() < min || data.length() > max)) {
            ToastUtils.showShort(et.getContext(), et.getContext().getString(resTips));
            focusEdit(et);
            return null;
        }
        return data;
    }

    // endregion '获取字符串'

    // region 'EditText'

    static void focusEdit(EditText et) {
        if(et != null) {
            et.requestFocus();
            et.setSelection(et.length());
        }
    }
    static void showHidePass(EditText et, boolean isShow) {
        if(et == null) return;
        // The cursor is put back at the end after the swap so typing continues after the existing
        // text.
        et.setTransformationMethod(isShow? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        et.setSelection(et.length());
    }

    // endregion 'EditText'

    // region 'SpannableStringBuilder'

    static SpannableStringBuilder append(CharSequence text, Object what, int flags) {
        return append(new SpannableStringBuilder(), text, what, flags);
    }
    static SpannableStringBuilder append(SpannableStringBuilder builder,
                                          CharSequence text,
                                          Object what,
                                          int flags) {
        if(builder == null) builder = new SpannableStringBuilder();
        // From Lollipop on, append with a span object marks just the appended range, and a null
        // span appends plain text. Older versions do the same by noting the length before and
        // after and calling setSpan on that range, e.g. appending "ab" to "xy" spans 2 to 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(what == null)
                builder.append(text);
            else
                builder.append(text, what, flags);
        } else {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            builder.setSpan(what, start, end, flags);
        }
        return builder;
    }

    // endregion 'SpannableStringBuilder'

    // region '检查数据合法性'

    /**
     * 检查昵称是否符合规范
     */
    static boolean checkNickname(String name) {
        // The toast is shown on the top activity, so one must exist. Length counts chars: "a"
        // fails the two-char minimum, "ab" passes.
        Activity activity = ActivityManager.getInstance().topOfStackActivity();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(activity, activity.getString(R.string.main_update_nickname_tips));
            return false;
        } else if (!TextUtils.isEmpty(name) && name.length() < 2) {
            ToastUtils.showShort(activity, activity.getString(R.string.mcenter_please_nick_min_length));
            return false;
        }
        return true;
    }

    // endregion '检查数据合法性'

    // region '组件'

    static Activity getActivity(Context context) {
        // Walks down ContextWrapper base contexts until it hits an Activity, so a themed wrapper
        // around an activity still resolves; an application context or any other chain that ends
        // without an Activity returns null.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    static FragmentActivity getFragmentActivity(Context context) {
        // Same walk as getActivity, but only a FragmentActivity ends it; a plain Activity keeps
        // unwrapping and yields null.
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else if (context instanceof ContextWrapper) {
            return getFragmentActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    // endregion '组件'

}
