/*
 * fastjson request body for reviewing a join application; status is a String, so its 0/1 codes
 * travel as JSON strings, not numbers.
 */
package com.obronia.repository.data.model.params.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 审核加入公会请求参数
 */
public class ApproveJoinFamilyParams {

    @JSONField(name = "id")
    public String id;

    /**
     * 0代表申没通过 1代表审核通过
     */
    @JSONField(name = "status")
    public String status;

    @JSONField(name = "noPassCause")
    public String noPassCause;
}
