/*
 * Describes one seat change bound from JSON: a type code, a role code, the member id, the seat
 * position, and that member's avatar and nickname. No field is checked, so any code the JSON holds
 * passes through unchanged.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

public class IMVoiceLinkOnOffStatus {

    /**
     * type
     * 1-上麦
     * 2-下麦
     */
    @JSONField(name = "type")
    public int type;

    /**
     * 1：主持人上麦
     * 2：麦上已是嘉宾身份，点击同意申请上麦
     * 3：麦上已是嘉宾身份
     * 4：嘉宾下麦
     * 4：主持人下麦
     */
    @JSONField(name = "role")
    public int role;

    @JSONField(name = "memberId")
    public String memberId;

    /**
     * 几号麦位
     */
    @JSONField(name = "position")
    public int position;

    /**
     * 头像
     */
    @JSONField(name = "avatar")
    public String avatar;

    /**
     * 昵称
     */
    @JSONField(name = "nickname")
    public String nickname;

}
