/*
 * fastjson payload that names a notice, its target and type, and an interval from which getDelay
 * draws a random wait.
 */
package com.obronia.im.data.model.socket;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Random;

public class NoticeIntervalAction {

    /**
     * noticeId : -1
     * type : notice_game_invite
     * interval : 1000
     */

    @JSONField(name = "noticeId")
    public String noticeId;
    @JSONField(name = "toid")
    public String toid;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "interval")
    public int interval;

    public int getDelay() {
        Random random = new Random();
        // nextInt's bound is exclusive, so adding 1 lets interval itself be returned: an interval
        // of 1000 gives 0 to 1000 inclusive. Any negative interval makes the bound zero or less,
        // and nextInt then throws.
        int delayMillis = random.nextInt(interval + 1);
        return delayMillis;
    }
}
