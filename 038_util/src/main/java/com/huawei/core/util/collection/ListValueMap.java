package com.huawei.core.util.collection;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * ListValueMap<K,V>是对Hashtable<K,V>的扩展，扩展后每个key对应了一个<V> Vector(List)，一个key可以放入多个值(多个值放入
 * List中Vector)，每个key在放入值的时候调用putValue方法。
 * 在访问的时候，可以调用继承来Hashtable的方法，取到为某个key对应的List<V>，也可以使用ListValueMap自带的removeValue方法
 * ，删除某个key对应的List<V>中的某个value。当然也可以调用继承来Hashtable的方法，将某个key对应的List连同里面所有的值一起删除。
 * 线程安全问题: putValue，removeValue这两个method均使用synchronized保证同步。
 */
public class ListValueMap<K, V> extends Hashtable<K, List<V>> implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5516090820296988518L;

    /**
     * putValue方法描述：putValue( )方法是将元素放入<key,List>所对应的 List中。
     *
     * @param key K
     * @param value V
     * @return 放入成功返回0，已包含该值返回2
     */
    public synchronized int putValue(K key, V value) {
        List<V> valueList = get(key);
        // 集合没有，新建一个
        if (valueList == null) {
            valueList = new Vector<V>();
            // The Vector is stored before the value is added, so the key stays mapped even though
            // the add is skipped for a duplicate.
            put(key, valueList);
        }
        // 包含该对象，直接返回2
        if (!valueList.contains(value)) {
            valueList.add(value);
        } else {
            // Only 0 and 2 are ever returned.
            return 2;
        }
        return 0;
    }

    /**
     * removeValue方法描述：把与名称key相关的元素list中的元素值item删除
     *
     * @param key K
     * @param value V
     * @return boolean
     */
    public synchronized boolean removeValue(K key, V value) {
        List<V> valueList = get(key);
        if (valueList == null) {
            return false;
        }
        // Removing the last value leaves an empty list under the key; the key itself is not
        // removed.
        return valueList.remove(value);
    }
}
