package com.obronia.repository.data.model.response.repository.community.topic;

/**
 * A topic of a game (TopicApi.getTopicList). No field of it is read in the app.
 */
public class TopicModel {
}
