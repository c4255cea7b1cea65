/*
 * Typed wrapper around a named Spring Cache taken from CoreUtilActivator's cache manager, adding
 * an entry count. put, remove and clear update the count under a fair lock, while reads go
 * straight to the cache. The count changes only through these three methods.
 */
package com.huawei.core.util.cache;

import com.huawei.core.util.CoreUtilActivator;

import java.io.Serializable;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.cache.Cache;

/**
 * 该类主要定义了缓存通用接口
 *
 * @param <K>
 * @param <V>
 */
public class TECommonCache<K,V> implements Serializable
{
    private static final long serialVersionUID = 6626741321448440330L;
    
    private final Cache cache;

    /**
     * Counts puts minus successful removes, so putting an existing key again raises it even though
     * the cache holds the same number of entries.
     */
    private int count;
    
    private final ReentrantLock lock = new ReentrantLock(true);
    
    public TECommonCache(String cacheName)
    {
        cache = CoreUtilActivator.getCacheManager().getCache(cacheName);
    }
    
    /**
     * 缓存大小
     * @return size
     */
    public int size()
    {
        return count;
    }
    
    /**
     * 是否为空
     * @return true false
     */
    public boolean isEmpty()
    {
        return count <= 0 ? true : false;
    }
    
    /**
     * 是否含有该KEY
     * @param key key
     * @return true false
     */
    public boolean containsKey(Object key)
    {
        // A key stored with a null value reports as absent.
        Cache.ValueWrapper wrapper = cache.get(key);
        return (wrapper != null && wrapper.get() != null ? true : false);
    }

    /**
     * @param key
     * @return
     */
    public V get(Object key)
    {
        Cache.ValueWrapper wrapper = cache.get(key);
        if (wrapper == null)
        {
            return null;
        }
        return (V) wrapper.get();
    }

    /**
     * @param key
     * @return
     * @throws InterruptedException
     */
    public V remove(Object key) throws InterruptedException
    {
        // The lock is taken before the lookup, so the check, the evict and the count update happen
        // together. A key that is absent or holds null leaves the count unchanged.
        lock.lockInterruptibly();
        V value = get(key);
        try
        {
            if(value != null)
            {
                cache.evict(key);
                --count;
            }
        }
        finally
        {
            lock.unlock();
        }
        return value;
    }

    /**
     * @throws InterruptedException
     */
    public void clear() throws InterruptedException
    {
        lock.lockInterruptibly();
        try
        {
            cache.clear();
            count = 0;
        }
        finally
        {
            lock.unlock();
        }
    }

    /**
     * @param key
     * @param value
     * @throws InterruptedException 
     */
    public V put(K key,V value) throws InterruptedException
    {
        lock.lockInterruptibly();
        try
        {
            cache.put(key, value);
            ++count;
        }
        finally
        {
            lock.unlock();
        }
        // The value is read after unlocking, so a change by another thread in between may show in
        // the returned value.
        return get(key);
    }
}
