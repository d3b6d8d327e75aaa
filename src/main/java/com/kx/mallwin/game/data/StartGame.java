/*
 * Payload kept per anchor by StartGameLiveData: a LiverGame and a RoomTemplate, read by fastjson
 * from the liverGame and template JSON keys.
 */
package com.kx.mallwin.game.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomTemplate;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiverGame;

public class StartGame {

    @JSONField(name = "liverGame")
    public LiverGame liverGame;

    @JSONField(name = "template")
    public RoomTemplate template;

}
