/*
 * Post-broadcast statistics kept as strings for direct display, bound by fastjson and
 * Serializable; defaults() fills in placeholders, and getTimes formats the seconds held in times
 * as hh:mm:ss.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LiveEndModel implements Serializable {
    @JSONField(name = "giftCount")
    public String giftCount;
    @JSONField(name = "newFollowCount")
    public String newFollowCount;
    @JSONField(name = "times")
    public String times;//秒
    @JSONField(name = "watchTotalCount")
    public String watchTotalCount;
    @JSONField(name = "giftAmount")
    public String giftAmount;

    @JSONField(name = "gameRecordAmount")
    public String gameRecordAmount; //本场开奖总金额

    public static LiveEndModel defaults() {
        LiveEndModel endModel = new LiveEndModel();
        endModel.giftCount = "-";
        endModel.newFollowCount = "-";
        endModel.times = "-";
        endModel.watchTotalCount = "-";
        endModel.giftAmount = "-";
        // Unlike the other fields, which default to "-", the game amount defaults to "-1".
        endModel.gameRecordAmount = "-1";
        return endModel;
    }

    static long second_1hour = 60 * 60;
    static long second_1minute = 60;

    @JSONField(deserialize = false, serialize = false)
    public String getTimes() {
        return hhmmss(times);
    }

    /**
     * Input that is non-empty and digits only is split into hours, minutes and seconds: 3725 gives
     * "01:02:05". Hours are not capped, so 100000 gives "27:46:40". Null, empty input or input
     * with any non-digit, such as "-" or "-5", returns "-". A digit string too long for a long
     * makes parseLong throw.
     */
    public static String hhmmss(String times) {
        if (!TextUtils.isEmpty(times) && TextUtils.isDigitsOnly(times)) {
            long time = Long.parseLong(times);

            long hh = time / second_1hour;
            long mm = (time - hh * second_1hour) / second_1minute;
            long ss = time % 60;
            return String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            return "-";
        }
    }
}
