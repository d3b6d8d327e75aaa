package com.obronia.repository.data.model.common;

public enum SDKModules {
    /**
     * Values are distinguished by name or ordinal, so reordering changes ordinals.
     */
    ROOM_ONLINE_USER,//在线房间人员列表
    ROOM_RECHARGE,//房间充值
    ROOM_USER_CARD,//用户名片详情
    ROOM_SHARE,//房间分享
    REPORT, //举报
    ROOM_MESSAGE_RULE_WEB_PAGE, //直播车规则
    ROOM_INVITE_USER, //邀请上麦
    COMMUNITY_SEARCH,
    COMMUNITY_FOLLOW,
    ROOM_12_HOUR_GAME_LIST,
}
