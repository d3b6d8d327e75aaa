/*
 * Parameter object for opening a room, built either from an anchorId (optionally with a
 * scheduleId) or from a gameId and a getType. Every constructor sets clientType to "2" and
 * pullProtocolType to 0.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

//主播开播开房传参
public class GetRoomParams {

    //主播id
    @JSONField(name = "anchorId")
    public String anchorId;

    //比赛记录id
    @JSONField(name = "scheduleId")
    public String scheduleId;

    //游戏id
    @JSONField(name = "gameId")
    public int gameId;

    //牌局类型
    @JSONField(name = "getType")
    public int getType;

    //客户端类型
    @JSONField(name = "clientType")
    public String clientType;

    //拉流协议类型
    @JSONField(name = "pullProtocolType")
    public int pullProtocolType;

    public GetRoomParams(String anchorId) {
        this.anchorId = anchorId;
        clientType = "2";
        pullProtocolType = 0;
        // scheduleId is left null here, which matches what the two-argument form does when given
        // an empty id.
        scheduleId = null;
    }

    public GetRoomParams(String anchorId, String scheduleId) {
        this.anchorId = anchorId;
        this.clientType = "2";
        // Only a non-empty scheduleId is stored; null or "" leaves the field null.
        if (!TextUtils.isEmpty(scheduleId)) {
            this.scheduleId = scheduleId;
        }
        pullProtocolType = 0;
    }

    /**
     * In this form anchorId and scheduleId stay null, and gameId and getType carry the request.
     */
    public GetRoomParams(int gameId, int getType) {
        this.gameId = gameId;
        this.getType = getType;
        clientType = "2";
        pullProtocolType = 0;
    }
}
