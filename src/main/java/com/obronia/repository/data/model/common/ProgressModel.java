/*
 * Carries a game ID and its progress value, set together by the only constructor and mapped to
 * JSON.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class ProgressModel {

    public ProgressModel(int gameId, int progress) {
        this.gameId = gameId;
        this.progress = progress;
    }

    @JSONField(name = "gameId")
    public int gameId;

    @JSONField(name = "progress")
    public int progress;
}
