/*
 * Caches one instance per requested IHttpUtil class, built on the first request and returned for
 * every later one; the synchronized method keeps two threads from creating separate instances.
 */
package com.obronia.http;

import com.obronia.http.impl.IHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one IHttpUtil instance per implementation class.
 */
public class HttpUtilFactory {

    private static final Map<Class<?>, IHttpUtil> UTILS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T extends IHttpUtil> T create(Class<T> clazz) {
        IHttpUtil util = UTILS.get(clazz);
        if (util == null) {
            try {
                // This needs an accessible no-argument constructor; on failure nothing is cached,
                // so a later call tries again.
                util = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
            }
            UTILS.put(clazz, util);
        }
        return (T) util;
    }
}
