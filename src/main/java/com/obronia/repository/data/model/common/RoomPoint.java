/*
 * Works out which red-dot badges a room shows. hasGamePot mirrors the deserialized backpack flag.
 * hasLivePot is true when the password-invite flag is set or the shared
 * VoiceLinkApplyCountLiveData count is above zero. hasPot ORs the two.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.livedata.voice.VoiceLinkApplyCountLiveData;

public class RoomPoint {
    @JSONField(name = "hasBackpackPot")
    public boolean hasBackpackPot = false; // 是否显示背包红点

    /**
     * The JSON key is hasPasswordInvite, which differs from the Java field name hasPasswordApply.
     */
    @JSONField(name = "hasPasswordInvite")
    public boolean hasPasswordApply = false;//口令连麦红点

    @JSONField(serialize = false ,deserialize = false)
    public boolean hasGamePot(){
        return hasBackpackPot;
    }

    @JSONField(serialize = false ,deserialize = false)
    public boolean hasLivePot(){
        // 口令红点 || 连麦红点
        return hasPasswordApply || VoiceLinkApplyCountLiveData.INSTANCE.getValue() > 0;
    }

    @JSONField(serialize = false ,deserialize = false)
    public boolean hasPot(){
        return hasGamePot() || hasLivePot();
    }
}
