package com.obronia.repository.data.api.community;

import com.obronia.repository.constants.community.CommunityApiConstants;
import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.community.CommunityGameModel;
import com.obronia.repository.data.model.response.repository.community.ad.CommunityAdModel;
import com.obronia.repository.data.model.response.repository.community.article.CommunityListItemModel;
import com.obronia.repository.data.model.response.repository.community.article.CommunityListModel;
import com.obronia.repository.data.model.response.repository.community.article.ReplyListModel;
import com.obronia.repository.data.model.response.repository.community.article.ReplyLvItemModel;
import com.obronia.repository.data.model.response.repository.community.article.SearchUserListModel;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Description: 社区接口
 */
public interface CommunityApi {

    /**
     * 获取社区游戏列表
     *
     * @return 游戏列表
     */
    @GET(CommunityApiConstants.GET_GAME_LIST)
    Flowable<HttpResult<List<CommunityGameModel>>> getCommunityGameList();

    /**
     * 获取社区游戏广告列表
     *
     * @return 游戏广告列表
     */
    @GET(CommunityApiConstants.GET_COMMUNITY_AD_LIST)
    Flowable<HttpResult<CommunityAdModel>> getCommunityAdList();

    /**
     * 获取社区文章列表
     *
     * @return 文章列表
     */
    @GET(CommunityApiConstants.GET_COMMUNITY_LIST)
    Flowable<HttpResult<CommunityListModel>> getCommunityList(@QueryMap RequestContent requestContent);

    /**
     * 获取搜索社区文章列表
     *
     * @return 文章列表
     */
    @GET(CommunityApiConstants.GET_SEARCH_COMMUNITY)
    Flowable<HttpResult<CommunityListModel>> getSearchCommunityList(@QueryMap RequestContent requestContent);

    /**
     * 获取搜索社区用户列表
     *
     * @return 用户列表
     */
    @GET(CommunityApiConstants.GET_SEARCH_USER)
    Flowable<HttpResult<SearchUserListModel>> getSearchUserList(@QueryMap RequestContent requestContent);

    /**
     * 社区 权限等级下文章
     *
     * @return 等级下文章
     */
    @GET(CommunityApiConstants.GET_PRIVS_LIST)
    Flowable<HttpResult<List<String>>> privsList();

    /**
     * 获取热门回复列表
     *
     * @return 回复列表
     */
    @GET(CommunityApiConstants.GET_HOT_REPLY)
    Flowable<HttpResult<List<ReplyLvItemModel>>> getHotReply(@QueryMap RequestContent requestContent);

    /**
     * 获取我的发布社区文章列表
     *
     * @return 文章列表
     */
    @GET(CommunityApiConstants.GET_SELF_COMMUNITY_LIST)
    Flowable<HttpResult<CommunityListModel>> getMyPublishList(@QueryMap RequestContent requestContent);

    /**
     * 获取文章详细
     *
     * @return model
     */
    @GET(CommunityApiConstants.GET_COMMUNITY_DETAIL)
    Flowable<HttpResult<CommunityListItemModel>> getCommunityDetail(@Query("articleId") int articleId);

    /**
     * 获取文章回复列表
     *
     * @return model
     */
    @GET(CommunityApiConstants.GET_REPLY_LIST)
    Flowable<HttpResult<ReplyListModel>> getReplyList(@QueryMap RequestContent requestContent);

    /**
     * 文章博客发布/编辑
     *
     * @param requestContent 数据对象
     * @return string
     */
    @POST(CommunityApiConstants.ARTICLE_PUBLISH)
    Flowable<HttpResult<String>> publish(@Body RequestContent requestContent);

    /**
     * 获取热门词汇
     *
     * @param limit int
     * @return list
     */
    @GET(CommunityApiConstants.GET_HOT_SEARCH_RECOMMEND)
    Flowable<HttpResult<List<String>>> getHotSearchRecommend(@Query("limit") int limit);

    /**
     * 博客点赞/取消点赞
     *
     * @param requestContent 数据对象
     * @return 模型对象
     */
    @POST(CommunityApiConstants.POST_PRAISE)
    Flowable<HttpResult<Boolean>> postPraise(@Body RequestContent requestContent);

    /**
     * 删除博客
     *
     * @param requestContent 数据对象
     * @return 模型对象
     */
    @POST(CommunityApiConstants.POST_DELETE_ITEM)
    Flowable<HttpResult<String>> postDeleteCommunity(@Body RequestContent requestContent);

    /**
     * 博客 收藏/取消收藏
     *
     * @param requestContent 数据对象
     * @return 模型对象
     */
    @POST(CommunityApiConstants.POST_COLLECTION)
    Flowable<HttpResult<String>> postCollection(@Body RequestContent requestContent);

    /**
     * 删除回复
     *
     * @param requestContent 数据对象
     * @return 模型对象
     */
    @POST(CommunityApiConstants.POST_REPLY_DELETE)
    Flowable<HttpResult<Boolean>> postDeleteReply(@Body RequestContent requestContent);

    /**
     * 点赞回复类型 点赞/取消点赞
     *
     * @param requestContent 数据对象
     * @return 模型对象
     */
    @POST(CommunityApiConstants.POST_REPLY_PRAISE)
    Flowable<HttpResult<Boolean>> postPraiseReply(@Body RequestContent requestContent);

    /**
     * 发表回复
     *
     * @param requestContent 数据对象
     * @return 模型对象
     */
    @POST(CommunityApiConstants.POST_REPLY_PUBLISH)
    Flowable<HttpResult<String>> postPublishReply(@Body RequestContent requestContent);

}
