/*
 * Holds the detailed live-room state returned as JSON: a status code plus message, game, sports,
 * gift, chat-limit, plan, link and tips sections. Any section absent from the payload stays null.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.common.CommonTips;
import com.obronia.repository.data.model.room.Sports;

import java.util.List;

/**
 * 直播间详细信息
 */
public class GetRoomDetails {

    /**
     * 流、游戏、比赛等当前状态
     */

    /**
     * 0 默认 前后台关闭时获取
     * 1 直播中
     * 2 关播
     * 3 游戏时间  app 关播
     * 7  非游戏时间 app关播
     */
    @JSONField(name = "status")
    public int status;

    @JSONField(name = "message")
    public RoomMessageDetails message;
    @JSONField(name = "game")
    public GameInfo game;
    @JSONField(name = "sports")
    public Sports sports;//播放比赛时间 游戏时间
    @JSONField(name = "gift")
    public LockGift lockGift;
    @JSONField(name = "limitChat")
    public LimitChat limitChat;
    @JSONField(name = "planList")
    public List<LivePlan> planList;
    @JSONField(name = "link")
    public LinkInfo linkInfo;//连麦
    @JSONField(name = "tips")
    public CommonTips tips;//小屏状态

    /**
     * Reports only whether the payload carried a game section; it does not check the fields inside
     * GameInfo.
     */
    public boolean hasGame() {
        return game != null;
    }

}
