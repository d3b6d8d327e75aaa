/*
 * Request body that sets the pinned message in an anchor's room.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class SetTopMsgParams {
  /**
   * 主播会员id
   */
  @JSONField(name =  "anchorId")
  public long anchorId;
  /**
   * 操作人的会员ID
   */
  @JSONField(name = "memberId")
  public long memberId;
  /**
   * 更新置顶二次确认
   */
  @JSONField(name = "uuid")
  public String uuid;
  /**
   * 置顶信息
   */
  @JSONField(name = "msg")
  public String msg;

  @JSONField(name = "imUuid")
  public String imUUid;

  /**
   * The arguments come as anchorId, msg, uuid, memberId, imUUid, which differs from the field
   * order. imUUid is serialized under the key imUuid.
   */
  public SetTopMsgParams(long anchorId, String msg, String uuid, long memberId, String imUUid) {
    this.anchorId = anchorId;
    this.msg = msg;
    this.uuid = uuid;
    this.memberId = memberId;
    this.imUUid = imUUid;
  }
}
