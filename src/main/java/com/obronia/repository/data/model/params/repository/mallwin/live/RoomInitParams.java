/*
 * Builds room init request bodies that always send clientType "2" and encode the room kind as an
 * int.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商超房间初始化请求信息
 */
public class RoomInitParams {

  @JSONField(name = "anchorId")
  public String anchorId;

  @JSONField(name = "scheduleId")
  public String scheduleId;

  @JSONField(name = "roomType")
  public int roomType;

  @JSONField(name = "clientType")
  public String clientType;

  public RoomInitParams(String anchorId) {
    this.anchorId = anchorId;
    this.clientType = "2";
    this.roomType = 0;
  }

  /**
   * isDouZhuRoom true maps to roomType 1 and false to 0, while the one-argument form always uses
   * 0. scheduleId stays null unless the three-argument form is used.
   */
  public RoomInitParams(String anchorId, boolean isDouZhuRoom) {
    this.anchorId = anchorId;
    this.clientType = "2";
    this.roomType = (isDouZhuRoom == true ? 1 : 0);
  }

  public RoomInitParams(String anchorId, String scheduleId, boolean isDouZhuRoom) {
    this.anchorId = anchorId;
    this.clientType = "2";
    this.roomType = (isDouZhuRoom == true ? 1 : 0);
    this.scheduleId = scheduleId;
  }
}
