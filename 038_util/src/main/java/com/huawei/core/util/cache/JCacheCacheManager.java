package com.huawei.core.util.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;

/**
 * Spring的CacheManager, backed by a JCache (javax.cache) manager whose provider is Ehcache: each
 * cache configured there is handed out as an EhCacheCache over the Ehcache cache behind it.
 */
public class JCacheCacheManager implements CacheManager
{
    private final javax.cache.CacheManager cacheManager;

    private final ConcurrentMap<String, Cache> caches = new ConcurrentHashMap<String, Cache>();

    /**
     * 构造方法
     * @param cacheManager JCache的缓存管理器
     */
    public JCacheCacheManager(javax.cache.CacheManager cacheManager)
    {
        this.cacheManager = cacheManager;
    }

    /**
     * @param name 缓存的名字
     * @return the cache, or null when the JCache manager has no cache of that name
     */
    @Override
    public Cache getCache(String name)
    {
        // computeIfAbsent stores nothing when the function returns null, so a name the JCache
        // manager lacks is looked up again on every call. A cache that is found is wrapped once
        // and then reused.
        return caches.computeIfAbsent(name, key -> {
            javax.cache.Cache<Object, Object> jcache = cacheManager.getCache(key);
            return jcache == null ? null : new EhCacheCache(key, jcache.unwrap(org.ehcache.Cache.class));
        });
    }

    @Override
    public Collection<String> getCacheNames()
    {
        // The names are copied into a list because the JCache manager returns only an Iterable.
        List<String> names = new ArrayList<String>();
        cacheManager.getCacheNames().forEach(names::add);
        return names;
    }
}
