/*
 * Caps a LinkedHashMap at maxSize entries and drops the least recently read or written entry after
 * each insertion that pushes the size over the cap.
 */
package com.huawei.vmf.common.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按访问顺序淘汰的LRU缓存，超过最大容量时移除最久未访问的条目
 *
 * @param <K> key
 * @param <V> value
 */
public class VMFLRUMap<K, V> extends LinkedHashMap<K, V>
{
    private static final long serialVersionUID = 1L;

    private static final float LOAD_FACTOR = 0.75f;

    private final int maxSize;

    /**
     * @param maxSize 最大容量
     */
    public VMFLRUMap(int maxSize)
    {
        // The true flag orders entries by access, so get and put move an entry to the tail and
        // leave the oldest at the head.
        super(16, LOAD_FACTOR, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest)
    {
        // Checked after each put: with maxSize 2, a third new key makes the size 3 and evicts the
        // head, and with maxSize 0 every insertion is removed again.
        return size() > maxSize;
    }
}
