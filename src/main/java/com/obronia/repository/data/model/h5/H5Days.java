/*
 * Serializable JSON model holding one date as a string under timeStr.
 */
package com.obronia.repository.data.model.h5;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class H5Days implements Serializable {
    @JSONField(name = "timeStr")
    public String timeStr;          // 日期
}
