/*
 * Request body that pairs a remind on/off flag with a reminder type whose number comes from
 * RemindType.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class MasterRemindParams {
    /** 是否需要提醒 */
    @JSONField(name = "isRemind")
    public boolean isRemind;

    /** 提醒类型 1=聊天提醒，2=关注提醒 */
    @JSONField(name = "type")
    public int type;

    /**
     * Stores remindType.value, so CHAT gives type 1 and FOLLOWED gives type 2. A null remindType
     * throws NullPointerException.
     */
    public MasterRemindParams(boolean isRemind, RemindType remindType) {
        this.isRemind = isRemind;
        this.type = remindType.value;
    }
}
