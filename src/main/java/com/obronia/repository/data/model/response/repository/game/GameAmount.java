package com.obronia.repository.data.model.response.repository.game;

import com.alibaba.fastjson.annotation.JSONField;

/****
 * 描述: 游戏关联金额初始值
 *****/
public class GameAmount {

    /***
     * 金额
     */
    @JSONField(name = "amount")
    public long amount;

    /***
     * 0 已经 - 已点击进入更多标签,或者点击过更多标签的 不在设置,直接使用默认
     * 1 未曾 - 点击进入更多,以便提升用户体验
     */
    @JSONField(name = "isPortrait")
    public int isPortrait;

}
