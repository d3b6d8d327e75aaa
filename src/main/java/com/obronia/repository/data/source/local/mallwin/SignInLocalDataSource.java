/*
 * Implements SignInDataSource as a lazily created, shared singleton. Its status, info and sign-in
 * calls each return null, so no state or flag is ever emitted.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.sign.SignParams;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInInfo;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInState;
import com.obronia.repository.data.source.declare.mallwin.SignInDataSource;

import io.reactivex.Flowable;

/**
 * @describe: 签到模块本地数据源
 */
public class SignInLocalDataSource implements SignInDataSource {

    private static volatile SignInLocalDataSource INSTANCE = null;


    /**
     * Same double-checked locking as the other data sources: the volatile field plus an inner
     * recheck give one instance.
     */
    public static SignInLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (SignInLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SignInLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    // Prevent direct instantiation.
    private SignInLocalDataSource() {
    }

    @Override
    public Flowable<SignInState> getSignInStatus() {
        return null;
    }

    @Override
    public Flowable<SignInInfo> getSignInInfo() {
        return null;
    }

    /**
     * The params are ignored, and null is returned rather than a Flowable of true or false.
     */
    @Override
    public Flowable<Boolean> signIn(SignParams params) {
        return null;
    }
}
