/*
 * Parameter object carrying one numeric anchorId. The String constructor parses the text, and on a
 * null or non-numeric value anchorId stays 0.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class AnchorIdParams {
  @JSONField(name = "anchorId")
  public long anchorId;

  public AnchorIdParams(long anchorId) {
    this.anchorId = anchorId;
  }

  public AnchorIdParams(String anchorId) {
    try {
      this.anchorId = Long.parseLong(anchorId);
    } catch (Exception ignore) {}
  }
}
