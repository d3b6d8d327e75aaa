/*
 * Capture and audio settings bound from JSON; the field initializers supply defaults (video, audio
 * and sound on, ear return off, volume 50) for any key the response omits.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveFunctionSettingInfo {

    @JSONField(name = "isEnableVideo")
    public boolean isEnableVideo = true;//:"true",采集视频
    @JSONField(name = "isEnableAudio")
    public boolean isEnableAudio = true;//:"true",采集音频
    @JSONField(name = "isEarReturn")
    public boolean isEarReturn = false;//:"false",是否开启耳返
    @JSONField(name = "audioVolume")
    public int audioVolume = 50;//默认50
    @JSONField(name = "isEnableSound")
    public boolean isEnableSound = true;

}
