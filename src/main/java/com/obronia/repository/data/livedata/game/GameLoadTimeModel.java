/*
 * Plain data holder for six long timing values of a game page load, serialized by fastjson under
 * the names in its JSONField annotations; equals and hashCode both cover all six fields, so two
 * instances match only when every value is equal.
 */
package com.obronia.repository.data.livedata.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 游戏页面加载数据
 */
public class GameLoadTimeModel {
    //游戏页面加载地址开始时间
    @JSONField(name = "urlStartTime")
    public long urlStartTime;
    //游戏页面加载地址结束时间
    @JSONField(name = "urlEndTime")
    public long urlEndTime;
    //加载游戏地址耗时
    @JSONField(name = "loadGameUrlTime")
    public long loadGameUrlTime;
    //游戏初始化耗时
    @JSONField(name = "gameInitTime")
    public long gameInitTime;
    //点击游戏展示时间
    @JSONField(name = "gameEnterStartTime")
    public long gameEnterStartTime;
    //进入游戏完成
    @JSONField(name = "gameEnterFinishTime")
    public long gameEnterFinishTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameLoadTimeModel that = (GameLoadTimeModel) o;

        if (urlStartTime != that.urlStartTime) return false;
        if (urlEndTime != that.urlEndTime) return false;
        if (loadGameUrlTime != that.loadGameUrlTime) return false;
        if (gameInitTime != that.gameInitTime) return false;
        if (gameEnterStartTime != that.gameEnterStartTime) return false;
        return gameEnterFinishTime == that.gameEnterFinishTime;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits, the same scheme as
        // Long.hashCode; e.g. urlStartTime 4294967296 gives 4294967296 ^ 1, whose int cast is 1.
        int result = (int) (urlStartTime ^ (urlStartTime >>> 32));
        // Multiplying by 31 before adding makes the result depend on field order.
        result = 31 * result + (int) (urlEndTime ^ (urlEndTime >>> 32));
        result = 31 * result + (int) (loadGameUrlTime ^ (loadGameUrlTime >>> 32));
        result = 31 * result + (int) (gameInitTime ^ (gameInitTime >>> 32));
        result = 31 * result + (int) (gameEnterStartTime ^ (gameEnterStartTime >>> 32));
        result = 31 * result + (int) (gameEnterFinishTime ^ (gameEnterFinishTime >>> 32));
        return result;
    }
}
