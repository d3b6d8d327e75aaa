/*
 * Implements RedEnvelopeDataResource as a lazily created singleton. Sending, claiming and detail
 * lookup each return null without reading their parameters. The one instance is shared across
 * threads, and its results must be null-checked before use.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.redenvelope.SendRedEnvelopeParams;
import com.obronia.repository.data.model.params.repository.mallwin.redenvelope.VieForRedEnvelopeParams;
import com.obronia.repository.data.model.response.repository.redenvelope.RedEnvelopeDetailModel;
import com.obronia.repository.data.model.response.repository.redenvelope.VieRedEnvelopeModel;
import com.obronia.repository.data.source.declare.mallwin.RedEnvelopeDataResource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * @describe: 红包相关模块本地数据源
 */
public class RedEnvelopeLocalDataSource implements RedEnvelopeDataResource {

    private static volatile RedEnvelopeLocalDataSource INSTANCE = null;


    /**
     * Outer check skips locking once built; the inner check under the lock prevents duplicate
     * construction.
     */
    public static RedEnvelopeLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (RedEnvelopeLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RedEnvelopeLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    // Prevent direct instantiation.
    private RedEnvelopeLocalDataSource() {
    }

    @Override
    public Completable sendRedEnvelope(SendRedEnvelopeParams params) {
        return null;
    }

    @Override
    public Flowable<VieRedEnvelopeModel> vieForRedEnvelope(VieForRedEnvelopeParams params) {
        return null;
    }

    /**
     * redEnvelopeId is a boxed Integer, so null is accepted. Null and every ID alike yield null.
     */
    @Override
    public Flowable<RedEnvelopeDetailModel> getRedEnvelopeDetail(Integer redEnvelopeId) {
        return null;
    }
}
