/*
 * Pairs a match name with its mid, each read from the same-named JSON key.
 */
package com.obronia.repository.data.model.room;

import com.alibaba.fastjson.annotation.JSONField;

public class MidData {
    @JSONField(name = "matchName")
    public String matchName;
    @JSONField(name = "mid")
    public String mid;
}
