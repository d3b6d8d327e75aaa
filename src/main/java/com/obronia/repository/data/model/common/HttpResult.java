/*
 * Generic response envelope; fastjson alternateNames let each field be read under either naming,
 * e.g. "code" or "state" both fill state.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class HttpResult<T> {
    @JSONField(alternateNames = {"state","code"})
    public int state;
    @JSONField(alternateNames = {"error","msg"})
    public String error;
    @JSONField(alternateNames = {"items","itemArray", "data"})
    public T data;
}
