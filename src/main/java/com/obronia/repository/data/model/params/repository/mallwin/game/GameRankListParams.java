/*
 * Ranking request carrying one int rankingId; with no no-arg constructor, the id must be given at
 * creation.
 */
package com.obronia.repository.data.model.params.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 合约乾坤牛人榜 请求参数
 */
public class GameRankListParams {

    @JSONField(name = "rankingId")
    public int rankingId;

    public GameRankListParams(int rankingId) {
        this.rankingId = rankingId;
    }
}
