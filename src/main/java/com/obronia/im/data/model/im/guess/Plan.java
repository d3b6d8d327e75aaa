/*
 * Holds an id and a period, both kept as strings from JSON.
 */
package com.obronia.im.data.model.im.guess;

import com.alibaba.fastjson.annotation.JSONField;

public class Plan {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "period")
    public String period;
}
