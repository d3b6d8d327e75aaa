package com.obronia.im.data.model.im.guess;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <pre>
 *     desc   : 竞猜提醒（提醒打开添加竞猜按钮，并标明人数）
 * </pre>
 */
public class GuessNotice {

    /**
     * 期号
     */
    @JSONField(name = "period")
    public String period;
    /**
     * 参与人数
     */
    @JSONField(name = "join_number")
    public String joinNumber;

}
