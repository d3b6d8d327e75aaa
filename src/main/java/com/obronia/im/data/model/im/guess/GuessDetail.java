/*
 * Pairs an integer position with a content string, both bound from JSON.
 */
package com.obronia.im.data.model.im.guess;

import com.alibaba.fastjson.annotation.JSONField;

public class GuessDetail {
    @JSONField(name = "position")
    public int position;
    @JSONField(name = "content")
    public String content;
}
