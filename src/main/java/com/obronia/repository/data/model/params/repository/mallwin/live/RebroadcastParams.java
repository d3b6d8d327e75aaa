/*
 * Request body holding a client type code and an obsUuid string, both copied as given into the
 * JSON-mapped fields.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class RebroadcastParams {
  @JSONField(name = "clientType")
  public int clientType;
  @JSONField(name = "obsUuid")
  public String obsUuid;

  public RebroadcastParams(int clientType, String obsUuid) {
    this.clientType = clientType;
    this.obsUuid = obsUuid;
  }
}
