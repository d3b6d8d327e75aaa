/*
 * Remote implementation of the red envelope data source. Sending, grabbing and detail lookup each
 * get a RedEnvelopeApi client from the MallWin HTTP utility, send one request and run the response
 * through HttpResultFlowableTransformer. Sending is exposed as a Completable that drops its
 * payload, while the other two emit their models through Flowables.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.RedEnvelopeApi;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.repository.mallwin.redenvelope.SendRedEnvelopeParams;
import com.obronia.repository.data.model.params.repository.mallwin.redenvelope.VieForRedEnvelopeParams;
import com.obronia.repository.data.model.response.repository.redenvelope.RedEnvelopeDetailModel;
import com.obronia.repository.data.model.response.repository.redenvelope.VieRedEnvelopeModel;
import com.obronia.repository.data.source.declare.mallwin.RedEnvelopeDataResource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public class RedEnvelopeRemoteDataSource implements RedEnvelopeDataResource {

    private static volatile RedEnvelopeRemoteDataSource INSTANCE = null;

    /**
     * Lazily builds the one shared instance; the second null check inside the class lock stops
     * threads that raced past the first check from each creating an instance.
     */
    public static RedEnvelopeRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (RedEnvelopeRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RedEnvelopeRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    private RedEnvelopeRemoteDataSource() {
    }

    @Override
    public Completable sendRedEnvelope(SendRedEnvelopeParams params) {
        // The params are wrapped in RequestContent, and ignoreElements leaves only completion or
        // the error for the caller.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(RedEnvelopeApi.class)
                .sendRedEnvelope(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<VieRedEnvelopeModel> vieForRedEnvelope(VieForRedEnvelopeParams params) {
        // Emits the grab outcome as a VieRedEnvelopeModel once the transformer accepts the
        // response.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(RedEnvelopeApi.class)
                .vieForRedEnvelope(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<RedEnvelopeDetailModel> getRedEnvelopeDetail(Integer redEnvelopeId) {
        // The envelope id is passed as a plain Integer argument, without a RequestContent wrapper.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(RedEnvelopeApi.class)
                .getRedEnvelopeDetail(redEnvelopeId)
                .compose(new HttpResultFlowableTransformer<>());
    }
}
