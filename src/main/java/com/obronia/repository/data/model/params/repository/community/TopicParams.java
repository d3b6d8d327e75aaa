/*
 * Topic query by game id; the no-argument constructor leaves gameId at 0.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 话题参数
 */
public class TopicParams {
    @JSONField(name = "gameId")
    public int gameId;

    public TopicParams(int gameId) {
        this.gameId = gameId;
    }

    public TopicParams() {

    }
}
