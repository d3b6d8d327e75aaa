/*
 * Holds the order number that fastjson reads from a recharge order response.
 */
package com.obronia.repository.data.model.response.repository.mallwin.recharge;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderModel {

    @JSONField(name = "orderNo")
    public String orderNo;
}
