/*
 * Holds a game id and its progress handler for a download request that must wait until game file
 * data is available. Equality and hashing use only the game id, so the handler plays no part in
 * comparisons.
 */
package com.obronia.download.model;

import com.obronia.download.dowload.DownloadProgressHandler;

public class TempDownloadGameInfo {
    public int gameId;
    public DownloadProgressHandler downloadCallBack;

    public TempDownloadGameInfo(int gameId, DownloadProgressHandler downloadCallBack) {
        this.gameId = gameId;
        this.downloadCallBack = downloadCallBack;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TempDownloadGameInfo that = (TempDownloadGameInfo) obj;
        return gameId == that.gameId;
    }

    @Override
    public int hashCode() {
        return gameId;
    }
}
