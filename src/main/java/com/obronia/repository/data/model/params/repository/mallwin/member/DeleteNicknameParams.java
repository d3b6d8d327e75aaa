/*
 * Request body for deleting a member's old nickname, made of the member id and the isNickLimit
 * flag, both set once in the constructor.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 删除旧昵称
 */
public class DeleteNicknameParams {
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "isNickLimit")
    public boolean isNickLimit;

    public DeleteNicknameParams(long memberId, boolean isNickLimit) {
        this.memberId = memberId;
        this.isNickLimit = isNickLimit;
    }
}
