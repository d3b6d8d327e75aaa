/*
 * Implements the member behavior hooks with the activity on top of the stack: login opens the
 * member screen through the one-argument Skip.login, which ignores a null activity, and logout
 * runs Skip.doLogout.
 */
package com.obronia.business.login;

import android.app.Activity;

import com.obronia.lifecycle.ActivityManager;
import com.obronia.repository.util.behavior.member.IMemberBehavior;

public class MemberBehaviorImpl implements IMemberBehavior {
    @Override
    public void login() {
        Activity topActivity = ActivityManager.getInstance().topOfStackActivity();
        Member.Skip.login(topActivity);
    }

    @Override
    public void logout() {
        Activity topActivity = ActivityManager.getInstance().topOfStackActivity();
        Member.Skip.doLogout(topActivity);

    }
}
