package com.obronia.repository.data.source.declare;

/**
 * 用于 不同业务 App Key
 *
 */
public interface AppKeySource {

    /**
     * Returns the App Key for the business this source belongs to.
     */
    String appKey();
}
