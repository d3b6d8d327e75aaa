/*
 * Request body that checks an anchor's lock, with the ids parsed from strings.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class VerifyLockParams {
  @JSONField(name = "memberId")
  public long memberId;

  @JSONField(name = "anchorId")
  public long anchorId;

  @JSONField(name = "lockType")
  public int lockType;//锁类型（0：全部类型 1：接送礼主播 2：靓号主播）

  /**
   * Defaults lockType to 2 and memberId to 0. If anchorId does not parse, lockType stays 0
   * instead.
   */
  public VerifyLockParams(String anchorId) {
    try {
      this.anchorId = Long.parseLong(anchorId);
      this.lockType = 2;
      this.memberId = 0;
    } catch (Exception e) {
    }
  }

  public VerifyLockParams(String anchorId, int lockType, String memberId) {
    // A bad anchorId leaves all three fields at 0. A bad memberId keeps the anchorId and lockType
    // already set.
    try {
      this.anchorId = Long.parseLong(anchorId);
      this.lockType = lockType;
      this.memberId = Long.parseLong(memberId);
    } catch (Exception e) {
    }
  }
}
