/*
 * Contract for a third-party login channel. Only getLoginChannel and requestCode must be
 * implemented; the init, login, result and lifecycle hooks default to doing nothing.
 */
package com.obronia.repository.data.member;

import android.content.Intent;

import com.obronia.repository.util.IActivityGetter;

public interface IUnionHandler {

    MemberData.Channel.IGetter getLoginChannel();

    default void init(IActivityGetter activityGetter) {
    }

    default void doResult(String result) {
    }

    default void doLogin(MemberData.Login.ISetter setter) {
    }

    default void startUnion() {
    }

    int requestCode();

    default void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    default void onPause(boolean isFinishing) {
    }

}
