/*
 * Provides the member-center remote data source as a lazily created singleton, and accountLimit
 * builds a MemberCenterApi from the MallWinHttpUtil client made by HttpUtilFactory and composes
 * its call through HttpResultFlowableTransformer.
 */
package com.obronia.repository.data.source.remote.morewin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.morewin.MemberCenterApi;
import com.obronia.repository.data.model.response.repository.mallwin.member.AccountLimit;
import com.obronia.repository.data.source.declare.morewin.MemberCenterDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Flowable;

/**
 * 会员中心相关
 */
public class MemberCenterRemoteDataSource implements MemberCenterDataSource {

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance once it has
     * been assigned.
     */
    private static volatile MemberCenterRemoteDataSource INSTANCE = null;

    private MemberCenterRemoteDataSource() {

    }

    public static MemberCenterRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (MemberCenterRemoteDataSource.class) {
                // Checked again under the class lock so two threads that both saw null create only
                // one instance.
                if (INSTANCE == null) {
                    INSTANCE = new MemberCenterRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<AccountLimit> accountLimit() {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .accountLimit()
                .compose(new HttpResultFlowableTransformer<AccountLimit>());
    }
}
