/*
 * Changes the bound phone number in two steps, and the submit button's label records which step is
 * active. In step one, an SMS code is sent to the member's current phone and submitted with
 * smsType 8. On success, `changeUI` relabels the button to `member_submit` and shows the
 * new-number fields. In step two, a code is sent to the new number and submitted with smsType 9.
 * On success, the cached personal info is updated and the host activity finishes. A shared
 * 60-second countdown held in `mMsgSmsDisposable` blocks new SMS requests while it runs.
 */
package com.obronia.business.login.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.business.login.ui.view.country.CountrySelector;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.lifecycle.data.completable.LoadingFlowableTransformer;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.member.SendSmsType;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.repository.data.source.declare.MemberDataSource;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 描述：更换绑定手机号码
 */
public class ChangeBindPhoneFragment extends BaseSupportFragment implements CountrySelector.IOnCountrySelectedListener{


    /**
     * Assigned in `init` only when still null, so a value set before `init` is kept.
     */
    protected MemberDataSource mCoreRepository;
    /**
     * Non-null while an SMS countdown runs, and new send requests are ignored during that time. It
     * is reset to null when the countdown completes or fails, in `changeUI`, and in `onDestroy`.
     */
    protected Disposable mMsgSmsDisposable;
    private LinearLayout llStep2;
    private View new_line;
    private AppCompatTextView tvAreaCode;
    /**
     * The area code and number are read from the arguments and only used to display the old phone
     * in step one.
     */
    private String areaCode;
    private String phoneNumber;
    private AppCompatTextView tvBindNew;
    private AppCompatTextView tvOldPhone;
    private AppCompatTextView tvTips;
    private AppCompatTextView tvBindNewTxt;
    private AppCompatEditText etvPhoneNumEdit;
    private AppCompatEditText etvSmsCode;
    private AppCompatTextView tvSendSms;
    private AppCompatTextView tvSubmitBtn;

    public static ChangeBindPhoneFragment newInstance(String areaCode, String phoneNum) {
        Bundle args = new Bundle();
        ChangeBindPhoneFragment fragment = new ChangeBindPhoneFragment();
        fragment.setArguments(args);
        args.putString("area_code", areaCode);
        args.putString("phone_num", phoneNum);
        return fragment;
    }


    @Override
    public void initData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments, both fields stay null.
        if (getArguments()!=null){
            areaCode = getArguments().getString("area_code");
            phoneNumber= getArguments().getString("phone_num");
        }
        if (mCoreRepository == null) mCoreRepository = Member.getVendor().getCoreRepository();
        tvTips = root.findViewById(R.id.tv_tips);
        tvBindNew = root.findViewById(R.id.tv_bind_new);
        tvBindNewTxt = root.findViewById(R.id.tv_bind_new_txt);
        tvOldPhone=root.findViewById(R.id.tv_old_phone);
        llStep2 = root.findViewById(R.id.ll_step2);
        new_line = root.findViewById(R.id.new_line);
        tvAreaCode = root.findViewById(R.id.tv_area_code);
        etvPhoneNumEdit = root.findViewById(R.id.etv_phone_num_edit);
        etvSmsCode = root.findViewById(R.id.etv_sms_code);
        tvSendSms = root.findViewById(R.id.tv_send_sms);
        tvSubmitBtn = root.findViewById(R.id.tv_submit_btn);
        // For example, area code "86" and phone "13800000000" display as "+86", a tab, then
        // "13800000000".
        tvOldPhone.setText(String.format("%s","+"+areaCode+"\t"+phoneNumber));
        // The listeners use the views found above, so they are attached only after every
        // `findViewById` call.
        clickListener();
        etvSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In step two, the button is highlighted only when both the code and the new
                // number are filled in. In step one, the code alone is enough. This check runs
                // only when the code text changes.
                if (tvSubmitBtn.getText().equals(getString(R.string.member_submit))) {
                    tvSubmitBtn.setSelected(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(etvPhoneNumEdit.getText().toString()));
                } else {
                    tvSubmitBtn.setSelected(!TextUtils.isEmpty(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void clickListener(){
        tvSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewClickUtils.isFastClick(v)) {
                    return;
                }
                // The network check comes before the countdown check, so an offline tap always
                // shows the toast.
                if (!NetworkUtils.isConnected(v.getContext())) {
                    ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                    return;
                }
                // A running countdown means a code was just sent, so repeat taps do nothing.
                if (mMsgSmsDisposable != null) {
                    return;
                }
                // Null when the member is not logged in, and then no request is made.
                MemberData.SendSms.ISetter params = getSmsParams();
                if (params != null) {
                    mCoreRepository.sendSms(params).compose(new LoadingFlowableTransformer()).subscribe(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            // The callback may run off the main thread, so UI changes are posted
                            // to the view.
                            tvSendSms.post(() -> {
                                tvSendSms.setEnabled(false);
                                tvSendSms.setClickable(false);
                            });
                            // `intervalRange(0, 61, 0, 1, SECONDS)` emits 0 through 60 once a
                            // second, starting at once. The label therefore counts down from "60s"
                            // (value 0) to "0s" (value 60), and then `onComplete` re-enables the
                            // button.
                            mMsgSmsDisposable = Flowable.intervalRange(0, 60 + 1, 0, 1, TimeUnit.SECONDS)
                                    .subscribeWith(new DisposableSubscriber<Long>() {
                                        @Override
                                        public void onNext(Long aLong) {
                                            tvSendSms.post(() -> tvSendSms.setText(tvSendSms.getContext()
                                                    .getString(R.string.mcenter_register_reget_smscode, String.format(Locale.CHINA, "%ds", 60 - aLong))));
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            tvSendSms.post(() -> {
                                                tvSendSms.setEnabled(true);
                                                tvSendSms.setClickable(true);
                                            });
                                            t.printStackTrace();
                                            // Clearing the field allows a new send after a failed
                                            // countdown.
                                            mMsgSmsDisposable = null;
                                        }

                                        @Override
                                        public void onComplete() {
                                            tvSendSms.post(() -> {
                                                tvSendSms.setEnabled(true);
                                                tvSendSms.setClickable(true);
                                                tvSendSms.setText(R.string.mcenter_get_code);
                                            });
                                            mMsgSmsDisposable = null;
                                        }
                                    });

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // Only server error responses show a toast; other failures are only
                            // printed.
                            if (e instanceof ResponseErrorException) {
                                ToastUtils.showShort(tvSendSms.getContext(), ((ResponseErrorException) e).error());
                            }
                        }
                    });
                }
            }
        });
        if (tvAreaCode != null) {
            // The default area code comes from app config until the user picks a country.
            tvAreaCode.setText(AppConfigManager.get().phoneAreaCode);
            tvAreaCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }
                    // The chosen country comes back through `onCountrySelected`.
                    AllowingStateLossUtils.showDialog(ChangeBindPhoneFragment.this, CountrySelector.newInstance(CountryParams.Type.ALL));
                }
            });
        }

        tvSubmitBtn.setOnClickListener((v)->{
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }
            if (!NetworkUtils.isConnected(v.getContext())) {
                ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
                return;
            }
            // A verification code is required in both steps.
            if (TextUtils.isEmpty(etvSmsCode.getText())) {
                ToastUtils.showShort(v.getContext(), R.string.mcenter_please_input_verify_code);
                return;
            }
            // The label set by `changeUI` tells which step is active, and that decides the smsType
            // sent.
            if (tvSubmitBtn.getText().equals(getString(R.string.member_submit))){
                //第二步请求
                changeBindPhone(9);
            }else {
                //将旧的手机号码和验证码给服务器验证
                changeBindPhone(8);
            }
        });
    }

    /**
     * In step two, the code goes to the typed number with "+" removed from the area code, so
     * "+852" becomes "852". In step one, it goes to the logged-in member's stored phone and area
     * code. Returns null when the member is not logged in.
     */
    public MemberData.SendSms.ISetter getSmsParams() {
        if (MemberInfoLiveData.isLogin()) {
            MemberData.SendSms.ISetter.Impl params = new MemberData.SendSms.ISetter.Impl();
            if (tvSubmitBtn.getText().equals(getString(R.string.member_submit))){
                params.phone = etvPhoneNumEdit.getText().toString();
                params.type = SendSmsType.changeBindNewPhone.type;
                params.areaCode = tvAreaCode.getText().toString().replace("+", "");

            }else {
                params.type = SendSmsType.changeBindOldPhone.type;
                params.phone =MemberInfoLiveData.getInfo().phone;
                params.areaCode = MemberInfoLiveData.getInfo().areaCode;
            }
            return params;
        }
        return null;
    }

    /**
     * smsType 8 sends the member's stored old phone, and any other value sends the area code and
     * number from the input fields. The typed SMS code and the given smsType are always included.
     * Returns null when the member is not logged in.
     */
    public MemberData.ChangeBindPhone.ISetter getChaneBindParams(int smsType) {
        if (MemberInfoLiveData.isLogin()) {
            MemberData.ChangeBindPhone.ISetter.Impl params = new MemberData.ChangeBindPhone.ISetter.Impl();
            if ( smsType==8){
                //这里是将旧的手机号码传过去
                params.areaCode = MemberInfoLiveData.getInfo().areaCode;
                params.phone =MemberInfoLiveData.getInfo().phone;
            }else {
                params.areaCode = tvAreaCode.getText().toString().replace("+", "");
                params.phone = etvPhoneNumEdit.getText().toString();
            }
            params.smsCode = etvSmsCode.getText().toString();
            params.smsType = smsType;
            return params;
        }
        return null;
    }

    private void changeBindPhone( int smsType){
        MemberData.ChangeBindPhone.ISetter changBindParams=getChaneBindParams(smsType);
        mCoreRepository.changeBindPhone(changBindParams).compose(new LoadingFlowableTransformer()).subscribe(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                    // Success in step one only moves the screen to step two, so nothing is saved
                    // yet.
                    if (smsType==8){
                        //说明是第一步
                        changeUI();
                        return;
                    }
                // Writes the new number into the shared personal info so its observers see the
                // change.
                MyInfoModel myInfoModel = PersonInfoLiveData.INSTANCE.getPersonInfo();
                myInfoModel.phone = etvPhoneNumEdit.getText().toString();
                PersonInfoLiveData.INSTANCE.update(myInfoModel);
                ToastUtils.showShort(etvPhoneNumEdit.getContext(), getString(R.string.member_change_phone_success));
                Log.v("-----------","换绑手机号成功--------------");
                // The activity may be gone by the time this asynchronous result arrives.
                if (getActivity()==null){
                    return;
                }
                getActivity().finish();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (e instanceof ResponseErrorException) {
                    ToastUtils.showShort(tvSendSms.getContext(), ((ResponseErrorException) e).error());
                }
            }
        });
    }
    /**
     * Changing the label switches every step check in this class to step two. It also clears the
     * old code, re-enables the send button and cancels any running countdown, so a code can be
     * sent to the new number right away.
     */
    private void changeUI(){
        tvSubmitBtn.setText(getString(R.string.member_submit));
        tvOldPhone.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvBindNew.setVisibility(View.VISIBLE);
        tvBindNewTxt.setVisibility(View.VISIBLE);
        llStep2.setVisibility(View.VISIBLE);
        new_line.setVisibility(View.VISIBLE);
        etvSmsCode.setText("");
        tvSendSms.post(() -> {
            tvSendSms.setEnabled(true);
            tvSendSms.setClickable(true);
            tvSendSms.setText(R.string.mcenter_get_code);
        });
        if (mMsgSmsDisposable != null) {
            mMsgSmsDisposable.dispose();
            mMsgSmsDisposable = null;
        }
    }


    @Override
    public int layoutRes() {
        return R.layout.fragment_change_bind_phone;
    }

    @Override
    public void onCountrySelected(CountryModel country) {
        // Empty area codes are ignored, so the current value is kept.
        if (tvAreaCode != null && !TextUtils.isEmpty(country.getAreaCode())) {
            tvAreaCode.setText(country.getAreaCode());
        }
    }

    @Override
    public boolean onlyAreaCode() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops posting label updates to views that no longer exist.
        if (mMsgSmsDisposable != null) {
            mMsgSmsDisposable.dispose();
            mMsgSmsDisposable = null;
        }
    }
}
