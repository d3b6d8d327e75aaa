/*
 * Holds a game's id and code, filled from JSON or copied from other game models by the two update
 * methods.
 */
package com.obronia.repository.data.model.response.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.live.GameInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiverGame;

public class BaseGame {

    @JSONField(name = "gameId")
    public String gameId;

    @JSONField(name = "gameCode")
    public String gameCode;

    public void update(String gameId, LiverGame liverGame) {
        // liverGame must be non-null; the id comes from the caller, not from liverGame.
        this.gameId = gameId;
        this.gameCode = liverGame.gameCode;
    }

    public void update(GameInfo gameInfo) {
        // A null gameInfo leaves both fields as they were.
        if (gameInfo != null) {
            this.gameId = gameInfo.gameId;
            this.gameCode = gameInfo.gameCode;
        }
    }
}
