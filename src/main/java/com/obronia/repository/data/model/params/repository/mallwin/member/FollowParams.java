/*
 * Follow or unfollow request for one member id.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 添加关注被关注
 */
public class FollowParams {
    @JSONField(name = "memberId")
    public Integer memberId;

    @JSONField(name = "follow")
    public Integer follow;

    public FollowParams(Integer memberId, boolean follow) {
        this.memberId = memberId;
        // The boolean becomes 1 for follow and 0 for unfollow.
        this.follow = follow ? 1 : 0;
    }
}
