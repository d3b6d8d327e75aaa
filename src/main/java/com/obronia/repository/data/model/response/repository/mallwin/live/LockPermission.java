/*
 * Decodes a bit mask into the lock flags it contains, each constant owning one power-of-two bit.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *  锁定
 * </pre>
 */
public enum LockPermission {
    GIFT(1),
    PASSWORD(2),
    OBS_NOT_OPEN(4),
    ANDROID_NOT_OPEN(8),
    IOS_NOT_OPEN(16),
    MIC_W_LOCK(32),
    MIC_W_LOCK_MUST_OPEN(64),
    CAN_OPEN_PK(128);
    public int value;
    LockPermission(int value) {
        this.value = value;
    }
    public static List<LockPermission> getLockPermission(int lockValue) {
        List<LockPermission> lockPermissions = new ArrayList<>();
        for (LockPermission lock : LockPermission.values()) {
            // A flag is kept when all of its bits are set: mask 5 gives GIFT and OBS_NOT_OPEN, 0
            // gives an empty list and -1 gives all eight.
            if (lock.value == (lock.value & lockValue)) {
                lockPermissions.add(lock);
            }
        }
        return lockPermissions;
    }
}
