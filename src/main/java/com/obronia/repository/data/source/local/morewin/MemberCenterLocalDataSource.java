/*
 * Provides the local MemberCenterDataSource as a lazily created singleton, and callers can only
 * get it through getInstance because the constructor is private.
 */
package com.obronia.repository.data.source.local.morewin;

import com.obronia.repository.data.model.response.repository.mallwin.member.AccountLimit;
import com.obronia.repository.data.source.declare.morewin.MemberCenterDataSource;

import io.reactivex.Flowable;

public class MemberCenterLocalDataSource implements MemberCenterDataSource {
    /**
     * Volatile, so a thread that passes the unsynchronized null check never sees a reference to a
     * partly built instance.
     */
    private static volatile MemberCenterLocalDataSource INSTANCE = null;

    private MemberCenterLocalDataSource() {

    }

    public static MemberCenterLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (MemberCenterLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MemberCenterLocalDataSource();
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public Flowable<AccountLimit> accountLimit() {
        return null;
    }
}
