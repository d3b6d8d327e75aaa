/*
 * create asks the static builder passed to init for an ILiveBehavior; if none or null was set, it
 * first stores an EmptyLiveBehavior builder.
 */
package com.obronia.repository.util.behavior.live;

/**
 * 直播行为
 */
public class LiveBehavior {

    private static IBuilder builder;

    public static void init(IBuilder state) {
        builder = state;
    }

    public static ILiveBehavior create() {
        if (builder == null) {
            builder = EmptyLiveBehavior::new;
        }
        return builder.onCreateLiveBehavior();
    }

    public interface IBuilder {
        ILiveBehavior onCreateLiveBehavior();
    }

}
