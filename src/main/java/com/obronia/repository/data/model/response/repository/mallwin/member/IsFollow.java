/*
 * Wraps a single isFollow flag, which is false when the key is absent.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class IsFollow {
    @JSONField(name = "isFollow")
    public boolean isFollow;
}
