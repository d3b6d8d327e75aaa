/*
 * Declares the member-centre operations that a data source must provide: login, balance and level
 * lookups, profile edits, follow, friend and fan lists, user search, reports, money giving,
 * language and switch settings, and grants. Calls that yield data return an RxJava Flowable
 * carrying the response model, while calls that report nothing back return a Completable that
 * signals only completion or an error. Most calls that take a Page argument come back wrapped in
 * PageResult; getWalletBills takes a Page but yields a plain List. The interface holds no state
 * and declares no call order; callers subscribe to the returned streams to get results.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.common.GiveMaxAmount;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankListParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.MemberOperateParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.AddFormParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.DeleteHeaderParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.DeleteNicknameParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.DeviceIdParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.FollowParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.GivingMoneyParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.InformTypeListParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.JoinLoginParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.LanguageParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.MemberBalanceParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.SearchParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.SetSwitchParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.SocketLogParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.TaskParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.UpdateOneSelfInfoParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.WalletBalanceParams;
import com.obronia.repository.data.model.response.repository.mallwin.activity.BankruptcyGrant;
import com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking.RankModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.BasicUserInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.CheckThirdTicketModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.DetailBillsModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.FollowListModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.InformTypeListModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.IsFollow;
import com.obronia.repository.data.model.response.repository.mallwin.member.MemberBalance;
import com.obronia.repository.data.model.response.repository.mallwin.member.ModifyNicknameModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyLevelModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.PostStartUp;
import com.obronia.repository.data.model.response.repository.mallwin.member.SearchUserModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.TaskItems;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.WalletBalanceModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.ShieldModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 申明通用接口类
 */
public interface MemberCenterDataSource {

    Flowable<UserLoginModel> postJoinLogin(JoinLoginParams params);

    Flowable<MemberBalance> getBalance(MemberBalanceParams params);

    /**
     * getMyLevel and getMyInfo take no arguments, so which member they describe is not chosen
     * through this interface.
     */
    Flowable<MyLevelModel> getMyLevel();

    Flowable<MyInfoModel> getMyInfo();

    Flowable<PostStartUp> postStartup(DeviceIdParams deviceIdParams);

    /**
     * Takes the user id as a String, whereas checkThirdTicket takes a long, so callers holding one
     * form must convert before calling the other.
     */
    Flowable<IsFollow> isFollow(String userId);

    /**
     * Returns a Completable, so the caller learns only whether the task state change completed or
     * raised an error, with no updated state returned.
     */
    Completable setTaskState(TaskParams params);

    Flowable<BasicUserInfoModel> getShowUserInfo(String userId);

    Flowable<CheckThirdTicketModel> checkThirdTicket(long userId);

    Completable postUpdateOneselfInfo(UpdateOneSelfInfoParams params);

    /**
     * Paged by Page like the follow lists, but emits a plain List instead of a PageResult, so no
     * paging wrapper comes back through this signature.
     */
    Flowable<List<WalletBalanceModel>> getWalletBills(WalletBalanceParams params, Page page);

    Flowable<DetailBillsModel> getDetailBills(String id);

    Flowable<TaskItems> getRoomTaskList(String roomId);

    Flowable<ModifyNicknameModel> getModifyNicknameAuth();

    Completable postDeleteNickname(DeleteNicknameParams params);

    Completable postDeleteHeader(DeleteHeaderParams params);

    /**
     * Takes only an int type and no Page, yet the result is wrapped in PageResult like the paged
     * search in getSearchList.
     */
    Flowable<PageResult<SearchUserModel>> getSearchRecommendList(int type);

    Flowable<PageResult<SearchUserModel>> getSearchList(SearchParams params, Page page);

    Completable postSetFollow(FollowParams params);

    /**
     * getFollowList, getFriendList and getFansList share one signature, a Page in and a PageResult
     * of FollowListModel out, so all three lists are handled with the same model.
     */
    Flowable<PageResult<FollowListModel>> getFollowList(Page page);

    Flowable<PageResult<FollowListModel>> getFriendList(Page page);

    Flowable<PageResult<FollowListModel>> getFansList(Page page);

    /**
     * Despite the get prefix this returns a Completable, so no reward data is emitted; only
     * completion or an error reaches the subscriber.
     */
    Completable getRewards(int eventType, String roomId);

    Flowable<GiveMaxAmount> getGiveMaxAmount();

    Flowable<List<InformTypeListModel>> getInformTypeList(InformTypeListParams params);

    Completable postAddInform(AddFormParams params);

    Completable postGivingMoney(GivingMoneyParams params);

    Completable socketLog(SocketLogParams socketLogParams);

    /**
     * Takes RankListParams from the anchor ranking package and emits a plain List of RankModel
     * rather than a PageResult.
     */
    Flowable<List<RankModel>> getFansRanks(RankListParams params);

    Completable setLangCode(LanguageParams languageParams);

    Completable setSwitch(SetSwitchParams params);

    Completable postDisableAccount(MemberOperateParams params);

    /**
     * receiveGrant emits nothing beyond completion, while bankruptcyGrant emits a BankruptcyGrant
     * model; no order between the two calls is declared here.
     */
    Completable receiveGrant();

    Flowable<BankruptcyGrant> bankruptcyGrant();

    Flowable<PageResult<ShieldModel>> chatBlockList(Page page);

    /**
     * Takes no Page, unlike chatBlockList, yet emits a PageResult whose entries are plain Strings.
     */
    Flowable<PageResult<String>> getBlackList();
}
