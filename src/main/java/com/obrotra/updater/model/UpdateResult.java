/*
 * Results reported for a self-update attempt, including the user leaving the app.
 */
package com.obrotra.updater.model;

public enum UpdateResult {
    /**
     * 更新成功
     */
    Success,
    /**
     * 更新失败
     */
    Error,
    /**
     * 放弃更新
     */
    Cancel,
    /**
     * 退出App
     */
    Destroy, ;
}
