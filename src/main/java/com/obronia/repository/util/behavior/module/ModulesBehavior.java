/*
 * create returns what the builder passed to init gives through onCreateLiveBehavior; with none or
 * null set, it first stores an EmptyModulesBehavior builder.
 */
package com.obronia.repository.util.behavior.module;

/**
 * 模块行为
 */
public class ModulesBehavior {

    private static IBuilder builder;

    public static void init(IBuilder state) {
        builder = state;
    }

    public static IModuleBehavior create() {
        if (builder == null) {
            builder = EmptyModulesBehavior::new;
        }
        return builder.onCreateLiveBehavior();
    }

    public interface IBuilder {
        IModuleBehavior onCreateLiveBehavior();
    }

}
