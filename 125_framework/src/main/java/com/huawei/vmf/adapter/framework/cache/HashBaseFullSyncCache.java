/*
 * Tracks objects for a full comparison pass. Baseline objects loaded by the constructor or
 * addOriginalityObject start as unvisited, visit marks each one it finds as seen, and put or
 * putAll record objects as newly appended. Afterwards getExcludeVisisted sorts every entry that is
 * still unvisited or newly appended into two collections supplied by the caller. Entries live in a
 * HashBaseCache keyed by the object's Hibernate-resolved class name plus hashCode, so objects of
 * one class with equal hash codes share a single entry and the latest put wins.
 */
package com.huawei.vmf.adapter.framework.cache;

import java.util.Collection;

/**
 * 基于Hash的全量同步的缓存
 * <p>
 *
 */
public class HashBaseFullSyncCache implements IFullSyncCache {
    
    /**
     * Marker for objects added through put or putAll. It is negative, so isVisited, which tests
     * for a positive mark, never reports such an object as visited.
     */
    private static final int NEW_APPENDED = -1;
    
    private static final int VISITED = 1;
    
    private static final int UNVISITED = 0;
    
    private HashBaseCache<ObjectUnit> cache = new HashBaseCache<ObjectUnit>();
    
    private static class ObjectUnit {
        
        private Object object;
        
        private int touch;
        
        public ObjectUnit(Object object) {
            this.object = object;
            this.touch = UNVISITED;
        }
        
        public ObjectUnit(Object object, int touch) {
            this.object = object;
            this.touch = touch;
        }
    }
    
    /**
     * 用已有数据初始化缓存，所有对象标记为未访问
     */
    public HashBaseFullSyncCache(Collection<?> data) {
        if (data == null) {
            return;
        }
        
        for (Object object : data) {
            cache.put(object, new ObjectUnit(object));
        }
    }
    
    public HashBaseFullSyncCache() {
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void addOriginalityObject(Collection<?> objects) {
        if (objects == null) {
            return;
        }
        
        for (Object object : objects) {
            // Re-adding an object that is already cached replaces its unit, so a visited or newly
            // appended entry is reset to unvisited.
            cache.put(object, new ObjectUnit(object, UNVISITED));
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void put(Object obj) {
        if (obj == null) {
            return;
        }
        cache.put(obj, new ObjectUnit(obj, NEW_APPENDED));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    final public void putAll(Collection<?> objects) {
        if (objects == null) {
            return;
        }
        
        for (Object object : objects) {
            // Like put, this overwrites any existing unit, so a baseline object that was already
            // visited becomes newly appended.
            cache.put(object, new ObjectUnit(object, NEW_APPENDED));
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isVisited(Object obj) {
        ObjectUnit unit = cache.get(obj);
        if (unit == null) {
            return false;
        } else {
            return unit.touch > 0;
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNewAdd(Object obj) {
        ObjectUnit unit = cache.get(obj);
        if (unit == null) {
            return false;
        } else {
            return unit.touch == NEW_APPENDED;
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void getExcludeVisisted(Collection<Object> unVisisted, Collection<Object> newAppended) {
        if (unVisisted == null || newAppended == null) {
            throw new IllegalArgumentException("unVisisted and newAppended are not allowed be null.");
        }
        
        // Visited entries match neither branch and go to neither collection.
        for (ObjectUnit objectUnit : cache.getAll()) {
            if (objectUnit.touch == NEW_APPENDED) {
                newAppended.add(objectUnit.object);
            } else if (objectUnit.touch == UNVISITED) {
                unVisisted.add(objectUnit.object);
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object visit(Object obj) {
        if (obj == null) {
            return null;
        }
        
        ObjectUnit unit = cache.get(obj);
        if (unit == null) {
            return null;
        }
        
        // NEW_APPENDED的对象保持新增标记，不标记为已访问
        if (unit.touch != NEW_APPENDED) {
            unit.touch = VISITED;
        }
        // Returns the cached instance rather than the argument, so callers get the object stored
        // by the earlier put or baseline load.
        return unit.object;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        cache.clear();
    }
    
}
