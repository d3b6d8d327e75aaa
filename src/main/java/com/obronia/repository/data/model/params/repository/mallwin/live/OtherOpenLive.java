/*
 * Alternative ways of opening a live room, each pairing a key string with an integer code, plus a
 * lookup that matches by substring.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import android.text.TextUtils;

public enum OtherOpenLive {

  //obs开播
  OBS("obsopenlive", 4),

  //app辅助开房
  APP_HELP("appopenlive", 5);

  private final String key;

  private final int value;

  OtherOpenLive(String key, int value) {
    this.key = key;
    this.value = value;
  }

  public String key() {
    return key;
  }

  public int value() {
    return value;
  }

  
  public static OtherOpenLive get(String result) {
    OtherOpenLive returnValue = null;
    if (!TextUtils.isEmpty(result)) {
      for (OtherOpenLive otherOpenLive : OtherOpenLive.values()) {
        // The match is a substring test checked in declaration order, so "x_obsopenlive" yields
        // OBS. Null or empty input, or input with no match, returns null.
        if (result.contains(otherOpenLive.key())) {
          returnValue = otherOpenLive;
          break;
        }
      }
    }
    return returnValue;
  }
}
