/*
 * Share parameter object with liveId and memberId strings; the no-argument constructor leaves both
 * null for later assignment or for fastjson.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveShareParams {

    @JSONField(name = "liveId")
    public String liveId;

    @JSONField(name = "memberId")
    public String memberId;

    public LiveShareParams(String liveId, String memberId) {
        this.liveId = liveId;
        this.memberId = memberId;
    }

    public LiveShareParams() {

    }
}
