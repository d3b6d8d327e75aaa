/*
 * Handles an SMS verification code: a code field, a send button and an optional wrapper view.
 * Pressing send builds request parameters, calls sendSms, and on success starts a countdown of
 * about a minute that keeps the button disabled and shows the seconds left. mMsgRegetDisposable
 * holds that countdown and also marks that one is running. attach() sets the send type and ties
 * the button's enabled state to another field's text; smsCode() hands the entered code to the
 * form, and onPause stops the countdown when the screen finishes.
 */
package com.obronia.business.login.ui.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obronia.business.login.McUtils;
import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.lifecycle.data.completable.LoadingFlowableTransformer;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.member.SendSmsType;
import com.obronia.repository.data.source.declare.MemberDataSource;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 短信验证码
 */
public class SmsCodeUiHolder extends IBaseUiHolder.AbsImpl implements MemberData.SmsCode.IGetter {
    protected MemberDataSource mCoreRepository;
    protected EditText code_edit;
    protected TextView send_sms_tv;
    protected View code_;

    public SmsCodeUiHolder(View root) {
        super(root);
        if (mCoreRepository == null) {
            mCoreRepository = Member.getVendor().getCoreRepository();
        }
    }

    @Override
    public void findView(View root) {
        code_edit = (EditText) root.findViewById(R.id.code_edit);
        send_sms_tv = (TextView) root.findViewById(R.id.send_sms_tv);
        code_ = root.findViewById(R.id.code_);
    }

    @Override
    public void initCommon(View root) {
        // The code field is used without a null check, so a layout with the send button must also
        // have code_edit.
        if (send_sms_tv != null) {
            code_edit.setSingleLine();
            send_sms_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }
                    // A running countdown blocks a second send.
                    if (mMsgRegetDisposable != null) {
                        return;
                    }
                    // The send type comes from the tag stored by attach(), so attach must be
                    // called before the button can be tapped.
                    MemberData.SendSms.ISetter params = getSmsParams((SendSmsType) v.getTag(R.id.send_sms_tv));
                    // Null parameters, as when no member is logged in, mean nothing is sent.
                    if (params != null) {
                        mCoreRepository
                                .sendSms(params)
                                .compose(new LoadingFlowableTransformer())
                                .subscribe(new DisposableCompletableObserver() {
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        // Only server error responses show a toast; other failures
                                        // are just printed.
                                        if (e instanceof ResponseErrorException) {
                                            ToastUtils.showShort(send_sms_tv.getContext(), ((ResponseErrorException) e).error());
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        send_sms_tv.post(() -> {
                                            send_sms_tv.setEnabled(false);
                                            send_sms_tv.setClickable(false);
                                        });
                                        // Emits 0 through 60, the first at once and then one per
                                        // second; the label shows 60 - n, so "60s" counts down to
                                        // "0s" before onComplete restores the button. RxJava runs
                                        // intervalRange on a background scheduler, which is why
                                        // every view change is posted.
                                        mMsgRegetDisposable = Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                                                .subscribeWith(new DisposableSubscriber<Long>() {
                                                    @Override
                                                    public void onNext(Long aLong) {
                                                        send_sms_tv.post(() -> send_sms_tv.setText(send_sms_tv.getContext().getString(R.string.mcenter_register_reget_smscode, String.format(Locale.CHINA, "%ds", 60 - aLong))));
                                                    }

                                                    @Override
                                                    public void onError(Throwable t) {
                                                        send_sms_tv.post(() -> {
                                                            send_sms_tv.setEnabled(true);
                                                            send_sms_tv.setClickable(true);
                                                        });
                                                        t.printStackTrace();
                                                        // Clearing the field lets a new send go through and
                                                        // lets the phone-field watcher in attach() manage
                                                        // the button again.
                                                        mMsgRegetDisposable = null;
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                        send_sms_tv.post(() -> {
                                                            send_sms_tv.setEnabled(true);
                                                            send_sms_tv.setClickable(true);
                                                            send_sms_tv.setText(R.string.mcenter_get_code);
                                                        });
                                                        mMsgRegetDisposable = null;
                                                    }
                                                });
                                    }
                                });
                    }
                }
            });
            code_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    SmsCodeUiHolder.this.afterTextChanged(s);
                }
            });
        }
    }

    /**
     * show sets the button's first enabled state; after that the attached field's text drives it.
     */
    public void attach(boolean show, SendSmsType type, EditText attach) {
        send_sms_tv.setTag(R.id.send_sms_tv,type);
        send_sms_tv.setEnabled(show);
        send_sms_tv.setClickable(show);
        if (attach != null) {
            attach.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // While a countdown runs the watcher leaves the button alone, so typing cannot
                    // re-enable it early.
                    if (code_edit != null && mMsgRegetDisposable == null) {
                        if (editable.toString().length() > 0) {
                            send_sms_tv.setEnabled(true);
                            send_sms_tv.setClickable(true);
                        } else {
                            send_sms_tv.setEnabled(false);
                            send_sms_tv.setClickable(false);
                        }
                    }
                }
            });
        }
    }

    protected Disposable mMsgRegetDisposable;

    /**
     * Hook for subclasses, called after each edit of the code field; empty here.
     */
    public void afterTextChanged(Editable s) {
    }


    /**
     * Builds parameters from the logged-in member's stored area code and phone; when logged out it
     * returns null and the click does nothing. Subclasses can override to take the number from the
     * form.
     */
    public MemberData.SendSms.ISetter getSmsParams(SendSmsType type) {
        if (MemberInfoLiveData.isLogin()) {
            MemberData.SendSms.ISetter.Impl impl = new MemberData.SendSms.ISetter.Impl();
            impl.type = type.type;
            impl.areaCode = MemberInfoLiveData.getInfo().areaCode;
            impl.phone = MemberInfoLiveData.getInfo().phone;
            return impl;
        } else {
            return null;
        }
    }

    @Override
    public String smsCode() {
        // Null when there is no code field; otherwise the value is read through McUtils.getEdit
        // with the verify-code prompt.
        return code_edit == null ? null : McUtils.getEdit(code_edit, R.string.mcenter_please_input_verify_code);
    }


    @Override
    public void setVisibility(int visibility) {
        code_edit.setVisibility(visibility);
        send_sms_tv.setVisibility(visibility);
        if (code_ != null) {
            code_.setVisibility(visibility);
        }
    }

    @Override
    public Context context() {
        return code_edit.getContext();
    }

    @Override
    public void onPause(boolean finishing) {
        // An ordinary pause keeps the countdown running; only finishing stops it and clears the
        // flag.
        if (finishing) {
            if (mMsgRegetDisposable != null) {
                mMsgRegetDisposable.dispose();
                mMsgRegetDisposable = null;
            }
        }
    }
}
