/*
 * A named video entry with an integer type and a referUrl, bound from JSON.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class AnchorVideo {
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "referUrl")
    public String referUrl;
}
