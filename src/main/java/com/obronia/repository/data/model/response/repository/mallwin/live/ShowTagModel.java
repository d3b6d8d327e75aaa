/*
 * Holds the role tags and level tags for a user, as read from JSON.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShowTagModel {

    @JSONField(name = "roleTag")
    public List<RoleTag> roleTag;
    @JSONField(name = "levelTag")
    public List<LevelTag> levelTag;

}
