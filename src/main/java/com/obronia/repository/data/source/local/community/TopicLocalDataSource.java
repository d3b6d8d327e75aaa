/*
 * Keeps a single, lazily created TopicDataSource for the community topic queries. The hot topic
 * list, discussion page, topic detail and per-game topic list each return null rather than a
 * Flowable. The instance is built once under a class-level lock and shared afterwards.
 */
package com.obronia.repository.data.source.local.community;

import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.community.TopicParams;
import com.obronia.repository.data.model.response.repository.community.topic.HotTopicModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDetailModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDiscussModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicModel;
import com.obronia.repository.data.source.declare.community.TopicDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class TopicLocalDataSource implements TopicDataSource {

    /**
     * Volatile so the double-checked read in getInstance never observes an object whose
     * constructor has not completed.
     */
    private static volatile TopicLocalDataSource INSTANCE = null;

    private TopicLocalDataSource() {
    }

    /**
     * The fast unlocked path serves every call after the first. The locked re-check guarantees one
     * construction even when several threads arrive together.
     */
    public static TopicLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (TopicLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TopicLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<List<HotTopicModel>> getHotTopicList() {
        return null;
    }

    @Override
    public Flowable<TopicDiscussModel> getTopicDiscussList(TopicParams topicParams, Page page) {
        return null;
    }

    @Override
    public Flowable<TopicDetailModel> getTopicDetail(int topicId) {
        return null;
    }

    @Override
    public Flowable<List<TopicModel>> getTopicList(int gameId) {
        return null;
    }

}
