/*
 * Maps integer room state codes to constants; get returns the constant whose value equals the
 * argument, or null for an unlisted code such as 2.
 */
package com.obronia.repository.data.model.response.common;

public enum RoomState {
    NONE(0),
    LIVING(1),
    MATCH_END(6),
    UPDATE_VERSION(8),;

    private final int value;

    RoomState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public static RoomState get(int value) {
        RoomState returnState = null;
        for (RoomState tempValue : values()) {
            if (tempValue.value == value) {
                returnState = tempValue;
            }
        }
        return returnState;
    }
}
