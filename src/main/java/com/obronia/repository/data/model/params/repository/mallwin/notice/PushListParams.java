package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Fields are public, so fastjson sends them.
 */
public class PushListParams {
    /** 米加用户ID */
    @JSONField(name = "memberId")
    public String memberId;

    /** 消息类型：1:推送 2:通知 */
    @JSONField(name = "type")
    public String type;

    /**
     * Both values are kept as strings, type included.
     */
    public PushListParams(String memberId, String type) {
        this.memberId = memberId;
        this.type = type;
    }
}
