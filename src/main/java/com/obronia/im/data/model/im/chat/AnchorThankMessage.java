/*
 * Wraps a single RewardGift, set at construction, under the JSON key gift.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class AnchorThankMessage {

    public AnchorThankMessage(RewardGift rewardGift) {
        this.gift = rewardGift;
    }

    @JSONField(name = "gift")
    public RewardGift gift;
}
