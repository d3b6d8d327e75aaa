/*
 * Wraps a password field with a show/hide toggle. initCommon starts the text hidden, applies a
 * 20-character filter through EditTxtUtils, and flips visibility on each tap of pass_iv that is
 * not a rapid repeat. Text changes are forwarded to the overridable afterTextChanged. password()
 * hides the keyboard before returning what McUtils.getEdit yields for the 6 to 20 bounds.
 */
package com.obronia.business.login.ui.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.obronia.app.util.EditTxtUtils;
import com.obronia.business.login.McUtils;
import com.obronia.business.login.R;
import com.obronia.repository.data.member.MemberData;
import com.obronia.util.ViewClickUtils;

public class PasswordUiHolder extends IBaseUiHolder.AbsImpl implements MemberData.Password.IGetter {
    protected EditText pass_edit;
    protected ImageView pass_iv;
    /**
     * Optional extra view; setVisibility null-checks it because it may be absent from the layout.
     */
    protected View pass_;

    public PasswordUiHolder(View root) {
        super(root);
    }

    @Override
    public void findView(View root) {
        pass_edit = root.findViewById(R.id.pass_edit);
        pass_iv = root.findViewById(R.id.pass_iv);
        pass_ = root.findViewById(R.id.pass_);

    }


    @Override
    public void setVisibility(int visibility) {
        pass_edit.setVisibility(visibility);
        pass_iv.setVisibility(visibility);
        if (pass_ != null) {
            pass_.setVisibility(visibility);
        }
    }

    @Override
    public void initCommon(View root) {
        // An unselected icon means hidden text; the same flag is passed to McUtils.showHidePass on
        // every toggle.
        pass_iv.setSelected(false);
        pass_edit.setSingleLine();
        McUtils.showHidePass(pass_edit, pass_iv.isSelected());
        EditTxtUtils.setEditTextFilter(pass_edit, 20);
        pass_iv.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                //快速点击屏蔽
                return;
            }
            v.setSelected(!v.isSelected());
            McUtils.showHidePass(pass_edit, pass_iv.isSelected());
        });
        pass_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forwards to the holder's hook, which subclasses such as those in
                // PasswordResetUiHolder override.
                PasswordUiHolder.this.afterTextChanged(s);
            }
        });
    }


    public void afterTextChanged(Editable s) {

    }

    @Override
    public Context context() {
        // Resolves through pass_edit, so it works only after findView.
        return pass_edit.getContext();
    }


    @Override
    public String password() {
        hideSoftKey(pass_edit);
        // Passes 6 and 20 as the length bounds, along with two message resources.
        return McUtils.getEdit(pass_edit, R.string.mcenter_please_input_pwd, R.string.member_password_format_error, 6, 20);
    }

    public void setHint(int hintResId) {
        pass_edit.setHint(hintResId);

    }

    private void hideSoftKey(View paramView) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is hidden only
        // while the manager is active.
        InputMethodManager imm = (InputMethodManager) paramView.getContext().getSystemService("input_method");
        if ((imm != null) && imm.isActive())
            imm.hideSoftInputFromWindow(paramView.getWindowToken(), 0);
    }
}
