/*
 * Invite status update request.
 */
package com.obronia.repository.data.model.params.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 修改邀请状态请求参数
 */
public class GameUpdateInviteParams {

    @JSONField(name = "id")
    public int id;

    /**
     * 状态（1-已确认，2-取消）
     */
    @JSONField(name = "status")
    public int status;

    /**
     * Always sets status to 1, so this constructor can only confirm; cancelling with 2 needs
     * status assigned afterwards.
     */
    public GameUpdateInviteParams(int id) {
        this.id = id;
        this.status = 1;
    }

}
