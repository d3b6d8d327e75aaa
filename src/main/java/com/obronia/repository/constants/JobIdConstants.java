/*
 * Fixed integer IDs naming background jobs such as chat start-up, the small live window, list and
 * state updates and downloads; all seven values differ.
 */
package com.obronia.repository.constants;

public interface JobIdConstants {
    /**
     * chat 聊天服务
     */
    int chatInit = 100;
    /**
     * 开启小窗模式
     */
    int liveWindow = 1001;
    /**
     * 更新关注列表
     */
    int updateFollowUserList = 1002;
    /**
     * 更新直播间状态
     */
    int liveState = 1003;
    /**
     * 更新聊天室信息
     */
    int updateGroupInfo = 1004;
    /**
     * 加载已读消息
     */
    int pepReadService = 1005;
    /**
     * 后台下载
     */
    int download = 1006;
}
