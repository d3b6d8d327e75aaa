/*
 * Detail list request with a numeric game id and a date string.
 */
package com.obronia.repository.data.model.params.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 头寸明细列表请求参数
 */
public class GameDetailListParams {

    @JSONField(name = "gameId")
    public int gameId;

    @JSONField(name = "date")
    public String date;

    /**
     * Leaves gameId at 0 and date null for callers that assign the public fields afterwards.
     */
    public GameDetailListParams() {
    }

    public GameDetailListParams(int gameId, String date) {
        this.gameId = gameId;
        this.date = date;
    }
}
