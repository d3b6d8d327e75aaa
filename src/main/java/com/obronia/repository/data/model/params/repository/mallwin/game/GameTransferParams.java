/*
 * Balance request keyed by an int vendorId and a gameCode; the no-arg constructor leaves vendorId
 * 0 and gameCode null for later assignment.
 */
package com.obronia.repository.data.model.params.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 游戏余额请求参数
 */
public class GameTransferParams {

    @JSONField(name = "vendorId")
    public int vendorId;

    @JSONField(name = "gameCode")
    public String gameCode;

    public GameTransferParams(int vendorId, String gameCode) {
        this.vendorId = vendorId;
        this.gameCode = gameCode;
    }

    public GameTransferParams() {
    }
}
