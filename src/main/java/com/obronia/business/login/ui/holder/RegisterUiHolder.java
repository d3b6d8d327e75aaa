/*
 * Registration form built on LoginUiHolder: it sets the country selector type to REGISTER, adds a
 * nickname field, links the SMS-code button to the phone field with the register send type, and
 * adds password, nickname and SMS-code checks on top of the base form before calling the register
 * API.
 */
package com.obronia.business.login.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obronia.app.util.EditTxtUtils;
import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.member.SendSmsType;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;
import com.obronia.util.ToastUtils;

import io.reactivex.Flowable;

public abstract class RegisterUiHolder extends LoginUiHolder<MemberData.Register.ISetter> {
    protected EditText nick_edit;

    public RegisterUiHolder(View root) {
        super(root);
    }

    @Override
    public void doInit(View root) {
        // Set before the base initialization runs so the area-code selector opens with the
        // register type.
        type = CountryParams.Type.REGISTER;
        super.doInit(root);
    }

    @Override
    public void initCommon(View root) {
        super.initCommon(root);
        // The send button starts disabled and turns on once the phone field has text.
        smsCodeUi.attach(false, SendSmsType.register, phoneUi.getAttachView());
        passwordUi.setHint(R.string.mcenter_create_pass_hint);
    }

    @Override
    protected MemberData.Register.ISetter newForms() {
        return Member.getVendor().getMemberParams().register();
    }

    @Override
    protected MemberData.Register.ISetter getForms(MemberData.Register.ISetter setter) {
        // Each setter returns the value it stored; a null (or an empty nickname) stops the chain
        // and the method returns null, so no request is made. A null from the base form passes
        // straight through.
        MemberData.Register.ISetter forms = super.getForms(setter);
        if (forms != null) {
            if (forms.password(passwordUi.password()) == null) {
                return null;
            }
            // The nickname is trimmed first, so a name made only of spaces counts as empty and
            // shows the prompt.
            if (TextUtils.isEmpty(forms.nickname(nick_edit.getText().toString().trim()))) {
                ToastUtils.showShort(nick_edit.getContext(),nick_edit.getContext().getString(R.string.mcenter_please_input_nickname));
                return null;
            }
            if (forms.smsCode(smsCodeUi.smsCode())==null){
                return null;
            }
        }
        return forms;
    }

    @Override
    public void findView(View root) {
        super.findView(root);
        nick_edit = (EditText) root.findViewById(R.id.nick_edit);
        EditTxtUtils.setNickNameTextWatch(nick_edit, null);
    }

    @Override
    protected Flowable<UserLoginModel> getApi(MemberData.Register.ISetter params) {
        return mCoreRepository.register(params);
    }
}
