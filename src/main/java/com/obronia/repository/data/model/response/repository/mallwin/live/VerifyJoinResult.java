package com.obronia.repository.data.model.response.repository.mallwin.live;

/**
 * Status codes as plain int constants. Nothing in this type makes the compiler restrict values to
 * this set.
 */
public @interface VerifyJoinResult {
    /*verifyJoin 返回值*/
    int NOT_1_1_8_8 = -1;//该版本不支持，请升级
    int OFFLINE = 0;//已下线（已踢出，已拉黑）
    int AVAILABLE = 1;//正常进入（有门票）
    int UNPAID = 2;//未支付（已弃用）
    int KICK_OUT = 3;//被踢出
    int BLOCK = 4;//被拉黑
    int LOCKED = 5;//房间未进入解锁时，提示输入密码，锁屏
    int MATCH_OVER = 6;//赛事已结束
    int NEED_PASSWORD = 7;//房间设置限制密码
    int VERSION_NOT_SUPPORT = 8;//该版本不支持，请升级

    //下面为直播间主观标识，非verifyJoin返回值
    int REGULAR_ROOM = 100;//普通房
    /**
     * Values 100 and above are room kinds, not verifyJoin results.
     */
    int ANCHOR_ROOM = 101;//主播房
}
