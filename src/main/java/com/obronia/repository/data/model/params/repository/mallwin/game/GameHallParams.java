/*
 * Game hall list request whose only field, an int mode, must be passed to the constructor.
 */
package com.obronia.repository.data.model.params.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 游戏大厅列表请求参数
 */
public class GameHallParams {

    @JSONField(name = "mode")
    public int mode;

    public GameHallParams(int mode) {
        this.mode = mode;
    }

}
