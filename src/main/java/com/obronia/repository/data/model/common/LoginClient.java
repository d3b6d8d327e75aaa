/*
 * Maps a service ID prefix to its LoginClient constant, falling back to MALLWIN; getCurrent
 * applies this to the serviceId from AppConfigManager's config.
 */
package com.obronia.repository.data.model.common;

import com.obronia.repository.util.AppConfigManager;

/**
 * 登录的客户端
 */
public enum LoginClient {
    MOREWIN("1000"),
    MALLWIN("3000"),
    MAXLIVE("4000");

    public final String serverId;

    LoginClient(String pServerId) {
        this.serverId = pServerId;
    }

    /**
     * Tests prefixes in declaration order and returns the first match: "1000123" gives MOREWIN,
     * while "2000" falls back to MALLWIN. A null argument throws NullPointerException.
     */
    public static LoginClient get(String pServerId) {
        for (LoginClient foregroundApp : values()) {
            if (pServerId.startsWith(foregroundApp.serverId)) {
                return foregroundApp;
            }

        }

        return MALLWIN;
    }

    public static LoginClient getCurrent() {
        return LoginClient.get(AppConfigManager.get().serviceId);
    }


}
