/*
 * Maps an integer mode code to a streaming mode and tells whether a mode is CDN-based.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

public enum LiveMode {
    RTC,
    CDN,
    CDN_DIRECT,
    ZEGO_L3;

    public static boolean isCDN(LiveMode liveMode) {
        // True only for CDN and CDN_DIRECT; null or any other mode gives false.
        return liveMode == CDN || liveMode == CDN_DIRECT;
    }

    public static LiveMode getLiveMode(int liveMode) {
        LiveMode returnLiveMode;
        // Codes 2, 3 and 4 pick CDN, CDN_DIRECT and ZEGO_L3; every other code, including 0, 1 and
        // negatives, falls back to RTC.
        switch (liveMode) {
            case 2://网易云
                returnLiveMode = CDN;
                break;
            case 3://网易云(直连)
                returnLiveMode = CDN_DIRECT;
                break;
            case 4:
                returnLiveMode = ZEGO_L3;
                break;
            default:
                returnLiveMode = RTC;
                break;
        }
        return returnLiveMode;
    }
}
