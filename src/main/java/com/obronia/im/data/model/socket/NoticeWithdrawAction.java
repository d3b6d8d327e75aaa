/*
 * fastjson payload for a withdrawal notice, giving the notice id and its numeric type as ints.
 */
package com.obronia.im.data.model.socket;

import com.alibaba.fastjson.annotation.JSONField;

public class NoticeWithdrawAction {

    /**
     * noticeId : 481362631968145408
     * type : 14
     */

    @JSONField(name = "noticeId")
    public int noticeId;
    @JSONField(name = "type")
    public int type;

}
