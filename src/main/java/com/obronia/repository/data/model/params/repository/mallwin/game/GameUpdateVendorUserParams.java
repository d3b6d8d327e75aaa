/*
 * Game account creation request carrying vendor id, room number and live id, each serialized by
 * fastjson under a matching key.
 */
package com.obronia.repository.data.model.params.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 创建游戏账号请求参数
 */
public class GameUpdateVendorUserParams {

    @JSONField(name = "vendorId")
    public int vendorId;

    @JSONField(name = "roomNo")
    public String roomNo;

    @JSONField(name = "liveId")
    public int liveId;

    public GameUpdateVendorUserParams(int vendorId, String roomNo, int liveId) {
        this.vendorId = vendorId;
        this.roomNo = roomNo;
        this.liveId = liveId;
    }

    /**
     * Leaves vendorId and liveId at 0 and roomNo null until assigned.
     */
    public GameUpdateVendorUserParams() {

    }
}
