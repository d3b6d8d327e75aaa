/*
 * Maps the room source codes 1, 2, 3 and 6 to constants.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

public enum RoomSourceType {
  USER(1),
  /**
   * 官频
   */
  OFFICIAL(2),
  LIVE_V(3),

  /**
   * 官方赛事
   */
  SCHEDULE(6);

  private final int value;

  RoomSourceType(int value) {
    this.value = value;
  }

  public int value() {
    return this.value;
  }

  /**
   * Searches the constants in order. Any code without a match, such as 0, 4 or 5, falls back to
   * USER rather than null.
   */
  public static RoomSourceType get(int sourceType) {
    RoomSourceType sourceTypeTmp = USER;
    for (RoomSourceType t : RoomSourceType.values()) {
      if (t.value == sourceType) {
        sourceTypeTmp = t;
        break;
      }
    }
    return sourceTypeTmp;
  }

}
