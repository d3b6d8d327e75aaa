/*
 * Identifies a game by gameCode, gameId and vendorCode, all kept as strings from JSON.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class GameInfo {

    @JSONField(name = "gameCode")
    public String gameCode;
    @JSONField(name = "gameId")
    public String gameId;
    @JSONField(name = "vendorCode")
    public String vendorCode;
}
