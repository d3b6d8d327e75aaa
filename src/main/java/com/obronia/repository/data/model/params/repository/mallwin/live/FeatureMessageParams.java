/*
 * Parameter object holding two integers, status and msgType; the no-argument constructor leaves
 * both at 0.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class FeatureMessageParams {
  @JSONField(name = "status")
  public int status;

  @JSONField(name = "msgType")
  public int msgType;

  public FeatureMessageParams() {

  }

  public FeatureMessageParams(int status, int msgType) {
    this.status = status;
    this.msgType = msgType;
  }
}
