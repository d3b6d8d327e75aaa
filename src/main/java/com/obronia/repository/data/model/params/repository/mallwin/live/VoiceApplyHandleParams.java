/*
 * Request body answering a voice application, where agree maps to actionType 1 and refuse maps to
 * 0.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class VoiceApplyHandleParams {
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "actionType")
    public int actionType;//同意-拒绝

    public VoiceApplyHandleParams(String userSno, boolean agree) {
        // An unparsable userSno leaves memberId at 0, but actionType is still set.
        try {
            this.memberId = Long.parseLong(userSno);
        } catch (Exception e) {
        }
        this.actionType = agree == true ? 1 : 0;
    }

    public VoiceApplyHandleParams() {
    }
}
