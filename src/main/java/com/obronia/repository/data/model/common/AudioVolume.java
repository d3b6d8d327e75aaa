/*
 * Per-user audio level record whose equality and hash use only uid, so a HashSet or map key keeps
 * one entry per user and ignores channelId, vad and volume when matching.
 */
package com.obronia.repository.data.model.common;

import java.util.Objects;

public class AudioVolume {
    public String uid;
    public String channelId;
    public int vad;
    public int volume;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AudioVolume that = (AudioVolume) o;
        return Objects.equals(uid, that.uid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid);
    }
}
