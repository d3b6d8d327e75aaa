/*
 * Maps a member's verification record through fastjson. It holds the verify type and account,
 * country, review status and reason, expertise and image lists, and profile text. Dates such as
 * createTime and birthday stay strings, and the status key is the capitalized "Status", so the
 * annotation must stay if the field is renamed.
 */
package com.obronia.repository.data.model.response.repository.mallwin.anchor;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CertificationInfoModel {

    @JSONField(name = "memberId")
    public String memberId;

    @JSONField(name = "verifyType")
    public String verifyType;

    @JSONField(name = "verifyAccount")
    public String verifyAccount;

    @JSONField(name = "country")
    public String country;

    @JSONField(name = "createTime")
    public String createTime;

    @JSONField(name = "Status")
    public String Status;

    @JSONField(name = "reviewReason")
    public String reviewReason;

    @JSONField(name = "expertises")
    public List<String> expertises;

    @JSONField(name = "intro")
    public String intro;

    @JSONField(name = "usedApp")
    public String usedApp;

    @JSONField(name = "birthday")
    public String birthday;

    @JSONField(name = "imgs")
    public List<String> imgs;
}
