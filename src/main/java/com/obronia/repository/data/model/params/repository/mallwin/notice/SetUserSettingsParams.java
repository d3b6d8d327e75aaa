/*
 * Builds a settings update from an ID, a setting type and a 0/1 state. Callers use setFriendChat,
 * which fills id and state through initParams and then sets the type.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class SetUserSettingsParams {
    @JSONField(name = "id")
    public int id;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "state")
    public int state;

    @JSONField(deserialize = false, serialize = false)
    public SetUserSettingsParams setFriendChat(int id, boolean state) {
        SetUserSettingsParams params = this.initParams(id, state);
        // 好友聊天设置
        params.type = 1;
        return params;
    }

    @JSONField(deserialize = false, serialize = false)
    private SetUserSettingsParams initParams(int id, boolean state) {
        this.id = id;
        this.state = state ? 1 : 0;
        return this;
    }
}
