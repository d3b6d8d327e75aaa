/*
 * JSON model of an order: its order number, a callback string, a pId and an integer type, each
 * mapped to the same-named JSON key.
 */
package com.obronia.repository.data.model.h5;

import com.alibaba.fastjson.annotation.JSONField;

public class H5Order {
    @JSONField(name = "orderNo")
    public String orderNo;
    @JSONField(name = "callback")
    public String callback;
    @JSONField(name = "pId")
    public String pId;
    @JSONField(name = "type")
    public int type;
}
