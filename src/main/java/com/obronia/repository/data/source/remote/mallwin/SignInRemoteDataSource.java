/*
 * Remote implementation of the daily sign-in data source. Each method gets a SignInApi client from
 * the MallWin HTTP utility, sends one request and runs the response through
 * HttpResultFlowableTransformer. getSignInStatus additionally turns the Integer status coming out
 * of the transformer into a SignInState, and signIn emits the Boolean result of the sign-in
 * request.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.SignInApi;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.repository.mallwin.sign.SignParams;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInInfo;
import com.obronia.repository.data.model.response.repository.mallwin.sign.SignInState;
import com.obronia.repository.data.source.declare.mallwin.SignInDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class SignInRemoteDataSource implements SignInDataSource {

    private static volatile SignInRemoteDataSource INSTANCE = null;

    /**
     * Double-checked lazy singleton; the volatile field makes the unlocked first check see only a
     * fully constructed instance.
     */
    public static SignInRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (SignInRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SignInRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    private SignInRemoteDataSource() {
    }

    @Override
    public Flowable<SignInState> getSignInStatus() {
        // The transformer yields the raw Integer status, and flatMap with Flowable.just wraps each
        // value in exactly one SignInState, the same result a map would give.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(SignInApi.class).
                getSignInStatus()
                .compose(new HttpResultFlowableTransformer<>())
                .flatMap(new Function<Integer, Publisher<SignInState>>() {
                    @Override
                    public Publisher<SignInState> apply(Integer integer) throws Exception {
                        return Flowable.just(new SignInState(integer));
                    }
                });
    }

    @Override
    public Flowable<SignInInfo> getSignInInfo() {
        // No request body is sent; the info comes back through the shared transformer.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(SignInApi.class).
                getSignInInfo()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<Boolean> signIn(SignParams params) {
        // The sign-in params are wrapped in RequestContent before sending.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(SignInApi.class).
                signIn(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

}
