/*
 * Exposes sign-in status, sign-in info and the sign-in action. Each one fetches from the remote
 * source and composes the result through a new ResultFlowableTransformer before returning it. Like
 * the sibling repositories, it is a lazily created single instance that keeps the remote and local
 * sources from the first getInstance call.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.repository.data.model.params.repository.mallwin.sign.SignParams;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInInfo;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInState;
import com.obronia.repository.data.source.declare.mallwin.SignInDataSource;

import io.reactivex.Flowable;

/**
 * 签到功能
 *
 */
public class SignInRepository implements SignInDataSource {
    private static volatile SignInRepository INSTANCE = null;

    private final SignInDataSource mRemoteDataSource;
    private final SignInDataSource mLocalDataSource;

    private SignInRepository(SignInDataSource remoteDataSource, SignInDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static SignInRepository getInstance(SignInDataSource remoteDataSource,
                                               SignInDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (SignInRepository.class) {
                INSTANCE = new SignInRepository(remoteDataSource, localDataSource);
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<SignInState> getSignInStatus() {
        // A fresh transformer is built on each call, so no transformer object is shared between
        // the streams returned.
        return mRemoteDataSource.getSignInStatus().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<SignInInfo> getSignInInfo() {
        return mRemoteDataSource.getSignInInfo().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<Boolean> signIn(SignParams params) {
        // Takes the same path as the two reads: params go to the remote source, and its reply
        // passes through the transformer before the Boolean reaches subscribers.
        return mRemoteDataSource.signIn(params).compose(new ResultFlowableTransformer<>());
    }
}
