/*
 * Drives phone-based login forms. doInit builds the phone, password and SMS-code holders and picks
 * the initial area code, and initCommon wires the toggle between password and SMS login. On
 * submit, getForms fills a parameter object from newForms with the area code and phone, and
 * doSubmit hands getApi's request plus a profile fetch to Member.doLoginApi. An empty error string
 * in doResult means success, after which the area code and the login mode label are saved in
 * MemberCache per type. Subclasses supply newForms and getApi and may extend getForms.
 */
package com.obronia.business.login.ui.holder;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.business.login.ui.view.country.CountrySelector;
import com.obronia.business.login.vendor.MemberCache;
import com.obronia.lifecycle.data.flowable.LoadingFlowableTransformer;
import com.obronia.repository.constants.CountyDataConstants;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.member.SendSmsType;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.common.CommonTips;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.Local;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Locale;

public abstract class LoginUiHolder<T extends MemberData.Phone.ISetter> extends SubmitUiHolder implements IGetParentFragment, CountrySelector.IOnCountrySelectedListener {
    public TextView tv_forget_password;
    public TextView tv_changer;
    public PhoneUiHolder phoneUi;
    public PasswordUiHolder passwordUi;
    public SmsCodeUiHolder smsCodeUi;
    /**
     * Country list scope for area code lookup and caching; doInit falls back to LOGIN when it is
     * unset.
     */
    public CountryParams.Type type;

    public LoginUiHolder(View root) {
        super(root);
    }

    @Override
    public void doInit(View root) {
        if (type == null) {
            type = CountryParams.Type.LOGIN;
        }
        phoneUi = new PhoneUiHolder(root) {
            @Override
            public Fragment getParentFragment() {
                // Routes the phone holder's fragment lookup to this holder's own
                // getParentFragment.
                return LoginUiHolder.this.getParentFragment();
            }
        };
        phoneUi.type = type;
        passwordUi = new PasswordUiHolder(root);
        // A previously saved area code for this type wins; the country lookup below runs only when
        // none is cached.
        String areaCode = MemberCache.getPhoneAreaCode(type);
        if (TextUtils.isEmpty(areaCode)) {
            // With more than one app language, the system locale's ISO3 country is matched against
            // the country list's alpha3 codes, e.g. "FRA" selects that entry's area code. With no
            // match the first listed country is used, and with an empty list the configured
            // default is used.
            if (AppConfigManager.get().getLocalLanguageList().size() > 1) {
                List<CountryModel> countryModels = CountyDataConstants.getCountryList(type, false);
                Locale locale = Local.getSysLocale();
                for (int i = 0; i < countryModels.size(); i++) {
                    String iso3Country = locale.getISO3Country();
                    if (iso3Country.equals(countryModels.get(i).alpha3)) {
                        areaCode = countryModels.get(i).areaCode;
                        break;
                    }
                }
                if (TextUtils.isEmpty(areaCode)) {
                    if (countryModels.size() > 0) {
                        areaCode = countryModels.get(0).areaCode;
                    } else{
                        areaCode = AppConfigManager.get().phoneAreaCode;
                    }
                }
            } else {
                // A single language goes straight to the configured default code.
                areaCode = AppConfigManager.get().phoneAreaCode;
            }
        }
        // Normalizes to one leading plus: "86" and "+86" both display as "+86".
        phoneUi.area_code.setText("+".concat(areaCode.replace("+", "")));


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
                super.afterTextChanged(s);
            }
        };
        // Runs after the holders are built because initCommon below dereferences phoneUi and
        // smsCodeUi.
        super.doInit(root);
    }

    @Override
    public void findView(View root) {
        super.findView(root);
        tv_forget_password = root.findViewById(R.id.tv_forget_password);
        tv_changer = root.findViewById(R.id.tv_changer);
    }


    @Override
    public void onCountrySelected(CountryModel item) {
        phoneUi.updateAreaCode(item);
    }

    protected Flowable<UserLoginModel> getApi(T params) {
        // Default returns null; doSubmit composes on this result, so any subclass that submits
        // through doSubmit must override it.
        return null;
    }

    protected T getForms(T params) {
        if (params != null) {
            params.areaCode(phoneUi.areaCode());
            // The area code is set unchecked; only a null result from the phone setter rejects the
            // form.
            if (params.phone(phoneUi.phone()) == null) {
                return null;
            }
        }

        return params;
    }

    protected T newForms() {
        // With this default, getForms returns null and doSubmit sends nothing.
        return null;
    }

    @Override
    public boolean onlyAreaCode() {
        return true;
    }

    @Override
    protected void doSubmit(View v) {
        // Forms are built before the connectivity check, so holder input is read even offline.
        T params = getForms(newForms());

        if (!NetworkUtils.isConnected(v.getContext())) {
            ToastUtils.showShort(v.getContext(), R.string.network_unavailable);
            return;
        }

        if (params != null) {
            mDisposable = Member.doLoginApi(new Member.ILoginApiHandler() {

                @Override
                public Flowable<UserLoginModel> getLoginApi() {
                    // The loading transformer wraps only the login call; mDisposable is cleared
                    // when that stream ends.
                    return LoginUiHolder.this.getApi(params)
                            .compose(new LoadingFlowableTransformer<>())
                            .doFinally(() -> mDisposable = null);
                }

                @Override
                public Flowable<MyInfoModel> getPersonApi() {
                    return Member.getVendor().getCenterRepository().getMyInfo();
                }

                @Override
                public void doUpdateMemberInfo(MemberInfo memberInfo) {
                }

                @Override
                public void doResult(CommonTips err) {
                    LoginUiHolder.this.doResult(err);
                }

                @Override
                public void doResult(String err) {
                    LoginUiHolder.this.doResult(err);
                    // An empty err means success; only then are the area code and the current
                    // tv_changer label stored for later logins.
                    if (TextUtils.isEmpty(err) && phoneUi != null) {
                        MemberCache.saveLoginAreaCode(type, phoneUi.areaCode());
                        Log.v("--", "登录成功-------------------区号：" + phoneUi.areaCode());
                    }
                    if (TextUtils.isEmpty(err) && tv_changer != null) {
                        MemberCache.saveLoginType(tv_changer.getText().toString());
                        Log.v("--", "登录成功-------------------登录类型：" + tv_changer.getText().toString());
                    }
                }
            });

        }
    }

    protected void doResult(String err) {
    }

    protected void doResult(CommonTips loginInfo) {
    }

    @Override
    public void initCommon(View root) {
        super.initCommon(root);
        //登录
        if (tv_changer != null) {
            // Only layouts with tv_changer offer SMS login; the code holder is attached with the
            // smsCodeLogin type.
            smsCodeUi.attach(false, SendSmsType.smsCodeLogin, phoneUi.getAttachView());
            // Each tap flips the activated state, e.g. going from inactive to active shows the SMS
            // field and hides the password.
            tv_changer.setOnClickListener(v -> {
                setupChanger((TextView) v, !v.isActivated());
            });
        }
        // Resumes phoneUi right after wiring, the same step onResume performs later.
        onResume();
    }

    public void setupChanger(TextView v, boolean selected) {
        if (v != null) {
            // Activated means SMS-code mode: smsCodeUi is visible, passwordUi is gone, and the
            // label offers switching back to password login.
            v.setActivated(selected);
            (v.isActivated() ? smsCodeUi : passwordUi).setVisibility(View.VISIBLE);
            (v.isActivated() ? passwordUi : smsCodeUi).setVisibility(View.GONE);
            v.setText(v.isActivated() ? getString(R.string.mcenter_change_to_pwd_login) : getString(R.string.mcenter_change_to_msg_login));
        }
    }

    @Override
    public void onPause(boolean isFinishing) {
        super.onPause(isFinishing);
        phoneUi.onPause(isFinishing);
    }

    @Override
    public void onResume() {
        phoneUi.onResume();
    }
}
