/*
 * Hosts the member registration form and hands the form work to a RegisterUiHolder built over the
 * inflated root view. The layout depends on whether Member.getVendor() is MOREWIN. The fragment
 * forwards country picks, resume, show and pause events to the holder. When the holder reports a
 * result, the fragment either shows a toast or finishes its activity with RESULT_OK.
 */
package com.obronia.business.login.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.business.login.ui.holder.RegisterUiHolder;
import com.obronia.business.login.ui.view.country.CountrySelector;
import com.obronia.business.login.vendor.interfaces.impl.Vendor;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.util.ToastUtils;

public class MemberRegisterFragment extends BaseSupportFragment implements CountrySelector.IOnCountrySelectedListener {

    public static MemberRegisterFragment newInstance() {

        Bundle args = new Bundle();

        MemberRegisterFragment fragment = new MemberRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutRes() {
        // MOREWIN gets its own register layout, and every other vendor uses the cclive one.
        if (Member.getVendor() == Vendor.MOREWIN)
            return R.layout.fragment_mcenter_morewin_register;
        return R.layout.fragment_mcenter_cclive_register;
    }

    /**
     * Null until init runs, which is why each forwarding method checks it first.
     */
    RegisterUiHolder mHolder;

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
        mHolder = new RegisterUiHolder(root) {


            @Override
            public Fragment getParentFragment() {
                return MemberRegisterFragment.this;
            }

            @Override
            protected void doResult(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(context(), getString(R.string.main_register_success_tips));
                    if (MemberRegisterFragment.this.getActivity() != null) {
                        // RESULT_OK tells the launching screen that registration finished.
                        MemberRegisterFragment.this.getActivity().setResult(Activity.RESULT_OK);
                        MemberRegisterFragment.this.getActivity().finish();
                    }
                } else {
                    ToastUtils.showShort(context(), "msg".equals(msg) ? getString(R.string.main_register_fail_tips) : msg);
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the holder whether the pause comes from the activity finishing.
        if (mHolder != null)
            mHolder.onPause(getActivity() != null && getActivity().isFinishing());
    }

    @Override
    public void initData() {

    }

}
