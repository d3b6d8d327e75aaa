/*
 * JSON model pairing a topic game id with the publish type, given as a PublishCache constant.
 */
package com.obronia.repository.data.model.common.community;

import com.alibaba.fastjson.annotation.JSONField;

public class PublishSuccessInfo {
    @JSONField(name = "topicGameId")
    public int topicGameId;//话题id
    @JSONField(name = "publish")
    public PublishCache publish;//对应的发布类型
}
