/*
 * Builds the room owner's mic settings request. Each static factory creates an instance through
 * the two-string constructor, then fills type and state, and sometimes value; fastjson writes all
 * five fields under the annotated names. type selects the setting, from 1 to 6, and state turns it
 * on or off. value carries an extra number only for types 4 and 6; the other factories leave it at
 * 0.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 语音连麦-房主麦位设置
 */
public class VoiceRoomSetParams {

    @JSONField(name = "value")
    public long value;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "state")
    public boolean state;
    @JSONField(name = "anchorId")
    public long anchorId;
    @JSONField(name = "scheduleId")
    public long scheduleId;

    public VoiceRoomSetParams() {
    }

    public VoiceRoomSetParams(String anchorId) {
        // A parse failure is swallowed and anchorId stays 0.
        try {
            this.anchorId = Long.parseLong(anchorId);
        } catch (Exception e) {
        }
    }

    public VoiceRoomSetParams(String anchorId, String scheduleId) {
        // anchorId is parsed first, so a null or non-numeric scheduleId keeps the parsed anchorId
        // and leaves scheduleId at 0.
        try {
            this.anchorId = Long.parseLong(anchorId);
            this.scheduleId = Long.parseLong(scheduleId);
        } catch (Exception e) {
        }
    }

    public static VoiceRoomSetParams setAllowLinkAll(String anchorId, String scheduleId, boolean bool) {
        VoiceRoomSetParams connectionParams = new VoiceRoomSetParams(anchorId, scheduleId);
        connectionParams.type = 1;
        connectionParams.state = bool;
        return connectionParams;
    }

    public static VoiceRoomSetParams setAllowLinkFollow(String anchorId, String scheduledId, boolean bool) {
        VoiceRoomSetParams connectionParams = new VoiceRoomSetParams(anchorId, scheduledId);
        connectionParams.type = 2;
        connectionParams.state = bool;
        return connectionParams;
    }

    public static VoiceRoomSetParams setAllowLinkReward(String anchorId, String scheduledId, boolean bool) {
        VoiceRoomSetParams connectionParams = new VoiceRoomSetParams(anchorId, scheduledId);
        connectionParams.type = 3;
        connectionParams.state = bool;
        return connectionParams;
    }


    public static VoiceRoomSetParams setAllow24Hours(String anchorId, String scheduledId, boolean bool) {
        VoiceRoomSetParams connectionParams = new VoiceRoomSetParams(anchorId, scheduledId);
        connectionParams.type = 6;
        connectionParams.state = bool;
        // 60 * 60 * 24 is computed as the int 86400 and widened to long.
        connectionParams.value = 60 * 60 * 24;
        return connectionParams;
    }

    public static VoiceRoomSetParams setSBDisableMike(String anchorId, String scheduleId, boolean bool, int pos) {
        VoiceRoomSetParams connectionParams = new VoiceRoomSetParams(anchorId, scheduleId);
        connectionParams.type = 4;
        connectionParams.state = bool;
        // The slot position is widened from int to long, so pos 3 sends value 3.
        connectionParams.value = pos;
        return connectionParams;
    }

    public static VoiceRoomSetParams setAllDisableMike(String anchorId, String scheduleId, boolean bool) {
        VoiceRoomSetParams connectionParams = new VoiceRoomSetParams(anchorId, scheduleId);
        // Unlike type 4, no position is set here, so value goes out as 0.
        connectionParams.type = 5;
        connectionParams.state = bool;
        return connectionParams;
    }
}
