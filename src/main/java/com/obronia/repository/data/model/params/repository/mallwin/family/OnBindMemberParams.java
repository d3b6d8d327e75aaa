/*
 * Binding request naming a family and a member by id; both fields stay null until assigned.
 */
package com.obronia.repository.data.model.params.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *  达人公会绑定达人请求参数
 */
public class OnBindMemberParams {

    @JSONField(name = "familyId")
    public String familyId;

    @JSONField(name = "memberId")
    public String memberId;
}
