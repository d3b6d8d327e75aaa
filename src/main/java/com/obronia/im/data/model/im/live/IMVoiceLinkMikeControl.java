/*
 * Holds a role code, a seat position number and a boolean state, each bound from JSON.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

public class IMVoiceLinkMikeControl {

    @JSONField(name = "role")
    public int role;
    @JSONField(name = "position")
    public int position;
    @JSONField(name = "state")
    public boolean state;

}
