/*
 * Offers one shared AnchorCenterDataSource, built on first request. Each operation returns null in
 * place of its Flowable or Completable. These are the certification submit and lookup, the
 * expertise list, the live history list, and the two operations typed as Completable.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.anchor.AnchorCertificationParams;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.CertificationInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.LiveHistoryListModel;
import com.obronia.repository.data.source.declare.mallwin.AnchorCenterDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class AnchorCenterLocalDataSource implements AnchorCenterDataSource {

    /**
     * Volatile makes the assignment in getInstance a safe publication point for other threads.
     */
    private static volatile AnchorCenterLocalDataSource INSTANCE = null;

    private AnchorCenterLocalDataSource() {
    }

    /**
     * Only the first caller, or callers racing with it, take the class lock; the inner null test
     * lets exactly one of them create the instance.
     */
    public static AnchorCenterLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (AnchorCenterLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AnchorCenterLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public Completable postCertification(AnchorCertificationParams params) {
        return null;
    }

    @Override
    public Flowable<CertificationInfoModel> getCertificationInfo() {
        return null;
    }

    @Override
    public Flowable<List<String>> getExpertises() {
        return null;
    }

    @Override
    public Flowable<List<LiveHistoryListModel>> getLiveHistoryList() {
        return null;
    }
    @Override
    public Completable getProtocol() {
        return null;
    }

    @Override
    public Completable getLiveTutorial() {
        return null;
    }

}
