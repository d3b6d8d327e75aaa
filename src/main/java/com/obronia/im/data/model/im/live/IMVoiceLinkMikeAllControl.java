/*
 * Holds a single boolean state, read from the JSON key state.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

public class IMVoiceLinkMikeAllControl {

    @JSONField(name = "state")
    public boolean state;

}
