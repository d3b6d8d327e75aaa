/*
 * Order number and pId pair, both set by the only constructor and mapped to JSON keys orderNo and
 * pId.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderInfo {
    @JSONField(name = "orderNo")
    public String orderNo;
    @JSONField(name = "pId")
    public String pId;

    public OrderInfo(String orderNo, String pId) {
        this.orderNo = orderNo;
        this.pId = pId;
    }
}
