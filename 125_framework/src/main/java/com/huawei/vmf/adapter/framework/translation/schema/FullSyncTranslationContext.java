/*
 * Full-sync context that resolves each decoded MO index against two stores: the transaction
 * Context's MO cache and a per-class cache of rows loaded from the database. findPersistObject
 * prefers the transaction's cached copy and falls back to the database row, adding it to the
 * cache. When the database has no row, it clones the index, caches the clone and records it as
 * created. getAgingData then lists database rows that have no entry in the transaction cache.
 * featuresSyncReqInfo is a separate per-feature string map carried alongside.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.cache.ICache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 全量同步时的转换上下文<p>
 *
 */
public class FullSyncTranslationContext extends AbstractSyncTranslationContext {

    /**
     * Keyed by the exact runtime class of the MO index, so an instance of a subclass does not find
     * a cache stored under its superclass.
     */
    private Map<Class<?>, ICache> moDbDataCacheMap;

    private Map<FeatureName, String> featuresSyncReqInfo = new HashMap<FeatureName, String>();
    public FullSyncTranslationContext(int devID, Map<Class<?>, ICache> moDbDataCacheMap, IDao dao,
        Context context) {
        super(devID, dao, context, EOperationType.FULL_SYNC);
        this.moDbDataCacheMap = moDbDataCacheMap;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public Object findPersistObject(Object moIndex, INode node, ISchemaTranslationContext context) {
        return findPersistObject(moIndex, node, context, false);
    }

    @Override
    public Object findPersistObject(Object moIndex, INode node, ISchemaTranslationContext context, boolean isClone) {
        // Checked first, so an MO already resolved in this transaction is reused instead of the
        // database row.
        Object cacheDevMo = this.context.getCacheMo(moIndex);
        @SuppressWarnings("unchecked")
        Class<? extends Object> moClass = (Class<? extends Object>) moIndex.getClass();
        ICache moDbDataCache = moDbDataCacheMap.get(moClass);
        if (null != moDbDataCache) {
            Object dbCacheMo = moDbDataCache.get(moIndex);
            if (null != dbCacheMo) {
                Object resultMo = null;
                if (null != cacheDevMo) {
                    // With isClone true the caller gets a copy, so its edits do not touch the
                    // cached instance; the cast requires a VmfMO.
                    resultMo = isClone ? ((VmfMO) cacheDevMo).clone() : cacheDevMo;
                }
                else {
                    // 直接使用db中查询到的实例，并加入缓存
                    resultMo = dbCacheMo;
                    this.context.addCacheMo(resultMo);
                }
                // Only this database path wraps the result with the base's getProxyInstance and
                // sets deployStatus 1 on a DeployableMO; the path below returns the object
                // unwrapped.
                resultMo = super.getProxyInstance(resultMo);
                if (resultMo instanceof DeployableMO) {
                    ((DeployableMO) resultMo).setDeployStatus(1);
                }
                return resultMo;
            }
        }
        // Reached when the class has no database cache or that cache has no row for this index.
        IMOChangeRecord<Object> changeRecord = this.context.addChangeRecord(moClass);

        Object resultMo = null;
        if (null != cacheDevMo) {
            resultMo = isClone ? ((VmfMO) cacheDevMo).clone() : cacheDevMo;
        }
        else {
            // db中没有的MO，克隆后记为新建
            resultMo = ((VmfMO) moIndex).clone();
            this.context.addCacheMo(resultMo);
            changeRecord.addCreate(resultMo);
        }
        return resultMo;
    }

    public Collection<Object> getAgingData(Class<?> moClass) {
        ICache moDbDataCache = moDbDataCacheMap.get(moClass);
        if (null == moDbDataCache) {
            return Collections.emptyList();
        }

        Collection<Object> oldMos = new ArrayList<>();
        Iterator<Object> itr = moDbDataCache.iterator();
        while (itr.hasNext()) {
            Object dbCacheMo = itr.next();
            // A database row is kept only when the transaction cache has no entry for it.
            if (null == this.context.getCacheMo(dbCacheMo)) {
                oldMos.add(dbCacheMo);
            }
        }
        return oldMos;
    }

    public ICache getDbCache(Class<?> moClass) {
        return moDbDataCacheMap.get(moClass);
    }

    public Map<Class<?>, ICache> getMoDbDataCacheMap() {
        return moDbDataCacheMap;
    }

    public Map<FeatureName, String> getFeaturesSyncReqInfo() {
        return featuresSyncReqInfo;
    }

    public void setMoDbDataCacheMap(Map<Class<?>, ICache> moDbDataCacheMap) {
        this.moDbDataCacheMap = moDbDataCacheMap;
    }

    public void setFeaturesSyncReqInfo(Map<FeatureName, String> featuresSyncReqInfo) {
        this.featuresSyncReqInfo = featuresSyncReqInfo;
    }

}
