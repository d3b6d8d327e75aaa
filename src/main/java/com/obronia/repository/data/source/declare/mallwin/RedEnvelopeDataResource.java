/*
 * Declares red envelope operations: reading one envelope's detail by id, sending one with no
 * result beyond completion, and vying for one, which emits a VieRedEnvelopeModel.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.redenvelope.SendRedEnvelopeParams;
import com.obronia.repository.data.model.params.repository.mallwin.redenvelope.VieForRedEnvelopeParams;
import com.obronia.repository.data.model.response.repository.redenvelope.RedEnvelopeDetailModel;
import com.obronia.repository.data.model.response.repository.redenvelope.VieRedEnvelopeModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * 申明通用接口类
 */
public interface RedEnvelopeDataResource {

    /**
     * Takes a boxed Integer id, so the type lets callers pass null.
     */
    Flowable<RedEnvelopeDetailModel> getRedEnvelopeDetail(Integer id);

    Completable sendRedEnvelope(SendRedEnvelopeParams params);


    Flowable<VieRedEnvelopeModel> vieForRedEnvelope(VieForRedEnvelopeParams params);
}
