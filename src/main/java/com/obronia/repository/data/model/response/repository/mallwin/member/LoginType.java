/*
 * Lists four login methods. UserLoginModel holds one of them in its loginType field.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

public enum LoginType {
    PHONE_PASSWORD,
    PHONE_SMS,
    FACEBOOK,
    GOOGLE
}
