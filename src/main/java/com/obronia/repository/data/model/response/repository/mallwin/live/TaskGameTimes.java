/*
 * Carries a single count from JSON and is kept Serializable so it can be passed as a plain Java
 * object.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 任务玩彩次数  model
 */
public class TaskGameTimes implements Serializable {

    @JSONField(name = "times")
    public int times;

}
