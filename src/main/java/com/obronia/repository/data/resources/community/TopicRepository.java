/*
 * Serves community topic data (hot topics, a topic's discussions, topic detail and topics per
 * game) from the remote data source. Each method composes ResultFlowableTransformer onto the
 * remote Flowable before returning it. The discussion list is paged by a caller-supplied Page.
 * Callers get the shared instance through getInstance.
 */
package com.obronia.repository.data.resources.community;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.community.TopicParams;
import com.obronia.repository.data.model.response.repository.community.topic.HotTopicModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDetailModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDiscussModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicModel;
import com.obronia.repository.data.source.declare.community.TopicDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class TopicRepository implements TopicDataSource {
    private static volatile TopicRepository INSTANCE;
    private final TopicDataSource mRemoteDataSource;
    private final TopicDataSource mLocalDataSource;

    private TopicRepository(TopicDataSource remoteDataSource, TopicDataSource localDataSource) {
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Creates a repository under the class lock whenever INSTANCE reads null and returns what is
     * stored. Later calls ignore the sources they are given.
     */
    public static TopicRepository getInstance(TopicDataSource remoteDataSource, TopicDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (TopicRepository.class) {
                INSTANCE = new TopicRepository(remoteDataSource, localDataSource);
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<List<HotTopicModel>> getHotTopicList() {
        return mRemoteDataSource.getHotTopicList().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<TopicDiscussModel> getTopicDiscussList(TopicParams topicParams, Page page) {
        // Passes both the topic filter and the Page through as they are, so the caller picks the
        // page.
        return mRemoteDataSource.getTopicDiscussList(topicParams, page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<TopicDetailModel> getTopicDetail(int topicId) {
        // Looks up a single topic by its integer id; no check is made on the id here.
        return mRemoteDataSource.getTopicDetail(topicId).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<TopicModel>> getTopicList(int gameId) {
        // Returns the topics tied to the given gameId as a list after the result transformer has
        // been applied.
        return mRemoteDataSource.getTopicList(gameId).compose(new ResultFlowableTransformer<>());
    }
}
