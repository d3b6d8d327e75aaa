/*
 * Paged result, as defined by PageResult, extended with an isLogin flag read from JSON.
 */
package com.obronia.repository.data.model.response.repository.mallwin.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.common.PageResult;

public class FollowResult<T> extends PageResult<T> {
    @JSONField(name = "isLogin")
    public boolean isLogin;
}
