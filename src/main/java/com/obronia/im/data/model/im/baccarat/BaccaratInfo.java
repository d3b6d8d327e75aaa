/*
 * Wraps a response code and a table payload; getDeskName returns "" when the payload is null and
 * otherwise uses the payload's naming rule.
 */
package com.obronia.im.data.model.im.baccarat;

import com.alibaba.fastjson.annotation.JSONField;

public class BaccaratInfo {
    /**
     * 返回code
     */
    @JSONField(name = "code")
    public String code;
    /**
     * 返回信息
     */
    @JSONField(name = "data")
    public Baccarat data;

    @JSONField(serialize = false)
    public String getDeskName(){
        if (data == null) {
            return "";
        }
        return data.getDeskName();
    }

}
