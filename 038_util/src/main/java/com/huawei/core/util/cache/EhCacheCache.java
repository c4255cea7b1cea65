package com.huawei.core.util.cache;

import java.util.concurrent.Callable;

import org.springframework.cache.Cache;
import org.springframework.cache.support.SimpleValueWrapper;
import org.springframework.util.Assert;

/**
 * @Remark 该类被使用在spring的Cachemanager上
 */
public class EhCacheCache implements Cache
{
    private final org.ehcache.Cache<Object,Object> cache;
    private String cacheName;
    /**
     * 构造方法
     * @param cacheName 缓存的名字
     * @param ehcache ehcache
     */
    public EhCacheCache(String cacheName, org.ehcache.Cache<Object,Object> ehcache)
    {
        // Both arguments are checked up front so later calls never hit a null cache.
        Assert.notNull(cacheName, "CacheName must not be null");
        Assert.notNull(ehcache, "Ehcache must not be null");
        this.cacheName = cacheName;
        this.cache = ehcache;
    }

    /**
     * @see org.springframework.cache.Cache#clear()
     */
    @Override
    public void clear()
    {
        cache.clear();
    }

    /**
     * @param key
     * @see org.springframework.cache.Cache#evict(java.lang.Object)
     */
    @Override
    public void evict(Object key)
    {
        this.cache.remove(key);

    }

    /**
     * @see org.springframework.cache.Cache#get(java.lang.Object, java.lang.Class)
     * @param <T>
     * @param key
     * @param type
     * @return
     */
    @Override
    public <T> T get(Object key, Class<T> type)
    {
        // The type argument is unused; a value of another type fails only at the caller's
        // assignment through an unchecked cast.
        return (T) cache.get(key);
    }

    /**
     * @param key
     * @return
     * @see org.springframework.cache.Cache#get(java.lang.Object)
     */
    @Override
    public ValueWrapper get(Object key)
    {
        return this.toValueWrapper(cache.get(key));
    }

    /**
     * @param key
     * @param valueLoader
     * @return
     */
    @Override
    public <T> T get(Object key, Callable<T> valueLoader)
    {
        // The valueLoader is never invoked; a miss returns null and nothing is stored.
        return (T) cache.get(key);
    }
    
    /**
     * 获取name
     * @return 缓存的name
     */
    @Override
    public String getName()
    {
        return cacheName; 
    }
    
    /**
     * 获取对象
     * @return
     */
    @Override
    public Object getNativeCache()
    {
        return this.cache;
    }
    
    /**
     * @param key
     * @param value
     * @see org.springframework.cache.Cache#put(java.lang.Object, java.lang.Object)
     */
    @Override
    public void put(Object key, Object value)
    {
        this.cache.put(key, value);

    }

    /**
     * key不存在时放入数据并返回空，否则不改变并返回已有数据
     * @param key key
     * @param value value
     * @return 查到的数据
     */
    @Override
    public ValueWrapper putIfAbsent(Object key, Object value)
    {
        // get followed by put is not atomic, so two callers can both see null and both write.
        Object existingValue = cache.get(key);
        if(existingValue == null)
        {
            this.cache.put(key, value);
            return null;
        }
        return this.toValueWrapper(existingValue);
    }
    
    private Cache.ValueWrapper toValueWrapper(Object element) {
        // A null from ehcache means a miss and is reported as a null wrapper, as Spring expects.
        return (element != null ? new SimpleValueWrapper(element) : null);
    }
}
