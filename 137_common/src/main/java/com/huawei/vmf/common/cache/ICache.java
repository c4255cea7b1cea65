package com.huawei.vmf.common.cache;

/**
 * Cache的具体接口
 */
public interface ICache extends Iterable<Object>
{
    /**
     * 在Cache中加上Key-value键值对
     * 
     * @param key key
     * @param value value
     */
    void put(Object key, Object value);

    /**
     * 从Cache中获取key对应的object对象
     * 
     * @param key key
     * @return Object
     */
    Object get(Object key);

    /**
     * 从Cache中删除键值对
     * 
     * @param key key
     * @return 如果删除成功,返回true
     */
    boolean remove(Object key);

    /**
     * 清空Cache中的所有键值对
     */
    void clear();

    /**
     * 销毁本Cache对象
     */
    void destroy();
}
