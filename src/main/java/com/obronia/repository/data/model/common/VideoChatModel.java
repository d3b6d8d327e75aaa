/*
 * Lists video chat modes. getSmalls returns every mode except NONE as a fixed-size list.
 */
package com.obronia.repository.data.model.common;

import java.util.Arrays;
import java.util.List;

public enum VideoChatModel {
    NONE,
    FLOATING,
    BARRAGE,
    MULTIPLE_SCREEN;

    public static List<VideoChatModel> getSmalls() {
        return Arrays.asList(FLOATING, BARRAGE, MULTIPLE_SCREEN);
    }
}
