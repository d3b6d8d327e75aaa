/*
 * Sign-in result model with a success flag, the activity id and the signed-in days as H5Days
 * entries, which are themselves Serializable.
 */
package com.obronia.repository.data.model.h5;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class H5SignIn implements Serializable {
    @JSONField(name = "status")
    public boolean status;          // 状态 false-没成功（如占比达到上限），true-签到成功
    @JSONField(name = "activityId")
    public int activityId;          // 活动ID
    @JSONField(name = "days")
    public List<H5Days> days;       // 签到月-日集合
}
