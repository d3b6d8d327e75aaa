/*
 * Base login handler that shows a loading dialog, runs the vendor's login request and reports the
 * outcome on the host activity. The order of calls is init, then startUnion to show loading, then
 * doLogin with the collected parameters. doLogin sends the login call and the personal-info call
 * through Member.doLoginApi and routes the result back to doResult. The login subscription and the
 * activity getter are held as shared state. onPause clears both when the activity is finishing, so
 * late results find no activity and skip all UI work.
 */
package com.obronia.business.login.vendor.interfaces.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.obronia.business.login.Member;
import com.obronia.business.login.vendor.interfaces.IVendorRepo;
import com.obronia.lifecycle.data.ILoadingState;
import com.obronia.lifecycle.data.LoadingDialogState;
import com.obronia.repository.R;
import com.obronia.repository.data.member.IUnionHandler;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;
import com.obronia.repository.mmkv.ICache;
import com.obronia.repository.util.IActivityGetter;
import com.obronia.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * Subclasses supply the vendor, which decides the core repository used for the login request.
 */
public abstract class SimpleUnionHandler implements IUnionHandler {
    protected IActivityGetter iUnionHandler;
    /**
     * Non-null only while a login request is in flight; it is cleared on completion, on a
     * null-params failure or when the activity finishes.
     */
    protected Disposable loginDisposable;
    private final ILoadingState loadingState = LoadingDialogState.create();

    protected abstract IVendorRepo getVendor();

    @Override
    public int requestCode() {
        // The request code equals the numeric code of this handler's login channel.
        return getLoginChannel().code();
    }

    protected void showLoading() {
        this.loadingState.onLoading();
    }

    protected void dismissLoading() {
        this.loadingState.onComplete();
    }

    @Override
    public void startUnion() {
        showLoading();
    }

    @Override
    public void doResult(String des) {
        // The getter is null after onPause with isFinishing, so a result that arrives after the
        // activity closes shows nothing.
        Activity requireActivity = iUnionHandler != null ? iUnionHandler.requireActivity() : null;
        // An empty description means success; any non-empty text is a failure message.
        if (TextUtils.isEmpty(des)) {
            // The cached invite code is cleared on every success, even when no activity is left to
            // show the toast.
            ICache.inviteCode().clear();
            if (requireActivity != null) {
                ToastUtils.showShort(requireActivity,
                        requireActivity.getString(R.string.main_login_success_tips));
                requireActivity.setResult(Activity.RESULT_OK);
                requireActivity.finish();
            }
        } else {
            //登录失败
            if (requireActivity != null)
                ToastUtils.showShort(requireActivity,
                        "msg".equals(des) ? requireActivity.getString(R.string.main_login_fail) : des);
        }
    }

    @Override
    public void doLogin(MemberData.Login.ISetter params) {
        // Null parameters end the flow at once: loading is hidden and a failure toast is shown
        // without any network call. This branch reads iUnionHandler directly, so it expects init
        // to have been called.
        if (params == null) {
            dismissLoading();
            loginDisposable = null;
            ToastUtils.showShort(iUnionHandler.requireActivity(), iUnionHandler.requireActivity().getString(R.string.main_login_fail));
        } else
            //登录成功之前进行网络请求（内容不做限定）
            loginDisposable = Member.doLoginApi(new Member.ILoginApiHandler() {
                @Override
                public Flowable<UserLoginModel> getLoginApi() {
                    return getVendor().getCoreRepository().loginIn(params)
                            .doFinally(() -> {
                                dismissLoading();
                                loginDisposable = null;
                            });
                }

                @Override
                public Flowable<MyInfoModel> getPersonApi() {
                    return getVendor().getCenterRepository().getMyInfo();
                }

                @Override
                public void doResult(String des) {
                    // Forwards to the outer doResult so the success and failure handling stays in
                    // one place.
                    SimpleUnionHandler.this.doResult(des);
                }
            });

    }

    @Override
    public void init(IActivityGetter handler) {
        this.iUnionHandler = handler;
    }

    @Override
    public void onPause(boolean isFinishing) {
        // Only a finishing activity cancels the request; an ordinary pause leaves the login
        // running.
        if (isFinishing) {
            if (loginDisposable != null) {
                loginDisposable.dispose();
                loginDisposable = null;
            }
            dismissLoading();
            iUnionHandler = null;
        }
    }


}
