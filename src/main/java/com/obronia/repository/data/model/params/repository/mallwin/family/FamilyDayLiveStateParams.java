/*
 * Request for a family's daily list keyed by family id and date; orderField and orderType are
 * free-form strings passed through as given, with no validation here.
 */
package com.obronia.repository.data.model.params.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 公会日收益列表请求参数
 */
public class FamilyDayLiveStateParams {

    @JSONField(name = "familyId")
    public String familyId;

    @JSONField(name = "date")
    public String date;

    @JSONField(name = "orderField")
    public String orderField;

    @JSONField(name = "orderType")
    public String orderType;
}
