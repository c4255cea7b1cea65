/*
 * Wraps a Trove int-keyed object map so that lookups, insertions, removals and the Object methods
 * each run while holding a lock on the wrapper instance itself. Both constructors set the mutex to
 * this, so outside code that synchronizes on the wrapper shares the same lock as these methods.
 */
package com.huawei.nglct.trove;

import gnu.trove.iterator.TIntObjectIterator;
import gnu.trove.map.hash.TIntObjectHashMap;

import java.io.Serializable;

/**
 * <p>
 * Summary: 同步方式访问TIntObjectHashMap<V>的包装类
 * </p>
 */
public class TSynchronizedIntObjectMap<V> implements Serializable {

    private static final long serialVersionUID = 1L;
    private final TIntObjectHashMap<V> m;
    private final Object mutex;

    public TSynchronizedIntObjectMap() {
        this.m = new TIntObjectHashMap<V>();
        this.mutex = this;
    }

    public TSynchronizedIntObjectMap(TIntObjectHashMap<V> m) {
        // A null map is rejected at construction, so the delegating methods below need no null
        // checks of their own.
        if (m == null) {
            throw new NullPointerException();
        }
        this.m = m;
        mutex = this;
    }

    public boolean containsKey(int key) {
        synchronized (mutex) {
            return m.containsKey(key);
        }
    }

    public V get(int key) {
        synchronized (mutex) {
            return m.get(key);
        }
    }

    public V put(int key, V value) {
        synchronized (mutex) {
            // Returns the value previously bound to the key, or null if there was none, as the
            // Trove map's put does.
            return m.put(key, value);
        }
    }

    public V remove(int key) {
        synchronized (mutex) {
            return m.remove(key);
        }
    }

    public TIntObjectIterator<V> iterator() {
        return m.iterator();
    }

    @Override
    public boolean equals(Object o) {
        synchronized (mutex) {
            return m.equals(o);
        }
    }

    @Override
    public int hashCode() {
        synchronized (mutex) {
            return m.hashCode();
        }
    }

    @Override
    public String toString() {
        synchronized (mutex) {
            return m.toString();
        }
    }

}
