/*
 * Hands out one lazily created ConfigDataSource shared by the whole process. Its only data method,
 * getAppDynamicUrl, returns null rather than a Flowable, so no URL collection is read here.
 */
package com.obronia.repository.data.source.local;

import com.obronia.repository.data.model.response.UrlCollection;
import com.obronia.repository.data.source.declare.ConfigDataSource;

import io.reactivex.Flowable;

public class ConfigLocalDataSource implements ConfigDataSource {

    private static volatile ConfigLocalDataSource INSTANCE = null;

    private ConfigLocalDataSource() {
    }

    /**
     * Double-checked locking. The unlocked test skips the lock once an instance exists. The
     * re-test inside the lock stops two racing threads from each building one.
     */
    public static ConfigLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (ConfigLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConfigLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<UrlCollection> getAppDynamicUrl() {
        return null;
    }
}
