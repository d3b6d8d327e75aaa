/*
 * Request body for a sign-in call, holding three int fields that fastjson serializes under the
 * annotated names.
 */
package com.obronia.repository.data.model.params.repository.mallwin.sign;

import com.alibaba.fastjson.annotation.JSONField;

public class SignParams {
    /**
     * The no-argument constructor leaves every field at 0.
     */
    public SignParams() {
        super();
    }
    public SignParams(int activityId, int signInTime, int supplySignin) {
        this.activityId = activityId;
        this.signInTime = signInTime;
        this.supplySignin = supplySignin;
    }
    @JSONField(name = "activityId")
    public int    activityId;
    @JSONField(name = "signInTime")
    public int    signInTime;
    @JSONField(name = "supplySignin")
    public int    supplySignin;
}
