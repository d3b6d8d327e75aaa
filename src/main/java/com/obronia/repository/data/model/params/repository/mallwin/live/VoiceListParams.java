/*
 * Request body for the voice-link mic slot list, keeping both ids as strings.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 语音连麦--麦位列表
 */
public class VoiceListParams {
    @JSONField(name = "anchorId")
    public String anchorId;
    @JSONField(name = "scheduleId")
    public String scheduleId;

    public VoiceListParams(String anchorId, String scheduleId) {
        this.anchorId = anchorId;
        // TextUtils.isEmpty is true for null or "", so either input leaves scheduleId null.
        if (!TextUtils.isEmpty(scheduleId)) {
            this.scheduleId = scheduleId;
        }
    }
}
