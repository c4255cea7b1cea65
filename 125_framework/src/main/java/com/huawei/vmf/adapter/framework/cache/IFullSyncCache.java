package com.huawei.vmf.adapter.framework.cache;

import java.util.Collection;

/**
 * 全量同步缓存
 * <p>
 *
 */
public interface IFullSyncCache extends ISyncCache<Object> {
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.framework.cache.ISyncCache#visit(java.lang.Object)
     */
    @Override
    public Object visit(Object obj);
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.framework.cache.ISyncCache#put(Object)
     */
    @Override
    public void put(Object obj);
    
    /**
     * 判断对象是否访问过<br>
     * 
     * @param obj
     * @return 是否访问过
     */
    public boolean isVisited(Object obj);
    
    /**
     * 判断对象是否是新增的<br>
     * 
     * @param obj
     * @return 是否是新增的
     */
    public boolean isNewAdd(Object obj);
    
    /**
     * 获取满足条件（未访问过/新增）的所有对象 <br>
     * 
     * @param unVisisted 用于接收未访问过的对象
     * @param newAppended 用于接收新增的对象
     */
    public void getExcludeVisisted(Collection<Object> unVisisted, Collection<Object> newAppended);
    
    /**
     * 支持批量添加对象<br>
     * 
     * @param objects
     */
    public void putAll(Collection<?> objects);
    
    /**
     * 初始化缓存数据
     * 
     * @param objects
     */
    public void addOriginalityObject(Collection<?> objects);
    
    /**
     * 清空缓存
     */
    public void clear();
}
