/*
 * Holds a room member's mute state and last reward time, turns second-based timestamps into
 * milliseconds, and decides whether a mute applies now.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class RoomMemberInfo {

    /**
     * 禁言信息
     */
    @JSONField(name = "mute")
    public MutedInfo mute;
    /**
     * 最后打赏时间
     */
    @JSONField(name = "lastRewardTime")
    public long lastRewardTime;


    /**
     * True only when mute exists with status 0 and has not expired; an expireTime of -1 keeps it
     * true at any time, while 0 counts as already expired.
     */
    public boolean isNeedShow() {
        boolean isAbnormal = false;
        if (mute != null) {
            isAbnormal = mute.status == 0L;
        }
        long currentTime = System.currentTimeMillis();
        long expireTime = getFormatExpireTimeLong();
        if (isAbnormal && expireTime != -1 && expireTime < currentTime) {
            isAbnormal = false;
        }

        return isAbnormal;
    }

    @JSONField(serialize = false, deserialize = false)
    public long getFormatRewardTimeLong() {
        return getFormatTimeLong(lastRewardTime);
    }


    // 10 位时间戳按秒处理，转换为毫秒
    private long getFormatTimeLong(long formatTimeLong) {
        // Digits are counted on the decimal text, so 1234567890 becomes 1234567890000, while a
        // 13-digit millisecond value or -1 passes through unchanged.
        if (String.valueOf(formatTimeLong).length() == 10) {
            formatTimeLong = formatTimeLong * 1000L;
        }
        return formatTimeLong;
    }


    @JSONField(serialize = false, deserialize = false)
    public long getFormatExpireTimeLong() {
        if (mute == null) {
            return 0L;
        }
        return getFormatTimeLong(mute.expireTime);
    }

}
