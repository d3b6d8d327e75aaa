package com.obronia.repository.data.model.response.repository.community.topic;

/**
 * 如果是 话题编辑，需要将data实现该接口
 */
public interface TopicInfo {

    /*** 话题id */
    int topicId();

    /*** 话题标题 格式如：#XXXXX#  或者  话题名称*/
    String title();

    /*** game-id */
    Integer gameId();

}
