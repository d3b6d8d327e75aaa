/*
 * create asks the static builder passed to init for an IMemberBehavior; if none or null was set,
 * it first stores an EmptyMemberBehavior builder.
 */
package com.obronia.repository.util.behavior.member;

/**
 * 会员行为
 */
public class MemberBehavior {

    private static IBuilder builder;

    public static void init(IBuilder state) {
        builder = state;
    }

    public static IMemberBehavior create() {
        if (builder == null) {
            builder = EmptyMemberBehavior::new;
        }
        return builder.onCreateMemberBehavior();
    }

    public interface IBuilder {
        IMemberBehavior onCreateMemberBehavior();
    }

}
