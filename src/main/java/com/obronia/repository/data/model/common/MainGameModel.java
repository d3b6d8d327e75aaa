/*
 * Pairs a game ID with its download state and progress value for JSON exchange.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.game.DownloadState;

public class MainGameModel {
    @JSONField(name = "gameId")
    public int gameId;
    @JSONField(name = "downloadState")
    public DownloadState downloadState;
    @JSONField(name = "progress")
    public int progress;
}
