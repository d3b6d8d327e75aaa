/*
 * Declares sign-in operations: signIn emits a Boolean outcome for SignParams, while getSignInInfo
 * and getSignInStatus take no arguments and emit SignInInfo and SignInState.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.sign.SignParams;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInInfo;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInState;

import io.reactivex.Flowable;

/**
 * 申明通用接口类
 */
public interface SignInDataSource {

    Flowable<Boolean> signIn(SignParams params);

    Flowable<SignInInfo> getSignInInfo();

    Flowable<SignInState> getSignInStatus();
}
