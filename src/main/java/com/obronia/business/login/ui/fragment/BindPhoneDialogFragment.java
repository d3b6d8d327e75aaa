/*
 * Shows the phone-binding dialog. The dialog hands its root view to a `BindPhoneUiHolder`
 * subclass, which is built in `init` and adds a "next time" button that closes the dialog. The
 * fragment passes pause events and country choices from `CountrySelector` on to that holder. When
 * `init` finds no dialog or window, the holder is never built, so the later callbacks check it for
 * null.
 */
package com.obronia.business.login.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obronia.business.login.R;
import com.obronia.business.login.ui.holder.BindPhoneUiHolder;
import com.obronia.business.login.ui.view.country.CountrySelector;
import com.obronia.component.ui.fragment.BaseSupportDialogFragment;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;

/**
 * 类的作用：绑定手机号码弹窗。
 */
public class BindPhoneDialogFragment extends BaseSupportDialogFragment implements CountrySelector.IOnCountrySelectedListener {

    /**
     * Stays null when `init` returns early, so `onPause` and `onCountrySelected` must check it
     * before use.
     */
    BindPhoneUiHolder mHolder;

    public BindPhoneDialogFragment() {
    }

    /**
     * The arguments bundle is empty because the dialog needs no input values.
     */
    public static BindPhoneDialogFragment newInstance(){
        Bundle args = new Bundle();
        BindPhoneDialogFragment fragment = new BindPhoneDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init( Bundle savedInstanceState) {
        // Without a dialog window there is nothing to style, so setup stops here and `mHolder`
        // stays null.
        if (getDialog() == null ||getDialog().getWindow() == null){
            return ;
        }
        // `ColorDrawable(0)` is fully transparent, so only the layout's own background shows
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Tapping outside does not close the dialog, so it is dismissed through the holder's flow
        // or the next-time button.
        getDialog().setCanceledOnTouchOutside(false);
        // An anonymous subclass links the holder back to this dialog and decides how a finished
        // result closes it.
        mHolder = new BindPhoneUiHolder(root) {
            TextView next_time_btn;

            @Override
            public Fragment getParentFragment() {
                return BindPhoneDialogFragment.this;
            }

            @Override
            public void initCommon(View root) {
                super.initCommon(root);
                // This button exists only in this dialog's layout, so it is bound here after the
                // shared views are set up by `super.initCommon`.
                next_time_btn = (TextView) root.findViewById(R.id.next_time_btn);

                next_time_btn.setOnClickListener((v)->{
                    // The message text is a placeholder, because `doResult` below ignores its
                    // argument.
                    doResult("msg"); });
            }


            @Override
            protected void doResult(String msg) {
                // Dismissing while allowing state loss avoids an exception if the host has already
                // saved its state.
                BindPhoneDialogFragment.this.dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public void initData() {
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_bind_phone_dialog;
    }



    @Override
    public void onPause() {
        super.onPause();
        // Passes true only when the host activity exists and is finishing, and false when it is
        // null.
        if (mHolder != null) mHolder.onPause(getActivity() != null && getActivity().isFinishing());
    }

    @Override
    public void onCountrySelected(CountryModel country) {
        // The country chosen in `CountrySelector` arrives here and is forwarded to the holder.
        if (mHolder != null){mHolder.onCountrySelected(country); }

    }
}
