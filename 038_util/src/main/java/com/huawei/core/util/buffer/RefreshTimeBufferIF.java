package com.huawei.core.util.buffer;

/**
 * 缓存数据刷新
 */
public interface RefreshTimeBufferIF
{
    /**
     * 缓存刷新函数
     * @param key 关键字
     * @return 数据
     * @throws TEUnknowmKeyTypeException 未知key
     */
    public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException;
}
