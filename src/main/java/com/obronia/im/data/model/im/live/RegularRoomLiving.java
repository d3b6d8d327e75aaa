/*
 * Carries one memberId string, bound from the JSON key memberId.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

public class RegularRoomLiving {

    /**
     * 用户ID
     */
    @JSONField(name = "memberId")
    public String memberId;

}
