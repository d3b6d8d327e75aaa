/*
 * Holds one user setting decoded from JSON as three int values: id, state and type.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class UserSettingsModel {
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "state")
    public int state;
    @JSONField(name = "type")
    public int type;
}
