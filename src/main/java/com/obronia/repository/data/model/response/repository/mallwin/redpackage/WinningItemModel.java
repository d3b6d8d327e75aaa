/*
 * One winner entry in RedPackageDetailModel.winningList, with the member's id, nickname, avatar
 * and amount, all kept as strings as received.
 */
package com.obronia.repository.data.model.response.repository.mallwin.redpackage;

import com.alibaba.fastjson.annotation.JSONField;

public class WinningItemModel {

    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "amount")
    public String amount;

}
