/*
 * Provides one shared, lazily created implementation of every operation declared by
 * MemberDataSource, reached only through getInstance. Each operation returns null in place of its
 * Flowable or Completable, so no member data is read or stored by this class. Callers get a
 * Flowable where the interface yields a UserLoginModel or other model, and a Completable where
 * only success or failure is reported.
 */
package com.obronia.repository.data.source.local;

import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.model.params.repository.mallwin.member.SetRegGiftGoldParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;
import com.obronia.repository.data.source.declare.MemberDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public class MemberCoreLocalDataSource implements MemberDataSource {

    /**
     * Volatile, so a thread that reads a non-null reference also sees every write the constructor
     * made. It stays null until the first getInstance call.
     */
    private static volatile MemberCoreLocalDataSource INSTANCE = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MemberCoreLocalDataSource() {
    }

    /**
     * The outer null test lets calls after creation return without taking the lock. The inner
     * test, run while holding the class monitor, makes a thread that lost the race reuse the
     * instance the winner stored, so at most one is ever constructed.
     */
    public static MemberCoreLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (MemberCoreLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MemberCoreLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Flowable<UserLoginModel> loginIn(MemberData.Login.ISetter params) {
        return null;
    }

    @Override
    public Completable loginOut() {
        return null;
    }

    @Override
    public Flowable<UserLoginModel> register(MemberData.Register.ISetter params) {
        return null;
    }

    @Override
    public Completable sendSms(MemberData.SendSms.ISetter params) {
        return null;
    }

    @Override
    public Completable bindPhone(MemberData.BindPhone.ISetter params) {
        return null;
    }

    @Override
    public Flowable<UserLoginModel> forgetPassword(MemberData.BindPhone.ISetter params) {
        return null;
    }

    @Override
    public Completable resetPassword(MemberData.BindPhone.ISetter params) {
        return null;
    }

    @Override
    public Completable changeBindPhone(MemberData.ChangeBindPhone.ISetter params) {
        return null;
    }

    @Override
    public Flowable<RegisterActivityInfoModel> getRegisterActivityInfo() {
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
    public Completable verifyInviteCode(String inviteCode) {
        return null;
    }
}
