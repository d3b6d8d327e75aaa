/*
 * Resets the signed-in member's password: the user enters a new password and an SMS code, while
 * the phone and area code come from MemberInfoLiveData. Both input holders call setupBtnSelected
 * on every edit, so the submit button tracks the input. doSubmit validates through getForms,
 * checks connectivity, then calls resetPassword on mCoreRepository and reports success through the
 * abstract doResult.
 */
package com.obronia.business.login.ui.holder;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.obronia.business.login.R;
import com.obronia.lifecycle.data.completable.LoadingFlowableTransformer;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.member.SendSmsType;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;

import io.reactivex.observers.DisposableCompletableObserver;

public abstract class PasswordResetUiHolder extends SubmitUiHolder {

    public PasswordUiHolder passwordUi;
    protected SmsCodeUiHolder smsCodeUi;

    public PasswordResetUiHolder(View root) {
        super(root);
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    protected void setupBtnSelected() {
        // Enabled once the password has at least 6 characters and any code is entered, e.g. 5
        // characters keeps the button disabled; the 6 matches the minimum passed in
        // PasswordUiHolder.password().
        boolean enable = passwordUi.pass_edit.length() >= 6 && smsCodeUi.code_edit.length() > 0;
        submit_btn.setEnabled(enable);
        submit_btn.setClickable(enable);
        submit_btn.setSelected(enable);
    }

    @Override
    public void doInit(View root) {
        // Anonymous subclasses redirect each text change to setupBtnSelected.
        passwordUi = new PasswordUiHolder(root) {
            @Override
            public void afterTextChanged(Editable s) {
                setupBtnSelected();
            }
        };
        smsCodeUi = new SmsCodeUiHolder(root) {
            @Override
            public void afterTextChanged(Editable s) {
                setupBtnSelected();
            }
        };
        super.doInit(root);
    }

    @Override
    public void initCommon(View root) {
        super.initCommon(root);
        // No phone view is passed, as the number is the member's own; setupBtnSelected then sets
        // the initial state, disabled for empty fields.
        smsCodeUi.attach(true, SendSmsType.modifyPassword, null);
        setupBtnSelected();
    }

    @Override
    public void onPause(boolean isFinishing) {
        super.onPause(isFinishing);
        smsCodeUi.onPause(isFinishing);
    }

    protected MemberData.BindPhone.ISetter getForms(MemberData.BindPhone.ISetter params){
        if (params != null) {
            // Phone and area code come from stored member info, so their setters' results are not
            // checked.
            params.phone(MemberInfoLiveData.getInfo().phone);
            params.areaCode(MemberInfoLiveData.getInfo().areaCode);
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
    protected void doSubmit(View v) {
        MemberData.BindPhone.ISetter params = getForms(new MemberData.BindPhone.ISetter.Impl());

        if (!NetworkUtils.isConnected(v.getContext())) {
            ToastUtils.showShort(v.getContext(), getString(R.string.network_unavailable));
            return;
        }

        if (params != null) {
            hideSoftKey(v);
            // doFinally clears mDisposable when the request ends; doResult runs only on
            // completion, and only ResponseErrorException messages are shown.
            mDisposable = mCoreRepository.resetPassword(params)
                    .compose(new LoadingFlowableTransformer())
                    .doFinally(() -> mDisposable = null)
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            doResult();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ResponseErrorException) {
                                ToastUtils.showShort(v.getContext(), ((ResponseErrorException) e).error());
                            }
                            e.printStackTrace();
                        }
                    });

        }
    }

    /**
     * Called once the reset succeeds; subclasses decide what happens next.
     */
    protected abstract void doResult();

}
