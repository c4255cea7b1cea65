package com.huawei.uflight.hibernate.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The persistent (PO) classes that extensions contributed to each database, by database name.
 */
public final class ExtensionCache {
    private static final ExtensionCache INSTANCE = new ExtensionCache();

    /**
     * Concurrent map, so lookups from several threads need no lock.
     */
    private final Map<String, List<Class>> poClasses = new ConcurrentHashMap<String, List<Class>>();

    private ExtensionCache() {
    }

    public static ExtensionCache getInstance() {
        return INSTANCE;
    }

    /**
     * The PO classes of the database; an empty list when no extension contributed any.
     */
    public List<Class> get(String dbName) {
        List<Class> classes = poClasses.get(dbName);
        // A stored list is returned itself, but the fallback is a new list each call, so adding to
        // it changes nothing in the cache.
        return classes == null ? new ArrayList<Class>() : classes;
    }
}
