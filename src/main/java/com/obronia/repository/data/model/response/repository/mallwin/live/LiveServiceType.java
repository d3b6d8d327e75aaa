/*
 * Two constants naming how a stream is served: RTMP or SDK.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

public enum LiveServiceType {
    RTMP,
    SDK,
}
