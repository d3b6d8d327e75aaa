/*
 * Slide settings payload. The no-argument constructor sets slideable to 1 and scrollHeight to 0;
 * the one-argument form takes slideable and leaves scrollHeight at its default of 0.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class AppSlideAble {
  @JSONField(name = "slideable")
  public int slideable;

  @JSONField(name = "scrollHeight")
  public int scrollHeight;

  public AppSlideAble() {
    this.slideable = 1;
    this.scrollHeight = 0;
  }

  public AppSlideAble(int slideable) {
    this.slideable = slideable;
  }
}
