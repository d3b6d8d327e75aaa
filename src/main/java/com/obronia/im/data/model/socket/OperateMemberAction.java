/*
 * fastjson payload that describes a member penalty: its expiry time, a numeric status and a text
 * reason.
 */
package com.obronia.im.data.model.socket;

import com.alibaba.fastjson.annotation.JSONField;

public class OperateMemberAction {

    /**
     * expireTime : 1545370623650
     * status : 0
     * reason : 举报
     */

    @JSONField(name = "expireTime")
    public long expireTime;
    @JSONField(name = "status")
    public long status;
    @JSONField(name = "reason")
    public String reason;

}
