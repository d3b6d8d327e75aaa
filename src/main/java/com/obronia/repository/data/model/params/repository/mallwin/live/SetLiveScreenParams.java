/*
 * Request body carrying the video dimensions and the screen dimensions.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class SetLiveScreenParams {
  @JSONField(name = "videoHeight")
  public int videoHeight;
  @JSONField(name = "videoWidth")
  public int videoWidth;

  @JSONField(name = "screenHeight")
  public int screenHeight;

  @JSONField(name = "screenWidth")
  public int screenWidth;

  /**
   * The arguments put width before height for each pair, while the fields list height first, so
   * check the argument order at each call.
   */
  public SetLiveScreenParams(int videoWidth, int videoHeight, int screenWidth, int screenHeight) {
    this.videoHeight = videoHeight;
    this.videoWidth = videoWidth;
    this.screenHeight = screenHeight;
    this.screenWidth = screenWidth;
  }
}
