/*
 * Static checks on download state and versions: whether a game's or a vendor's public package has
 * a completed download record, and a dotted version comparison used to decide re-downloads.
 * downloadGamePublic re-runs the public package refresh from the cached file list when a vendor's
 * package is missing.
 */
package com.obronia.download.util;

import android.text.TextUtils;

import com.obronia.repository.data.livedata.AppGameFileLiveData;
import com.obronia.repository.data.model.common.DownloadInfo;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;

import java.util.List;

/**
 * 判断是否需要下载
 */
public class DownLoadUtils {

    /**
     * 判断游戏是否已下载
     */
    public static boolean isDownloadGame(int gameId) {
        // Negative ids are rejected, but zero still goes to the lookup.
        if (gameId < 0) return false;

        DownloadInfo downloadInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(gameId);
        if (downloadInfo != null && downloadInfo.isDownLoad()) {
            return true;
        }
        return false;
    }

    /**
     * 判断游戏是否已下载
     */
    public static boolean isDownloadGame(String gameId) {
        if (TextUtils.isEmpty(gameId)) return false;

        // gameId must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException.
        DownloadInfo downloadInfo = AppGameFileLiveData.INSTANCE.getDownLoadInfo(Integer.parseInt(gameId));
        if (downloadInfo != null && downloadInfo.isDownLoad()) {
            return true;
        }
        return false;
    }

    /**
     * 判断公共文件是否已下载
     */
    public static boolean isDownloadPublicFile(String vendorCode) {
        if (TextUtils.isEmpty(vendorCode)) return false;

        DownloadInfo downloadInfo = AppGameFileLiveData.INSTANCE.getPublicDownloadInfo(vendorCode);
        if (downloadInfo != null && downloadInfo.isDownLoad()) {
            return true;
        }
        return false;
    }

    public static void downloadGamePublic(String vendorCode) {
        if (DownLoadUtils.isDownloadPublicFile(vendorCode)) {
            return;
        }
        // The whole cached list is refreshed, not just this vendor's entry. An empty or missing
        // list does nothing.
        List<AppGameFileModel> appGameFileModelList = AppGameFileLiveData.INSTANCE.getLiveData().getValue();
        if (appGameFileModelList != null && !appGameFileModelList.isEmpty()) {
            GameFileUtils.updateAppGameFiles(appGameFileModelList);
        }
    }

    /**
     * 是否是新版本
     */
    public static boolean isNewVersion(String oldVersion, String newVersion) {
        // Returns true only when newVersion is strictly greater, and empty input on either side
        // returns false. Missing trailing parts count as "0", so "1.0" against "1" is equal and
        // returns false. "1.2" against "1.10" compares "2" with "10" and returns true.
        if (TextUtils.isEmpty(newVersion)) return false;
        if (TextUtils.isEmpty(oldVersion)) return false;
        String[] oldParts = oldVersion.split("\\.");
        String[] newParts = newVersion.split("\\.");
        for (int i = 0; i < Math.max(oldParts.length, newParts.length); i++) {
            String oldPart = i < oldParts.length ? oldParts[i] : "0";
            String newPart = i < newParts.length ? newParts[i] : "0";
            int result = compareVersionPart(oldPart, newPart);
            if (result != 0) return result < 0;
        }
        return false;
    }

    private static int compareVersionPart(String a, String b) {
        // All-digit parts are compared numerically by stripping leading zeros and then comparing
        // lengths, so "09" against "10" gives -1. The regex keeps one digit, so "000" becomes "0".
        // Mixed parts fall back to String.compareTo, so "1a" sorts before "1b".
        if (a.matches("\\d+") && b.matches("\\d+")) {
            a = a.replaceFirst("^0+(?=\\d)", "");
            b = b.replaceFirst("^0+(?=\\d)", "");
            if (a.length() != b.length()) return a.length() - b.length();
        }
        return a.compareTo(b);
    }

    /**
     * 是否游戏ID对应
     */
    public static boolean isCurrentGame(int[] gameIds, int currentGameId) {
        // A currentGameId of zero or below never matches.
        if (gameIds.length <= 0 || currentGameId <= 0) {
            return false;
        }

        for (int gameId : gameIds) {
            if (gameId == currentGameId) {
                return true;
            }
        }
        return false;
    }

}
