package com.obronia.repository.data.api.community;

import com.obronia.repository.constants.community.CommunityApiConstants;
import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.community.topic.HotTopicModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDetailModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDiscussModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicModel;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Description: 话题接口
 */
public interface TopicApi {

    /**
     * 获取热门话题列表
     *
     * @return 话题列表
     */
    @GET(CommunityApiConstants.GET_HOT_TOPIC_LIST)
    Flowable<HttpResult<List<HotTopicModel>>> getHotTopicList();

    /**
     * 获取相关游戏的热门话题
     *
     * @param gameId 游戏id
     * @return 列表
     */
    @GET(CommunityApiConstants.GET_TOPIC_LIST)
    Flowable<HttpResult<List<TopicModel>>> getTopicList(@Query("gameId") int gameId);

    /**
     * 获取话题详情
     *
     * @param id 话题id
     * @return 详情
     */
    @GET(CommunityApiConstants.GET_TOPIC_DETAIL)
    Flowable<HttpResult<TopicDetailModel>> getTopicDetail(@Query("id") int id);

    /**
     * 获取话题讨论详情
     *
     * @param requestContent 详情
     * @return 详情
     */
    @GET(CommunityApiConstants.GET_TOPIC_DISCUSS_LIST)
    Flowable<HttpResult<TopicDiscussModel>> getTopicDiscussList(@QueryMap RequestContent requestContent);

}
