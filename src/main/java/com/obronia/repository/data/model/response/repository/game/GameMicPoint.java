/*
 * Carries one flag, hasNew, set through the constructor or parsed from the "hasNew" key.
 */
package com.obronia.repository.data.model.response.repository.game;

import com.alibaba.fastjson.annotation.JSONField;

public class GameMicPoint {
    @JSONField(name = "hasNew")
    public boolean hasNew;


    public GameMicPoint(boolean hasNew) {
        this.hasNew = hasNew;
    }


}
