/*
 * Serializable pair of nested activity records, regSignGold and regGiftGold, each of which stays
 * null when absent.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RegisterActivityInfoModel implements Serializable {

    @JSONField(name = "regSignGold")
    public RegSignActivityModel regSignGold;

    @JSONField(name = "regGiftGold")
    public RegisterActivityModel regGiftGold;

}
