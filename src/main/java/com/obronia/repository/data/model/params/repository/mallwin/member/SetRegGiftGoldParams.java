/*
 * Registration trial-gold counter request carrying a times count and a type code, both plain ints
 * set in the constructor.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 注册体验金计数
 */

public class SetRegGiftGoldParams {

    @JSONField(name = "times")
    public int times;

    @JSONField(name = "type")
    public int type;


    public SetRegGiftGoldParams(int times, int type) {
        this.times = times;
        this.type = type;
    }
}
