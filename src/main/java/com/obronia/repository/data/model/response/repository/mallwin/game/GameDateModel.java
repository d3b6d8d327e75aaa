/*
 * Holds per-game stats for a date: game name and id, amount bought, amount won and purchase count,
 * all kept as strings.
 */
package com.obronia.repository.data.model.response.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

public class GameDateModel {
    @JSONField(name = "gameName")
    public String gameName;
    @JSONField(name = "gameId")
    public String gameId;
    @JSONField(name = "buyAmount")
    public String buyAmount;
    @JSONField(name = "winAmount")
    public String winAmount;
    @JSONField(name = "buyCount")
    public String buyCount;
}
