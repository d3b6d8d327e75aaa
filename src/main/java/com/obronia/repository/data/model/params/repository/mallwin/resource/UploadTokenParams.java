/*
 * Request body for requesting an upload token, described by an upload type, a business code, a
 * channel and a project code. The constructors set a growing prefix of the first three fields.
 * projectCode is set only by direct assignment.
 */
package com.obronia.repository.data.model.params.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

public class UploadTokenParams {
    /**
     * 上传类型：IMAGE-图片，LOG-错误日志
     */
    @JSONField(name = "type")
    public String type;

    /**
     * 图片使用场景:PUBLISH-发表观点,band-绑定手机,psd-重置密码,
     *register-注册,avatar-用户头像,topic-话题发表
     */
    @JSONField(name = "businessCode")
    public String businessCode;

    /**
     * 渠道 ：WEB-web,APP-App,WECHAT-微信
     */
    @JSONField(name = "channel")
    public String channel;

    /**
     * 项目编码
     */
    @JSONField(name = "projectCode")
    public String projectCode;

    /**
     * Leaves every field null.
     */
    public UploadTokenParams() {
    }

    public UploadTokenParams(String type) {
        this.type = type;
    }

    /**
     * Fields not given stay null; for example, new UploadTokenParams("IMAGE", "avatar") leaves
     * channel and projectCode null.
     */
    public UploadTokenParams(String type, String businessCode) {
        this.type = type;
        this.businessCode = businessCode;
    }

    /**
     * Even with all three arguments, projectCode stays null until it is assigned.
     */
    public UploadTokenParams(String type, String businessCode, String channel) {
        this.type = type;
        this.businessCode = businessCode;
        this.channel = channel;
    }
}
