/*
 * Holds a gift guess detail bound from JSON: a period string, a title and a list of GuessDetail
 * entries.
 */
package com.obronia.im.data.model.im.guess;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GiftGuessDetail {
    //期号
    @JSONField(name = "period")
    public String period;
    //标题
    @JSONField(name = "title")
    public String title;
    //内容
    @JSONField(name = "list")
    public List<GuessDetail> list;
}
