/*
 * Request body for checking entry to an anchor's room, with an optional schedule id and password.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class VerifyJoinParams {

  @JSONField(name = "anchorId")
  public String anchorId;

  @JSONField(name = "scheduleId")
  public String scheduleId;

  @JSONField(name = "pwd")
  public String pwd;

  /**
   * Lets fastjson or a caller fill the fields one by one. Each longer constructor adds the next
   * field and leaves the rest null.
   */
  public VerifyJoinParams() {
  }

  public VerifyJoinParams(String anchorId) {
    this.anchorId = anchorId;
  }

  public VerifyJoinParams(String anchorId, String scheduleId) {
    this.anchorId = anchorId;
    this.scheduleId = scheduleId;
  }

  public VerifyJoinParams(String anchorId, String scheduleId, String pwd) {
    this.anchorId = anchorId;
    this.scheduleId = scheduleId;
    this.pwd = pwd;
  }
}
