/*
 * Forwards each member-account request to a remote data source that implements the same interface,
 * and returns that source's Flowable or Completable to the caller. Callers get the repository
 * through getInstance, which keeps one shared instance in a static field and never replaces it
 * once it is set. Most calls hand back the remote stream unchanged. A few compose it with a fresh
 * Result transformer first, so those emissions and errors pass through that transformer before any
 * subscriber sees them. The class keeps no data between calls apart from the instance and its two
 * source references.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.http.data.completable.ResultCompletableTransformer;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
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
import com.obronia.repository.data.source.declare.mallwin.MemberCenterDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Implements the same MemberCenterDataSource interface as the sources it wraps, so callers can
 * hold it through that interface; it adds no caching of its own.
 */
public class MemberCenterRepository implements MemberCenterDataSource {

    /**
     * Volatile, so once one thread assigns the instance, other threads calling getInstance read
     * the assigned reference and not a stale null.
     */
    private static volatile MemberCenterRepository INSTANCE = null;

    /**
     * Every method in this class calls this source and returns the stream it builds, in some cases
     * wrapped by a transformer.
     */
    private final MemberCenterDataSource mRemoteDataSource;
    private final MemberCenterDataSource mLocalDataSource;

    /**
     * Private, so instances come only from getInstance; it only stores the two sources and calls
     * neither of them.
     */
    private MemberCenterRepository(MemberCenterDataSource remote, MemberCenterDataSource locale) {
        this.mRemoteDataSource = remote;
        this.mLocalDataSource = locale;
    }

    /**
     * Creates the instance on the first call, while the field is still null. After that it returns
     * the stored instance, and the remote and local arguments of later calls have no effect, so
     * the sources passed first stay in use.
     */
    public static MemberCenterRepository getInstance(MemberCenterDataSource remote, MemberCenterDataSource local) {
        if (INSTANCE == null) {
            synchronized (MemberCenterRepository.class) {
                INSTANCE = new MemberCenterRepository(remote, local);
            }
        }
        return INSTANCE;
    }


    /**
     * No transformer is applied here, so whatever the subscriber receives, and any error it gets,
     * comes exactly from the remote source.
     */
    @Override
    public Flowable<PostStartUp> postStartup(DeviceIdParams deviceID) {
        return mRemoteDataSource.postStartup(deviceID);
    }

    /**
     * Completable calls in this class, except setSwitch, are passed through untouched, so
     * completion and failure come straight from the remote source.
     */
    @Override
    public Completable setLangCode(LanguageParams params) {
        return mRemoteDataSource.setLangCode(params);
    }

    @Override
    public Flowable<DetailBillsModel> getDetailBills(String id) {
        return mRemoteDataSource.getDetailBills(id);
    }

    @Override
    public Flowable<MyInfoModel> getMyInfo() {
        return mRemoteDataSource.getMyInfo();
    }

    @Override
    public Completable postUpdateOneselfInfo(UpdateOneSelfInfoParams params) {
        return mRemoteDataSource.postUpdateOneselfInfo(params);
    }

    @Override
    public Flowable<BasicUserInfoModel> getShowUserInfo(String id) {
        return mRemoteDataSource.getShowUserInfo(id);
    }

    @Override
    public Completable postGivingMoney(GivingMoneyParams params) {
        return mRemoteDataSource.postGivingMoney(params);
    }

    /**
     * The list is forwarded unchanged, so an empty list from the remote source reaches the caller
     * as an empty list, not as an error.
     */
    @Override
    public Flowable<List<RankModel>> getFansRanks(RankListParams params) {
        return mRemoteDataSource.getFansRanks(params);
    }

    /**
     * The three paged list calls forward the same Page object to the remote source; any paging
     * limits are applied there, not here.
     */
    @Override
    public Flowable<PageResult<FollowListModel>> getFriendList(Page page) {
        return mRemoteDataSource.getFriendList(page);
    }

    @Override
    public Flowable<PageResult<FollowListModel>> getFollowList(Page page) {
        return mRemoteDataSource.getFollowList(page);
    }

    @Override
    public Flowable<PageResult<FollowListModel>> getFansList(Page page) {
        return mRemoteDataSource.getFansList(page);
    }

    @Override
    public Completable postSetFollow(FollowParams followParams) {
        return mRemoteDataSource.postSetFollow(followParams);
    }

    @Override
    public Flowable<MemberBalance> getBalance(MemberBalanceParams params) {
        return mRemoteDataSource.getBalance(params);
    }


    /**
     * Takes a Page but emits a plain List rather than a PageResult, so the caller gets only the
     * items and no paging wrapper from this method.
     */
    @Override
    public Flowable<List<WalletBalanceModel>> getWalletBills(WalletBalanceParams params, Page page) {
        return mRemoteDataSource.getWalletBills(params, page);
    }

    /**
     * The long gameCode is passed on as is; nothing here checks its range, so a zero or negative
     * code still reaches the remote source.
     */
    @Override
    public Flowable<CheckThirdTicketModel> checkThirdTicket(long gameCode) {
        return mRemoteDataSource.checkThirdTicket(gameCode);
    }

    @Override
    public Flowable<MyLevelModel> getMyLevel() {
        return mRemoteDataSource.getMyLevel();
    }

    /**
     * Unlike most calls in this class, the remote stream is composed with a new
     * ResultFlowableTransformer, so every emission and error goes through that transformer before
     * it reaches the subscriber.
     */
    @Override
    public Flowable<PageResult<ShieldModel>> chatBlockList(Page page) {
        return mRemoteDataSource.chatBlockList(page).compose(new ResultFlowableTransformer<>());
    }

    /**
     * Also composed with a fresh ResultFlowableTransformer; the user string is forwarded without
     * any check, whether it is empty or not.
     */
    @Override
    public Flowable<IsFollow> isFollow(String user) {
        return mRemoteDataSource.isFollow(user).compose(new ResultFlowableTransformer<>());
    }

    /**
     * The login result is returned without a transformer, so the subscriber sees the remote
     * source's emissions directly.
     */
    @Override
    public Flowable<UserLoginModel> postJoinLogin(JoinLoginParams params) {
        return mRemoteDataSource.postJoinLogin(params);
    }

    @Override
    public Completable postDisableAccount(MemberOperateParams params) {
        return mRemoteDataSource.postDisableAccount(params);
    }

    @Override
    public Completable postDeleteHeader(DeleteHeaderParams params) {
        return mRemoteDataSource.postDeleteHeader(params);
    }

    @Override
    public Completable postDeleteNickname(DeleteNicknameParams params) {
        return mRemoteDataSource.postDeleteNickname(params);
    }

    @Override
    public Completable postAddInform(AddFormParams params) {
        return mRemoteDataSource.postAddInform(params);
    }

    @Override
    public Flowable<List<InformTypeListModel>> getInformTypeList(InformTypeListParams params) {
        return mRemoteDataSource.getInformTypeList(params);
    }

    @Override
    public Flowable<PageResult<SearchUserModel>> getSearchList(SearchParams params, Page page) {
        return mRemoteDataSource.getSearchList(params, page);
    }

    /**
     * The int listType is forwarded without validation; the remote source decides which values are
     * accepted.
     */
    @Override
    public Flowable<PageResult<SearchUserModel>> getSearchRecommendList(int listType) {
        return mRemoteDataSource.getSearchRecommendList(listType);
    }

    @Override
    public Flowable<PageResult<String>> getBlackList() {
        return mRemoteDataSource.getBlackList();
    }

    @Override
    public Completable socketLog(SocketLogParams params) {
        return mRemoteDataSource.socketLog(params);
    }

    /**
     * The only Completable here that is composed with a transformer. Its completion or error
     * passes through ResultCompletableTransformer instead of coming straight from the remote
     * source.
     */
    @Override
    public Completable setSwitch(SetSwitchParams params) {
        return mRemoteDataSource.setSwitch(params).compose(new ResultCompletableTransformer());
    }

    @Override
    public Flowable<ModifyNicknameModel> getModifyNicknameAuth() {
        return mRemoteDataSource.getModifyNicknameAuth();
    }

    /**
     * A new transformer instance is created on each call, so streams built by separate calls never
     * share one transformer object.
     */
    @Override
    public Flowable<GiveMaxAmount> getGiveMaxAmount() {
        return mRemoteDataSource.getGiveMaxAmount().compose(new ResultFlowableTransformer<>());
    }

    /**
     * Composed with ResultFlowableTransformer, while receiveGrant below returns its remote
     * Completable with no transformer.
     */
    @Override
    public Flowable<BankruptcyGrant> bankruptcyGrant() {
        return mRemoteDataSource.bankruptcyGrant().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Completable receiveGrant() {
        return mRemoteDataSource.receiveGrant();
    }

    /**
     * 查看主播直播间的任务列表
     */
    @Override
    public Flowable<TaskItems> getRoomTaskList(String urlParams) {
        return mRemoteDataSource.getRoomTaskList(urlParams);
    }

    /**
     * 改变用户任务状态
     */
    @Override
    public Completable setTaskState(TaskParams taskParams) {
        return mRemoteDataSource.setTaskState(taskParams);
    }

    /**
     * 领取奖励
     */
    @Override
    public Completable getRewards(int id, String anchorId) {
        // The int id and anchorId are forwarded in that order, and nothing here checks that they
        // match each other.
        return mRemoteDataSource.getRewards(id, anchorId);
    }
}
