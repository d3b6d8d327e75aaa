/*
 * Maps one past live session: its category, type code and name, and start and end times kept as
 * unparsed strings.
 */
package com.obronia.repository.data.model.response.repository.mallwin.anchor;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveHistoryListModel {

    @JSONField(name = "liveCategory")
    public String liveCategory;

    @JSONField(name = "liveTypeCode")
    public String liveTypeCode;

    @JSONField(name = "liveTypeName")
    public String liveTypeName;

    @JSONField(name = "startTime")
    public String startTime;

    @JSONField(name = "endTime")
    public String endTime;
}
