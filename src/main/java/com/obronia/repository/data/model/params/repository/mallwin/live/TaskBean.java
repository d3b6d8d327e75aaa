/*
 * Data holder for a live activity reminder, with activity and anchor ids, a wait length in seconds
 * and two flags. It has only the default constructor, so fastjson fills it field by field.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class TaskBean {

  /**
   * 直播活动ID
   */
  @JSONField(name = "activityId")
  public int activityId;

  /**
   * 拒绝了二次提醒,当前活动结束后,不管返回什么都会再次提示
   */
  @JSONField(name = "cancelOutInterval")
  public boolean cancelOutInterval;

  /**
   * 活动是否正在直播中
   */
  @JSONField(name = "isDismiss")
  public boolean isDismiss;

  /**
   * 需要等待时间
   */
  @JSONField(name = "second")
  public long second;

  /**
   * 主播ID
   */
  @JSONField(name = "anchorId")
  public String anchorId;
}
