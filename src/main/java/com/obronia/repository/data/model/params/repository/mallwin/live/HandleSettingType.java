/*
 * Moderation action codes. Each constant carries a fixed integer from 1 to 9 in declaration order,
 * which value() returns.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

public enum HandleSettingType {

  /**
   * 踢出直播间
   */
  KIT_OUT(1),

  /**
   * 永久拉黑用户
   */
  FORBID(2),

  /**
   * 个人禁言
   */
  MUTE(3),

  /**
   * 全体禁言
   */
  ROOM_MUTE(4),

  /**
   * 禁止直播
   */
  FORBID_LIVE(5),

  /**
   * 取消评论
   */
  FORBID_COMMENT(6),

  /**
   * 禁止发帖
   */
  FORBID_POST(7),

  /**
   * 强制结束直播
   */
  FORCED_END(8),

  /**
   * 禁止私聊
   */
  FORBID_PRIVATE_CHAT(9);

  private int value;

  HandleSettingType(int value) {
    this.value = value;
  }

  public int value() {
    return value;
  }
}
