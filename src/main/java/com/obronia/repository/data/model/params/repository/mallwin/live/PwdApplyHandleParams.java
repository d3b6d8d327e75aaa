/*
 * Request body answering a password application, holding the member id and the action code, which
 * the constructor copies unchanged from its agree argument.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class PwdApplyHandleParams {
  @JSONField(name="memberId")
  public long memberId;
  @JSONField(name="actionType")
  public int actionType;//0同意 1拒绝

  public PwdApplyHandleParams(long memberId, int agree) {
    this.memberId = memberId;
    this.actionType = agree;
  }
}
