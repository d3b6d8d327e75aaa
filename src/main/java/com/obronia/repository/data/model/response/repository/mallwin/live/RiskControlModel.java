/*
 * A risk-control rule from JSON: an int type plus a value string. getValueList splits that string
 * on '|' and caches the result. equals and hashCode use only type, so a hash set keeps at most one
 * rule per type.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RiskControlModel {

    @JSONField(name = "value")      public String value;
    @JSONField(name = "type")       public int type;

    /**
     * Lazy cache for getValueList, kept out of JSON in both directions.
     */
    @JSONField(serialize = false, deserialize = false)
    private List<String> values;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        final RiskControlModel other = (RiskControlModel)obj;

        // value plays no part in equality; two rules with different values but the same type are
        // equal.
        return type == other.type;
    }

    @Override
    public int hashCode() {
        return type;
    }

    @JSONField(serialize = false, deserialize = false)
    public List<String> getValueList() {
        // The list is built only on the first call with a non-empty value. After that, changes to
        // value are not reflected, and an empty value gives null rather than an empty list.
        if (!TextUtils.isEmpty(value) && values == null) {
            values = new ArrayList<>();
            if (value.contains("|")) {
                // The pattern is escaped because split takes a regex, in which a bare '|' means
                // alternation.
                String[] array = value.split("\\|");
                values.addAll(Arrays.asList(array));
                // Removes only the first empty string. For example, "a||b" splits to [a, "", b]
                // and becomes [a, b]. A leading "|a" gives ["", a] and then [a], and trailing
                // empties are already dropped by split.
                values.remove("");
            } else {
                // With no separator, the whole value becomes a one-item list.
                values.add(value);
            }
        }

        return values;
    }
}
