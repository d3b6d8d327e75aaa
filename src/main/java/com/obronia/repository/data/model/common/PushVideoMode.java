/*
 * Five push stream quality levels, each resolving to the fixed resolution, bitrate and frame rate
 * listed in the table below.
 */
package com.obronia.repository.data.model.common;

public enum PushVideoMode {
//    流畅，高（高清），极清，2M蓝光，4M蓝光
//    分辨率  码率   帧率
//    270*480     600  24
//    360*640     900  24
//    540*960     1800 24
//    720*1280    2400 24
//    720*1280    3000 30

    FLUENCY,  // 流畅
    HIGHQULITY,// 高清
    SUPERQULITY,//极清
    BLUERAY_2M,//蓝光
    BLUERAY_4M;//蓝光

    private PushVideoInfo pushVideoInfo;

    /**
     * Builds the profile on the first call and caches it on the constant, so later calls return
     * the same PushVideoInfo object and changes to its public fields affect every caller.
     */
    public PushVideoInfo getPushVideoInfo() {
        if (pushVideoInfo == null) {
            switch (this) {
                case FLUENCY:
                    pushVideoInfo = new PushVideoInfo(270, 480, 600, 24);
                    break;
                case HIGHQULITY:
                    pushVideoInfo = new PushVideoInfo(360, 640, 900, 24);
                    break;
                case SUPERQULITY:
                    pushVideoInfo = new PushVideoInfo(540, 960, 1800, 24);
                    break;
                case BLUERAY_2M:
                    pushVideoInfo = new PushVideoInfo(720, 1280, 2400, 24);
                    break;
                case BLUERAY_4M:
                    pushVideoInfo = new PushVideoInfo(720, 1280, 3000, 30);
                    break;
                default:
                    pushVideoInfo = new PushVideoInfo(540, 960, 1800, 24);
                    break;
            }
        }

        return pushVideoInfo;
    }


    /**
     * Matches kbps exactly and returns the first mode in declaration order, so 2400 gives
     * BLUERAY_2M; any unmatched value, such as 2000, falls back to SUPERQULITY.
     */
    public static PushVideoMode fromValueGetMode(long kbps) {
        PushVideoMode[] pushVideoModes = PushVideoMode.values();

        for (PushVideoMode pushVideoMode : pushVideoModes) {
            if (pushVideoMode.getPushVideoInfo().kbps == kbps) {
                return pushVideoMode;
            }
        }
        return PushVideoMode.SUPERQULITY;
    }
}
