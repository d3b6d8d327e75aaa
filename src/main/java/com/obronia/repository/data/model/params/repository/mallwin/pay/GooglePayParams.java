/*
 * Request body carrying a purchase's transaction ID, the order number created when payment
 * started, a public key, the order data and the signature over that data.
 */
package com.obronia.repository.data.model.params.repository.mallwin.pay;

import com.alibaba.fastjson.annotation.JSONField;

public class GooglePayParams {

    /**
     * 交易ID
     */
    @JSONField(name = "transactionId")
    public String transactionId;

    /**
     * 发起支付时系统生成的订单ID
     */
    @JSONField(name = "orderNo")
    public String orderNo;

    /**
     * 公钥
     */
    @JSONField(name = "publicKey")
    public String publicKey;

    /**
     * 订单数据
     */
    @JSONField(name = "data")
    public String data;

    /**
     * 订单数据签名
     */
    @JSONField(name = "sign")
    public String sign;

    /**
     * Stores all five strings as given, without any check, so null or empty values pass through
     * unchanged.
     */
    public GooglePayParams(String transactionId, String orderNo, String publicKey, String data, String sign) {
        this.transactionId = transactionId;
        this.orderNo = orderNo;
        this.publicKey = publicKey;
        this.data = data;
        this.sign = sign;
    }
}
