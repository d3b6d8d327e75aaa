/*
 * Wraps a single device id string, which fastjson writes under the key deviceID.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设置设备ID
 */
public class DeviceIdParams {

    @JSONField(name = "deviceID")
    public String deviceID;

    public DeviceIdParams(String deviceID) {
        this.deviceID = deviceID;
    }
}
