/*
 * Base for forms with one submit button: it fetches the member repository, binds submit_btn, and
 * forwards taps to doSubmit, which subclasses implement. mDisposable marks a pending request;
 * while it is set taps are ignored, and it is disposed when the screen finishes.
 */
package com.obronia.business.login.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.repository.data.source.declare.MemberDataSource;
import com.obronia.util.ViewClickUtils;

import io.reactivex.disposables.Disposable;

public abstract class SubmitUiHolder extends IBaseUiHolder.AbsImpl {
    protected MemberDataSource mCoreRepository;
    protected TextView submit_btn;

    public SubmitUiHolder(View root) {
        super(root);
    }

    @Override
    public void doInit(View root) {
        // Fetched before the base initialization so the repository is ready by the time the button
        // is wired up.
        if (mCoreRepository == null) {
            mCoreRepository = Member.getVendor().getCoreRepository();
        }
        super.doInit(root);
    }

    @Override
    public Context context() {
        return submit_btn.getContext();
    }

    @Override
    public void findView(View root) {
        this.submit_btn = (TextView) root.findViewById(R.id.submit_btn);
    }

    @Override
    public void initCommon(View root) {
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewClickUtils.isFastClick(v)) {
                    return;
                }
                // A request still held in mDisposable means a submit is in progress, so the tap is
                // dropped.
                if (mDisposable != null) {
                    return;
                }
                doSubmit(v);
            }
        });
    }

    protected abstract void doSubmit(View v);

    protected void setupBtnSelected() {
        this.submit_btn.setSelected(true);
    }

    /**
     * Hides the keyboard for the window of the given view, but only when the input method reports
     * itself active.
     */
    protected void hideSoftKey(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    protected Disposable mDisposable;

    @Override
    public void onPause(boolean finishing) {
        // Only a finishing screen cancels the pending request; a plain pause lets it complete.
        if (finishing) {
            if (mDisposable != null) {
                mDisposable.dispose();
                mDisposable = null;
            }
        }
    }

}
