package com.obronia.im.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Per-member private chat record kept by IMConstants; daySendCount mirrors the server's
 * PrivateModel.dayChatCount.
 */
public class SendPrivateModel {
    /**
     * JSONField pins the json key, so renaming the field keeps stored records readable.
     */
    @JSONField(name = "daySendCount")
    public long daySendCount;
}
