/*
 * Live broadcast status message: liveStatus 0 means playing, 1 means a normal stop, and any other
 * value makes both checks false. Because an int field starts at 0, an object whose JSON lacked
 * liveStatus reports isPlaying as true.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveStatus {

    /**
     * 直播ID
     */
    @JSONField(name = "tableId")
    public String tableId;

    /**
     * 开始直播的主播ID
     */
    @JSONField(name = "memberId")
    public String memberId;

    /**
     * 直播状态
     */
    @JSONField(name = "liveStatus")
    public int liveStatus;

    /**
     * 原因
     */
    @JSONField(name = "reason")
    public String reason;

    /**
     * 直播间号
     */
    @JSONField(name = "planRoomCode")
    public String planRoomCode;

    /**
     * 关闭间隔
     */
    @JSONField(name = "closeInterval")
    public long closeInterval;

    public boolean isPlaying() {
        return liveStatus == 0;
    }

    public boolean isNormalStopLive() {
        return liveStatus == 1;
    }
}
