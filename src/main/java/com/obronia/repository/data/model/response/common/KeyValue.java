package com.obronia.repository.data.model.response.common;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One entry of a multi-language list: key is the language code, value the text. Two entries are
 * equal when their keys are, so a list can be searched by code.
 */
public class KeyValue {

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "value")
    public String value;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyValue)) return false;
        // value is ignored, so contains or indexOf on a list finds an entry by its language code
        // alone.
        return java.util.Objects.equals(key, ((KeyValue) o).key);
    }

    @Override
    public int hashCode() {
        // Hashes the key only, to stay consistent with equals. A null key hashes to 0.
        return key == null ? 0 : key.hashCode();
    }
}
