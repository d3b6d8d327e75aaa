/*
 * Request body for a reward ranking list query. The three constructors add memberId and then
 * scheduleId to the anchor id and the limit, and any field left out stays null, which fastjson
 * omits by default.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardRankListParams {

  /**
   * 主播ID
   */
  @JSONField(name = "anchorId")
  public String anchorId;

  /**
   * 排期ID
   */
  @JSONField(name = "scheduleId")
  public String scheduleId;

  /**
   * 会员id(登录用户必传，否则查询会员所属俱乐部排行榜会判断异常)
   */
  @JSONField(name = "memberId")
  public String memberId;


  /**
   * 粉丝数记录
   */
  @JSONField(name = "limit")
  public int limit;


  /**
   * For a logged-in user, pick an overload that takes memberId, as that field's comment requires.
   */
  public RewardRankListParams(String anchorId, int limit) {
    this.anchorId = anchorId;
    this.limit = limit;
  }

  public RewardRankListParams(String anchorId, String memberId, int limit) {
    this.anchorId = anchorId;
    this.memberId = memberId;
    this.limit = limit;
  }

  public RewardRankListParams(String anchorId, String memberId, String scheduleId, int limit) {
    this.anchorId = anchorId;
    this.memberId = memberId;
    this.scheduleId = scheduleId;
    this.limit = limit;
  }
}
