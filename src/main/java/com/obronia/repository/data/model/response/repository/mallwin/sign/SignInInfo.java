/*
 * Holds a sign-in response that fastjson fills by matching each @JSONField name to a public field.
 * Activity details, per-date awards and award totals sit in nested static classes. The class has
 * no behaviour, so readers must handle null for any key the payload leaves out.
 */
package com.obronia.repository.data.model.response.repository.mallwin.sign;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SignInInfo {


    @JSONField(name = "activity")
    public ActivityBean activity;
    @JSONField(name = "awardDate")
    public List<AwardDateBean> awardDate;
    @JSONField(name = "awardTotal")
    public List<AwardTotalBean> awardTotal;
    @JSONField(name = "signIn")
    public List<?> signIn;

    public static class ActivityBean {

        /**
         * Boxed Integer fields like this one stay null, not 0, when the key is missing, so
         * unboxing them needs a null check first.
         */
        @JSONField(name = "endTime")
        public Integer endTime;
        @JSONField(name = "id")
        public Integer id;
        @JSONField(name = "picture")
        public String picture;
        @JSONField(name = "rule")
        public String rule;
        @JSONField(name = "startTime")
        public Integer startTime;
        @JSONField(name = "supplyAmount")
        public Integer supplyAmount;
        @JSONField(name = "supplyCount")
        public Integer supplyCount;
        @JSONField(name = "title")
        public String title;
    }

    public static class AwardDateBean {

        @JSONField(name = "giftCount")
        public Integer giftCount;
        @JSONField(name = "giftIcon")
        public String giftIcon;
        @JSONField(name = "giftName")
        public String giftName;
        @JSONField(name = "isShowBox")
        public Boolean isShowBox;
        @JSONField(name = "time")
        public Integer time;
    }

    public static class AwardTotalBean {

        @JSONField(name = "giftCount")
        public Integer giftCount;
        @JSONField(name = "giftIcon")
        public String giftIcon;
        @JSONField(name = "giftName")
        public String giftName;
        @JSONField(name = "total")
        public Integer total;

    }
}
