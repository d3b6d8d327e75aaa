/*
 * Chooses a streaming SDK from an integer code: 1 gives AGORA, and any other value, including 0
 * and -1, gives ZEGO.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

public enum LiveSDKFactory {
    AGORA,
    ZEGO;

    public static LiveSDKFactory get(int liveMode) {
        LiveSDKFactory returnLiveMode;
        switch (liveMode) {
            case 1:
                returnLiveMode = AGORA;
                break;
            default:
                returnLiveMode = ZEGO;
                break;
        }
        return returnLiveMode;
    }
}
