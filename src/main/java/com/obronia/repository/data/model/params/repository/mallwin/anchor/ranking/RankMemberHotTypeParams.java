/*
 * Hot-type ranking request holding a single int type.
 */
package com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking;

import com.alibaba.fastjson.annotation.JSONField;

public class RankMemberHotTypeParams {

    @JSONField(name = "type")
    public int type;

    /**
     * A weekly request gives type 1, any other 0; the no-arg constructor also leaves 0.
     */
    public RankMemberHotTypeParams(boolean isWeek) {
        this.type = isWeek ? 1 : 0;
    }

    public RankMemberHotTypeParams() {

    }
}
