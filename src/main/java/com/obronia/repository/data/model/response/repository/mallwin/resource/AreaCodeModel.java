/*
 * Area code option as a display text and a value, parsed by fastjson.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

public class AreaCodeModel {

    @JSONField(name = "text")
    public String text;
    @JSONField(name = "value")
    public String value;

}
