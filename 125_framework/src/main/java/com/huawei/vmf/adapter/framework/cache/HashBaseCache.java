package com.huawei.vmf.adapter.framework.cache;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.hibernate.Hibernate;

/**
 * 基于Hash的缓存
 * <p>
 * @param <T> 对象类型
 */
public class HashBaseCache<T> {
    
    /**
     * LinkedHashMap keeps insertion order, so getAll returns values in the order keys were first
     * put.
     */
    private Map<String, T> map = new LinkedHashMap<String, T>();
    
    /**
     * 增加缓存
     * <p>
     * @param old   缓存的对象
     * @param value 缓存值
     */
    public void put(Object old, T value) {
        if (old == null) {
            return;
        }
        
        String key = key(old);
        map.put(key, value);
    }
    
    /**
     * 获取对象对应的值
     * <p>
     * @param old 对象
     * @return 对象对应的值
     */
    public T get(Object old) {
        if (old == null) {
            return null;
        }
        String key = key(old);
        return map.get(key);
    }
    
    /**
     * 获取所有对象/值
     * <p>
     * @return 返回所有缓存的对象
     */
    public Collection<T> getAll() {
        // Returns the live value view of the map, so clear or put is seen by the caller.
        return map.values();
    }
    
    /**
     * 清除缓存
     */
    public void clear() {
        map.clear();
    }
    
    /**
     * The key is the real class name plus hashCode, so two equal-hash objects of one class share a
     * slot and the later put replaces the earlier. Hibernate.getClass unwraps a proxy so a proxy
     * and its entity give the same key.
     */
    private String key(Object old) {
        Class<?> realClazz = Hibernate.getClass(old);
        StringBuffer buf = new StringBuffer(realClazz.getName());
        buf.append('#');
        buf.append(old.hashCode());
        return buf.toString();
    }
}
