/*
 * Request body pairing a numeric anchor id with a password string, both copied as given into the
 * fields fastjson serializes.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class PwdVerificationParams {
  @JSONField(name = "anchorId")
  public long anchorId;

  @JSONField(name = "pwd")
  public String pwd;

  public PwdVerificationParams(long anchorId, String pwd) {
    this.anchorId = anchorId;
    this.pwd = pwd;
  }
}
