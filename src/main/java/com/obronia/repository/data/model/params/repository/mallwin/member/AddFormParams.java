/*
 * Report form request naming the reporting member and the reported member by long id, plus a
 * report type and an optional review text.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 添加用户被举报表单
 */

public class AddFormParams {
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "tipOffMemberId")
    public long tipOffMemberId;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "reviewValue")
    public String reviewValue;

    /**
     * Leaves reviewValue null, which fastjson omits by default when writing JSON.
     */
    public AddFormParams(long memberId, long tipOffMemberId, int type) {
        this.memberId = memberId;
        this.tipOffMemberId = tipOffMemberId;
        this.type = type;
    }

    public AddFormParams(long memberId, long tipOffMemberId, int type, String reviewValue) {
        this.memberId = memberId;
        this.tipOffMemberId = tipOffMemberId;
        this.type = type;
        this.reviewValue = reviewValue;
    }
}
