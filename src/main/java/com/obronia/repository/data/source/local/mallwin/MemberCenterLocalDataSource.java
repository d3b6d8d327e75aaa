/*
 * Implements MemberCenterDataSource as a lazily created, process-wide singleton in which every
 * member operation returns null instead of a Flowable or Completable. Callers get the one instance
 * through getInstance, which builds it under a class lock on first use and returns the same object
 * afterwards. No state is kept beyond that instance reference, no method reads its arguments, and
 * no call order is required. Because nothing subscribable comes back, code that chains or
 * subscribes on any result here must test it for null first.
 */
package com.obronia.repository.data.source.local.mallwin;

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
 * @describe: 用户数据本地数据源
 */
public class MemberCenterLocalDataSource implements MemberCenterDataSource {

    /**
     * Holds the single instance once built. It is volatile so that a thread seeing it non-null on
     * the unlocked read in getInstance also sees a fully constructed object, which the
     * double-checked locking depends on.
     */
    private static volatile MemberCenterLocalDataSource INSTANCE = null;


    /**
     * Returns the same instance on every call and creates it on the first. The constructor is
     * private, so this is the only way to obtain one.
     */
    public static MemberCenterLocalDataSource getInstance() {
        // Unlocked fast path: after the first creation this test fails, so later calls skip
        // synchronization entirely.
        if (INSTANCE == null) {
            synchronized (MemberCenterLocalDataSource.class) {
                // Rechecked under the lock because two threads can both pass the outer test before
                // either assigns. Without this check the second thread would build and publish a
                // second object, replacing the first.
                if (INSTANCE == null) {
                    INSTANCE = new MemberCenterLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    // Prevent direct instantiation.
    private MemberCenterLocalDataSource() {
    }

    /**
     * The device ID argument is never read. The result is null whatever is passed, including null,
     * so a startup sequence calling this gets no stream to subscribe to.
     */
    @Override
    public Flowable<PostStartUp> postStartup(DeviceIdParams deviceID) {
        return null;
    }

    @Override
    public Completable setLangCode(LanguageParams params) {
        return null;
    }

    @Override
    public Flowable<DetailBillsModel> getDetailBills(String id) {
        return null;
    }

    @Override
    public Flowable<MyInfoModel> getMyInfo() {
        return null;
    }

    /**
     * Completable operations such as this one return null rather than a Completable. Callers must
     * null-check before calling subscribe or andThen on the result, or they get a
     * NullPointerException.
     */
    @Override
    public Completable postUpdateOneselfInfo(UpdateOneSelfInfoParams params) {
        return null;
    }

    @Override
    public Flowable<BasicUserInfoModel> getShowUserInfo(String memberId) {
        return null;
    }

    @Override
    public Completable postGivingMoney(GivingMoneyParams params) {
        return null;
    }

    @Override
    public Flowable<List<RankModel>> getFansRanks(RankListParams params) {
        return null;
    }

    /**
     * The friend, follow and fan list methods all ignore the Page argument. Each returns null, not
     * an empty PageResult, so a caller sees no first page at all rather than an empty one.
     */
    @Override
    public Flowable<PageResult<FollowListModel>> getFriendList(Page page) {
        return null;
    }

    @Override
    public Flowable<PageResult<FollowListModel>>getFollowList(Page page) {
        return null;
    }

    @Override
    public Flowable<PageResult<FollowListModel>> getFansList(Page page) {
        return null;
    }

    @Override
    public Completable postSetFollow(FollowParams params) {
        return null;
    }

    @Override
    public Flowable<MemberBalance> getBalance(MemberBalanceParams params) {
        return null;
    }

    /**
     * Neither the filter parameters nor the page are read, and the result is null for any
     * combination of them.
     */
    @Override
    public Flowable<List<WalletBalanceModel>> getWalletBills(WalletBalanceParams params, Page page) {
        return null;
    }

    /**
     * gameCode is a primitive long, so null cannot be passed. Any value, zero included, yields
     * null.
     */
    @Override
    public Flowable<CheckThirdTicketModel> checkThirdTicket(long gameCode) {
        return null;
    }

    @Override
    public Flowable<MyLevelModel> getMyLevel() {
        return null;
    }

    @Override
    public Flowable<PageResult<ShieldModel>> chatBlockList(Page page) {
        return null;
    }

    @Override
    public Flowable<IsFollow> isFollow(String memberId) {
        return null;
    }

    /**
     * Returns null for any params, and no UserLoginModel is produced here.
     */
    @Override
    public Flowable<UserLoginModel> postJoinLogin(JoinLoginParams params) {
        return null;
    }

    @Override
    public Completable postDisableAccount(MemberOperateParams params) {
        return null;
    }

    @Override
    public Completable postDeleteHeader(DeleteHeaderParams params) {
        return null;
    }

    @Override
    public Completable postDeleteNickname(DeleteNicknameParams params) {
        return null;
    }

    @Override
    public Completable postAddInform(AddFormParams params) {
        return null;
    }

    @Override
    public Flowable<List<InformTypeListModel>> getInformTypeList(InformTypeListParams params) {
        return null;
    }

    @Override
    public Flowable<PageResult<SearchUserModel>> getSearchList(SearchParams params, Page page) {
        return null;
    }

    /**
     * The int type is not checked against any range. Every value, negative ones included, yields
     * null.
     */
    @Override
    public Flowable<PageResult<SearchUserModel>> getSearchRecommendList(int type) {
        return null;
    }

    @Override
    public Flowable<PageResult<String>> getBlackList() {
        return null;
    }

    @Override
    public Completable socketLog(SocketLogParams params) {
        return null;
    }

    @Override
    public Completable setSwitch(SetSwitchParams params) {
        return null;
    }

    @Override
    public Flowable<ModifyNicknameModel> getModifyNicknameAuth() {
        return null;
    }

    @Override
    public Flowable<GiveMaxAmount> getGiveMaxAmount() {
        return null;
    }

    @Override
    public Flowable<BankruptcyGrant> bankruptcyGrant() {
        return null;
    }

    @Override
    public Completable receiveGrant() {
        return null;
    }

    @Override
    public Flowable<TaskItems> getRoomTaskList(String anchorId) {
        return null;
    }

    @Override
    public Completable setTaskState(TaskParams taskParams) {
        return null;
    }

    /**
     * Both activityId and anchorId are ignored, and the result is null for any pair, including a
     * null anchorId.
     */
    @Override
    public Completable getRewards(int activityId, String anchorId) {
        return null;
    }
}
