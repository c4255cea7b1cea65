// Stand-in for the message-bus client's multi-value map (outside code): each key holds the list of
// values put under it, in the order put; keys keep their first-put order.
package com.huawei.communicate.util.storage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SuperMap<K, V> {
    private final Map<K, List<V>> map = new LinkedHashMap<K, List<V>>();

    public void put(K key, V value) {
        map.computeIfAbsent(key, k -> new ArrayList<V>()).add(value);
    }

    /**
     * @return the values put under key (empty when none)
     */
    public List<V> getValuesByKey(K key) {
        List<V> values = map.get(key);
        return null == values ? new ArrayList<V>() : values;
    }

    public Set<K> keySet() {
        return map.keySet();
    }

    /**
     * @return the number of keys
     */
    public int size() {
        return map.size();
    }
}
