/*
 * Maps a whole response envelope, with code and msg beside a data object, unlike sibling models
 * that hold only the data part. Inside data, family details sit at the top level, while the join
 * request's state nests in joinInfo.
 */
package com.obronia.repository.data.model.response.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 样例:
 * {
 * "code": "0",
 * "data": {
 * "familyIntro": "家族成员A",
 * "familyLogoUrl": "image/uploadImg/2018-06-06/20180606155456328790010.jpeg",
 * "familyName": "家族成员A",
 * "familyStatus": "40014",
 * "id": "20C29B05-4A2F-46BA-944B-37515008A5D1",
 * "joinInfo": {
 * "joinStatus": "40011",
 * "noPassCause": "审核信息"
 * },
 * "memberCount": "6",
 * "memberRole": "40006",
 * "shaikhName": "族长A"
 * },
 * "msg": "成功"
 * }
 */
public class GoInFamilyModel {

    /**
     * Status code kept as text; the sample shows "0" paired with a success message.
     */
    @JSONField(name = "code")
    public String code;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "data")
    public DataBean data;

    public static class DataBean {
        @JSONField(name = "familyIntro")
        public String familyIntro;
        @JSONField(name = "familyLogoUrl")
        public String familyLogoUrl;
        @JSONField(name = "familyName")
        public String familyName;
        /**
         * Status fields such as familyStatus and memberRole hold numeric codes as strings, like
         * "40014" in the sample.
         */
        @JSONField(name = "familyStatus")
        public String familyStatus;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "joinInfo")
        public JoinInfoBean joinInfo;
        @JSONField(name = "memberCount")
        public String memberCount;
        @JSONField(name = "memberRole")
        public String memberRole;
        @JSONField(name = "shaikhName")
        public String shaikhName;
        @JSONField(name = "shaikhPhone")
        public String shaikhPhone;
        /**
         * noPassCause appears both here and inside joinInfo; the sample fills only the nested one,
         * so this field can stay null.
         */
        @JSONField(name = "noPassCause")
        public String noPassCause;

        public static class JoinInfoBean {
            @JSONField(name = "joinStatus")
            public String joinStatus;
            @JSONField(name = "noPassCause")
            public String noPassCause;
        }
    }
}
