/*
 * Tracks one file download: its source URL and target path, total and received byte counts,
 * percent progress, speed, error text and related game IDs, all mapped to JSON through fastjson.
 * Callers update the counters through the setters or the public fields, and isDownLoad reads them
 * to decide completion. getFile/setFile and getFilePath/setFilePath read and write the same
 * filePath field, so either pair reaches the same value.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class DownloadInfo {

    /**
     * Counts as complete only when both checks hold: progress exactly 100 and currentSize equal to
     * fileSize. With fileSize 2048, currentSize 2048 and progress 100 it returns true; with
     * progress 99, or currentSize 2047, it returns false. Progress is not derived from the sizes
     * here, so code that updates currentSize must also update progress.
     */
    public boolean isDownLoad() {
        return progress == 100 && currentSize == fileSize;
    }

    @JSONField(name = "version")
    public String version;

    @JSONField(name = "appVersionName")
    public String appVersionName;

    @JSONField(name = "filePath")
    public String filePath;

    @JSONField(name = "fileName")
    public String fileName;

    @JSONField(name = "url")
    public String url;

    /**
     * gameIds
     */
    @JSONField(name = "gameIds")
    public int[] gameIds;

    /**
     * Total size in bytes; isDownLoad compares it with currentSize.
     */
    @JSONField(name = "fileSize")
    public long fileSize;

    /**
     * Bytes received so far; must equal fileSize for isDownLoad to return true.
     */
    @JSONField(name = "currentSize")
    public long currentSize;

    /**
     * Percent value; isDownLoad requires exactly 100.
     */
    @JSONField(name = "progress")
    public int progress;

    /**
     * 当前正在下载的游戏ID
     */
    @JSONField(name = "currentGameId")
    public int currentGameId;

    /**
     * 上一次的进度
     */
    @JSONField(name = "lastProgress")
    public int lastProgress;

    /**
     * 下载速度,单位字节/秒（byte/s）
     */
    @JSONField(name = "speed")
    public long speed;

    /**
     * 错误信息
     */
    @JSONField(name = "errorMsg")
    public String errorMsg;

    /**
     * 最后一次下载的大小
     */
    @JSONField(name = "lastSize")
    public long lastSize;

    /**
     * 解压码
     */
    @JSONField(name = "unzipCode")
    public String unzipCode;

    /**
     * 厂商的代码 例如FG 天游 等等
     */
    @JSONField(name = "vendorCode")
    public String vendorCode;

    /**
     * Returns filePath, the same value getFilePath returns.
     */
    public String getFile() {
        return filePath;
    }

    /**
     * Writes filePath, replacing whatever setFilePath stored.
     */
    public void setFile(String file) {
        this.filePath = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLastProgress() {
        return lastProgress;
    }

    public void setLastProgress(int lastProgress) {
        this.lastProgress = lastProgress;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getLastSize() {
        return lastSize;
    }

    public void setLastSize(long lastSize) {
        this.lastSize = lastSize;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * object.
     */
    public int[] getGameIds() {
        return gameIds;
    }

    public void setGameIds(int[] gameIds) {
        this.gameIds = gameIds;
    }

    public String getUnzipCode() {
        return unzipCode;
    }

    public void setUnzipCode(String unzipCode) {
        this.unzipCode = unzipCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public int getCurrentGameId() {
        return currentGameId;
    }

    public void setCurrentGameId(int currentGameId) {
        this.currentGameId = currentGameId;
    }
}
