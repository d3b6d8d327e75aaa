/*
 * Request body that opens or closes a lock on a gift. The constructors parse string ids into longs
 * and turn isOpen into actionType 1 or 0. The larger overloads add the expiry span, its unit code
 * and the anchor id.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class SetLockParams {

  @JSONField(name = "giftId")
  public long giftId;
  @JSONField(name = "anchorId")
  public long anchorId;
  @JSONField(name = "giftCount")
  public long giftCount;
  @JSONField(name = "actionType")
  public int actionType;//0：马甲手动关闭某个礼物的接送礼锁 1：马甲手动开启某个礼物的接送锁 2:先前开启的接送锁过期，自动关闭
  @JSONField(name = "lockType")
  public int lockType;//0：接送锁 1：限量礼物
  @JSONField(name = "giftExpiredSpanTime")//商超礼物过期能力
  public int giftExpiredSpanTime;
  /**
   * 时长类型
   * 0：毫秒；1：秒；2：分钟；3：小时；4：天
   */
  @JSONField(name = "expiredSpanTimeType")
  public int expiredSpanTimeType;

  public SetLockParams(String giftId, String giftCount, boolean isOpen, int lockType) {
    // A parse failure ends the block at that field. A bad giftId leaves both giftId and giftCount
    // at 0, and a bad giftCount keeps the giftId already parsed. actionType and lockType are set
    // either way.
    try {
      this.giftId = Long.parseLong(giftId);
      this.giftCount = Long.parseLong(giftCount);
    } catch (Exception e) {
    }
    this.actionType = isOpen ? 1 : 0;
    this.lockType = lockType;
  }

  public SetLockParams(String giftId, String giftCount, boolean isOpen, int lockType, int giftExpiredSpanTime) {
    try {
      this.giftId = Long.parseLong(giftId);
      this.giftCount = Long.parseLong(giftCount);
    } catch (Exception e) {
    }

    this.actionType = isOpen ? 1 : 0;
    this.lockType = lockType;
    this.giftExpiredSpanTime = giftExpiredSpanTime;
  }

  public SetLockParams(String giftId, String giftCount, boolean isOpen, int lockType, String anchorId, int giftExpiredSpanTime, int expiredSpanTimeType) {
    // Parses in the same order with anchorId last, so any earlier parse failure also leaves
    // anchorId at 0.
    try {
      this.giftId = Long.parseLong(giftId);
      this.giftCount = Long.parseLong(giftCount);
      this.anchorId = Long.parseLong(anchorId);
    } catch (Exception e) {
    }

    this.actionType = isOpen ? 1 : 0;
    this.lockType = lockType;
    this.giftExpiredSpanTime = giftExpiredSpanTime;
    this.expiredSpanTimeType = expiredSpanTimeType;
  }

}
