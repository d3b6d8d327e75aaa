/*
 * Serves the app's dynamic URL collection by forwarding to the remote data source and passing that
 * stream through ResultFlowableTransformer. Callers first obtain the single shared instance
 * through getInstance. The local source is stored beside the remote one, but getAppDynamicUrl
 * reads only the remote source.
 */
package com.obronia.repository.data.resources;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.repository.data.model.response.UrlCollection;
import com.obronia.repository.data.source.declare.ConfigDataSource;

import io.reactivex.Flowable;

public class ConfigRepository implements ConfigDataSource {
    private static volatile ConfigRepository INSTANCE = null;
    private final ConfigDataSource mRemoteDataSource;
    private final ConfigDataSource mLocalDataSource;

    //prevent direct instantiation
    private ConfigRepository(ConfigDataSource remoteDataSource,
                             ConfigDataSource localDataSource) {
        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * Double-checked locking on the volatile INSTANCE means only the first call's sources are
     * kept. Later calls return the existing repository and ignore their arguments.
     */
    public static ConfigRepository getInstance(ConfigDataSource remoteDataSource, ConfigDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (ConfigRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConfigRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<UrlCollection> getAppDynamicUrl() {
        // Reads only the remote source and composes ResultFlowableTransformer onto it before
        // returning.
        return mRemoteDataSource.getAppDynamicUrl().compose(new ResultFlowableTransformer<>());
    }
}
