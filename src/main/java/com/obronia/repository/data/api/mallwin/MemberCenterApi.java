/*
 * Declares Retrofit endpoints under the members/, activity/ and recharge/ paths, each returning a
 * Flowable of HttpResult that wraps the response model. GET methods turn a RequestContent into
 * query parameters through @QueryMap or send single @Query values. POST methods serialize a
 * RequestContent as the request body. No state is kept here. Each subscription to a returned
 * Flowable issues its own HTTP call, so subscribing twice sends the request twice. The relative
 * paths are resolved against the base URL the Retrofit instance was built with.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.GiveMaxAmount;
import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.RequestContent;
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

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MemberCenterApi {

    //我的基本信息
    @GET("members/member/myinfo")
    Flowable<HttpResult<MyInfoModel>> getMyInfo();

    //添加推送
    @POST("members/member/startup")
    Flowable<HttpResult<PostStartUp>> postStartup(@Body RequestContent requestContent);

    //钱包基本信息
    @GET("members/wallet/balance")
    Flowable<HttpResult<MemberBalance>> getBalance(@QueryMap RequestContent requestContent);

    //FT第三方钱包检测
    @GET("members/wallet/checkThirdTicket")
    Flowable<HttpResult<CheckThirdTicketModel>> checkThirdTicket(@Query(value = "gameCode") long gameCode);

    //我的钱包记录
    @GET("members/wallet/bills")
    Flowable<HttpResult<List<WalletBalanceModel>>> getWalletBills(@QueryMap RequestContent requestContent);


    //获取我的好友列表
    @GET("members/follow/friendList")
    Flowable<HttpResult<PageResult<FollowListModel>>> getFriendList(@QueryMap RequestContent requestContent);

    //获取关注我的列表
    @GET("members/follow/fansList")
    Flowable<HttpResult<PageResult<FollowListModel>>> getFansList(@QueryMap RequestContent requestContent);

    //获取我关注的列表
    @GET("members/follow/followList")
    Flowable<HttpResult<PageResult<FollowListModel>>> getFollowList(@QueryMap RequestContent requestContent);

    //获取搜索列表
    @GET("members/member/search")
    Flowable<HttpResult<PageResult<SearchUserModel>>> getSearchList(@QueryMap RequestContent requestContent);

    //用户支持的语言类型
    @POST("members/member/setLangCode")
    Flowable<HttpResult<String>> setLangCode(@Body RequestContent requestContent);

    //取消收藏，收藏
    @POST("members/follow/setfollow")
    Flowable<HttpResult<String>> postSetFollow(@Body RequestContent requestContent);

    //赠送
    @POST("members/wallet/transfer")
    Flowable<HttpResult<String>> postGivingMoney(@Body RequestContent requestContent);

    //是否关注此人
    @GET("members/follow/isfollow")
    Flowable<HttpResult<IsFollow>> isFollow(@Query(value = "memberId") String memberId);

    //获取个人信息
    @GET("members/member/showinfo")
    Flowable<HttpResult<BasicUserInfoModel>> getShowUserInfo(@Query(value = "memberId") String memberId);

    //修改用户个人信息
    @POST("members/member/setProperty")
    Flowable<HttpResult<String>> postUpdateOneselfInfo(@Body RequestContent requestContent);

    //获取等级下边经验进度条信息
    @GET("members/member/myLevel")
    Flowable<HttpResult<MyLevelModel>> getMyLevel();

    //获取破产补助
    @GET("activity/activity/BankruptcyGrant")
    Flowable<HttpResult<BankruptcyGrant>> bankruptcyGrant();

    //领取破产补助
    @POST("activity/activity/ReceiveGrant")
    Flowable<HttpResult<String>> receiveGrant();

    //获取主播荣誉榜
    @GET("members/member/fansValues")
    Flowable<HttpResult<List<RankModel>>> getFansRanks(@QueryMap RequestContent requestContent);

    //获取推荐列表
    @GET("members/member/searchGrateful")
    Flowable<HttpResult<PageResult<SearchUserModel>>> getSearchRecommendList(@Query(value = "type") int type);

    //注销账号
    @POST("members/member/disable")
    Flowable<HttpResult<String>> postDisableAccount(@Body RequestContent requestContent);

    //手机一键登录
    @POST("members/member/joinLogin")
    Flowable<HttpResult<UserLoginModel>> postJoinLogin(@Body RequestContent requestContent);

    //获取任务列表
    @GET("activity/activity/getRoomTaskList")
    Flowable<HttpResult<TaskItems>> getRoomTaskList(@Query(value = "anchorId") String anchorId);


    //设置任务状态
    @POST("activity/activity/setTaskState")
    Flowable<HttpResult<Object>> setTaskState(@Body RequestContent requestContent);

    //客服投诉类型
    @GET("members/tipoff/typelist")
    Flowable<HttpResult<List<InformTypeListModel>>> getInformTypeList(@QueryMap RequestContent requestContent);

    //客服投诉
    @POST("members/tipoff/add")
    Flowable<HttpResult<String>> postAddInform(@Body RequestContent requestContent);

    //消息免打扰聊聊消息详情
    @GET("members/member/chatBlockList")
    Flowable<HttpResult<PageResult<ShieldModel>>> chatBlockList(@QueryMap RequestContent requestContent);

    //开关设置
    @POST("members/member/setSwitch")
    Flowable<HttpResult<Object>> setSwitch(@Body RequestContent requestContent);


    //获取黑名单复数列表
    @GET("members/member/getlblocklist")
    Flowable<HttpResult<PageResult<String>>> getBlackList();

    //领用一个宾果盘/获取最早一个未完成的宾果盘详情
    @GET("activity/activity/getRewards")
    Flowable<HttpResult<Object>> getRewards(@Query(value = "activityId") int activityId, @Query(value = "anchorId") String anchorId);

    //流水账对账明细提取
    @GET("members/wallet/billsDetail")
    Flowable<HttpResult<DetailBillsModel>> getDetailBills(@Query(value = "id") String id);

    //获取用户昵称修改的免金券
    @GET("members/member/getModifyNicknameAuth")
    Flowable<HttpResult<ModifyNicknameModel>> getModifyNicknameAuth();

    //删除用户自定义昵称
    @POST("members/member/removeNickname")
    Flowable<HttpResult<String>> postDeleteNickname(@Body RequestContent requestContent);

    //删除用户自定义头像
    @POST("members/member/removeAvatar")
    Flowable<HttpResult<String>> postDeleteHeader(@Body RequestContent requestContent);

    //聊聊速聊大厅获取赠送a币上限
    @GET("recharge/promotions/getGiveMaxAmount")
    Flowable<HttpResult<GiveMaxAmount>> getGiveMaxAmount();
}
