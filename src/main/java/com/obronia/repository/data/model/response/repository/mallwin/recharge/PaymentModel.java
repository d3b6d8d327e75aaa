package com.obronia.repository.data.model.response.repository.mallwin.recharge;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PaymentModel {

    @JSONField(name = "id")
    public long id;
    /**
     * The JSON key is paymentCode but the Java field is paymentcode, so code reading the field
     * must use the lower-case name.
     */
    @JSONField(name = "paymentCode")
    public String paymentcode;
    @JSONField(name = "countryId")
    public String countryId;
    @JSONField(name = "serviceId")
    public String serviceId;
    @JSONField(name = "currencyCode")
    public String currencyCode;
    @JSONField(name = "status")
    public String status;
    @JSONField(name = "rules")
    public List<RulesModel> rules;


    public static class RulesModel implements Serializable {

        @JSONField(name = "payMoney")
        public double payMoney;
        @JSONField(name = "pId")
        public String pId;
        @JSONField(name = "goldCoin")
        public long goldCoin;

    }

}
