/*
 * Holds one member's red envelope result as parsed by fastjson; each JSONField name binds a public
 * field to the JSON key of the same name, and winningList holds WinningItemModel entries.
 */
package com.obronia.repository.data.model.response.repository.redenvelope;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.redpackage.WinningItemModel;

import java.util.List;

public class RedEnvelopeDetailModel {
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "winningAmount")
    public String winningAmount;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "winningList")
    public List<WinningItemModel> winningList;

}
