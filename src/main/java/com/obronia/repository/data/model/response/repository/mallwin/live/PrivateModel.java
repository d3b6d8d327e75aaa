/*
 * Private chat limits read from JSON, plus a list of privilege names that isHasPermission
 * searches.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * <pre>
 *      私屏信息内容
 * </pre>
 */
public class PrivateModel {
    /**
     * privs : ["TempVisitor"]
     * dayChatCount : 20
     * dayChatLimit : 0
     * numLength : 30
     * sendInterval : 10
     * sendLength : 500
     * sendRepeatInterval : 300
     */
    @JSONField(name = "dayChatCount")
    public long dayChatCount;
    @JSONField(name = "dayChatLimit")
    public int dayChatLimit;
    @JSONField(name = "numLength")
    public long numLength;
    @JSONField(name = "sendInterval")
    public int sendInterval;
    @JSONField(name = "sendLength")
    public long sendLength;
    @JSONField(name = "sendRepeatInterval")
    public int sendRepeatInterval;
    @JSONField(name = "privs")
    public List<String> privList;
    
    public boolean isHasPermission(Authority authority) {
        // Matches on the string from authority.value(); a null list gives false, while a null
        // authority throws NullPointerException.
        return (privList != null && privList.contains(authority.value()));
    }
}
