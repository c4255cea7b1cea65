package com.huawei.nglct.util.cache;

/**
 * <p>
 * Summary: 缓存对象抽象类
 * </p>
 */
public interface TECache {
    
    /**
     * Discards cached data; implementations may choose to keep nothing or, as here, do nothing.
     */
    public void clear();

}
