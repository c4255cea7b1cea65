package com.huawei.vmf.adapter.framework.cache;

import java.util.Collection;

/**
 * 增量同步缓存
 * <p>
 *
 */
public interface IIncSyncCache extends ISyncCache<IncreaseUnit> {
    
    /**
     * 获取所有对象/值<br>
     * 
     * @return 所有缓存的对象
     */
    public Collection<IncreaseUnit> getAll();
}
