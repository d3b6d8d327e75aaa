/*
 * Anchor live-state flags, each stored as a bit in one long, with a decoder that splits a combined
 * value back into its flags.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import java.util.ArrayList;
import java.util.List;

public enum AnchorLiveStatus {
  LEAVE(1),               //离开
  CLOSE_CAMERA(2);        //关闭视频

  public long value;

  AnchorLiveStatus(long value) {
    this.value = value;
  }

  public static List<AnchorLiveStatus> getAnchorLiveStatus(long value) {
    List<AnchorLiveStatus> list = new ArrayList<>();
    for (AnchorLiveStatus temp : AnchorLiveStatus.values()) {
      // A flag is included when all of its bits are set in value. For example, 3 yields LEAVE and
      // CLOSE_CAMERA, 2 yields only CLOSE_CAMERA, and 0 yields an empty list.
      if (temp.value == (temp.value & value)) {
        list.add(temp);
      }
    }
    return list;
  }
}
