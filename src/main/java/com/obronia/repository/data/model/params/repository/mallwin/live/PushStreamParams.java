/*
 * Builds the request body for a stream push call. It pairs an anchor id with a vendor code and a
 * room type string, and the nested enum maps each vendor constant to the int stored in type.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class PushStreamParams {
  @JSONField(name = "type")
  public int type;

  @JSONField(name = "anchorId")
  public String anchorId;

  @JSONField(name = "roomType")
  public String roomType;//0普通 ，1:比赛房

  public PushStreamParams(PushStreamParams.Type type, String anchorId) {
    this.type = type.value();
    this.anchorId = anchorId;
    roomType = "0";
  }

  /**
   * isDouZhu true gives roomType "1" and false gives "0", the same value the two-argument
   * constructor always sets.
   */
  public PushStreamParams(PushStreamParams.Type type, String anchorId, boolean isDouZhu) {
    this.type = type.value();
    this.anchorId = anchorId;
    roomType = (isDouZhu == true ? "1" : "0");
  }

  public enum Type{
    ZEGO(0),
    AGORA(1),
    JOCLOUD(2);

    private final int value;

    Type(int value) {
      this.value = value;
    }

    public int value() {
      return this.value;
    }
  }
}
