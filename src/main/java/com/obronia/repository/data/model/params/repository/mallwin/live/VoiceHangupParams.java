/*
 * Request body for hanging up a voice-link mic, parsing string ids into longs that fastjson writes
 * under the annotated names.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 语音连麦-下麦
 */
public class VoiceHangupParams {
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "anchorId")
    public long anchorId;
    @JSONField(name = "scheduleId")
    public long scheduleId;

    public VoiceHangupParams(String memberId, String anchorId) {
        // Parsing stops at the first bad id and the exception is swallowed, so a bad memberId
        // leaves both ids at 0.
        try {
            this.memberId = Long.parseLong(memberId);
            this.anchorId = Long.parseLong(anchorId);
        } catch (Exception e) {
        }
    }

    //用户下麦
    public VoiceHangupParams(String memberId, String anchorId, String scheduleId) {
        try {
            this.memberId = Long.parseLong(memberId);
            this.anchorId = Long.parseLong(anchorId);
            // A null scheduleId leaves it at 0, and an unparsable one also leaves it at 0 after
            // both ids are already set.
            if (scheduleId != null) {
                this.scheduleId = Long.parseLong(scheduleId);
            }
        } catch (Exception e) {
        }
    }

    public VoiceHangupParams() {
    }

}
