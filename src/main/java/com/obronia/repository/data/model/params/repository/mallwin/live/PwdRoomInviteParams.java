/*
 * Request body that carries a member id string and a code; the constructor takes memberIds first
 * and code second and stores both unchanged.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 二次密码邀请参数mod
 */
public class PwdRoomInviteParams {
    public PwdRoomInviteParams(String memberIds, String code) {
        this.code = code;
        this.memberIds = memberIds;
    }
    @JSONField(name="memberIds")
    public String memberIds;

    @JSONField(name="code")
    public String code;
}
