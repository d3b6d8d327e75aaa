/*
 * Single shared access point for family features: finding and listing families, creating or
 * joining one, approving join requests, binding members, and fetching live-state, income and
 * sharing figures. Every method forwards its arguments unchanged to the remote data source and
 * returns that source's Flowable or Completable, so errors and threading come from there. The
 * instance is created lazily on the first getInstance call with double-checked locking. The
 * sources given in that first call are kept from then on, and arguments to later calls are
 * ignored.
 */
package com.obronia.repository.data.resources.mallwin;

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

public class FamilyRepository implements FamilyDataSource {
    /**
     * volatile is needed for the double-checked lock: without it another thread could see a
     * non-null reference before the constructor's field writes are visible.
     */
    private static volatile FamilyRepository INSTANCE = null;

    private final FamilyDataSource mRemoteDataSource;

    private final FamilyDataSource mLocalDataSource;

    // Prevent direct instantiation.
    private FamilyRepository(FamilyDataSource remoteDataSource,
                             FamilyDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static FamilyRepository getInstance(FamilyDataSource remoteDataSource,
                                               FamilyDataSource localDataSource) {
        // Worked case: threads A and B both see null at the outer test. A enters the lock and
        // builds the instance; B then enters, sees it non-null at the inner test and returns A's
        // instance instead of making a second one.
        if (INSTANCE == null) {
            synchronized (FamilyRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FamilyRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<GoInFamilyModel> getGoInFamily(String memberId) {
        return mRemoteDataSource.getGoInFamily(memberId);
    }

    @Override
    public Completable postCreateFamily(CreateFamilyParams createFamilyParams) {
        return mRemoteDataSource.postCreateFamily(createFamilyParams);
    }

    @Override
    public Completable postJoinFamily(FamilyJoinApplyParams familyJoinApplyParams) {
        return mRemoteDataSource.postJoinFamily(familyJoinApplyParams);
    }

    @Override
    public Flowable<List<JoinFamilyListModel>> getJoinFamilyList(Page page) {
        // Paging is described entirely by the Page argument; this layer neither remembers the last
        // page nor merges results across calls.
        return mRemoteDataSource.getJoinFamilyList(page);
    }

    @Override
    public Flowable<List<FamilyMemberListModel>> getFamilyMemberList(Page page) {
        return mRemoteDataSource.getFamilyMemberList(page);
    }

    @Override
    public Completable postApproveJoinFamily(ApproveJoinFamilyParams approveJoinFamilyParams) {
        return mRemoteDataSource.postApproveJoinFamily(approveJoinFamilyParams);
    }

    @Override
    public Completable postOnBindMember(OnBindMemberParams onBindMemberParams) {
        return mRemoteDataSource.postOnBindMember(onBindMemberParams);
    }

    @Override
    public Flowable<List<FamilyDayLiveStateModel>> getFamilyDayLiveStates(FamilyDayLiveStateParams params, Page page) {
        // The day and month live-state queries take the same FamilyDayLiveStateParams and Page and
        // return the same model type; they differ only in which remote method is invoked.
        return mRemoteDataSource.getFamilyDayLiveStates(params, page);
    }

    @Override
    public Flowable<List<FamilyDayLiveStateModel>> getFamilyMonthLiveStates(FamilyDayLiveStateParams params, Page page) {
        return mRemoteDataSource.getFamilyMonthLiveStates(params, page);
    }

    @Override
    public Flowable<List<FamilyMonthLiveStateSumModel>> getFamilyMonthLiveStateSum(FamilyMonthLiveSumParams familyMonthLiveSumParams) {
        // The sum and income lookups share FamilyMonthLiveSumParams, so one params object can
        // drive both requests.
        return mRemoteDataSource.getFamilyMonthLiveStateSum(familyMonthLiveSumParams);
    }

    @Override
    public Flowable<List<FamilyInComeModel>> getFamilyInCome(FamilyMonthLiveSumParams familyMonthLiveSumParams) {
        return mRemoteDataSource.getFamilyInCome(familyMonthLiveSumParams);
    }

    @Override
    public Flowable<List<FamilyListModel>> getFamilyList(String keyword, Page page) {
        // keyword is passed on as given, including null or empty values; any filtering is done by
        // the remote source.
        return mRemoteDataSource.getFamilyList(keyword, page);
    }

    @Override
    public Flowable<FamilyInComeDeployModel> getProfitSharing(String serviceId) {
        return mRemoteDataSource.getProfitSharing(serviceId);
    }

    @Override
    public Flowable<IncentiveSharingModel> getIncentiveSharing(String serviceId) {
        return mRemoteDataSource.getIncentiveSharing(serviceId);
    }
}
