/*
 * Provides the family module with one process-wide FamilyDataSource, created lazily behind a
 * class-level lock. Every declared operation returns null in place of its stream. These include
 * the lookups keyed by member or service id, the paged member, join-request and family lists, the
 * daily and monthly live statistics, and the income queries. In the interface's types, the create,
 * join, approve and bind actions are Completable, signalling only completion or error. The queries
 * are Flowable streams of models or lists.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.family.ApproveJoinFamilyParams;
import com.obronia.repository.data.model.params.repository.mallwin.family.CreateFamilyParams;
import com.obronia.repository.data.model.params.repository.mallwin.family.FamilyDayLiveStateParams;
import com.obronia.repository.data.model.params.repository.mallwin.family.FamilyJoinApplyParams;
import com.obronia.repository.data.model.params.repository.mallwin.family.FamilyMonthLiveSumParams;
import com.obronia.repository.data.model.params.repository.mallwin.family.OnBindMemberParams;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyDayLiveStateModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyInComeDeployModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyInComeModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyListModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyMemberListModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.FamilyMonthLiveStateSumModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.GoInFamilyModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.IncentiveSharingModel;
import com.obronia.repository.data.model.response.repository.mallwin.family.JoinFamilyListModel;
import com.obronia.repository.data.source.declare.mallwin.FamilyDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class FamilyLocalDataSource implements FamilyDataSource {

    /**
     * Volatile is required for the double-checked pattern below. It makes the fully constructed
     * object visible to any thread that reads a non-null value.
     */
    private static volatile FamilyLocalDataSource INSTANCE = null;

    /**
     * Private, so no code outside this class can create a second instance.
     */
    private FamilyLocalDataSource() {
    }

    /**
     * Returns the cached instance without locking once it exists. On the first calls, threads
     * serialise on the class monitor.
     */
    public static FamilyLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (FamilyLocalDataSource.class) {
                // The second null test catches the case where another thread created the instance
                // between this thread's first check and its acquiring the lock.
                if (INSTANCE == null) {
                    INSTANCE = new FamilyLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<GoInFamilyModel> getGoInFamily(String memberId) {
        return null;
    }

    @Override
    public Completable postCreateFamily(CreateFamilyParams params) {
        return null;
    }

    @Override
    public Completable postJoinFamily(FamilyJoinApplyParams params) {
        return null;
    }

    @Override
    public Flowable<List<JoinFamilyListModel>> getJoinFamilyList(Page page) {
        return null;
    }

    @Override
    public Flowable<List<FamilyMemberListModel>> getFamilyMemberList(Page page) {
        return null;
    }

    @Override
    public Completable postApproveJoinFamily(ApproveJoinFamilyParams params) {
        return null;
    }

    @Override
    public Completable postOnBindMember(OnBindMemberParams params) {
        return null;
    }

    /**
     * Daily and monthly live-state queries share the same parameter and page types and the same
     * result model. Both return null here.
     */
    @Override
    public Flowable<List<FamilyDayLiveStateModel>> getFamilyDayLiveStates(FamilyDayLiveStateParams params, Page page) {
        return null;
    }

    @Override
    public Flowable<List<FamilyDayLiveStateModel>> getFamilyMonthLiveStates(FamilyDayLiveStateParams params, Page page) {
        return null;
    }

    @Override
    public Flowable<List<FamilyMonthLiveStateSumModel>> getFamilyMonthLiveStateSum(FamilyMonthLiveSumParams params) {
        return null;
    }

    @Override
    public Flowable<List<FamilyInComeModel>> getFamilyInCome(FamilyMonthLiveSumParams params) {
        return null;
    }

    @Override
    public Flowable<List<FamilyListModel>> getFamilyList(String keyword, Page page) {
        return null;
    }

    @Override
    public Flowable<FamilyInComeDeployModel> getProfitSharing(String serviceId) {
        return null;
    }

    @Override
    public Flowable<IncentiveSharingModel> getIncentiveSharing(String serviceId) {
        return null;
    }

}
