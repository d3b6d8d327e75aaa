/*
 * Carries a red package result parsed by fastjson: the amount won, the member's id, nickname and
 * avatar, and the list of winners as WinningItemModel entries.
 */
package com.obronia.repository.data.model.response.repository.mallwin.redpackage;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RedPackageDetailModel {

    @JSONField(name = "winningAmount")
    public String winningAmount;
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "winningList")
    public List<WinningItemModel> winningList;

}
