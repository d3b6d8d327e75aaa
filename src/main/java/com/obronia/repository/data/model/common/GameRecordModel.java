/*
 * Serializable game record item holding a value, its sort position and a type flag for text or
 * image.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GameRecordModel implements Serializable {
    @JSONField(name = "value")
    public String value;//值

    @JSONField(name = "sort")
    public int sort;//排序
    @JSONField(name = "type")
    public int type;//0：文本 1：图片
}
