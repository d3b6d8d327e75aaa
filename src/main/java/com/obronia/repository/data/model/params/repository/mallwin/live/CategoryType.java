/*
 * Maps category constants to their wire strings and back. One lookup falls back to VIDEO_AUDIO
 * when nothing matches; the other returns null.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

public enum CategoryType {

  /**
   * 视频、语聊
   */
  VIDEO_AUDIO("video"),

  /**
   * 单音频
   */
  SINGLE_AUDIO("voice"),

  /**
   * 录屏
   */
  SCREEN_RECORD("recording");

  private final String value;

  CategoryType(String value) {
    this.value = value;
  }

  public String value() {
    return value;
  }

  
  /**
   * Unmatched or null input returns VIDEO_AUDIO. For example, "voice" gives SINGLE_AUDIO but
   * "audio" gives VIDEO_AUDIO, because matching is exact and case-sensitive.
   */
  public static CategoryType getDefault(String value) {
    CategoryType categoryType = VIDEO_AUDIO;
    for (CategoryType temp : CategoryType.values()) {
      if (temp.value.equals(value)) {
        categoryType = temp;
        break;
      }
    }
    return categoryType;
  }
  
  /**
   * Uses the same exact match as getDefault but returns null when nothing matches, so callers must
   * check the result.
   */
  public static CategoryType get(String value) {
    CategoryType categoryType = null;
    for (CategoryType temp : CategoryType.values()) {
      if (temp.value.equals(value)) {
        categoryType = temp;
        break;
      }
    }
    return categoryType;
  }
}
