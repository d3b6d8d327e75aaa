/*
 * Key/value pair tagged through type as a normal value (TYPE_NORMAL) or an ad value (TYPE_AD).
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class KvModel {

    public static final int TYPE_AD = 2623;

    public static final int TYPE_NORMAL = 4632;

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "value")
    public String value;

    /**
     * TYPE_NORMAL：普通值  TYPE_AD：广告值
     */
    @JSONField(name = "type")
    public int type;

    /**
     * Defaults type to TYPE_NORMAL.
     */
    public KvModel(String key, String value) {
        this.key = key;
        this.value = value;
        this.type = TYPE_NORMAL;
    }

    public KvModel(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    /**
     * Compares key and value only and ignores type; this instance's key and value and the argument
     * must all be non-null, or a NullPointerException is thrown.
     */
    public boolean equals(KvModel kvModel) {
        return key.equals(kvModel.key) && value.equals(kvModel.value);
    }
}
