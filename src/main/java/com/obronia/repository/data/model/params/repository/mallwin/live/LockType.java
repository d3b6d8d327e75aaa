/*
 * Lock kinds, each with a fixed integer code of 2, 3 or 4, which value() returns.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

public enum LockType {

  /**
   * 礼物
   */
  GIFT_LOCK(2),

  /**
   * 语音
   */
  VOICE_LOCK(3),

  /**
   * 投票
   */
  VOTE_LOCK(4);

  private int value;

  LockType(int value) {
    this.value = value;
  }

  public int value() {
    return value;
  }
}
