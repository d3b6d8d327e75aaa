/*
 * Start and end times of a chat restriction, bound from JSON; no unit is fixed here.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class LimitChat {

    @JSONField(name = "limitStartTime")
    public long limitStartTime;
    @JSONField(name = "limitEndTime")
    public long limitEndTime;

}
