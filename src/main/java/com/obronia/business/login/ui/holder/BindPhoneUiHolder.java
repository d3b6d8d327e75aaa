/*
 * Binds a phone number to the current account. The form reuses LoginUiHolder's phone and password
 * holders and adds its own SMS-code holder, attached with the bindPhone SMS type. doSubmit builds
 * the request through getForms, checks connectivity, then calls bindPhone on mCoreRepository
 * behind a loading transformer. On success the cached person info gets the new phone and
 * doResult("") reports completion. mDisposable holds the running request so onPause can cancel it
 * when the screen finishes.
 */
package com.obronia.business.login.ui.holder;

import android.text.Editable;
import android.view.View;

import com.obronia.business.login.R;
import com.obronia.lifecycle.data.completable.LoadingFlowableTransformer;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.member.SendSmsType;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;

import io.reactivex.observers.DisposableCompletableObserver;

public abstract class BindPhoneUiHolder extends LoginUiHolder<MemberData.BindPhone.ISetter> {
    /**
     * Hides LoginUiHolder.smsCodeUi of the same name; methods here use this holder, while
     * inherited LoginUiHolder code uses its own.
     */
    protected SmsCodeUiHolder smsCodeUi;

    public BindPhoneUiHolder(View root) {
        super(root);
    }

    @Override
    public void doInit(View root) {
        smsCodeUi = new SmsCodeUiHolder(root) {

            @Override
            public MemberData.SendSms.ISetter getSmsParams(SendSmsType type) {
                MemberData.SendSms.ISetter.Impl params = new MemberData.SendSms.ISetter.Impl();
                params.type = type.type;
                params.areaCode = phoneUi.areaCode();
                // A null phone from phoneUi makes the whole parameter set null.
                if ((params.phone = phoneUi.phone()) == null) {
                    return null;
                }
                return params;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is selected only for a non-blank code; "  " trims to length 0
                // and leaves it unselected.
                submit_btn.setSelected(s != null && s.toString().trim().length() > 0);
            }
        };
        super.doInit(root);
        // Attached after super.doInit because phoneUi, whose attach view is passed here, is
        // created there.
        smsCodeUi.attach(false, SendSmsType.bindPhone, phoneUi.getAttachView());
    }

    @Override
    protected MemberData.BindPhone.ISetter getForms(MemberData.BindPhone.ISetter params) {
        // The parent fills area code and phone; any further setter that returns null aborts with a
        // null form.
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
    protected void doSubmit(View v) {
        // Forms are gathered before the connectivity check, so PasswordUiHolder.password() hides
        // the keyboard even when offline.
        MemberData.BindPhone.ISetter params = getForms(new MemberData.BindPhone.ISetter.Impl());

        if (!NetworkUtils.isConnected(v.getContext())) {
            ToastUtils.showShort(v.getContext(), getString(R.string.network_unavailable));
            return;
        }

        if (params != null) {
            hideSoftKey(v);
            // doFinally clears mDisposable on completion, error or dispose, so onPause only
            // disposes a live request.
            mDisposable = mCoreRepository.bindPhone(params)
                    .compose(new LoadingFlowableTransformer())
                    .doFinally(() -> mDisposable = null)
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            ToastUtils.showShort(v.getContext(), getString(R.string.main_bind_phone_success));
                            MyInfoModel personInfo = PersonInfoLiveData.INSTANCE.getPersonInfo();
                            // Re-reads the phone field so observers of PersonInfoLiveData see the
                            // bound number.
                            personInfo.phone = phoneUi.phone();
                            PersonInfoLiveData.INSTANCE.update(personInfo);
                            doResult("");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only server-reported errors reach the user; others are just printed.
                            if (e instanceof ResponseErrorException) {
                                ToastUtils.showShort(v.getContext(), ((ResponseErrorException) e).error());
                            }
                            e.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void onPause(boolean isFinishing) {
        smsCodeUi.onPause(isFinishing);
        // The request survives a temporary pause and is cancelled only when the screen is
        // finishing.
        if (isFinishing) {
            if (mDisposable != null) {
                mDisposable.dispose();
                mDisposable = null;
            }
        }
    }

    @Override
    public void onResume() {
        smsCodeUi.onResume();
    }
}
