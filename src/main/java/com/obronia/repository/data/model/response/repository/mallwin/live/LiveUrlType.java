/*
 * Maps four stream-quality levels to the JSON key of their pull URL and resolves a key back to its
 * level.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

public enum LiveUrlType {

    SD("sdPullUrl"),//标清
    HIGH("highPullUrl"),//高清
    HD("hdPullUrl"),//超清
    ORIGIN("originPullUrl");//原画

    private final String key;

    public String getKey() {
        return key;
    }

    LiveUrlType(String key) {
        this.key = key;
    }

    public static LiveUrlType getLiveUrlType(String key) {
        // ORIGIN is the fallback, so a null or unknown key returns ORIGIN; equals is called on the
        // constant's key, so a null argument does not throw.
        LiveUrlType liveUrlType = LiveUrlType.ORIGIN;
        for (LiveUrlType temp : LiveUrlType.values()) {
            if (temp.key.equals(key)) {
                liveUrlType = temp;
                break;
            }
        }
        return liveUrlType;
    }
}
