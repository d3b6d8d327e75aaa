/*
 * Family creation request; all five fields are Strings with no defaults or constructor, so callers
 * fill each public field, and any left null is dropped by fastjson's default serialization.
 */
package com.obronia.repository.data.model.params.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *  创建公会请求参数
 */
public class CreateFamilyParams {

    @JSONField(name = "familyName")
    public String familyName;

    @JSONField(name = "shaikhPhone")
    public String shaikhPhone;

    @JSONField(name = "shaikhName")
    public String shaikhName;

    @JSONField(name = "familyIntro")
    public String familyIntro;

    @JSONField(name = "familyLogoUrl")
    public String familyLogoUrl;
}
