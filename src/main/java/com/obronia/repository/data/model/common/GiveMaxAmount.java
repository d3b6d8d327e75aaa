/*
 * Wraps a single long giveAmount that fastjson reads from or writes to JSON.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class GiveMaxAmount {
    @JSONField(name = "giveAmount")
    public long giveAmount;
}
