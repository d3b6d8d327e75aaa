/*
 * Holds one PK participant: a numeric anchorId, a boolean tag and an amount kept as a string.
 * toString prints the fields in reverse order, amount first, for logging.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

/*pk用户信息*/
public class UserPKInfo {
    @JSONField(name = "anchorId")
    public long anchorId; //	用户id
    @JSONField(name = "tag")
    public boolean tag; //	用户成败标识 true= 胜利 false = 失败
    @JSONField(name = "amount")
    public String amount; //	用户金豆值

    @Override
    public String toString() {
        return "UserPKInfo{" +
                "amount=" + amount +
                ", tag=" + tag +
                ", anchorId=" + anchorId +
                '}';
    }
}
