/*
 * A mutable key and value entry that can serve as a map key or set element, because equals and
 * hashCode both cover the key and the value.
 */
package com.huawei.vmf.adapter.common.utilty;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * A key and a value held together; equal when both key and value are equal, so it can key a map.
 */
public class Pair<K, V> implements Map.Entry<K, V>, Serializable {
    private static final long serialVersionUID = 4954918890077093841L;

    private K key;

    private V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    /**
     * Returns the replaced value, as the Map.Entry contract expects.
     */
    public V setValue(V value) {
        V old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another Pair can be equal; other Map.Entry implementations with the same key and
        // value are not.
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) obj;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // setKey or setValue changes this hash, so a Pair must not be changed while it keys a map.
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "(" + key + ", " + value + ")";
    }
}
