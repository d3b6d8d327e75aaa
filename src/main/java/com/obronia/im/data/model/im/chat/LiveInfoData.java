/*
 * Maps a live room's name, code, anchor id, anchor type name and code, and its start and end times
 * from JSON. All of them are kept as strings, and nothing here parses the times or derives values.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveInfoData {

    /**
     * 直播间名称
     */
    @JSONField(name = "roomName")
    public String roomName;
    /**
     * 主播类型名称
     */
    @JSONField(name = "liveTypeName")
    public String liveTypeName;
    /**
     * 主播id
     */
    @JSONField(name = "memberId")
    public String memberId;

    /**
     * 直播间编号
     */
    @JSONField(name = "roomCode")
    public String roomCode;
    /**
     * 主播类型编码
     */
    @JSONField(name = "liveTypeCode")
    public String liveTypeCode;
    /**
     * 直播开始时间
     */
    @JSONField(name = "liveStartTime")
    public String liveStartTime;
    /**
     * 直播结束时间
     */
    @JSONField(name = "liveEndTime")
    public String liveEndTime;
}
