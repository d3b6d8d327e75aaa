/*
 * A list of anchor videos; defaultType is filled from either a "defaultType" or a "type" key.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AnchorVideoModel {
    @JSONField(name = "items")
    public List<AnchorVideo> items;
    @JSONField(alternateNames = {"defaultType", "type"})
    public int defaultType;
}
