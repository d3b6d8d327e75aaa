/*
 * Parameter object pairing an interactive id with an integer status; both are set once through the
 * single constructor and written by fastjson under matching keys.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class ApplyHandleParams {

    @JSONField(name = "interactiveId")
    public long interactiveId;

    @JSONField(name = "status")
    public int status;

    public ApplyHandleParams(long interactiveId, int status) {
        this.interactiveId = interactiveId;
        this.status = status;
    }
}
