/*
 * Request body carrying a live-stream category and an optional type code, serialized by fastjson.
 */
package com.obronia.repository.data.model.params.repository.mallwin.anchor;

import com.alibaba.fastjson.annotation.JSONField;

public class ClassificationLiveParams {
    @JSONField(name = "category")
    public String category;
    @JSONField(name = "typeCode")
    public String typeCode;

    /**
     * Leaves typeCode null, so fastjson by default drops it from the body.
     */
    public ClassificationLiveParams(String category) {
        this.category = category;
    }

    public ClassificationLiveParams(String category, String typeCode) {
        this.category = category;
        this.typeCode = typeCode;
    }
}
