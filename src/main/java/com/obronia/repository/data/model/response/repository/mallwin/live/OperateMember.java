/*
 * Admin or room-owner entry read from JSON, with an expiry that is either a timestamp or -1 for no
 * expiry. Equality and hashing use memberId alone.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <pre>
 *      管理架构 和 房主对象
 * </pre>
 */
public class OperateMember {
    
    /**
     * memberId :
     * reason :
     * nickname :
     * expireTime : -1
     * avatar :
     */
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "reason")
    public String reason;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "expireTime")
    public long expireTime;
    @JSONField(name = "avatar")
    public String avatar;
    
    /**
     * Converts a value of exactly 10 decimal digits from seconds to milliseconds, so 1700000000
     * becomes 1700000000000; every other length, including -1, is returned unchanged.
     */
    @JSONField(deserialize = false, serialize = false)
    public long getFormatExpireTimeLong() {
        //时间格式化
        return String.valueOf(expireTime).length() == 10 ? expireTime * 1000L : expireTime;
    }
    public boolean isForever() {
        // Only -1 counts as forever; 0 or any other negative value does not.
        return expireTime == -1;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OperateMember that = (OperateMember) o;
        return memberId != null ? memberId.equals(that.memberId) : that.memberId == null;
    }
    @Override
    public int hashCode() {
        return memberId != null ? memberId.hashCode() : 0;
    }
}
