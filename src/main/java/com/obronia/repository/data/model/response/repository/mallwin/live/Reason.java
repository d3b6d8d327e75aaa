/*
 * A selectable reason, with a code and display text read from JSON. Equality and hashing use only
 * reasonCode, so two entries with the same code but different text or type count as one in sets
 * and lists.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.live.HandleSettingType;

public class Reason {
    /**
     * Any Reason whose reasonCode equals this value compares equal to every other such Reason,
     * whatever its text.
     */
    public static final String CUSTOMIZE_CODE = "-1";

    @JSONField(name = "reasonCode")
    public String reasonCode;

    @JSONField(name = "reasonText")
    public String reasonText;

    public HandleSettingType type;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Reason reason = (Reason) o;

        return reasonCode != null ? reasonCode.equals(reason.reasonCode) : reason.reasonCode == null;
    }

    @Override
    public int hashCode() {
        return reasonCode != null ? reasonCode.hashCode() : 0;
    }
}
