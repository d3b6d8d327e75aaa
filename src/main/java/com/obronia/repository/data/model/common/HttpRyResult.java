/*
 * Same envelope with code/msg field names: JSON "state" or "code" fills code, "error" or "msg"
 * fills msg, and "items", "itemArray" or "data" fills data.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class HttpRyResult<T> {
    @JSONField(alternateNames = {"state","code"})
    public int code;
    @JSONField(alternateNames = {"error","msg"})
    public String msg;
    @JSONField(alternateNames = {"items","itemArray", "data"})
    public T data;
}
