/*
 * Wraps a payload whose nested PayloadDTO holds a memberId and an amount string, both from JSON.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

public class SudGameResult {

    @JSONField(name = "payload")
    public PayloadDTO payload;

    public static class PayloadDTO {
        @JSONField(name = "memberId")
        public String memberId;
        @JSONField(name = "amount")
        public String amount;
    }
}
