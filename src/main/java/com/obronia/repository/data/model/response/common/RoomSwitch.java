/*
 * Room switches stored as single bits; get returns every switch whose bit is set in the given
 * mask, in declaration order.
 */
package com.obronia.repository.data.model.response.common;

import java.util.ArrayList;
import java.util.List;

public enum RoomSwitch {
    VIDEO_LOCK(0x00000001),//直播间拍照/录像锁定开关
    PASSWORD_LOCK(0x00000002),//直播间进入密码锁定开关
    VIDEO_CONNECT(0x00000004);//直播间视频连麦开关


    private final int value;

    RoomSwitch(int bit) {
        this.value = bit;
    }


    public static List<RoomSwitch> get(long value) {
        List<RoomSwitch> list = new ArrayList<>();
        for (RoomSwitch tempValue : values()) {
            // For value 5 (binary 101) this keeps VIDEO_LOCK and VIDEO_CONNECT, and value 0 gives
            // an empty list.
            if (tempValue.value == (tempValue.value & value)) {
                list.add(tempValue);
            }
        }
        return list;
    }
}
