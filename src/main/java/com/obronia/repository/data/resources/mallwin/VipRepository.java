/*
 * Serves the VIP grade list and the member's VIP info by returning the remote source's Flowables
 * unchanged. Callers obtain the one instance through getInstance, which constructs it from the
 * sources passed on its first call and returns that same object afterwards.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGradeItems;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;
import com.obronia.repository.data.source.declare.mallwin.VipDataSource;

import io.reactivex.Flowable;

/**
 * Vip
 *
 */
public class VipRepository implements VipDataSource {
    private static volatile VipRepository INSTANCE = null;

    private final VipDataSource mRemoteDataSource;
    private final VipDataSource mLocalDataSource;

    private VipRepository(VipDataSource remoteDataSource, VipDataSource localDataSource) {

        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * Any later call returns the existing object even when given different sources, so the sources
     * cannot be swapped after the first call.
     */
    public static VipRepository getInstance(VipDataSource remoteDataSource,
                                            VipDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (VipRepository.class) {
                INSTANCE = new VipRepository(remoteDataSource, localDataSource);
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<VipGradeItems> getVipGradeList() {
        return mRemoteDataSource.getVipGradeList();
    }

    @Override
    public Flowable<VipMemberInfo> getVipMemberInfo() {
        return mRemoteDataSource.getVipMemberInfo();
    }
}
