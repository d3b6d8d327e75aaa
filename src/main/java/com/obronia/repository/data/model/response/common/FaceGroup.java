/*
 * One group of face items parsed from JSON, with a type string, a name, an icon and the item list.
 */
package com.obronia.repository.data.model.response.common;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class FaceGroup implements Serializable {

    @JSONField(name = "name")
    public String name;
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "list")
    public List<FaceItem> list;

    /**
     * A group is empty when its type is null or "" or when it has no items.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(type) || list == null || list.isEmpty();
    }

    public boolean isEmoji() {
        // Only the exact type "1" counts as emoji here.
        return "1".equals(type);
    }
}
