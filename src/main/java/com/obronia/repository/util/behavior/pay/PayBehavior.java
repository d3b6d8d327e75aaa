/*
 * Each create call asks the builder passed to init for an IPayBehavior; when none or null is set,
 * an anonymous builder returning a new EmptyPayBehavior is stored and used until init replaces it.
 */
package com.obronia.repository.util.behavior.pay;

/**
 * 支付行为
 */
public class PayBehavior {

    private static IBuilder builder;

    public static void init(IBuilder state) {
        builder = state;
    }

    public static IPayBehavior create() {
        if (builder == null) {
            builder = new IBuilder() {
                @Override
                public IPayBehavior onCreateLiveBehavior() {
                    return new EmptyPayBehavior();
                }
            };
        }
        return builder.onCreateLiveBehavior();
    }

    public interface IBuilder {
        IPayBehavior onCreateLiveBehavior();
    }

}
