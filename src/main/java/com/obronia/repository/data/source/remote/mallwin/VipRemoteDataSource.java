/*
 * Remote implementation of the VIP data source. Both methods get a VipApi client from the MallWin
 * HTTP utility, send a request with no parameters and pass the response through
 * HttpResultFlowableTransformer, so the grade list and member info each reach callers as a
 * Flowable.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.VipApi;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGradeItems;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;
import com.obronia.repository.data.source.declare.mallwin.VipDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Flowable;

public class VipRemoteDataSource implements VipDataSource {

    private static volatile VipRemoteDataSource INSTANCE = null;

    /**
     * Lazily creates the shared instance with double-checked locking on the class object.
     */
    public static VipRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (VipRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VipRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    private VipRemoteDataSource() {
    }

    @Override
    public Flowable<VipGradeItems> getVipGradeList() {
        // The API client is looked up on each call, and the grade list is emitted as one
        // VipGradeItems value.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(VipApi.class).
                getVipGradeList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<VipMemberInfo> getVipMemberInfo() {
        // Same request pattern as getVipGradeList, emitting the current member's VipMemberInfo.
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(VipApi.class).
                getVipMemberInfo()
                .compose(new HttpResultFlowableTransformer<>());
    }
}
