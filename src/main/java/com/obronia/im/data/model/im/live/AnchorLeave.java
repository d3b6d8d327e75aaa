/*
 * Reports an anchor id and an int status; isComeBack is true only for status 2, and its annotation
 * keeps it out of JSON.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

public class AnchorLeave {

    @JSONField(name="anchorId")
    public String anchorId;

    /**
     * 状态 1 离开  2 返回
     */
    @JSONField(name="status")
    public int status;

    @JSONField(serialize = false, deserialize = false)
    public boolean isComeBack() {
        return status == 2;
    }
}
