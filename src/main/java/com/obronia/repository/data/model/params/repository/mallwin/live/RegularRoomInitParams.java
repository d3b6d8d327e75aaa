/*
 * Request body that initialises a room from a game id and a table id, with the client type sent as
 * a string.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class RegularRoomInitParams {

  @JSONField(name = "gameId")
  public String gameId;

  @JSONField(name = "tableId")
  public String tableId;

  @JSONField(name = "clientType")
  public String clientType;

  public RegularRoomInitParams(String gameId, String tableId) {
    this.gameId = gameId;
    this.tableId = tableId;
    /* 客户端 类型 1：PC；2：安卓；3：苹果；4：H5；5：商超；*/
    clientType = "2";
  }

  /**
   * Use this overload for any client other than Android, since the two-argument form always sends
   * "2".
   */
  public RegularRoomInitParams(String gameId, String tableId, String clientType) {
    this.gameId = gameId;
    this.tableId = tableId;
    this.clientType = clientType;
  }
}
