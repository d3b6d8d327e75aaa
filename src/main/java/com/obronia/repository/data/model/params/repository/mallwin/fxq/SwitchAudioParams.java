/*
 * Audio switch request for a room.
 */
package com.obronia.repository.data.model.params.repository.mallwin.fxq;

import com.alibaba.fastjson.annotation.JSONField;

public class SwitchAudioParams {

    /**
     * switch is a Java keyword, so the field is mSwitch and the annotation restores the JSON key.
     */
    @JSONField(name = "switch")
    public int mSwitch;//	语音功能开关 1 开启 0关闭

    @JSONField(name = "roomCode")
    public String roomCode;
}
