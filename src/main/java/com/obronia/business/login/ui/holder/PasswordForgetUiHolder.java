/*
 * Password-recovery form built on LoginUiHolder: the user enters a phone, an SMS code and a new
 * password, and the inherited doSubmit sends them through forgetPassword and the shared login
 * flow. Its own SMS holder is attached with the forgetPassword type, and getParentFragment returns
 * null.
 */
package com.obronia.business.login.ui.holder;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.member.SendSmsType;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;

import io.reactivex.Flowable;

public abstract class PasswordForgetUiHolder extends LoginUiHolder<MemberData.BindPhone.ISetter> {
    protected TextView tv_pwd;
    /**
     * Hides LoginUiHolder.smsCodeUi; getForms and initCommon here use this instance.
     */
    protected SmsCodeUiHolder smsCodeUi;

    public PasswordForgetUiHolder(View root) {
        super(root);
        // Assigned after super() returns; doInit applies the same LOGIN value when type is unset.
        type = CountryParams.Type.LOGIN;
    }

    @Override
    public Fragment getParentFragment() {
        return null;
    }

    @Override
    public void findView(View root) {
        super.findView(root);
        tv_pwd = root.findViewById(R.id.tv_pwd);
    }


    @Override
    public void initCommon(View root) {
        super.initCommon(root);
        smsCodeUi.attach(false, SendSmsType.forgetPassword, phoneUi.getAttachView());
        passwordUi.setHint(R.string.mcenter_create_pass_hint);
    }

    @Override
    public void doInit(View root) {
        smsCodeUi = new SmsCodeUiHolder(root) {
            @Override
            public MemberData.SendSms.ISetter getSmsParams(SendSmsType type) {
                MemberData.SendSms.ISetter.Impl params = new MemberData.SendSms.ISetter.Impl();
                params.type = type.type;
                params.areaCode = phoneUi.areaCode();
                if ((params.phone = phoneUi.phone()) == null) {
                    return null;
                }
                return params;
            }

            @Override
            public void afterTextChanged(Editable s) {
                submit_btn.setSelected(s != null && s.toString().trim().length() > 0);
            }
        };
        super.doInit(root);
    }

    @Override
    protected MemberData.Register.ISetter newForms() {
        // The override compiles only because Register.ISetter is a subtype of BindPhone.ISetter;
        // each submit asks the vendor for a form object.
        return Member.getVendor().getMemberParams().register();
    }

    @Override
    protected MemberData.BindPhone.ISetter getForms(MemberData.BindPhone.ISetter params) {
        // Phone and area code come from the parent; a null from the password or SMS code setter
        // rejects the form.
        params = super.getForms(params);
        if (params != null) {
            if (params.password(passwordUi.password()) == null) {
                return null;
            }
            if (params.smsCode(smsCodeUi.smsCode()) == null) {
                return null;
            }
        }
        return params;
    }


    @Override
    protected Flowable<UserLoginModel> getApi(MemberData.BindPhone.ISetter params) {
        // The returned stream feeds LoginUiHolder.doSubmit, so a successful reset also saves the
        // area code as a login would.
        return mCoreRepository.forgetPassword(params);
    }

}
