/*
 * Carries a room code and a room type code from a response, both as strings.
 */
package com.obronia.repository.data.model.response.repository.mallwin.fxq;

import com.alibaba.fastjson.annotation.JSONField;

public class FxqRoomCodeModel {
    @JSONField(name = "roomCode")
    public String roomCode;
    @JSONField(name = "roomTypeCode")
    public String roomTypeCode;

}
