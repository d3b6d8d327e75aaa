/*
 * Holds an x and y integer pair for fastjson. The empty constructor lets the parser create the
 * object before it sets the fields.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class TaskBtnLocation {
    @JSONField(name = "locationX")
    public int locationX;
    @JSONField(name = "locationY")
    public int locationY;

    public TaskBtnLocation() {

    }

    public TaskBtnLocation(int locationX, int locationY) {
        this.locationX = locationX;
        this.locationY = locationY;
    }
}
