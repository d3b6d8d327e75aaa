/*
 * Parses a raw template string into its template constant and an unslide flag, and keeps the raw
 * text in value.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Arrays;
import java.util.List;

public class RoomTemplateInfo {

  @JSONField(name = "value")
  public String value;

  @JSONField(name = "isUnSlide")
  public boolean isUnSlide;

  @JSONField(name = "roomTemplate")
  public RoomTemplate roomTemplate;
  public RoomTemplateInfo(String valueStr) {
    this.value = valueStr;
    if (TextUtils.isEmpty(valueStr)) {
      return;
    }
    // Splits the text into tokens on "_". "fishing_unslide" gives FISHING with isUnSlide true.
    // "unslide_fishing" gives a null template, since only the first token is looked up. A string
    // made only of underscores splits to an empty list, which the size check catches.
    List<String> subValueStrList = Arrays.asList(valueStr.split("_"));

    if (subValueStrList == null || subValueStrList.size() <= 0) {
      return;
    }

    this.isUnSlide = subValueStrList.contains("unslide");
    this.roomTemplate = RoomTemplate.getSupportRoomTemplate(subValueStrList.get(0));
  }

  public RoomTemplate getRoomTemplate() {
    return roomTemplate;
  }
}
