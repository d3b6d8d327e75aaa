/*
 * Builds device identifiers from Android system sources. getDeviceId prefers the telephony id and
 * otherwise returns a UUID derived from the Android id. getUUID combines the hash codes of both
 * ids into one UUID string.
 */
package com.obronia.repository.data.member;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obronia.repository.RepositoryComponent;

import java.util.UUID;

public interface IDUtils {

    static String getDeviceId() {
        try {
            // The telephony device id is read only up to Android P; on newer releases this branch
            // is skipped and a UUID derived from the Android id is returned.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                TelephonyManager telephonyManager = (TelephonyManager) RepositoryComponent.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                return telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            // Any exception here falls through to the UUID derived from the Android id below.
            e.printStackTrace();
        }
        //无法取得设备号时用由Android id派生的uuid替代
        return UUID.nameUUIDFromBytes(String.valueOf(getAndroidId()).getBytes()).toString();
    }

    static String getAndroidId() {
        try {
            return Settings.Secure.getString(RepositoryComponent.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // A random UUID differs on every call, so a failed read gives no stable id.
            return UUID.randomUUID().toString();
        }
    }

    //由上述两者的hash值组合成一个UUID
    static String getUUID() {
        try {
            String androidId = getAndroidId();
            String deviceId = getDeviceId() == null ? "null" : getDeviceId();
            // The Android id hash, widened to long, supplies the high 64 bits, and the device id
            // hash shifted left 32 and ORed with itself supplies the low 64 bits.
            UUID uuid = new UUID(androidId.hashCode(), ((long) deviceId.hashCode() << 32) | deviceId.hashCode());
            return uuid.toString();
        } catch (Exception e) {
            return "null";
        }
    }
}
