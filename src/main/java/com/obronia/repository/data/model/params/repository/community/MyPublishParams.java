/*
 * Query for one member's published items, with orderBy chosen from the four orderings listed on
 * that field.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 我的发布
 */
public class MyPublishParams {
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "orderBy")
    public int orderBy;//1时间逆序，2时间升序，3点赞数，4点击数

    public MyPublishParams(long memberId, int orderBy) {
        this.memberId = memberId;
        this.orderBy = orderBy;
    }
}
