/*
 * Switch toggle request with no constructor, so callers set type and state on a default instance.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设置开关
 */

public class SetSwitchParams {

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "state")
    public boolean state;

}
