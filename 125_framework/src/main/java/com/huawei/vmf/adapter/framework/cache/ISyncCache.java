package com.huawei.vmf.adapter.framework.cache;

/**
 * 同步缓存
 * <p>
 * 
 */
public interface ISyncCache<T> {
    
    /**
     * 访问该数据<br>
     * 标记该对象访问过
     * 
     * @param obj 访问对象
     * @return 对象
     */
    public T visit(T obj);
    
    /**
     * 往缓存中增加一个对象，并且标记为新增<br>
     * 
     * @param obj
     */
    public void put(T obj);
    
}
