/*
 * Fastjson model that holds an activity id under the key "activityId".
 */
package com.obronia.business.h5.x5.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class H5ActivityId {
    @JSONField(name = "activityId")
    public int activityId;
}
