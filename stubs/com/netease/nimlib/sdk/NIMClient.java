// Stand-in for NetEase NIM com.netease.nimlib.sdk.NIMClient: NetEase's chat servers cannot be had, so the
// services are an in-process implementation (see Services): login checks only that an account and
// token are given, and a chat-room message sent to an entered room goes to the room's other members only:
// the app's own sends reach no one, and one sent while another account is logged in reaches the app's
// receive observers.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    /** The options need no server here; a given login is done at once. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) {
            Services.AUTH.login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        Object service = Services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("Not a NIM service: " + clazz.getName());
        }
        return (T) service;
    }
}
