/*
 * Holds upload settings that fastjson parses from JSON, one public field per key: a domain and
 * prefix, the allowed file extensions, size bounds, and an upload token with its expiry.
 */
package com.obronia.repository.data.model.response.repository.community.resource;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/****
 * 描述: 上传资源 七牛配置信息
 *****/

public class QiNiuUploadConfig {

    @JSONField(name = "domain")
    public String domain;

    @JSONField(name = "fileExts")
    public List<String> fileExts;

    @JSONField(name = "getTime")
    public int getTime;

    @JSONField(name = "prefix")
    public String prefix;

    @JSONField(name = "sizeLimit")
    public int sizeLimit;

    @JSONField(name = "sizeMin")
    public int sizeMin;

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "tokenExpires")
    public int tokenExpires;
}
