/*
 * Holds a memberId and an integer role code, each bound from the JSON key of the same name.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

public class IMVoiceLinkHangup {

    @JSONField(name = "memberId")
    public String memberId;

    /**
     * 1：主持人依据麦位挂断；2：嘉宾依据麦位挂断；3：主持人挂断嘉宾 4.嘉宾挂断主持人
     */
    @JSONField(name = "role")
    public int role;

}
