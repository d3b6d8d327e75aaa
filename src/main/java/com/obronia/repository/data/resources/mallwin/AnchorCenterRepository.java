/*
 * Gives the app one shared entry point for anchor certification, expertise, live-history, protocol
 * and tutorial requests. Each request is handed straight to the remote data source. The single
 * instance is built on the first getInstance call and keeps the two sources passed then; every
 * later call returns that same instance and ignores its arguments. Results, errors and
 * subscription timing are whatever the remote source's Flowable or Completable provides, since
 * nothing here wraps or transforms them.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.anchor.AnchorCertificationParams;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.CertificationInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.LiveHistoryListModel;
import com.obronia.repository.data.source.declare.mallwin.AnchorCenterDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class AnchorCenterRepository implements AnchorCenterDataSource {

    /**
     * volatile makes the fully constructed instance visible to other threads once the
     * double-checked lock in getInstance publishes it.
     */
    private static volatile AnchorCenterRepository INSTANCE = null;

    private final AnchorCenterDataSource mRemoteDataSource;

    private final AnchorCenterDataSource mLocalDataSource;

    // Prevent direct instantiation.
    private AnchorCenterRepository(AnchorCenterDataSource remoteDataSource,
                                         AnchorCenterDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static AnchorCenterRepository getInstance(AnchorCenterDataSource remoteDataSource,
                                                     AnchorCenterDataSource localDataSource) {
        // The first check skips the lock after initialization; the second check inside the lock
        // stops two racing threads from each building an instance.
        if (INSTANCE == null) {
            synchronized (AnchorCenterRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AnchorCenterRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Completable postCertification(AnchorCertificationParams anchorCertificationParams) {
        // The params object is passed through unchanged; nothing is validated at this layer.
        return mRemoteDataSource.postCertification(anchorCertificationParams);
    }

    @Override
    public Flowable<CertificationInfoModel> getCertificationInfo() {
        return mRemoteDataSource.getCertificationInfo();
    }

    @Override
    public Flowable<List<String>> getExpertises() {
        return mRemoteDataSource.getExpertises();
    }

    @Override
    public Flowable<List<LiveHistoryListModel>> getLiveHistoryList() {
        return mRemoteDataSource.getLiveHistoryList();
    }

    @Override
    public Completable getProtocol() {
        return mRemoteDataSource.getProtocol();
    }

    @Override
    public Completable getLiveTutorial() {
        return mRemoteDataSource.getLiveTutorial();
    }
}
