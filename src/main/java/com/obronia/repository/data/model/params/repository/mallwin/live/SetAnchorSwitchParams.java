/*
 * Request body with an on/off state and a switch type. The type is copied from the value field of
 * the AnchorLiveStatus passed in, so that argument must not be null.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 马甲的告知与接送锁的开关
 */
public class SetAnchorSwitchParams {

  @JSONField(name = "state")
  public boolean state;
  //type  0-告知开关 1-接送礼锁开关

  @JSONField(name = "type")
  public long type;

  public SetAnchorSwitchParams(boolean state, AnchorLiveStatus anchorLiveStatus) {
    this.state = state;
    this.type = anchorLiveStatus.value;
  }
}
