/*
 * Request body for deleting a member's old avatar, made of the member id and the isAvatarLimit
 * flag, both set once in the constructor.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 删除旧头像
 */
public class DeleteHeaderParams {
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "isAvatarLimit")
    public boolean isAvatarLimit;

    public DeleteHeaderParams(long memberId, boolean isAvatarLimit) {
        this.memberId = memberId;
        this.isAvatarLimit = isAvatarLimit;
    }
}
