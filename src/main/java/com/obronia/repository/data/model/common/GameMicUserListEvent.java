/*
 * Reports a mic user's status as the int flag of Status together with the user ID; the no-argument
 * constructor starts the status at NORMAL.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class GameMicUserListEvent {

    public enum Status {
/*    ●  0=正常  1=禁用  2=关闭  3=禁言 */
        NORMAL(0),
        DISABLE(1),
        CLOSE(2),
        MUTE(3);

        /**
         * Numeric form copied into the event's status field and written to JSON: 0 normal, 1
         * disabled, 2 closed, 3 muted.
         */
        public final int flag;

        Status(int flag) {
            this.flag = flag;
        }
    }


    public GameMicUserListEvent(Status status, String userId) {
        this.status = status.flag;
        this.userId = userId;
    }

    public GameMicUserListEvent() {
        this.status = Status.NORMAL.flag;
    }


    /**
     * 状态
     */
    @JSONField(name = "status")
    public int status;

    /**
     * 用户ID
     */
    @JSONField(name = "userid")
    public String userId;
}
