/*
 * Parameter object carrying a single acceptMemberId, set through the only constructor and written
 * under the same key.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class InteractiveApplyParams {

    @JSONField(name = "acceptMemberId")
    public long acceptMemberId;

    public InteractiveApplyParams(long acceptMemberId) {
        this.acceptMemberId = acceptMemberId;
    }
}
