/*
 * Request body that grants or revokes room manager rights, with type set to 1 or 0 from isMgr.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class SetRoomMangerParams {
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "anchorId")
    public long anchorId;
    @JSONField(name = "type")
    public int type;//1：添加为直播间管理员 0：取消直播间管理员
    public SetRoomMangerParams(String userSno, String anchorId, boolean isMgr) {
        // If userSno does not parse, anchorId is skipped too and both stay 0; type is still set
        // from isMgr.
        try {
            this.memberId = Long.parseLong(userSno);
            this.anchorId = Long.parseLong(anchorId);
        } catch (Exception e) {
        }
        this.type = isMgr ? 1 : 0;
    }

  public SetRoomMangerParams(long memberId, long anchorId, boolean isMgr) {
    this.memberId = memberId;
    this.anchorId = anchorId;
    this.type = isMgr ? 1 : 0;
  }
}
