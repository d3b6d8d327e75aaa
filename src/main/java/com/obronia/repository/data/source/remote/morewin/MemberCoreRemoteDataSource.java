/*
 * Sends member login, logout, registration, SMS, phone-binding and password requests to the remote
 * MemberCoreApi, and is exposed as a lazily created singleton. Each request method wraps its
 * ISetter argument with RequestContent.create, calls the matching API method obtained through
 * getApi, and composes the result through HttpResultFlowableTransformer. Calls whose payload
 * callers do not need are turned into Completable with ignoreElements, so subscribers see only
 * completion or an error.
 */
package com.obronia.repository.data.source.remote.morewin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.morewin.MemberCoreApi;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.repository.mallwin.member.SetRegGiftGoldParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;
import com.obronia.repository.data.source.declare.MemberDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * 会员登录注册等相关
 */
public class MemberCoreRemoteDataSource implements MemberDataSource {
    /**
     * volatile so that a thread taking the unlocked fast path in getInstance sees the instance
     * fully built once the synchronized block has published it.
     */
    private static volatile MemberCoreRemoteDataSource INSTANCE = null;

    private MemberCoreRemoteDataSource() {

    }

    public static MemberCoreRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (MemberCoreRemoteDataSource.class) {
                // The second null check under the lock stops a thread that waited on the monitor
                // from replacing an instance another thread just created.
                if (INSTANCE == null) {
                    INSTANCE = new MemberCoreRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    public MemberCoreApi getApi() {
        // Asks HttpUtilFactory for the MallWinHttpUtil client on every call, so each request
        // method resolves the API through the factory at call time.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(MemberCoreApi.class);
    }

    @Override
    public Flowable<UserLoginModel> loginIn(MemberData.Login.ISetter params) {
        return getApi().loginIn(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable loginOut() {
        // Logout carries no parameters, and ignoreElements drops any emitted item and keeps only
        // the completion or error signal.
        return getApi().loginOut()
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<UserLoginModel> register(MemberData.Register.ISetter params) {
        return getApi().register(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable sendSms(MemberData.SendSms.ISetter params) {
        return getApi().sendSms(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable bindPhone(MemberData.BindPhone.ISetter params) {
        return getApi().bindPhone(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<UserLoginModel> forgetPassword(MemberData.BindPhone.ISetter params) {
        // resetPassword takes the same BindPhone setter but reduces its result to completion,
        // while this method keeps the emitted UserLoginModel for the caller.
        return getApi().forgetPassword(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable resetPassword(MemberData.BindPhone.ISetter params) {
        return getApi().resetPassword(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable changeBindPhone(MemberData.ChangeBindPhone.ISetter params) {
        return getApi().changeBindPhone(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable verifyInviteCode(String inviteCode) {
        return null;
    }

    @Override
    public Flowable<RegGoldNoticeModel> regGiftGoldNotice() {
        return null;
    }

    @Override
    public Completable setRegGiftGoldNotice(SetRegGiftGoldParams params) {
        return null;
    }

    @Override
    public Flowable<RegisterActivityInfoModel> getRegisterActivityInfo() {
        return null;
    }
}
