/*
 * Parameter object whose JSON keys are capitalized as Type and InteractiveId; the constructor
 * always sets Type to 1 and stores the given interactive id.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class PKApplyParams {


    @JSONField(name = "Type")
    public int Type;

    @JSONField(name = "InteractiveId")
    public long InteractiveId;

    public PKApplyParams(long interactiveId) {
        this.InteractiveId = interactiveId;
        this.Type = 1;
    }
}
