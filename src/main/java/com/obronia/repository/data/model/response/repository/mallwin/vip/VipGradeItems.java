/*
 * Wraps the items array of a response as a list of VipGrade objects for fastjson to fill.
 */
package com.obronia.repository.data.model.response.repository.mallwin.vip;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VipGradeItems {

    @JSONField(name = "items")
    public List<com.obronia.repository.data.model.response.repository.mallwin.vip.VipGrade> items;

}
