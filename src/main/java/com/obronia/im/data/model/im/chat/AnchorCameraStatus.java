/*
 * Carries an anchor's video status and tells whether a given anchor is currently in private mode.
 */
package com.obronia.im.data.model.im.chat;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class AnchorCameraStatus {
    @JSONField(name = "anchorId")
    public String anchorId;
    /**
     * status	Int	主播视频状态（0：隐私中; 1：正常）
     */
    @JSONField(name = "status")
    public int status = 0;

    /**
     * True only when the given id is non-empty, equals this record's anchorId and status is 0; a
     * null or empty argument always gives false.
     */
    public boolean inPrivate(String anchorId){
        return !TextUtils.isEmpty(anchorId) && anchorId.equals(this.anchorId) && status == 0;
    }

    /**
     * Equality and hash both use anchorId and status together, so two records for one anchor with
     * different status are distinct.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        AnchorCameraStatus that = (AnchorCameraStatus) o;
        return status == that.status && Objects.equals(anchorId, that.anchorId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(anchorId, status);
    }
}
