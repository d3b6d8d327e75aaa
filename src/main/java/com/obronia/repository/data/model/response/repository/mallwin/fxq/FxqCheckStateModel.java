/*
 * Carries a check state, with status parsed as an int and limitTime left as text.
 */
package com.obronia.repository.data.model.response.repository.mallwin.fxq;

import com.alibaba.fastjson.annotation.JSONField;

public class FxqCheckStateModel {

    @JSONField(name = "status")
    public int status;
    @JSONField(name = "limitTime")
    public String limitTime;

}
