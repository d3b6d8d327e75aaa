/*
 * Generic response envelope of status, error message and payload, each accepting alternate JSON
 * keys.
 */
package com.obronia.worker.dialog.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HttpResult<T> {
    @JSONField(alternateNames = {"state","code"})
    public int state = 0;
    @JSONField(alternateNames = {"error","msg"})
    public String error = "";
    @JSONField(alternateNames = "data")
    public T data;
}
