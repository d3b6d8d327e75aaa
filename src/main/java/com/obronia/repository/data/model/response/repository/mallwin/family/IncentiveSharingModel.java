/*
 * Holds two tier lists for in-family live incentive sharing, one for live duration and one for
 * rewards and tickets, both parsed into the same row type.
 */
package com.obronia.repository.data.model.response.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 族内成员直播激励分成 配置
 */
public class IncentiveSharingModel {

    @JSONField(name = "liveDurationList")
    public List<LiveDurationList> liveDurationList;
    @JSONField(name = "rewardAndTicketsList")
    public List<LiveDurationList> rewardAndTicketsList;

    /**
     * Each tier gives a range and the familyRoyalty for it as text.
     */
    public static class LiveDurationList {
        @JSONField(name = "limitFrom")
        public String limitFrom;
        @JSONField(name = "limitTo")
        public String limitTo;
        @JSONField(name = "familyRoyalty")
        public String familyRoyalty;
    }
}
