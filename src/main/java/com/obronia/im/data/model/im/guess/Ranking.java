/*
 * Holds a name and a number, both kept as strings from JSON.
 */
package com.obronia.im.data.model.im.guess;

import com.alibaba.fastjson.annotation.JSONField;

public class Ranking {

    //姓名
    @JSONField(name = "name")
    public String name;

    //数额
    @JSONField(name = "number")
    public String number;

}
