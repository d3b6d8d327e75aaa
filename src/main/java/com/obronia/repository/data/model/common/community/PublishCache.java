/*
 * Maps each publish type to the fixed string key held in its public final field, set once by the
 * constructor.
 */
package com.obronia.repository.data.model.common.community;

public enum  PublishCache {
    DYNAMIC("dynamic_cache_key"),
    ARTICLE("article_cache_key"),
    VIDEO("video_cache_key")
    ;

    public final String key;

    private PublishCache(String key){
        this.key = key;
    }
}
