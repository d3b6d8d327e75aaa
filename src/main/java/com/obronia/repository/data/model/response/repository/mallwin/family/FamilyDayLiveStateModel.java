/*
 * Holds the family's per-member live stats for one day, which fastjson fills by the names in the
 * annotations: a total count plus a list of member rows.
 */
package com.obronia.repository.data.model.response.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 家族-今日直播信息明细
 */
public class FamilyDayLiveStateModel {

    @JSONField(name = "total")
    public String total;

    @JSONField(name = "items")
    public List<ItemsBean> items;

    /**
     * Each row keeps its durations, amounts and counts as strings, so callers parse them before
     * doing any math.
     */
    public static class ItemsBean {
        @JSONField(name = "memberId")
        public String memberId;
        @JSONField(name = "nickname")
        public String nickname;
        @JSONField(name = "liveDuration")
        public String liveDuration;
        @JSONField(name = "incomeAmount")
        public String incomeAmount;
        @JSONField(name = "giftAmount")
        public String giftAmount;
        @JSONField(name = "ticketsAmount")
        public String ticketsAmount;
        @JSONField(name = "giftNumber")
        public String giftNumber;
    }
}
