package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Room online count, heat, and whether robots are present.
 */
public class OnlineCount {
    @JSONField(name = "totalCount")
    public int totalCount;
    @JSONField(name = "heat")
    public int heat;
    @JSONField(name = "existRobot")
    public boolean existRobot;
}
