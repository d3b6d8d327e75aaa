/*
 * Exposes sendRedEnvelope, vieForRedEnvelope and a detail lookup by Integer id, each returning the
 * remote source's Completable or Flowable directly with no caching or mapping. A single instance
 * is created lazily through getInstance and keeps the remote and local sources passed on that
 * first call.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.redenvelope.SendRedEnvelopeParams;
import com.obronia.repository.data.model.params.repository.mallwin.redenvelope.VieForRedEnvelopeParams;
import com.obronia.repository.data.model.response.repository.redenvelope.RedEnvelopeDetailModel;
import com.obronia.repository.data.model.response.repository.redenvelope.VieRedEnvelopeModel;
import com.obronia.repository.data.source.declare.mallwin.RedEnvelopeDataResource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * 红包
 *
 */
public class RedEnvelopeRepository implements RedEnvelopeDataResource {
    /**
     * Holds the one instance; once it is non-null, getInstance skips construction.
     */
    private static volatile RedEnvelopeRepository INSTANCE = null;

    private final RedEnvelopeDataResource mRemoteDataSource;
    private final RedEnvelopeDataResource mLocalDataSource;

    private RedEnvelopeRepository(RedEnvelopeDataResource remoteDataSource, RedEnvelopeDataResource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * The null check runs outside the lock, so the arguments matter only on the call that creates
     * the instance. If that first call passes a null remote source, every method below throws a
     * NullPointerException when it reaches the source.
     */
    public static RedEnvelopeRepository getInstance(RedEnvelopeDataResource remoteDataSource,
                                                    RedEnvelopeDataResource localDataSource) {
        if (INSTANCE == null) {
            synchronized (RedEnvelopeRepository.class) {
                INSTANCE = new RedEnvelopeRepository(remoteDataSource, localDataSource);
            }
        }
        return INSTANCE;
    }

    @Override
    public Completable sendRedEnvelope(SendRedEnvelopeParams params) {
        return mRemoteDataSource.sendRedEnvelope(params);
    }

    @Override
    public Flowable<VieRedEnvelopeModel> vieForRedEnvelope(VieForRedEnvelopeParams params) {
        return mRemoteDataSource.vieForRedEnvelope(params);
    }

    @Override
    public Flowable<RedEnvelopeDetailModel> getRedEnvelopeDetail(Integer id) {
        return mRemoteDataSource.getRedEnvelopeDetail(id);
    }
}
