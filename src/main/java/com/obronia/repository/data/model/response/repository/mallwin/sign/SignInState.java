/*
 * Wraps the numeric sign-in state from a response and turns it into the SignIn enum when it is
 * read.
 */
package com.obronia.repository.data.model.response.repository.mallwin.sign;

import com.alibaba.fastjson.annotation.JSONField;

public class SignInState {
    //签到状态 0没有活动，1 未签到，2 已签到


    @JSONField(name = "state")
    private final int state;

    public SignInState(int state) {
        this.state = state;
    }


    /**
     * Maps 0, 1 and 2 to the three enum values; any other number, such as 5, falls back to
     * NO_ACTIVITY.
     */
    public SignIn getState() {
        switch (this.state) {
            case 0:
                return SignIn.NO_ACTIVITY;
            case 1:
                return SignIn.UN_SIGN;
            case 2:
                return SignIn.HAS_SIGN;
        }
        return SignIn.NO_ACTIVITY;
    }


    public enum SignIn {
        /**
         * 0 没有活动
         */
        NO_ACTIVITY,
        /**
         * 未签到
         */
        UN_SIGN,
        /**
         * 已签到
         */
        HAS_SIGN,

    }
}
