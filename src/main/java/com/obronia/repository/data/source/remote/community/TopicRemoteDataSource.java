/*
 * Remote topic queries for the community section, each taken from TopicApi on the
 * CommunityHttpUtil returned by HttpUtilFactory and passed through HttpResultFlowableTransformer.
 * Hot topics need no input, the discussion list wraps TopicParams and a Page in one
 * RequestContent, and detail and per-game lists pass a bare int. All four only read data, and
 * access is through a lazily created singleton.
 */
package com.obronia.repository.data.source.remote.community;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.community.TopicApi;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.community.TopicParams;
import com.obronia.repository.data.model.response.repository.community.topic.HotTopicModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDetailModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDiscussModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicModel;
import com.obronia.repository.data.source.declare.community.TopicDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.CommunityHttpUtil;

import io.reactivex.Flowable;

import java.util.List;

public class TopicRemoteDataSource implements TopicDataSource {
    /**
     * Volatile, so threads that skip the lock in getInstance see the reference written inside the
     * synchronized block fully built.
     */
    private static volatile TopicRemoteDataSource INSTANCE = null;

    private TopicRemoteDataSource() {

    }

    public static TopicRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            // The class lock covers the moment when two threads both see null, so only one
            // instance is created.
            synchronized (TopicRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TopicRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<List<HotTopicModel>> getHotTopicList() {
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(TopicApi.class)
                .getHotTopicList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<TopicDiscussModel> getTopicDiscussList(TopicParams topicParams, Page page) {
        // Discussion entries are paged: the Page travels in the same RequestContent as
        // TopicParams, and each page is its own request.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(TopicApi.class)
                .getTopicDiscussList(RequestContent.create(topicParams, page))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<TopicDetailModel> getTopicDetail(int topic_id) {
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(TopicApi.class)
                .getTopicDetail(topic_id)
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<TopicModel>> getTopicList(int gameId) {
        // gameId is sent unchecked, so zero or negative ids reach the endpoint as given.
        return HttpUtilFactory.create(CommunityHttpUtil.class)
                .getApi(TopicApi.class)
                .getTopicList(gameId)
                .compose(new HttpResultFlowableTransformer<>());
    }

}
