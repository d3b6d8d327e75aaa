package com.obronia.repository.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The pdk encoding shared with the server: the UTF-8 bytes are XORed with the key's bytes (the
 * key repeated over the data) and carried as Base64. Used for NIM message ext, room signs and
 * game-zip passwords. Decoding is the same XOR over the Base64-decoded bytes.
 */
public class XCode {

    /**
     * XOR of data with the key repeated; an empty key leaves the data unchanged.
     */
    public static byte[] xCode(byte[] data, String key) {
        // Cloned so the caller's array is never changed.
        byte[] out = data.clone();
        if (TextUtils.isEmpty(key)) {
            return out;
        }
        // The key is counted in UTF-8 bytes. A 5-byte data array with a 2-byte key uses key bytes
        // 0,1,0,1,0.
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < out.length; i++) {
            // XOR undoes itself, so the same call both encodes and decodes.
            out[i] = (byte) (out[i] ^ k[i % k.length]);
        }
        return out;
    }

    /**
     * Encodes text: XOR with the key, then Base64 (no line breaks).
     */
    public static String xCode2B64Str(String org, String key) {
        if (org == null) {
            return "";
        }
        return Base64.encodeToString(xCode(org.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    /**
     * Decodes a Base64 string made by xCode2B64Str back to the original bytes.
     */
    public static byte[] getB64StrOrg(String b64, String key) {
        if (TextUtils.isEmpty(b64)) {
            return new byte[0];
        }
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException.
        return xCode(Base64.decode(b64, Base64.DEFAULT), key);
    }

    /**
     * Decodes a Base64 string made by xCode2B64Str back to the original text.
     */
    public static String getOrg(String b64, String key) {
        // Bytes that are not valid UTF-8 become replacement characters.
        return new String(getB64StrOrg(b64, key), StandardCharsets.UTF_8);
    }
}
