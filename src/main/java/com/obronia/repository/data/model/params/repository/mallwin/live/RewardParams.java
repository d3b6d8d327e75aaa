/*
 * Request body for sending a gift to an anchor, built by four constructors that each fill a
 * different set of fields. Fields a constructor skips keep their defaults, which is 0 for the long
 * and int fields. Every constructor turns a gameId of null or 0 into null, so fastjson's default
 * serialization leaves that key out.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardParams {

  @JSONField(name = "anchorId")
  public long anchorId;

  @JSONField(name = "memberId")
  public long memberId;

  @JSONField(name = "giftId")
  public long giftId;

  @JSONField(name = "giftCount")
  public long giftCount;

  @JSONField(name = "amount")
  public long amount;//移动端赠送不用传此字段，商超是1币，但是广播价值是0

  @JSONField(name = "gameId")
  public Long gameId;//满幸运传

  /**
   * 打赏自己的礼物,scheduleId	排期id,必传
   */
  @JSONField(name = "scheduleId")
  public long scheduleId;

  /**
   * 礼物幸运类型0:普通 1:限制次数幸运礼物
   */
  @JSONField(name = "lockType")
  public int lockType;

  public RewardParams(long anchorId, long memberId, long giftId, long giftCount, long amount, Long gameId, long scheduleId) {
    this.anchorId = anchorId;
    this.memberId = memberId;
    this.giftId = giftId;
    this.giftCount = giftCount;
    this.amount = amount;
    this.gameId = gameId == null || gameId == 0 ? null : gameId;
    this.scheduleId = scheduleId;
  }


  /**
   * Overload choice matters here. With an int last argument such as 1, Java picks this constructor
   * and sets lockType. With a long such as 1L, it picks the one above and sets scheduleId instead.
   */
  public RewardParams(long anchorId, long memberId, long giftId, long giftCount, long amount, Long gameId, int lockType) {
    this.anchorId = anchorId;
    this.memberId = memberId;
    this.giftId = giftId;
    this.giftCount = giftCount;
    this.amount = amount;
    this.gameId = gameId == null || gameId == 0 ? null : gameId;
    this.lockType = lockType;
  }


  public RewardParams(long anchorId, long memberId, long giftId, long giftCount, long amount, Long gameId) {
    this.anchorId = anchorId;
    this.memberId = memberId;
    this.giftId = giftId;
    this.giftCount = giftCount;
    this.amount = amount;
    this.gameId = gameId == null || gameId == 0 ? null : gameId;
  }


  /**
   * Leaves memberId at 0, and scheduleId and lockType at 0 as well.
   */
  public RewardParams(long anchorId, long giftId, long giftCount, long amount, Long gameId) {
    this.anchorId = anchorId;
    this.giftId = giftId;
    this.giftCount = giftCount;
    this.amount = amount;
    this.gameId = gameId == null || gameId == 0 ? null : gameId;
  }

}
