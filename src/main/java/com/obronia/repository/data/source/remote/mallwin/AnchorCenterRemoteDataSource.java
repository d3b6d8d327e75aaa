/*
 * Implements AnchorCenterDataSource as a single shared instance whose methods each fetch
 * AnchorCenterApi from the MallWin HTTP utility made by HttpUtilFactory, send one request and pass
 * the resulting Flowable through HttpResultFlowableTransformer. The query methods hand that
 * Flowable back to the caller. The submit, protocol and tutorial calls end with ignoreElements, so
 * their callers see only completion or an error.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.AnchorCenterApi;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.AnchorCertificationParams;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.CertificationInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.LiveHistoryListModel;
import com.obronia.repository.data.source.declare.mallwin.AnchorCenterDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * <p><b>Package</b> com.obronia.repository.data.source.remote.mallwin </p>
 * <p><b>Project</b> ObroNia </p>
 * <p><b>Classname</b> AnchorCenterRemoteDataSource </p>
 * <p><b>Description</b> 主播个人中心远程数据源 </p>
 */
public class AnchorCenterRemoteDataSource implements AnchorCenterDataSource {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * object.
     */
    private volatile static AnchorCenterRemoteDataSource INSTANCE = null;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private AnchorCenterRemoteDataSource() {

    }

    /**
     * Double-checked locking: the lock is taken only while INSTANCE is still null. The inner
     * re-check stops two threads that both passed the outer check from each creating an instance.
     */
    public static AnchorCenterRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (AnchorCenterRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AnchorCenterRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The params are wrapped by RequestContent.create before sending. ignoreElements drops any
     * item the transformer emits and keeps only completion or failure.
     */
    @Override
    public Completable postCertification(AnchorCertificationParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(AnchorCenterApi.class)
                .postCertification(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * The API is looked up through HttpUtilFactory.create on every call rather than kept in a
     * field, so the class holds no state besides INSTANCE.
     */
    @Override
    public Flowable<CertificationInfoModel> getCertificationInfo() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(AnchorCenterApi.class)
                .getCertificationInfo()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<String>> getExpertises() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(AnchorCenterApi.class)
                .getExpertises()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<LiveHistoryListModel>> getLiveHistoryList() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(AnchorCenterApi.class)
                .getLiveHistoryList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Returns a Completable despite the getter name, so any response content is discarded.
     * getLiveTutorial below works the same way.
     */
    @Override
    public Completable getProtocol() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(AnchorCenterApi.class)
                .getProtocol()
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable getLiveTutorial() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(AnchorCenterApi.class)
                .getLiveTutorial()
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }
}
