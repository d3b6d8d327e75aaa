package com.obronia.im.data.model.im.guess;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 竞猜声浪膨胀进度监听
 */
public class GuessProportion {
    // period	规划期号
    @JSONField(name = "period")
    public String period;
    // lottery	奖励
    @JSONField(name = "lottery")
    public Lottery lottery;
    // total	金豆总量
    @JSONField(name = "total")
    public String total;

}
