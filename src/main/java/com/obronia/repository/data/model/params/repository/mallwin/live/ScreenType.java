/*
 * Two orientation constants with the int codes 0 and 1.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import android.content.res.Configuration;
import android.content.res.Resources;

public enum ScreenType {
  /**
   * 横屏
   */
  LANDSCAPE(0),
  /**
   * 竖屏
   */
  PORTRAIT(1);

  private int value;

  ScreenType(int value) {
    this.value = value;
  }

  public int value() {
    return this.value;
  }

  /**
   * Any orientation other than landscape, undefined included, counts as PORTRAIT.
   */
  public static ScreenType getScreenType(Resources resources) {
    int orientation = resources.getConfiguration().orientation;
    return orientation == Configuration.ORIENTATION_LANDSCAPE ? LANDSCAPE : PORTRAIT;
  }

  /**
   * Only code 0 gives LANDSCAPE; 1 and every other value give PORTRAIT.
   */
  public static ScreenType getScreenType(int type) {
    return type == LANDSCAPE.value ? LANDSCAPE : PORTRAIT;
  }

}
