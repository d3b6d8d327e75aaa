/*
 * A face item tagged with a type string, where a null or empty type or "1" counts as emoji and any
 * other type as GIF.
 */
package com.obronia.repository.data.model.response.common;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class FaceResult extends FaceItem {

    @JSONField(name = "type")
    public String type;

    public FaceResult(String type, FaceItem faceItem) {
        this.type = type;
        // faceItem must be non-null, because update reads its fields directly.
        update(faceItem);
    }

    public boolean isEmoji() {
        return TextUtils.isEmpty(type) || "1".equals(type);
    }

    public boolean isGif() {
        return !isEmoji();
    }
}
