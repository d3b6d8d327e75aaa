/*
 * Request body that blocks or unblocks a user by numeric ID, sent under the keys bockId and
 * IsBlock.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class ShieldParams {

    /**
     * 屏蔽用户Id，米加用户基本信息ID
     */
    @JSONField(name = "bockId")
    public long bockId;

    /**
     * 1屏蔽改用户 2取消屏蔽
     */
    @JSONField(name = "IsBlock")
    public int isBlock;

    /**
     * Parses the ID with Long.valueOf, which throws NumberFormatException on null or non-numeric
     * text. true maps to 1 and false maps to 2.
     */
    public ShieldParams(String bockId, boolean isBlocked) {
        this.bockId = Long.valueOf(bockId);
        this.isBlock = isBlocked? 1 : 2;
    }
}
