/*
 * Remote data source for member sign-in, sign-out, registration, SMS sending, phone binding and
 * rebinding, password recovery, registration gift-gold notices and invite-code checks. Every
 * method gets MemberCoreApi through getApi(), calls one endpoint and composes
 * HttpResultFlowableTransformer. The transformer's type parameter turns each wrapped response into
 * its payload type. Methods whose payload callers do not need end with ignoreElements, so they
 * return a Completable. Parameter objects go into the request body through RequestContent.create.
 * The class is a lazily created singleton reached through getInstance.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.MemberCoreApi;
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
 * @description: 会员注册/登录
 */
public class MemberCoreRemoteDataSource implements MemberDataSource {

    /**
     * Marked volatile so that, under the double-checked locking in getInstance, another thread
     * cannot see a reference to a partly constructed instance.
     */
    private volatile static MemberCoreRemoteDataSource INSTANCE = null;

    private MemberCoreRemoteDataSource() {

    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made under
     * the class lock, stops two threads that both saw null from each creating an instance.
     */
    public static MemberCoreRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (MemberCoreRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MemberCoreRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The API is resolved through HttpUtilFactory on every call rather than kept in a field. Each
     * request therefore uses whatever MallWinHttpUtil the factory returns at that moment.
     */
    public MemberCoreApi getApi() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(MemberCoreApi.class);
    }

    @Override
    public Flowable<UserLoginModel> loginIn(MemberData.Login.ISetter params) {
        // The setter is wrapped by RequestContent.create into the request body. The transformer
        // narrows the response to a Flowable of UserLoginModel.
        return getApi().loginIn(RequestContent.create(params)).
                compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable loginOut() {
        // ignoreElements drops the emitted payload, so subscribers receive only completion or an
        // error.
        return getApi().loginOut().
                compose(new HttpResultFlowableTransformer<>()).
                ignoreElements();
    }

    @Override
    public Flowable<UserLoginModel> register(MemberData.Register.ISetter params) {
        return getApi().register(RequestContent.create(params)).
                compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable sendSms(MemberData.SendSms.ISetter params) {
        return getApi().sendSms(RequestContent.create(params)).
                compose(new HttpResultFlowableTransformer<>()).
                ignoreElements();
    }

    @Override
    public Completable bindPhone(MemberData.BindPhone.ISetter params) {
        return getApi().bindPhone(RequestContent.create(params)).
                compose(new HttpResultFlowableTransformer<>()).
                ignoreElements();
    }

    /**
     * Takes the BindPhone setter, as resetPassword does, but unlike resetPassword it keeps the
     * payload and emits a UserLoginModel.
     */
    @Override
    public Flowable<UserLoginModel> forgetPassword(MemberData.BindPhone.ISetter params) {
        return getApi().forgetPassword(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable resetPassword(MemberData.BindPhone.ISetter params) {
        return getApi().resetPassword(RequestContent.create(params)).
                compose(new HttpResultFlowableTransformer<>()).
                ignoreElements();
    }

    @Override
    public Completable changeBindPhone(MemberData.ChangeBindPhone.ISetter params) {
        return getApi().changeBindPhone(RequestContent.create(params)).
                compose(new HttpResultFlowableTransformer<>()).
                ignoreElements();
    }

    @Override
    public Flowable<RegisterActivityInfoModel> getRegisterActivityInfo() {
        return getApi().getRegisterActivityInfo().
                compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<RegGoldNoticeModel> regGiftGoldNotice() {
        return getApi().regGiftGoldNotice().
                compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable setRegGiftGoldNotice(SetRegGiftGoldParams params) {
        // Unlike the member calls above, this takes a plain SetRegGiftGoldParams rather than a
        // MemberData setter.
        return getApi().setRegGiftGoldNotice(RequestContent.create(params)).
                compose(new HttpResultFlowableTransformer<>()).
                ignoreElements();
    }

    @Override
    public Completable verifyInviteCode(String code) {
        // The invite code is passed to the API as a bare string, not wrapped in RequestContent.
        return getApi().verifyInviteCode(code).
                compose(new HttpResultFlowableTransformer<>()).
                ignoreElements();
    }
}
