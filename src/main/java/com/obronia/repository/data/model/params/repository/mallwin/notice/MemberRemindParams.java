/*
 * Request body that turns reminders on or off for one target ID, sent under the keys isRemind and
 * toId.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class MemberRemindParams {
    /** 是否开通提醒 */
    @JSONField(name = "isRemind")
    public boolean isRemind;

    /** 主播ID */
    @JSONField(name = "toId")
    public long toId;


    public MemberRemindParams(boolean isRemind, long toId) {
        this.isRemind = isRemind;
        this.toId = toId;
    }
}
