/*
 * Builds the request body for reading one setting: the key string comes from a SettingKey
 * constant, and the numeric type code is chosen from the Java class the caller expects back.
 * fastjson serializes both public fields under the names in their annotations.
 */
package com.obronia.repository.data.model.params.repository.mallwin.setting;

import com.alibaba.fastjson.annotation.JSONField;

public class GetSettingParams {
    @JSONField(name = "keyCode")
    public String keyCode;
    @JSONField(name = "type")
    public int    type;
    public GetSettingParams(SettingKey settingKey, Class<?> classType) {
        this.keyCode = settingKey.key();
        // Only the primitive class objects and String.class match here, so boxed classes such as
        // Integer.class fall through to 10.
        if (int.class.equals(classType)) {
            type = 1;
        } else if (double.class.equals(classType)) {
            type = 2;
        } else if (String.class.equals(classType)) {
            type = 3;
        } else if (boolean.class.equals(classType)) {
            type = 4;
        } else {
            type = 10;
        }
    }
    
    public enum SettingKey {
        // 解锁屏幕
        UNLOCK_SCREEN("unlock_screen"),
        // 锁定屏幕
        LOCK_SCREEN("lock_screen"),
        ;
        
        private String key;
        SettingKey(String key) {
            this.key = key;
        }
        
        public String key() {
            return key;
        }
    }
}
