/*
 * Mute state read from JSON: an int type flag and a long status field added to CommonTips' fields.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.common.CommonTips;

/**
 * <pre>
 *      禁言
 * </pre>
 */
public class MutedInfo extends CommonTips {
    //"type":0,//是否禁言(0, 不禁言  1,禁言)
    //"status":2222 //禁言截止时间
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "status")
    public long status;
    
}
