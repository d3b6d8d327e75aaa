/*
 * Holds one integer count, read from the JSON key count.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

public class IMVoiceLinkApplyCount {

    @JSONField(name = "count")
    public int count;
}
