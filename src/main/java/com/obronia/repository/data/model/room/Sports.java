/*
 * Carries a match's name, mid, links, switch flag and script list, each bound by fastjson to the
 * same-named JSON key.
 */
package com.obronia.repository.data.model.room;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Sports {
    @JSONField(name = "isSwitchMid")
    public boolean isSwitchMid;
    @JSONField(name = "matchName")
    public String matchName;
    @JSONField(name = "matchUrl")
    public String matchUrl;
    @JSONField(name = "mid")
    public String mid;
    @JSONField(name = "ruleUrl")
    public String ruleUrl;
    @JSONField(name = "scriptList")
    public List<String> scriptList;

    /**
     * Returns false for both a null and an empty list, so callers need no null check of their own.
     */
    public boolean hasScriptList() {
        return scriptList != null && scriptList.size() > 0;
    }

}
