package com.huawei.vmf.adapter.framework.dao.cache;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DbConfigData;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.cache.model.RtnModel;

public interface ICache
{

    /**
     * 自己查询&&处理无匹配部分&&缓存查询数据
     * @param sourceClazz
     * @param conditionFields 当前vmfmo dao查询参数字段
     * @param condition 当前vmfmo dao查询参数
     * @param defaultDao
     * @param mergeRtn
     */
    <T> RtnModel<T> queryByFields(Class<? extends T> sourceClazz, String[] conditionFields, T condition, DefaultDao defaultDao, boolean mergeRtn)
        throws VMFException;

    /**
     * 增量删除
     * @param defaultDao
     * @param data
     * @param sourceClazz
     * @param <T>
     */
    <T> void removeCache(DefaultDao defaultDao, DbConfigData data, Class<T> sourceClazz);

    /**
     * 根据devId删除缓存
     * @param devId
     */
    void removeCacheByDevID(String devId);

    /**
     * Drops every entry in this cache; called by CacheManager when heap usage reaches the
     * configured rate.
     */
    void removeAllCache();
}
