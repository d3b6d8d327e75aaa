/*
 * Holds the daily hour at which reporting starts and its display text, and compares settings by
 * spanTime alone.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class SpanTimeSettings {

    /**
     * 每天几点开始上报  24小时进制
     */
    @JSONField(name = "spanTime")
    public long spanTime;
    /**
     * 每天几点开始上报文字 显示用
     */

    @JSONField(name = "spanTimeText")
    public String spanTimeText;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpanTimeSettings that = (SpanTimeSettings) o;

        return spanTime == that.spanTime;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit spanTime into 32 bits by XORing its two halves, the same as
        // Long.hashCode; for example, 8 hashes to 8.
        return (int) (spanTime ^ (spanTime >>> 32));
    }
}
