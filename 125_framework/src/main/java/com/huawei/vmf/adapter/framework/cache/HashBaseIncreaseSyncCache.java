/*
 * Keeps IncreaseUnit objects keyed by their Hibernate-resolved class name and hashCode, with each
 * unit serving as both key source and stored value. Here visit is a plain lookup that returns the
 * stored unit without marking it, and getAll exposes the stored units in first-insertion order.
 */
package com.huawei.vmf.adapter.framework.cache;

import java.util.Collection;

/**
 * 基于Hash的增量同步的缓存
 * <p>
 * 
 */
public class HashBaseIncreaseSyncCache implements IIncSyncCache {
    
    private HashBaseCache<IncreaseUnit> cache = new HashBaseCache<IncreaseUnit>();
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.framework.cache.ISyncCache#visit(java.lang.Object)
     */
    @Override
    public IncreaseUnit visit(IncreaseUnit obj) {
        return cache.get(obj);
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.framework.cache.ISyncCache#put(Object)
     */
    @Override
    public void put(IncreaseUnit obj) {
        if (obj != null) {
            cache.put(obj, obj);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<IncreaseUnit> getAll() {
        return cache.getAll();
    }
    
}
