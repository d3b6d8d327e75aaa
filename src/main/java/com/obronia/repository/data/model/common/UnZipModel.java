/*
 * Pairs a game id with a flag that says whether to unzip when the game starts, using the JSON keys
 * gameId and unzip.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class UnZipModel {
    @JSONField(name = "gameId")
    public int gameId;      //游戏id
    @JSONField(name = "unzip")
    public boolean unzip;   //true 启动游戏解压 false 不解压

    public UnZipModel(int gameId, boolean unzip) {
        this.gameId = gameId;
        this.unzip = unzip;
    }
}
