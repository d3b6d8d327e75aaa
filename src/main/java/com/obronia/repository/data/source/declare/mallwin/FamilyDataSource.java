/*
 * Declares the family operations as RxJava streams. Reads emit models through Flowable: entering a
 * family, sorted family lists, monthly live-state sums, daily and monthly live-state detail,
 * income breakdowns, join records, the member wall and profit-sharing settings. Join, create,
 * approve and bind actions are Completable and report only success or failure. Paged reads take a
 * Page argument beside their filters. The existing comments describe binding as following an
 * approved join, but nothing in the interface enforces that order.
 */
package com.obronia.repository.data.source.declare.mallwin;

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

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * getFamilyDayLiveStates and getFamilyMonthLiveStates take the same FamilyDayLiveStateParams and
 * Page and emit the same FamilyDayLiveStateModel list, so only the method called tells day detail
 * from month detail. getFamilyMonthLiveStateSum and getFamilyInCome likewise share
 * FamilyMonthLiveSumParams. The String id and lang arguments of getGoInFamily,
 * getIncentiveSharing, getFamilyList and getProfitSharing have no declared format here.
 */
public interface FamilyDataSource {
    /**
     * 主播进入家族
     *
     * @return
     */
    Flowable<GoInFamilyModel> getGoInFamily(String id);
    /**
     * 家族排序列表
     *
     * @return
     */
    Flowable<List<FamilyListModel>> getFamilyList(String lang, Page params);
    /**
     * 家族详情-获取家族月度直播状态汇总数据
     *
     * @return
     */
    Flowable<List<FamilyMonthLiveStateSumModel>> getFamilyMonthLiveStateSum(FamilyMonthLiveSumParams params);

    /**
     * 家族详情-获取家族月度天明细
     *
     * @return
     */
    Flowable<List<FamilyDayLiveStateModel>> getFamilyDayLiveStates(FamilyDayLiveStateParams params, Page page);

    /**
     * 家族详情-获取家族月度直播状态明细
     *
     * @return
     */
    Flowable<List<FamilyDayLiveStateModel>> getFamilyMonthLiveStates(FamilyDayLiveStateParams params, Page page);
    /**
     * 前置条件获取
     *
     * @return
     */
    Flowable<IncentiveSharingModel> getIncentiveSharing(String id);

    /**
     * 家族月度分成计算明细
     *
     * @return FamilyInComeModel
     */
    Flowable<List<FamilyInComeModel>> getFamilyInCome(FamilyMonthLiveSumParams params);
    /**
     * 加入家族
     *
     * @return
     */
    Completable postJoinFamily(FamilyJoinApplyParams familyJoinApplyParams);

    /**
     * 创建家族
     *
     * @return
     */
    Completable postCreateFamily(CreateFamilyParams params);
    /**
     * 加入家族审批
     *
     * @return
     */
    Completable postApproveJoinFamily(ApproveJoinFamilyParams params);

    /**
     * 加入家族审批通过绑定关系
     *
     * @return
     */
    Completable postOnBindMember(OnBindMemberParams params);

    /**
     * 获取主播加入家族详情
     *
     * @return JoinFamilyListModel
     */
    Flowable<List<JoinFamilyListModel>> getJoinFamilyList(Page params);

    /**
     * 家族墙
     *
     * @return FamilyMemberListModel
     */
    Flowable<List<FamilyMemberListModel>> getFamilyMemberList(Page page);

    /**
     * 分润设置
     *
     * @return FamilyInComeDeployModel
     */
    Flowable<FamilyInComeDeployModel> getProfitSharing(String lang);



}
