/*
 * Holds one page of chat messages decoded from JSON, together with two shield flags that come back
 * with that list.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 聊天内容数据结构
 *
 */

public class ChatContentListModel {

    /**
     * Decoded from the JSON key "items", not "item".
     */
    @JSONField(name = "items")
    public List<ChatModel> item;

    @JSONField(name = "meShield")
    public boolean meShield;

    @JSONField(name = "friShield")
    public boolean friShield;
}
