/*
 * Declares the member operations a data source must supply: login, logout, registration, password
 * and phone-binding changes, SMS sending, invite-code checks and registration gift notices. Calls
 * that only succeed or fail return Completable, while loginIn, register and forgetPassword emit a
 * UserLoginModel. Most inputs are setter interfaces nested in MemberData.
 */
package com.obronia.repository.data.source.declare;

import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.model.params.repository.mallwin.member.SetRegGiftGoldParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * 会员
 *
 */
public interface MemberDataSource {
    Completable loginOut();

    Completable bindPhone(MemberData.BindPhone.ISetter param);

    /**
     * resetPassword and forgetPassword take the same BindPhone setter type as bindPhone, but only
     * forgetPassword emits a login model.
     */
    Completable resetPassword(MemberData.BindPhone.ISetter param);

    Completable sendSms(MemberData.SendSms.ISetter param);

    Flowable<UserLoginModel> loginIn(MemberData.Login.ISetter param);

    Flowable<UserLoginModel> forgetPassword(MemberData.BindPhone.ISetter param);

    Flowable<UserLoginModel> register(MemberData.Register.ISetter param);

    Completable changeBindPhone(MemberData.ChangeBindPhone.ISetter param);

    Flowable<RegisterActivityInfoModel> getRegisterActivityInfo();

    Completable verifyInviteCode(String inviteCode);

    Flowable<RegGoldNoticeModel> regGiftGoldNotice();

    Completable setRegGiftGoldNotice(SetRegGiftGoldParams params);

}
