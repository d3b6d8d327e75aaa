/*
 * Holds a masterRemind flag and a list of ReminderModel entries, decoded from JSON under the key
 * "items".
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReminderResponse {
    @JSONField(name = "masterRemind")
    public boolean masterRemind;

    @JSONField(name = "items")
    public List<ReminderModel> items;
}
