/*
 * Request body that registers a push token together with a platform code. The no-argument
 * constructor takes the code from the nested PushPlatform enum and leaves the token null for the
 * caller to set.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 推送token设置
 */

public class SetPushTokenParams {
    @JSONField(name = "messageToken")
    public String messageToken;
    /**
     * FCM
     */
    @JSONField(name = "platform")
    public int platform;

    /**
     * Defaults platform to PushPlatform.FMC.code, which is 1.
     */
    public SetPushTokenParams() {
        this.platform = PushPlatform.FMC.code;
    }

    public SetPushTokenParams(String token, int platform) {
        this.messageToken = token;
        this.platform = platform;
    }

    /**
     * Lists the platform codes; its single constant has code 1.
     */
    public enum PushPlatform {
        /**
         * 谷歌
         */
        FMC(1);

        public final int code;

        PushPlatform(int code) {
            this.code = code;
        }
    }
}
