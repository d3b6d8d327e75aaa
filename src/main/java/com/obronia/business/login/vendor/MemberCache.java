/*
 * Static helpers that save and read the chosen login type and the phone area code in the Cache
 * store; the area code is kept separately for each CountryParams.Type.
 */
package com.obronia.business.login.vendor;

import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.mmkv.impl.Cache;

/**
 * 缓存
 */
public class MemberCache {

    //记录登陆方式 key 常量
    private static final String SP_KEY_LOGIN_TYPE = "sp_key_login_type";
    //记录注册或登录时输入的地区代码
    private static final String SP_KEY_PHONE_AREA_CODE = "sp_key_phone_area_code";


    public static final String USER_AREA_CODE ="area_code";

    public static final String USER_PHONE_NUM = "phone_num";

    public static void saveLoginType(String type) {
        Cache.put(SP_KEY_LOGIN_TYPE, type);
    }

    public static String getLoginType() {
        return Cache.get(SP_KEY_LOGIN_TYPE);
    }

    public static void saveLoginAreaCode(CountryParams.Type type, String code) {
        // The key is the prefix plus the type's constant name, so a type named X uses
        // "sp_key_phone_area_codeX".
        Cache.put(SP_KEY_PHONE_AREA_CODE + type.name(), code);
    }

    public static String getPhoneAreaCode(CountryParams.Type type) {
        return Cache.get(SP_KEY_PHONE_AREA_CODE + type.name());
    }




}
