/*
 * Parameter object for room details, made up of anchorId, an optional scheduleId and a pwd.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class GetRoomDetailsParams {

    @JSONField(name = "anchorId")
    public String anchorId;

    @JSONField(name = "scheduleId")
    public String scheduleId;

    @JSONField(name = "pwd")
    public String pwd;

    /**
     * Passes empty strings, so scheduleId stays null and pwd becomes "".
     */
    public GetRoomDetailsParams(String anchorId) {
        this(anchorId, "", "");
    }

    public GetRoomDetailsParams(String anchorId, String scheduleId, String pwd) {
        this.anchorId = anchorId;
        // A null or empty scheduleId leaves the field null rather than "", and fastjson by default
        // omits null fields from its output.
        if (!TextUtils.isEmpty(scheduleId)) {
            this.scheduleId = scheduleId;
        }
        this.pwd = pwd;
    }
}
