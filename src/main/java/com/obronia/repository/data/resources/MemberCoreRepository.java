/*
 * Exposes member account operations (login, logout, register, SMS, phone binding, passwords,
 * registration gift notices and invite code checks) by handing each call to the remote data
 * source. The only logic of its own is in loginIn, which stamps the returned login model with a
 * LoginType taken from the request's numeric type. None of these methods composes a result
 * transformer, so callers receive the remote source's Flowable or Completable unchanged. Callers
 * get the shared repository from getInstance, which holds the sources for every later call.
 */
package com.obronia.repository.data.resources;

import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.model.params.repository.mallwin.member.SetRegGiftGoldParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.LoginType;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;
import com.obronia.repository.data.source.declare.MemberDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class MemberCoreRepository implements MemberDataSource {
    private static volatile MemberCoreRepository INSTANCE;
    private final MemberDataSource mRemoteDataSource;
    private final MemberDataSource mLocalDataSource;

    private MemberCoreRepository(MemberDataSource remoteDataSource, MemberDataSource localDataSource) {
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Creates a new repository under the class lock whenever INSTANCE reads null, then returns
     * what is stored. Once INSTANCE is set, later calls return it and drop the sources they are
     * given.
     */
    public static MemberCoreRepository getInstance(MemberDataSource remoteDataSource, MemberDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (MemberCoreRepository.class) {
                INSTANCE = new MemberCoreRepository(remoteDataSource, localDataSource);
            }
        }
        return INSTANCE;
    }

    @Override
    public Completable loginOut() {
        // Straight pass-through, as are all the other methods apart from loginIn.
        return mRemoteDataSource.loginOut();
    }

    @Override
    public Flowable<UserLoginModel> loginIn(final MemberData.Login.ISetter params) {
        // The map runs once for each emitted model, sets loginType on that same object and emits
        // it again, so subscribers see the updated field.
        return mRemoteDataSource.loginIn(params).map(new Function<UserLoginModel, UserLoginModel>() {
            @Override
            public UserLoginModel apply(UserLoginModel userLoginModel) throws Exception {
                // Only the Impl setter exposes a type field. With any other ISetter
                // implementation, the model goes through with loginType untouched.
                if (params instanceof MemberData.Login.ISetter.Impl) {
                    int type = ((MemberData.Login.ISetter.Impl) params).type;
                    // map the request's login type code to the model's login type
                    switch (type) {
                        // For example, a request built with type 6 produces PHONE_SMS. Any code
                        // other than 1, 6, 7 or 8 matches no case and leaves loginType as it
                        // arrived.
                        case 1: {
                            userLoginModel.loginType = LoginType.PHONE_PASSWORD;
                        }
                        break;
                        case 6: {
                            userLoginModel.loginType = LoginType.PHONE_SMS;
                        }
                        break;
                        case 7: {
                            userLoginModel.loginType = LoginType.FACEBOOK;
                        }
                        break;
                        case 8: {
                            userLoginModel.loginType = LoginType.GOOGLE;
                        }
                        break;
                    }

                }
                return userLoginModel;
            }
        });
    }

    @Override
    public Flowable<UserLoginModel> register(MemberData.Register.ISetter params) {
        return mRemoteDataSource.register(params);
    }

    @Override
    public Completable sendSms(MemberData.SendSms.ISetter params) {
        return mRemoteDataSource.sendSms(params);
    }

    @Override
    public Completable bindPhone(MemberData.BindPhone.ISetter params) {
        return mRemoteDataSource.bindPhone(params);
    }

    /**
     * Takes BindPhone parameters and emits a login model, while resetPassword takes the same
     * parameter type but only completes.
     */
    @Override
    public Flowable<UserLoginModel> forgetPassword(MemberData.BindPhone.ISetter params) {
        return mRemoteDataSource.forgetPassword(params);
    }

    @Override
    public Completable resetPassword(MemberData.BindPhone.ISetter params) {
        return mRemoteDataSource.resetPassword(params);
    }

    @Override
    public Completable changeBindPhone(MemberData.ChangeBindPhone.ISetter params) {
        return mRemoteDataSource.changeBindPhone(params);
    }

    @Override
    public Flowable<RegisterActivityInfoModel> getRegisterActivityInfo() {
        return mRemoteDataSource.getRegisterActivityInfo();
    }

    @Override
    public Flowable<RegGoldNoticeModel> regGiftGoldNotice() {
        return mRemoteDataSource.regGiftGoldNotice();
    }

    @Override
    public Completable setRegGiftGoldNotice(SetRegGiftGoldParams params) {
        return mRemoteDataSource.setRegGiftGoldNotice(params);
    }

    /**
     * Passes the raw invite code string through, with no check for null or empty input.
     */
    @Override
    public Completable verifyInviteCode(String inviteCode) {
        return mRemoteDataSource.verifyInviteCode(inviteCode);
    }
}
