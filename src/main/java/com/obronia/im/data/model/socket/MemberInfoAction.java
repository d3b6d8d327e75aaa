/*
 * fastjson payload that carries two member flags: one limits the avatar and one limits the
 * nickname.
 */
package com.obronia.im.data.model.socket;

import com.alibaba.fastjson.annotation.JSONField;

public class MemberInfoAction {

    /**
     * isAvatarLimit : true
     * isNickLimit : true
     */

    @JSONField(name = "isAvatarLimit")
    public boolean isAvatarLimit;
    @JSONField(name = "isNickLimit")
    public boolean isNickLimit;

}
