/*
 * No-op fallback that MemberBehavior.create uses when no builder is set.
 */
package com.obronia.repository.util.behavior.member;

/**
 * 默认的会员行为
 */
public class EmptyMemberBehavior implements IMemberBehavior {
    @Override
    public void login() {

    }

    @Override
    public void logout() {

    }
}
