/*
 * Activity types as bit flags, which getRegActivity decodes from a combined int. For example, 3
 * gives REGISTER and SIGN_IN, 2 gives SIGN_IN only, and 0 gives an empty list.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与注册活动类型 1：完成注册任务，2：签到任务
 */
public enum RegActivity {
    REGISTER(1),/*注册*/
    SIGN_IN(2);/*签到*/


    RegActivity(int value) {
        this.value = value;
    }

    public int value;

    public static List<RegActivity> getRegActivity(int value) {
        List<RegActivity> regTypes = new ArrayList<>();

        for (RegActivity lock : RegActivity.values()) {
            // A type matches only when all of its bits are set in value.
            if (lock.value == (lock.value & value)) {
                regTypes.add(lock);
            }
        }
        return regTypes;
    }
}
