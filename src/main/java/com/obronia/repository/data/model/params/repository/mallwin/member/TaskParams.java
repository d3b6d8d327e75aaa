/*
 * Task interface request with no constructor, so activityId, anchorId and type are filled directly
 * on a default instance.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 任务接口
 */

public class TaskParams {
    @JSONField(name = "activityId")
    public int activityId;
    @JSONField(name = "anchorId")
    public String anchorId;
    @JSONField(name = "type")
    public int type;
}
