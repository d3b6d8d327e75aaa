package com.obronia.repository.data.model.common.tab;

/**
 * Constant order defines ordinal values, so reordering changes ordinal-based lookups.
 */
public enum NavType {
    INDEX,//首页
    MESSAGE_CENTER,//消息中心
    COMMUNITY,//社区
    USER_CENTER//个人中心
}
