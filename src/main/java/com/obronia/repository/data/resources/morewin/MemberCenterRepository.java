/*
 * Provides the account limit query as a single shared instance that forwards accountLimit to the
 * remote source and returns its Flowable of AccountLimit as is.
 */
package com.obronia.repository.data.resources.morewin;

import com.obronia.repository.data.model.response.repository.mallwin.member.AccountLimit;
import com.obronia.repository.data.source.declare.morewin.MemberCenterDataSource;

import io.reactivex.Flowable;

public class MemberCenterRepository implements MemberCenterDataSource {
    /**
     * Written under the class lock in getInstance and read without it; volatile makes the written
     * reference visible to those unlocked reads.
     */
    private static volatile MemberCenterRepository INSTANCE = null;

    private final MemberCenterDataSource mRemoteDataSource;
    private final MemberCenterDataSource mLocalDataSource;

    private MemberCenterRepository(MemberCenterDataSource remoteDataSource, MemberCenterDataSource localDataSource) {

        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static MemberCenterRepository getInstance(MemberCenterDataSource remoteDataSource,
                                                     MemberCenterDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (MemberCenterRepository.class) {
                INSTANCE = new MemberCenterRepository(remoteDataSource, localDataSource);
            }
        }
        return INSTANCE;
    }

    /**
     * There is no local fallback or transformation here, so an error from the remote Flowable
     * reaches the subscriber directly.
     */
    @Override
    public Flowable<AccountLimit> accountLimit() {
        return mRemoteDataSource.accountLimit();
    }
}
