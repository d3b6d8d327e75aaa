/*
 * Declares topic queries: detail by int id, a paged discussion list driven by TopicParams and
 * Page, the hot topic list, and a topic list filtered by an int status. All four return a Flowable
 * and none returns a Completable.
 */
package com.obronia.repository.data.source.declare.community;

import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.community.TopicParams;
import com.obronia.repository.data.model.response.repository.community.topic.HotTopicModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDetailModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicDiscussModel;
import com.obronia.repository.data.model.response.repository.community.topic.TopicModel;

import io.reactivex.Flowable;

import java.util.List;

public interface TopicDataSource {
    Flowable<TopicDetailModel> getTopicDetail(int id);

    Flowable<TopicDiscussModel> getTopicDiscussList(TopicParams params, Page page);

    Flowable<List<HotTopicModel>> getHotTopicList();

    Flowable<List<TopicModel>> getTopicList(int status);
}
