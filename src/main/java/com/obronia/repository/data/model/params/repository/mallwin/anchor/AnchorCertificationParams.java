/*
 * Request body for an anchor certification submission; fastjson writes each public field under the
 * key in its JSONField annotation, so renaming a Java field leaves the wire key unchanged.
 */
package com.obronia.repository.data.model.params.repository.mallwin.anchor;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AnchorCertificationParams {

    @JSONField(name = "verifyAccount")
    public String verifyAccount;//实名认证账号

    @JSONField(name = "intro")
    public String intro;//自我介绍

    @JSONField(name = "country")
    public String country;//区号

    @JSONField(name = "birthday")
    public String birthday;//出生年月日

    @JSONField(name = "usedApp")
    public String usedApp;//对直播app使用了解情况，A-1年以上，B-5个月以上，C-5个月以下

    @JSONField(name = "imgs")
    public List<String> imgs;//图片

    /**
     * verifyType and expertises have no defaults; left null, fastjson omits them from the output
     * by default.
     */
    @JSONField(name = "verifyType")
    public String verifyType;

    @JSONField(name = "expertises")
    public List<String> expertises;

}
