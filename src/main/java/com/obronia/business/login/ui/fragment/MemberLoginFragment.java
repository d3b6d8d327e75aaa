/*
 * Hosts the member login form and hands the form work to a LoginUiHolder built over the inflated
 * root view. Its layout and which login fields are shown depend on Member.getVendor(): MOREWIN
 * always uses password login, while other vendors switch between password and SMS code. The holder
 * builds the request forms, calls mCoreRepository.loginIn and reports back through one of two
 * doResult overloads. The fragment forwards country picks, resume, show and pause events to the
 * holder. It also finishes its activity with RESULT_OK after a successful login or a successful
 * password reset.
 */
package com.obronia.business.login.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obronia.app.view.ForbidUI;
import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.business.login.ui.activity.PasswordForgetActivity;
import com.obronia.business.login.ui.holder.LoginUiHolder;
import com.obronia.business.login.ui.view.country.CountrySelector;
import com.obronia.business.login.vendor.MemberCache;
import com.obronia.business.login.vendor.interfaces.impl.Vendor;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.dialog.content.fragment.ButtonStyle;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.model.response.common.CommonTips;
import com.obronia.repository.data.model.response.common.ForbidTipsModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.util.ToastUtils;

import io.reactivex.Flowable;

public class MemberLoginFragment extends BaseSupportFragment implements CountrySelector.IOnCountrySelectedListener {

    public static MemberLoginFragment newInstance() {

        Bundle args = new Bundle();

        MemberLoginFragment fragment = new MemberLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutRes() {
        // The MOREWIN vendor gets its own layout, and every other vendor falls back to the cclive
        // layout. The holder's findView then shows or hides fields to match.
        if (Member.getVendor() == Vendor.MOREWIN)
            return R.layout.fragment_mcenter_morewin_login;
        return R.layout.fragment_mcenter_cclive_login;
    }

    /**
     * Assigned only in init, so each lifecycle forward checks it for null in case a callback
     * arrives before init has run.
     */
    private LoginUiHolder mHolder;

    @Override
    public void onCountrySelected(CountryModel see) {
        if (mHolder != null)
            mHolder.onCountrySelected(see);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHolder != null)
            mHolder.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mHolder != null)
            mHolder.onResume();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        AppCompatTextView tvTips = root.findViewById(R.id.tv_login_bottom_tips);
        // Fills the placeholder in the bottom tips string with the SMS label wrapped in a white
        // font tag, and legacy HTML mode turns that tag into colored text.
        tvTips.setText(HtmlCompat.fromHtml(
                String.format(
                        getString(R.string.member_login_bottom_tips),
                        "<font color='#ffffff'>" + getString(R.string.umeng_share_to_sms) + "</font>"
                ), HtmlCompat.FROM_HTML_MODE_LEGACY)
        );

        // The anonymous holder ties the shared login UI to this fragment: it supplies the API
        // call, the vendor-specific forms, the view setup and the result handling.
        mHolder = new LoginUiHolder<MemberData.Login.ISetter>(root) {

            @Override
            public Flowable<UserLoginModel> getApi(MemberData.Login.ISetter params) {
                return mCoreRepository.loginIn(params);
            }

            @Override
            protected MemberData.Login.ISetter newForms() {
                // Gets fresh login params from the current vendor for the "defaults" login
                // channel.
                return Member.getVendor().getMemberParams().login(Member.getLoginChannel("defaults"));
            }

            @Override
            public MemberData.Login.ISetter getForms(MemberData.Login.ISetter forms) {
                forms = super.getForms(forms);
                if (forms != null) {
                    if (tv_changer != null) {
                        if (tv_changer.isActivated()) {
                            if (forms.smsCode(smsCodeUi.smsCode()) == null)
                                return null;
                        } else {
                            if (forms.password(passwordUi.password()) == null)
                                return null;
                        }
                    } else {
                        if (forms.password(passwordUi.password()) == null)
                            return null;
                    }
                }
                return forms;
            }

            @Override
            public Fragment getParentFragment() {
                return MemberLoginFragment.this;
            }

            @Override
            public void findView(View root) {
                super.findView(root);

                // MOREWIN allows password login only, so the tips, SMS field and changer are
                // hidden and the forgot-password link is shown.
                if (Member.getVendor() == Vendor.MOREWIN) {
                    tvTips.setVisibility(View.GONE);
                    if (passwordUi != null)
                        passwordUi.setVisibility(View.VISIBLE);
                    if (smsCodeUi != null)
                        smsCodeUi.setVisibility(View.GONE);
                    if (tv_changer != null)
                        tv_changer.setVisibility(View.GONE);
                    if (tv_forget_password != null)
                        tv_forget_password.setVisibility(View.VISIBLE);
                } else {
                    // Other vendors restore the last login mode. The flag is true when the cached
                    // type equals the change-to-password label, and also when nothing is cached.
                    if (!TextUtils.isEmpty(MemberCache.getLoginType()))
                        setupChanger(tv_changer, MemberCache.getLoginType().equals(getString(R.string.mcenter_change_to_pwd_login)));
                    else
                        setupChanger(tv_changer, true);
                }
            }

            @Override
            public void initCommon(View root) {
                super.initCommon(root);
                if (tv_forget_password != null)
                    tv_forget_password.setOnClickListener(v -> {
                        // Request code 10086 is the one onActivityResult checks to close this
                        // screen after a successful reset.
                        MemberLoginFragment.this.startActivityForResult(new Intent(v.getContext(), PasswordForgetActivity.class), 10086);
                    });
            }

            @Override
            public void doResult(CommonTips tips) {
                if (MemberLoginFragment.this.getActivity() != null) {
                    FragmentActivity activity = MemberLoginFragment.this.getActivity();
                    ForbidTipsModel tipsModel = new ForbidTipsModel()
                            .setTips(tips)
                            .setTitle(R.string.mcenter_login_account_forbid_title)
                            .setReasonTips(R.string.mcenter_login_account_forbid_reason_tips);
                    ContentDialogFragment contentFragment = new ContentDialogFragment.Builder()
                            .setTitle(tipsModel.getTitle(activity))
                            .setPositive(activity.getString(R.string.chat_lib_tips_understood))
                            .setButtonStyle(ButtonStyle.RECTANGLE_RADIUS)
                            .setContent(ForbidUI.forbidView(activity, tipsModel))
                            .build();
                    AllowingStateLossUtils.showDialog(activity, contentFragment);
                }
            }

            @Override
            public void doResult(String msg) {
                // An empty or null message means success, so the activity is closed with RESULT_OK
                // for its caller.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(MemberLoginFragment.this.getContext(), getString(R.string.main_login_success_tips));
                    if (MemberLoginFragment.this.getActivity() != null) {
                        MemberLoginFragment.this.getActivity().setResult(Activity.RESULT_OK);
                        MemberLoginFragment.this.getActivity().finish();
                    }
                } else {
                    // The literal "msg" is replaced with the generic failure text. Any other
                    // message is shown as it is.
                    ToastUtils.showShort(MemberLoginFragment.this.getContext(), "msg".equals(msg) ? getString(R.string.main_login_fail_tips) : msg);
                }
            }

        };

        // The root view only receives key events while it holds focus, so it is made focusable and
        // focused before the listener is attached.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // On releasing Back while logged out, the community follow tab event is sent
                    // first. Every branch returns false, so Back is never consumed and normal back
                    // handling still runs.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (MemberInfoLiveData.isLogin()) {
                            return false;
                        } else {
                            EventIntentLiveData.send(new EventWrapper<>("event_community_follow_tab"));
                        }
                    }
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A password reset that ends with RESULT_OK also finishes this activity with RESULT_OK.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHolder != null)
            mHolder.onPause(getActivity() != null && getActivity().isFinishing());
    }

    @Override
    public void initData() {

    }

}
