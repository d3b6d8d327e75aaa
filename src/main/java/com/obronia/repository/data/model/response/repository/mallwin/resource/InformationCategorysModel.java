/*
 * One information category parsed by fastjson, with its id, display name and the id of its parent.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

public class InformationCategorysModel {

    @JSONField(name = "categoryId")
    public String categoryId;
    @JSONField(name = "categoryName")
    public String categoryName;
    @JSONField(name = "parentId")
    public String parentId;

}
