/*
 * Parameter object naming an anchor and a room type. The boolean constructor maps true to roomType
 * 1 and false to 0; the other constructors leave roomType at 0.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class AnchorRoomTypeParams {

    @JSONField(name = "anchorId")
    public String anchorId;

    @JSONField(name = "roomType")
    public int roomType;

    public AnchorRoomTypeParams() {

    }

    public AnchorRoomTypeParams(String anchorId) {
        this.anchorId = anchorId;
    }

    public AnchorRoomTypeParams(String anchorId, boolean isMatch) {
        this.anchorId = anchorId;
        this.roomType = isMatch ? 1 : 0;
    }
}
