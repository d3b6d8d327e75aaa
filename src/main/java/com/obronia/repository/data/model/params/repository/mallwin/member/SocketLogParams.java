/*
 * WebSocket error log submission holding a member id parsed from a string, plus content and remark
 * text.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * webSocket错误日志提交
 */

public class SocketLogParams {

    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "content")
    public String content;

    @JSONField(name = "remark")
    public String remark;


    public SocketLogParams(String memberId, String content, String remark) {
        try {
            // On failure memberId is 0 and the stack trace is printed, but content and remark are
            // still assigned after the catch.
            this.memberId = Long.parseLong(memberId);
        } catch (Exception e) {
            this.memberId = 0;
            e.printStackTrace();
        }
        this.content = content;
        this.remark = remark;
    }
}
