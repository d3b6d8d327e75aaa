/*
 * A scheduled broadcast slot with start and end times and the host's id and nickname, bound from
 * JSON.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class LivePlan {
    @JSONField(name = "startTime")
    public long startTime;//开始时间
    @JSONField(name = "endTime")
    public long endTime;//结束时间
    @JSONField(name = "memberId")
    public String memberId;//主播id
    @JSONField(name = "nickname")
    public String nickname;//主播昵称

}
