/*
 * Carries the personal-centre requests: startup registration, language and switch settings,
 * profile reads and edits, money gifts, fan and follow lists, balances and bills, login, reports
 * and deletions, search, blacklist, grants and room tasks. Each method gets the MallWinHttpUtil
 * client from HttpUtilFactory, takes an API object, calls one endpoint and composes
 * HttpResultFlowableTransformer. Every method that returns Completable adds ignoreElements, so its
 * caller learns only of completion or error. postUpdateOneselfInfo is the one method that touches
 * shared state: after a successful edit, it writes the returned value into the profile held by
 * PersonInfoLiveData.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.MemberCenterApi;
import com.obronia.repository.data.api.mallwin.SocketLogApi;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.model.common.GiveMaxAmount;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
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
import com.obronia.repository.data.source.declare.mallwin.MemberCenterDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * 我的、个人中心模块
 */
public class MemberCenterRemoteDataSource
        implements MemberCenterDataSource {

    /**
     * The shared instance. volatile guarantees that a thread passing the unlocked check in
     * getInstance sees a fully constructed object.
     */
    private volatile static MemberCenterRemoteDataSource INSTANCE = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private MemberCenterRemoteDataSource() {
    }

    /**
     * Double-checked locking: once the instance exists, no lock is taken. While it is null, the
     * re-check under the class lock ensures only one thread constructs it.
     */
    public static MemberCenterRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (MemberCenterRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MemberCenterRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<PostStartUp> postStartup(DeviceIdParams deviceID) {
        // The device id object is wrapped as the request body, and the startup reply is emitted as
        // one PostStartUp.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .postStartup(RequestContent.create(deviceID))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable setLangCode(LanguageParams params) {
        // ignoreElements discards the emitted body. The Completable completes when the Flowable
        // completes and fails if it errors, so the caller sees only whether the language change
        // went through.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .setLangCode(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<DetailBillsModel> getDetailBills(String id) {
        // The bill id travels as a plain argument, not inside RequestContent.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getDetailBills(id)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<MyInfoModel> getMyInfo() {
        // Reads the current user's profile. This method does not store the result in
        // PersonInfoLiveData; that is left to whoever subscribes.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getMyInfo()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable postUpdateOneselfInfo(UpdateOneSelfInfoParams updateOneSelfInfoParams) {
        // Unlike the other writes, this one uses the response value before discarding it, treating
        // it as the new value of the field being edited.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .postUpdateOneselfInfo(RequestContent.create(updateOneSelfInfoParams))
                .compose(new HttpResultFlowableTransformer<>())
                .map(value -> {
                    // Takes the profile object currently held by PersonInfoLiveData and edits it
                    // in place before pushing it back.
                    MyInfoModel myInfoModel = PersonInfoLiveData.INSTANCE.getPersonInfo();
                    // type selects which field receives the returned value. For example, type 2
                    // with value v sets nickname to v. A type outside 1 to 5 matches no case and
                    // leaves every field as it was, yet update is still called below.
                    switch (updateOneSelfInfoParams.type) {
                        case 1://头像
                            myInfoModel.avatar = value;
                            break;
                        case 2://昵称
                            myInfoModel.nickname = value;
                            break;
                        case 3://性别
                            myInfoModel.gender = value;
                            break;
                        case 4://地区
                            myInfoModel.country = value;
                            break;
                        case 5://生日
                            myInfoModel.birthday = value;
                            break;
                    }
                    // Pushes the edited profile back so that observers of PersonInfoLiveData see
                    // the change. It must run after the field is set, or observers would get the
                    // old value.
                    PersonInfoLiveData.INSTANCE.update(myInfoModel);
                    // Passes the value through unchanged. ignoreElements then drops it, so the
                    // Completable only reports that the edit and the local update finished.
                    return value;
                })
                .ignoreElements();
    }

    @Override
    public Flowable<BasicUserInfoModel> getShowUserInfo(String memberId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getShowUserInfo(memberId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable postGivingMoney(GivingMoneyParams givingMoneyParams) {
        // Completion alone signals that the gift went through. Any body in the reply is discarded.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .postGivingMoney(RequestContent.create(givingMoneyParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<List<RankModel>> getFansRanks(RankListParams rankListParams) {
        // Unlike the home source's getRankList with the same params type, the fan ranks come back
        // as a plain list, not a PageResult.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getFansRanks(RequestContent.create(rankListParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<FollowListModel>> getFriendList(Page page) {
        // getFriendList, getFollowList and getFansList share one shape: only the page is sent, and
        // each emits a PageResult of FollowListModel.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getFriendList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<FollowListModel>> getFollowList(Page page) {
        // Same request shape as getFriendList, aimed at the follow endpoint.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getFollowList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<FollowListModel>> getFansList(Page page) {
        // Same request shape as getFriendList, aimed at the fans endpoint.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getFansList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable postSetFollow(FollowParams followParams) {
        // Follow or unfollow is reported only as completion or error. The local follow state is
        // not changed here.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .postSetFollow(RequestContent.create(followParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<MemberBalance> getBalance(MemberBalanceParams memberBalanceParams) {
        // The balance query params go in a RequestContent body, and one MemberBalance is emitted.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getBalance(RequestContent.create(memberBalanceParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<WalletBalanceModel>> getWalletBills(WalletBalanceParams params,
                                                             Page page) {
        // Filters and page are sent together, but the reply is a plain List rather than a
        // PageResult, so this call gives the caller no page metadata.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getWalletBills(RequestContent.create(params, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<CheckThirdTicketModel> checkThirdTicket(long gameCode) {
        // gameCode is a long passed as a direct argument, not wrapped in RequestContent.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .checkThirdTicket(gameCode)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<MyLevelModel> getMyLevel() {
        // No arguments. It emits one MyLevelModel for the current user.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getMyLevel()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<ShieldModel>> chatBlockList(Page page) {
        // The chat block list is paged, and each item is a ShieldModel.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .chatBlockList(RequestContent.create(page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<IsFollow> isFollow(String memberId) {
        // memberId goes as a plain argument, and the reply is one IsFollow object.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .isFollow(memberId)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<UserLoginModel> postJoinLogin(JoinLoginParams joinLoginParams) {
        // Returns the login reply as UserLoginModel. Nothing from it is saved here, so the caller
        // must keep whatever session data it needs.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .postJoinLogin(RequestContent.create(joinLoginParams))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable postDisableAccount(MemberOperateParams params) {
        // Disabling the account reports only completion or error.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .postDisableAccount(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postDeleteHeader(DeleteHeaderParams params) {
        // Like postDeleteNickname below, this sends its params as a body and reports only whether
        // the request finished.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .postDeleteHeader(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postDeleteNickname(DeleteNicknameParams params) {
        // Completes with no value once the nickname deletion request succeeds.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .postDeleteNickname(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable postAddInform(AddFormParams params) {
        // Submits a report. The body of the reply is discarded by ignoreElements.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .postAddInform(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<List<InformTypeListModel>> getInformTypeList(InformTypeListParams params) {
        // Returns the list of report types for the given params.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getInformTypeList(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<SearchUserModel>> getSearchList(SearchParams params, Page page) {
        // The search filter and page travel in one RequestContent, and the matches arrive as a
        // PageResult of SearchUserModel.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getSearchList(RequestContent.create(params, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<SearchUserModel>> getSearchRecommendList(int type) {
        // type is passed straight through as an integer, without a request body.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getSearchRecommendList(type)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<PageResult<String>> getBlackList() {
        // No argument and no page is sent. It emits a page of plain strings.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getBlackList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable socketLog(SocketLogParams params) {
        // Goes to SocketLogApi instead of MemberCenterApi, though on the same MallWinHttpUtil
        // client. Like the other writes, it reports only completion or error.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(SocketLogApi.class)
                .socketLog(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable setSwitch(SetSwitchParams params) {
        // Setting a switch completes without a value.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .setSwitch(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<ModifyNicknameModel> getModifyNicknameAuth() {
        // Emits one ModifyNicknameModel describing the nickname change permission.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getModifyNicknameAuth()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<GiveMaxAmount> getGiveMaxAmount() {
        // Emits one GiveMaxAmount. No params are sent.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getGiveMaxAmount()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<BankruptcyGrant> bankruptcyGrant() {
        // Reads the grant data as a BankruptcyGrant. Claiming it is the separate receiveGrant
        // call.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .bankruptcyGrant()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Completable receiveGrant() {
        // Claims the grant and reports only success or failure, with no returned data.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .receiveGrant()
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Flowable<TaskItems> getRoomTaskList(String anchorId) {
        // anchorId goes as a plain argument, and the room's tasks arrive as one TaskItems object.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getRoomTaskList(anchorId)
                .compose(new HttpResultFlowableTransformer<>());

    }

    @Override
    public Completable setTaskState(TaskParams taskParams) {
        // Task state is sent as a body, and only completion is reported.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .setTaskState(RequestContent.create(taskParams))
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }

    @Override
    public Completable getRewards(int activityId, String anchorId) {
        // activityId and anchorId go as separate arguments. Any reward data in the reply is
        // discarded by ignoreElements.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MemberCenterApi.class)
                .getRewards(activityId, anchorId)
                .compose(new HttpResultFlowableTransformer<>())
                .ignoreElements();
    }
}
