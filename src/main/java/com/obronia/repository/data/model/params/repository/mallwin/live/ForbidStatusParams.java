/*
 * Parameter object pairing an anchorId with a memberId; both are kept as strings and written by
 * fastjson under the same keys.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class ForbidStatusParams {
  @JSONField(name = "anchorId")
  public String anchorId;

  @JSONField(name = "memberId")
  public String memberId;

  public ForbidStatusParams(String anchorId, String memberId) {
    this.anchorId = anchorId;
    this.memberId = memberId;
  }
}
