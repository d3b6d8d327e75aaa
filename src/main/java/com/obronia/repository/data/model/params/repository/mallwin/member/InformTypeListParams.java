/*
 * Request for the report type list, holding only the int module number that fastjson writes as
 * module.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 举报列表
 */
public class InformTypeListParams {

    @JSONField(name = "module")
    public int module;


    public InformTypeListParams( int module) {
        this.module =module;

    }
}
