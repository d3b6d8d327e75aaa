/*
 * Implements VipDataSource as a lazily created singleton. Both VIP grade and member-info lookups
 * return null and take no arguments.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGradeItems;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;
import com.obronia.repository.data.source.declare.mallwin.VipDataSource;

import io.reactivex.Flowable;

public class VipLocalDataSource implements VipDataSource {

    private static volatile VipLocalDataSource INSTANCE = null;


    /**
     * Lazily creates the single instance under a class lock and returns it on every call.
     */
    public static VipLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (VipLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VipLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    // Prevent direct instantiation.
    private VipLocalDataSource() {
    }

    @Override
    public Flowable<VipGradeItems> getVipGradeList() {
        return null;
    }

    @Override
    public Flowable<VipMemberInfo> getVipMemberInfo() {
        return null;
    }
}
