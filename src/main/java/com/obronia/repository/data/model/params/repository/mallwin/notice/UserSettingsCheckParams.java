/*
 * Request body with a single type field, which stays 0 until it is set.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class UserSettingsCheckParams {
    @JSONField(name = "type")
    public int type;
}
