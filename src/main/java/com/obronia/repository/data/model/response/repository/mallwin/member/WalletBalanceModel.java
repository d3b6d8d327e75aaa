/*
 * Holds the wallet total as a string plus a list of ItemsBean entries with id, amount, onTime and
 * businessType, all strings.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class WalletBalanceModel {
    @JSONField(name = "total")
    public String total;

    @JSONField(name = "items")
    public List<ItemsBean> items;

    public static class ItemsBean {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "amount")
        public String amount;

        @JSONField(name = "onTime")
        public String onTime;

        @JSONField(name = "businessType")
        public String businessType;
    }
}
