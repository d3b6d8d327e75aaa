/*
 * Full content of one article parsed by fastjson: its id, page code, body content and the tdk
 * title, keyword and description, all as strings.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

public class InformationDetailModel {

    @JSONField(name = "articleId")
    public String articleId;
    @JSONField(name = "tdkTitle")
    public String tdkTitle;
    @JSONField(name = "tdkKeyword")
    public String tdkKeyword;
    @JSONField(name = "tdkDescription")
    public String tdkDescription;
    @JSONField(name = "pageCode")
    public String pageCode;
    @JSONField(name = "content")
    public String content;

}
