/*
 * Single-field object whose status has no constructor to set it, so it starts at 0.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class NoTalkingParams {

    //	取消评论0：关闭 1：打开
    @JSONField(name = "status")
    public int status;

}
