/*
 * Marks whether an audio level reading belongs to the local user or a remote one.
 */
package com.obronia.repository.data.model.common;

public enum AudioVolumeType {
    LOCAL,  // 0 本地
    REMOTE;

}
