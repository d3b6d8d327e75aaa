/*
 * Parameter object pairing a message uuid string with a numeric anchorId, both set through the
 * single constructor.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class MsgRevokeParams {

    @JSONField(name = "uuid")
    public String uuid;

    @JSONField(name = "anchorId")
    public long anchorId;

    public MsgRevokeParams(String uuid, long anchorId) {
        this.uuid = uuid;
        this.anchorId = anchorId;
    }
}
