/*
 * Names the room template kinds by their string codes and offers predicates over them. The String
 * overloads parse raw template text through RoomTemplateInfo, where the first underscore-separated
 * token picks the constant, so "fishing_unslide" still counts as fishing. The enum overloads
 * compare constants directly. getSupportRoomTemplate does the exact string lookup that
 * RoomTemplateInfo depends on.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

public enum RoomTemplate {
  DEFAULT("default"),
  FISHING("fishing"),
  FISHING_PK("fishingpk"),
  FLYING("flightchess"),
  MY_DZ("mydz"),
  MGP("mgp"),
  SIMPLE("simple"),//简洁版
  HARD("hard"),//狂暴版
  LOTTERY("lottery"),//开奖直播
  SPORTS("sports")//体育直播模板;
  ;
  private final String value;

  RoomTemplate(String value) {
    this.value = value;
  }

  public String value() {
    return this.value;
  }

  /**
   * Only DEFAULT, FLYING and MY_DZ return true; null and every other template return false.
   */
  public static boolean isSupportSwitch(RoomTemplate roomTemplate) {
    return roomTemplate == DEFAULT || roomTemplate == FLYING || roomTemplate == MY_DZ;
  }

  /**
   * getSupportRoomTemplateInfo always builds a new object, so the result is never null. An empty
   * or unknown string leaves its roomTemplate null, and the answer is false.
   */
  public static boolean isFishing(String templateStr) {
    RoomTemplateInfo blockInfo = getSupportRoomTemplateInfo(templateStr);
    return blockInfo.getRoomTemplate() == FISHING || blockInfo.getRoomTemplate() == FISHING_PK;
  }

  public static boolean isFishing(RoomTemplate roomTemplate) {
    return roomTemplate == FISHING || roomTemplate == FISHING_PK;
  }

  /**
   * Compares string codes rather than identity. Because the codes are unique, only MGP matches,
   * and null returns false before any dereference.
   */
  public static boolean isMgp(RoomTemplate roomTemplate) {
    if (roomTemplate == null) {
      return false;
    }
    return MGP.value.equals(roomTemplate.value);
  }

  public static boolean isFlying(RoomTemplate roomTemplate) {
    return roomTemplate == FLYING;
  }

  public static boolean isFlying(String templateStr) {
    RoomTemplateInfo blockInfo = getSupportRoomTemplateInfo(templateStr);
    return blockInfo.getRoomTemplate() == FLYING;
  }

  public static boolean isMyDz(RoomTemplate roomTemplate) {
    return roomTemplate == MY_DZ;
  }

  public static boolean isMyDz(String templateStr) {
    RoomTemplateInfo blockInfo = getSupportRoomTemplateInfo(templateStr);
    return blockInfo.getRoomTemplate() == MY_DZ;
  }

  /**
   * Every template except FISHING and FISHING_PK allows scrolling, and that includes null.
   */
  public static boolean allowScroll(RoomTemplate roomTemplate) {
    return !isFishing(roomTemplate);
  }

  public static boolean isSimple(RoomTemplate roomTemplate) {
    return roomTemplate == SIMPLE;
  }

  public static boolean isHard(RoomTemplate roomTemplate) {
    return roomTemplate == HARD;
  }

  public static boolean isLottery(String templateStr) {
    RoomTemplateInfo blockInfo = getSupportRoomTemplateInfo(templateStr);
    return blockInfo.getRoomTemplate() == LOTTERY;
  }

  public static boolean isLottery(RoomTemplate roomTemplate) {
    return roomTemplate == LOTTERY;
  }

  public static boolean isSports(String templateStr) {
    RoomTemplateInfo blockInfo = getSupportRoomTemplateInfo(templateStr);
    return blockInfo.getRoomTemplate() == SPORTS;
  }

  public static boolean isSports(RoomTemplate roomTemplate) {
    return roomTemplate == SPORTS;
  }

  /**
   * Exact, case-sensitive match on the code. null, or an unmatched string such as "Default",
   * returns null.
   */
  public static RoomTemplate getSupportRoomTemplate(String templateStr) {
    RoomTemplate returnTemplate = null;
    for (RoomTemplate template : RoomTemplate.values()) {
      if (template.value.equals(templateStr)) {
        returnTemplate = template;
        break;
      }
    }
    return returnTemplate;
  }

  public static RoomTemplateInfo getSupportRoomTemplateInfo(String valueStr) {
    return new RoomTemplateInfo(valueStr);
  }
}
