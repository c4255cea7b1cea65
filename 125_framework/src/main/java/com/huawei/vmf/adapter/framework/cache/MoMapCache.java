/*
 * Keeps objects in a HashMap where each key is stored with an equal value, so a get with any equal
 * object returns the stored instance. Iteration yields the keys, destroy only clears the map, and
 * remove reports true whether or not the key was present.
 */
package com.huawei.vmf.adapter.framework.cache;

import com.huawei.vmf.common.cache.ICache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class MoMapCache implements ICache {
    private Map<Object, Object> datas = new HashMap<Object, Object>();
    
    MoMapCache() {
        
    }
    
    @Override
    public Iterator<Object> iterator() {
        return datas.keySet().iterator();
    }
    
    @Override
    public void clear() {
        datas.clear();
    }
    
    @Override
    public void destroy() {
        clear();
    }
    
    @Override
    public Object get(Object key) {
        return datas.get(key);
    }
    
    @Override
    public void put(Object key, Object value) {
        if (null == key || !(key.equals(value))) {
            throw new IllegalArgumentException(
                    "keyMo is null or keyMo not equals valueMo. keyMo=" + key + ", valueMo=" + value);
        }
        datas.put(key, value);
    }
    
    @Override
    public boolean remove(Object key) {
        datas.remove(key);
        return true;
    }
}
