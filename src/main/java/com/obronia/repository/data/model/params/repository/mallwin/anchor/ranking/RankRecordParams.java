/*
 * Rank record request pairing a member id with a numeric game id; with no no-arg constructor, each
 * instance is built with both values.
 */
package com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking;

import com.alibaba.fastjson.annotation.JSONField;

public class RankRecordParams {

    @JSONField(name = "memberId")
    public String memberId;

    @JSONField(name = "gameId")
    public int gameId;

    public RankRecordParams(String memberId, int gameId) {
        this.memberId = memberId;
        this.gameId = gameId;
    }
}
