/*
 * Holds an integer state and a memberId string, both bound from JSON.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

public class IMVoiceLinkApplyHandle {

    @JSONField(name = "state")
    public int state;

    @JSONField(name = "memberId")
    public String memberId;

}
