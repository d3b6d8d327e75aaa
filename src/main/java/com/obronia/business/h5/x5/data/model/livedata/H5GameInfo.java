/*
 * Fastjson model that holds a game id string under the key "gameId".
 */
package com.obronia.business.h5.x5.data.model.livedata;

import com.alibaba.fastjson.annotation.JSONField;

public class H5GameInfo {
    @JSONField(name = "gameId")
    public String gameId;
    public H5GameInfo(String gameId) {
        this.gameId = gameId;
    }
}
