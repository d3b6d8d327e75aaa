/*
 * Request body for grabbing a red envelope: it carries the envelope ID, the time and signature of
 * the swipe proof, and the touch coordinates.
 */
package com.obronia.repository.data.model.params.repository.mallwin.redenvelope;

import com.alibaba.fastjson.annotation.JSONField;

public class VieForRedEnvelopeParams {
    /**
     * 红包ID，由服务器在广播时下发
     */
    @JSONField(name = "redEnvelopeId")
    public long redEnvelopeId;

    /**
     * 抢红包动作时间(是获取滑开凭证的时间，也就是服务器生成凭证的时间，而不是请求参与抢红包的时间)
     */
    @JSONField(name = "actionTime")
    public long actionTime;

    /**
     * 抢红包凭证，判断滑动是否成功(是不是用户主动滑开红包才能抢)
     */
    @JSONField(name = "signature")
    public String signature;

    /**
     * 滑屏坐标，用于校验是否是用户触摸操作，坐标可为虚拟值，不做校验
     */
    @JSONField(name = "x")
    public float x;

    /**
     * 滑屏坐标，用于校验是否是用户触摸操作，坐标可为虚拟值，不做校验
     */
    @JSONField(name = "y")
    public float y;

    /**
     * Stores all five values as given, with no validation. Nothing here derives actionTime or the
     * signature, so the caller must supply both from the same proof.
     */
    public VieForRedEnvelopeParams(long redEnvelopeId, long actionTime, String signature, float x, float y) {
        this.redEnvelopeId = redEnvelopeId;
        this.actionTime = actionTime;
        this.signature = signature;
        this.x = x;
        this.y = y;
    }
}
