/*
 * Parameter object naming a member and an anchor, with a forbidTimeSpan and a reason string.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class MemberOperateParams {

    @JSONField(name = "memberId")
    public long memberId;

    @JSONField(name = "anchorId")
    public long anchorId;

    @JSONField(name = "forbidTimeSpan")
    public long forbidTimeSpan;

    @JSONField(name = "reason")
    public String reason;

    /**
     * This form sets memberId to 0; callers that target a specific member use the four-argument
     * constructor.
     */
    public MemberOperateParams(long anchorId, long forbidTimeSpan, String reason) {
        // super() only invokes Object's constructor, the same call the compiler would make
        // implicitly.
        super();
        this.memberId = 0;
        this.anchorId = anchorId;
        this.forbidTimeSpan = forbidTimeSpan;
        this.reason = reason;
    }

    public MemberOperateParams(long memberId, long anchorId, long forbidTimeSpan, String reason) {
        super();
        this.memberId = memberId;
        this.anchorId = anchorId;
        this.forbidTimeSpan = forbidTimeSpan;
        this.reason = reason;
    }
}
