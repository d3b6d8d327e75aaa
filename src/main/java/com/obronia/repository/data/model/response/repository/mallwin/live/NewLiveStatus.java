/*
 * Int codes for live status, kept in source only; the IntDef lets lint check that annotated ints
 * use these nine named values.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(flag = true, value = {
        NewLiveStatus.Normal
        , NewLiveStatus.ReStart
        , NewLiveStatus.Forbid
        , NewLiveStatus.GameNotEnd
        , NewLiveStatus.OTHER_Error_APP_ReStart
        , NewLiveStatus.APP_Error_OTHER_ReStart
        , NewLiveStatus.OTHER_APP_LIVING
        , NewLiveStatus.OTHER_OBS_LIVING
        , NewLiveStatus.OTHER_REGULAR_ROOM
})
@Retention(RetentionPolicy.SOURCE)
public @interface NewLiveStatus {
    int Normal = 0;
    int ReStart = 1;
    int Forbid = 2;
    int GameNotEnd = 3;
    int OTHER_Error_APP_ReStart = 4;
    int APP_Error_OTHER_ReStart = 5;
    int OTHER_OBS_LIVING = 6;
    int OTHER_APP_LIVING = 7;
    // 普通房间内还有线上直播
    int OTHER_REGULAR_ROOM = 8;
}
