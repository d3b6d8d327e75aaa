/*
 * Wallet balance query whose request body holds just the businessType string, written under the
 * key businessType.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.common.Page;

/**
 * 查询钱包余额
 */

public class WalletBalanceParams {

    @JSONField(name = "businessType")
    public String businessType;


    public WalletBalanceParams(String businessType, Page page) {
        this.businessType = businessType;

    }
}
