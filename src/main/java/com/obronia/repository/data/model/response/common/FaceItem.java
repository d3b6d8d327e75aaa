/*
 * One face item with a code and an icon; getGif prefers the code and falls back to the icon.
 */
package com.obronia.repository.data.model.response.common;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FaceItem implements Serializable {

    @JSONField(name = "code")
    public String code;
    @JSONField(name = "icon")
    public String icon;

    @JSONField(serialize = false, deserialize = false)
    public void update(FaceItem item) {
        this.code = item.code;
        this.icon = item.icon;
    }

    public String getGif() {
        // Returns "" when both are null or empty, so the result is never null.
        return !TextUtils.isEmpty(code) ? code : (TextUtils.isEmpty(icon) ? "" : icon);
    }
}
