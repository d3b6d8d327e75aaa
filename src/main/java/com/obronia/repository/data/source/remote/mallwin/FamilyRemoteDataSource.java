/*
 * Implements FamilyDataSource as a lazily created singleton over FamilyApi from the MallWin HTTP
 * utility. Each method makes one request and composes HttpResultFlowableTransformer onto it.
 * Parameter objects and Page values are wrapped with RequestContent.create, while plain strings
 * such as memberId, keyword and serviceId are passed to the API directly. Create, join, approve
 * and bind calls end in ignoreElements and return a Completable. Queries return the transformed
 * Flowable of a model or a list.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.FamilyApi;
import com.obronia.repository.data.model.params.RequestContent;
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
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * <p><b>Package</b> com.obronia.repository.data.source.remote.mallwin </p>
 * <p><b>Project</b> ObroNia </p>
 * <p><b>Classname</b> FamilyRemoteDataSource </p>
 * <p><b>Description</b> 家族远程数据源 </p>
 */
public class FamilyRemoteDataSource implements FamilyDataSource {

    /**
     * Volatile so the unlocked first check in getInstance never sees a partly built instance.
     */
    private volatile static FamilyRemoteDataSource INSTANCE = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private FamilyRemoteDataSource() {

    }

    /**
     * The lock is taken only while INSTANCE is null. The second null check inside it keeps two
     * racing callers from creating two instances.
     */
    public static FamilyRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (FamilyRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FamilyRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * memberId goes to the API unwrapped, unlike the parameter objects below.
     */
    @Override
    public Flowable<GoInFamilyModel> getGoInFamily(String memberId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getGoInFamily(memberId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * ignoreElements discards any emitted value, so the caller learns only whether family creation
     * completed or failed. postJoinFamily, postApproveJoinFamily and postOnBindMember follow the
     * same pattern.
     */
    @Override
    public Completable postCreateFamily(CreateFamilyParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .postCreateFamily(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postJoinFamily(FamilyJoinApplyParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .postJoinFamily(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    /**
     * Only the Page is wrapped, so paging is the sole request content for this list and for
     * getFamilyMemberList.
     */
    @Override
    public Flowable<List<JoinFamilyListModel>> getJoinFamilyList(Page page) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getJoinFamilyList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<FamilyMemberListModel>> getFamilyMemberList(Page page) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getFamilyMemberList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable postApproveJoinFamily(ApproveJoinFamilyParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .postApproveJoinFamily(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postOnBindMember(OnBindMemberParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .postOnBindMember(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }


    /**
     * RequestContent.create(params, page) combines the filter params and the paging into one
     * request content.
     */
    @Override
    public Flowable<List<FamilyDayLiveStateModel>> getFamilyDayLiveStates(FamilyDayLiveStateParams params, Page page) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getFamilyDayLiveStates(RequestContent.create(params, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Takes the same FamilyDayLiveStateParams and returns the same FamilyDayLiveStateModel list as
     * the daily variant. Only the API endpoint differs.
     */
    @Override
    public Flowable<List<FamilyDayLiveStateModel>> getFamilyMonthLiveStates(FamilyDayLiveStateParams params, Page page) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getFamilyMonthLiveStates(RequestContent.create(params, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Unlike the two methods above, no Page is sent, so the whole result comes back in one list.
     */
    @Override
    public Flowable<List<FamilyMonthLiveStateSumModel>> getFamilyMonthLiveStateSum(FamilyMonthLiveSumParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getFamilyMonthLiveStateSum(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Shares FamilyMonthLiveSumParams with getFamilyMonthLiveStateSum but maps to a
     * FamilyInComeModel list.
     */
    @Override
    public Flowable<List<FamilyInComeModel>> getFamilyInCome(FamilyMonthLiveSumParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getFamilyInCome(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * keyword is a separate plain argument next to the wrapped Page rather than part of the
     * request content.
     */
    @Override
    public Flowable<List<FamilyListModel>> getFamilyList(String keyword, Page page) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getFamilyList(keyword,RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * serviceId is passed unwrapped. The result is a single FamilyInComeDeployModel, not a list.
     */
    @Override
    public Flowable<FamilyInComeDeployModel> getProfitSharing(String serviceId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getProfitSharing(serviceId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    /**
     * Same shape as getProfitSharing but against a different endpoint, and it yields an
     * IncentiveSharingModel.
     */
    @Override
    public Flowable<IncentiveSharingModel> getIncentiveSharing(String serviceId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).getApi(FamilyApi.class)
                .getIncentiveSharing(serviceId)
                .compose(new HttpResultFlowableTransformer<>());
    }

}
