/*
 * Holds one bill entry parsed from JSON. Amount, balance, time and business type all arrive as
 * strings and stay unparsed, with no conversion or validation here.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class DetailBillsModel {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "amount")
    public String amount;

    @JSONField(name = "balance")
    public String balance;

    @JSONField(name = "onTime")
    public String onTime;

    @JSONField(name = "businessType")
    public String businessType;

}
