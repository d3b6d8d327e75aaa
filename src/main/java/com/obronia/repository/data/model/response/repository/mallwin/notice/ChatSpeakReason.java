/*
 * Carries a reason text and an expiry time, both decoded from JSON.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class ChatSpeakReason {


    @JSONField(name = "reason")
    public String reason;
    @JSONField(name = "expireTime")
    public long expireTime;

    /**
     * Treats a 10-digit value as seconds and scales it to milliseconds, so 1234567890 becomes
     * 1234567890000; values of any other length are returned unchanged.
     */
    public long getFormatExpireTimeLong() {
        if (String.valueOf(expireTime).length() == 10) {
            return expireTime * 1000L;
        }
        return expireTime;
    }
}
