/*
 * Request body to apply for voice in an anchor's room, with optional vendor and game codes.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class VoiceApplyParams {

  @JSONField(name = "anchorId")
  public long anchorId;

  @JSONField(name = "scheduleId")
  public long scheduleId;

  @JSONField(name = "vendorCode")
  public String vendorCode;

  @JSONField(name = "gameCode")
  public String gameCode;

  public VoiceApplyParams() {
  }

  public VoiceApplyParams(String anchorId, String scheduleId) {
    try {
      this.anchorId = Long.parseLong(anchorId);
      this.scheduleId = Long.parseLong(scheduleId);
    } catch (Exception e) {

    }

  }

  public VoiceApplyParams(String anchorId, String scheduleId, String vendorCode, String gameCode) {
    this.vendorCode = vendorCode;
    this.gameCode = gameCode;
    // The codes are stored before parsing, so they survive a parse failure. A bad anchorId leaves
    // both ids at 0, and a bad scheduleId keeps the anchorId already parsed.
    try {
      this.anchorId = Long.parseLong(anchorId);
      this.scheduleId = Long.parseLong(scheduleId);
    } catch (Exception e) {

    }
  }
}
