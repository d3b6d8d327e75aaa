/*
 * Reports whether a room is locked, the error message and the gift that unlocks it, plus two
 * fields kept on the client only.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class LockInfo {
    /**
     * Left out of JSON both ways, so these flags exist only on the client and also play no part in
     * equals.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isLocal;
    @JSONField(deserialize = false, serialize = false)
    public boolean isShow;
    /**
     * status : boolean 是否锁定 (false:已解开)
     * errorMsg : string 错误提示
     * gift : 锁定礼物
     */
    @JSONField(name = "status")
    public boolean status;
    @JSONField(name = "errorMsg")
    public String errorMsg;
    @JSONField(name = "gift")
    public LockGift gift;
    /**
     * Compares status and gift only; gifts match by id and count through LockGift.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LockInfo lockInfo = (LockInfo) o;
        if (status != lockInfo.status) return false;
        return gift != null ? gift.equals(lockInfo.gift) : lockInfo.gift == null;
    }
    @Override
    public int hashCode() {
        int result = (status ? 1 : 0);
        result = 31 * result + (gift != null ? gift.hashCode() : 0);
        return result;
    }
    
    public boolean isUnload() {
        // True only when unlocked and there is no gift at all; an unlocked state that still
        // carries a gift is false.
        return !status && gift == null;
    }
    public boolean isUnLock() {
        return !status;
    }
    public boolean isUnLockRoom() {
        // Ignores status: a gift with a null or empty id counts the same as no gift.
        return gift == null || TextUtils.isEmpty(gift.id);
    }
}
