/*
 * Holds one VIP level's display data from JSON: a numeric level, a role id, an icon, a name, and
 * start and end colour strings.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class VipLevel {
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "roleId")
    public String roleId;
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "startColor")
    public String startColor;
    @JSONField(name = "endColor")
    public String endColor;
}
