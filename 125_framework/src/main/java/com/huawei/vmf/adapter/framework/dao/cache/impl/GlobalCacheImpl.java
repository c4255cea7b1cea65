/*
 * Keeps an in-memory copy of every configured MO table, loaded through the default DAO and grouped
 * into buckets under one KeyModel per class. Buckets are keyed by the devID string for classes
 * descending from VmfMO, by the key value for single-key classes, and by the class name otherwise,
 * and getDataKey and putIntoCache must agree on that scheme. queryByFields answers from the
 * buckets and, on a miss, re-reads the matching rows from the database and refills the bucket.
 * removeCache and removeCacheByDevID drop or reload buckets after writes. Each class's bucket map
 * serves as the lock for reading and changing it.
 */
package com.huawei.vmf.adapter.framework.dao.cache.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DbConfigData;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.dao.cache.cfg.MoCfgModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.KeyModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.RtnModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.TimeCacheMap;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class GlobalCacheImpl extends ACache {

    private static final Logger      LOGGER = LoggerFactory.getLogger(GlobalCacheImpl.class);

    /**
     * Maps the per-class KeyModel to its bucket map; the KeyModel also carries the data size and
     * the hit, null-hit and update counters.
     */
    protected TimeCacheMap<KeyModel, Map<String, Collection<?>>> cache;

    public GlobalCacheImpl(int expirationSecs, int numBuckets, final String scope,
            final Map<String, MoCfgModel> mos) {

        // When the map calls this callback with a key and its bucket map, the entry is reloaded
        // through initCache's reload branch, with the config found by class name in the
        // constructor's mos parameter.
        cache = new TimeCacheMap<KeyModel, Map<String, Collection<?>>>(expirationSecs, numBuckets,
                (key, val) -> {
                    LOGGER.info("Global Cache Status:  {}", key.print());
                    initCache(mos.get(key.getClazz().getName()), key, val);
                }, 0, scope + "_Cache_Print_Status");

        // mos and scope are set before the initial load, because the load and the lookups it uses
        // depend on this instance being set up.
        this.mos = mos;
        setScope(scope);
        this.initCache(mos);
    }

    /**
     * 初始化cache
     */
    private void initCache(Map<String, MoCfgModel> mos) {
        // Each configured MO takes the first-load path: with no existing key or bucket map,
        // initCache builds both.
        for (Entry<String, MoCfgModel> entry : mos.entrySet()) {
            this.initCache(entry.getValue(), null, null);
        }
    }

    /**
     * A null keyExistTmp means a first load: resolve the class, query all rows and register a new
     * bucket map. A non-null key reloads the existing map in place under its lock.
     * ClassNotFoundException and VMFException are logged, not rethrown, so one bad MO does not
     * stop the loading of the others.
     */
    private void initCache(MoCfgModel moCfg, KeyModel keyExistTmp,
            Map<String, Collection<?>> recordesFromCacheTmp) {

        long begin = System.currentTimeMillis();
        KeyModel keyExist = keyExistTmp;
        Map<String, Collection<?>> recordesFromCache = recordesFromCacheTmp;
        try {
            if (keyExist == null) {
                // 初次初始化
                Class<?> clazz = Class.forName(moCfg.getMoName());
                // The VmfMO ancestry flag is stored on the config before the records are bucketed
                // by putIntoCache.
                moCfg.setSuperFromVmfMO(superFromVmfMO(clazz));
                // If no default DAO exists, allRecords stays null, putIntoCache returns early and
                // the class keeps an empty bucket map, logged as DataSize= 0.
                IDao initDao = (null == DaoFactory.getInstance().getDefaultDao(null) ? null
                        : DaoFactory.getInstance().getDefaultDao(null));
                @SuppressWarnings("unchecked")
                Collection<Object> allRecords = (Collection<Object>) (null == initDao ? null : initDao.queryAll(clazz));
                // The key is built from the class name in the same form that queryByFields,
                // removeCache and removeCacheByDevID use, so their getEntry calls find this entry.
                KeyModel key = getKey(clazz.getName(), clazz, clazz.getName(), new String[] { clazz.getName() },
                        Boolean.FALSE);

                recordesFromCache = new HashMap<String, Collection<?>>();
                keyExist = key;
                // The map is registered before it is filled; putIntoCache then fills this same
                // object in place.
                this.getCache().put(key, recordesFromCache);
                key.setDataSize(0);
                recordesFromCache.clear();
                putIntoCache(clazz, allRecords, recordesFromCache, key);
                if (CommonUtil.isEmpty(allRecords)) {
                    if (LOGGER.isInfoEnabled()) {
                        LOGGER.info("Init cache first: {};DataSize= 0 ;cost= {}", clazz.getName(),
                                (System.currentTimeMillis() - begin));
                    }
                } else {
                    if (LOGGER.isInfoEnabled()) {
                        LOGGER.info("Init cache first: {};DataSize={};cost={}", clazz.getName(),
                                allRecords.size(), (System.currentTimeMillis() - begin));
                    }
                }
            } else {
                // 重新初始化
                synchronized (recordesFromCache) {
                    // Runs while holding the lock on the existing bucket map, the same lock
                    // queries take, so readers never see the map half-cleared.
                    IDao defaultDao = DaoFactory.getInstance().getDefaultDao(null);
                    if (defaultDao == null) {
                        throw new VMFException(-1, "get defaultDao failed.");
                    }
                    @SuppressWarnings("unchecked")
                    Collection<Object> allRecords = (Collection<Object>) defaultDao.queryAll(keyExist.getClazz());
                    this.getCache().put(keyExist, recordesFromCache);
                    keyExist.setDataSize(0);
                    recordesFromCache.clear();
                    putIntoCache(keyExist.getClazz(), allRecords, recordesFromCache, keyExist);
                    if (LOGGER.isInfoEnabled()) {
                        LOGGER.info("Init cache timing: {};DataSize={};cost={}",
                                keyExist.getClazz().getName(), allRecords.size(), (System.currentTimeMillis() - begin));
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("clazz not find," + moCfg.getMoName());
                LOGGER.error(e.getMessage(), e);
            }
        } catch (VMFException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("Init cache faild," + moCfg.getMoName());
                LOGGER.error(e.getMessage(), e);
            }
        }
    }

    /**
     * Walks up the superclass chain and compares names with VmfMO, so only strict subclasses
     * count; VmfMO itself returns false. Example: C extends B extends VmfMO reaches B, whose
     * superclass is VmfMO, and returns true. Object's null superclass ends the recursion.
     */
    private boolean superFromVmfMO(Class<?> clazz) {

        if (clazz.getSuperclass() == null) {
            return Boolean.FALSE;
        }
        if (clazz.getSuperclass().getName().equals(VmfMO.class.getName())) {
            return Boolean.TRUE;
        }
        return superFromVmfMO(clazz.getSuperclass());
    }

    /**
     * Hits go to rtnList. When the cache cannot answer the condition, obj is put into
     * notMatchCache. A miss refills only the affected bucket from oriDao and then searches the
     * cache again.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> RtnModel<T> queryByFields(Class<? extends T> clazz, String[] fieldNames, T obj,
            DefaultDao oriDao, boolean cascade) {

        RtnModel<T> rtnModel = new RtnModel<T>();
        try {
            // checkCondition returns this same rtnModel, so a rejected condition returns here with
            // obj in notMatchCache and skips cloneAndReturn.
            RtnModel<T> rtnCheck = checkCondition(clazz, fieldNames, obj, rtnModel, cascade);
            if (!CollectionUtils.isEmpty(rtnCheck.getNotMatchCache())) {
                return rtnModel;
            }

            Map<String, Collection<?>> valueMap = null;
            KeyModel keyExist = null;

            Entry<KeyModel, Map<String, Collection<?>>> entry = this.getCache()
                    .getEntry(getKey(clazz.getName(), clazz, clazz.getName(), new String[] { clazz.getName() },
                            Boolean.FALSE));
            // No entry for the class means it was never loaded, so the request is handed back as
            // unmatched.
            if (null == entry) {
                rtnModel.getNotMatchCache().add(obj);
                return rtnModel;
            }
            keyExist = entry.getKey();
            valueMap = entry.getValue();
            if (keyExist == null || null == valueMap) {
                rtnModel.getNotMatchCache().add(obj);
                return rtnModel;
            }

            // Everything from the search to the refill happens under the bucket-map lock, so
            // removeCache cannot drop buckets in between.
            synchronized (valueMap) {
                Collection<T> recordsFromCache = queryInCache(clazz, fieldNames, obj, valueMap, keyExist);
                if (CollectionUtils.isEmpty(recordsFromCache)) {
                    // no data hit
                    // 查数据库
                    keyExist.addHitNullTimes();
                    Collection<T> dataFromDb = null;
                    // For VmfMO subclasses a miss can only be refilled when devID is part of the
                    // condition; the device's rows are re-read and its old bucket is removed and
                    // subtracted from the data size before being rebuilt.
                    if (isSuperFromVmfMO(clazz)) {
                        if (isIncludeSpecialFiled(fieldNames, "devID")) {
                            dataFromDb = oriDao.queryByNeID(clazz, Arrays.asList(
                                    (Integer) ReflectHelper.getInstance().getPropertyValue(obj, "devID")), Boolean.FALSE);
                            subDataSize(valueMap.remove(getDataKey(clazz, obj)), keyExist);
                        } else {
                            rtnModel.getNotMatchCache().add(obj);
                            return rtnModel;
                        }

                    } else if (onlyHasOneKey(clazz)) {
                        // Single-key classes re-read only the rows whose key matches obj, then
                        // replace that key's bucket.
                        dataFromDb = oriDao.queryByFields(clazz, new String[] { getOneKey(clazz) }, Arrays.asList(obj),
                                Boolean.FALSE);
                        subDataSize(valueMap.remove(getDataKey(clazz, obj)), keyExist);

                    } else {
                        // 没有keyValue
                        dataFromDb = (Collection<T>) oriDao.queryAll(clazz);
                        // Multi-key classes keep one bucket under the class name, so the whole
                        // table is re-read, that bucket is emptied and the size reset to 0 before
                        // putIntoCache replaces it.
                        Collection<?> cachedRecords = valueMap.get(getDataKey(clazz, obj));
                        if (null != cachedRecords) {
                            cachedRecords.clear();
                        }
                        keyExist.setDataSize(0);
                    }

                    // An empty database result leaves rtnList empty and obj out of notMatchCache.
                    // The stale bucket was already removed, so the cache no longer shows the rows.
                    if (CollectionUtils.isEmpty(dataFromDb)) {
                        // 数据库无数据
                        return rtnModel;

                    } else {
                        // 数据库有数据
                        keyExist.addUpdateTimes();
                        // The refilled bucket is searched again with the same condition, so the
                        // result gets the same field filtering as a cache hit.
                        putIntoCache(clazz, dataFromDb, valueMap, keyExist);
                        rtnModel.getRtnList().addAll(queryInCache(clazz, fieldNames, obj, valueMap, keyExist));
                    }

                } else {
                    // hit cache
                    rtnModel.getRtnList().addAll(recordsFromCache);
                }
            }
        } catch (VMFException e) {
            // On a VMFException the request is reported as unmatched rather than as an empty
            // result.
            rtnModel.getNotMatchCache().add(obj);
            LOGGER.error(e.getMessage(), e);
        }

        return cloneAndReturn(clazz.getName(), rtnModel);
    }

    /**
     * obj goes to notMatchCache for a null object, a null class, missing or empty field names, a
     * failed checkConditionNotNull, or any cascade request. Otherwise rtnModel comes back
     * untouched.
     */
    private <T> RtnModel<T> checkCondition(Class<? extends T> clazz, String[] fieldNames, T obj, RtnModel<T> rtnModel,
            boolean cascade) {

        if (null == obj || null == clazz || null == fieldNames || fieldNames.length == 0
                || !checkConditionNotNull(fieldNames, obj) || cascade) {
            rtnModel.getNotMatchCache().add(obj);
            return rtnModel;
        }

        // non-VmfMO with a single key must be queried by that key
        if (!isSuperFromVmfMO(clazz) && onlyHasOneKey(clazz)
                && !isIncludeSpecialFiled(fieldNames, getOneKey(clazz))) {
            rtnModel.getNotMatchCache().add(obj);
            return rtnModel;
        }

        return rtnModel;
    }

    /**
     * Every call counts one hit, including the second search after a refill. So a miss followed by
     * a refill records two hits and one null hit.
     */
    private <T> Collection<T> queryInCache(Class<? extends T> clazz, String[] fieldNames, T obj,
            Map<String, Collection<?>> valueMap, KeyModel keyExist) {

        Collection<T> rtn = null;
        keyExist.addHitTimes();
        // hit cache
        if (isSuperFromVmfMO(clazz)) {
            // With devID as the only field, the device's bucket is already the answer and no
            // filtering is needed.
            if (fieldNames.length == 1 && fieldNames[0].equals("devID")) {
                // 只有devID 作为查询条件
                rtn = (Collection<T>) valueMap.get(getDataKey(clazz, obj));

            } else if (isIncludeSpecialFiled(fieldNames, "devID")) {
                // 有devID和其他属性一起作为查询条件
                rtn = compareAndRtn(fieldNames, obj, (Collection<T>) valueMap.get(getDataKey(clazz, obj)));

            } else {
                // 没有devID
                Collection<T> recorders = new ArrayList<T>();
                // Without devID the right bucket is unknown, so all buckets are flattened into one
                // list and filtered, a full scan of the cached table.
                for (Entry<String, Collection<?>> entry : valueMap.entrySet()) {
                    for (Object o : entry.getValue()) {
                        recorders.add((T) o);
                    }
                }
                rtn = compareAndRtn(fieldNames, obj, (Collection<T>) recorders);
            }
        } else {
            // 非VmfMo
            if (onlyHasOneKey(clazz)) {
                // When the condition is exactly the single key, the key-value bucket is returned
                // as is; other fields filter that bucket.
                if (isKeyEqualFieldNames(clazz, fieldNames)) {
                    rtn = (Collection<T>) valueMap.get(getDataKey(clazz, obj));

                } else {
                    rtn = compareAndRtn(fieldNames, obj, (Collection<T>) valueMap.get(getDataKey(clazz, obj)));
                }
            } else {
                // 没有keyValue
                rtn = compareAndRtn(fieldNames, obj, (Collection<T>) valueMap.get(getDataKey(clazz, obj)));
            }
        }

        // Null or empty results become a new empty list, which queryByFields treats as a miss.
        return CollectionUtils.isEmpty(rtn) ? new ArrayList<T>() : rtn;
    }

    /**
     * Gives the bucket name for obj. A VmfMO subclass with devID 17 gives "17". A single-key class
     * gives its key value as text. A multi-key class, or a single-key class with an empty key
     * name, gives the class name.
     */
    private <T> String getDataKey(Class<T> clazz, Object obj) {

        String dataKey = clazz.getName();
        if (isSuperFromVmfMO(clazz)) {
            VmfMO mo = (VmfMO) obj;
            dataKey = String.valueOf(mo.getDevID());

        } else if (onlyHasOneKey(clazz)) {
            // 只有一个key时，为该key的值
            String key = getOneKey(clazz);
            if (null == key || key.isEmpty()) {
                // 无key时，为clazz name
            } else {
                dataKey = getStringKeyValue(obj, key);
            }
        } else {
            // 有多个key时，为clazz name
        }
        return dataKey;
    }

    /**
     * Gathers the devIDs touched by this transaction's creates, updates and deletes for clazz. The
     * set stays empty when nothing changed for the class or its config is not flagged as a VmfMO
     * subclass. A null from getDevIDFromCreateAndModify adds nothing.
     */
    private <T> Collection<Integer> getDevIDs(DefaultDao oriDao, DbConfigData getMergeData, Class<T> clazz) {

        Collection<Integer> devIDs = new HashSet<Integer>();
        @SuppressWarnings("unchecked")
        Collection<Object> creates = (Collection<Object>) getMergeData.getCreates().get(clazz);
        @SuppressWarnings("unchecked")
        Collection<Object> updates = (Collection<Object>) getMergeData.getUpdates().get(clazz);
        @SuppressWarnings("unchecked")
        Collection<Object[]> deletes = (Collection<Object[]>) getMergeData.getDeletes().get(clazz);

        if (CollectionUtils.isEmpty(creates) && CollectionUtils.isEmpty(updates) && CollectionUtils.isEmpty(deletes)) {
            return devIDs;
        }

        if (mos.get(clazz.getName()).isSuperFromVmfMO()) {
            if (!CollectionUtils.isEmpty(creates)) {
                Collection<Integer> temp = getDevIDFromCreateAndModify(creates);
                if (!CollectionUtils.isEmpty(temp)) {
                    devIDs.addAll(temp);
                }
            }

            if (!CollectionUtils.isEmpty(updates)) {
                Collection<Integer> temp = getDevIDFromCreateAndModify(updates);
                if (!CollectionUtils.isEmpty(temp)) {
                    devIDs.addAll(temp);
                }
            }

            if (!CollectionUtils.isEmpty(deletes)) {
                Collection<Integer> temp = getDevIDFromDelete(deletes, oriDao, clazz);
                if (!CollectionUtils.isEmpty(temp)) {
                    devIDs.addAll(temp);
                }
            }
        }

        return devIDs;
    }

    /**
     * Returns null as soon as one object has no devID.
     */
    private Collection<Integer> getDevIDFromCreateAndModify(Collection<Object> objects) {

        Collection<Integer> rtnDevID = new HashSet<Integer>();
        if (!CollectionUtils.isEmpty(objects)) {
            for (Object obj : objects) {
                // The cast requires every created or updated object to be a VmfMO.
                VmfMO mo = (VmfMO) obj;

                if (mo.getDevID() != null) {
                    rtnDevID.add(mo.getDevID());

                } else {
                    return null;
                }
            }
        }

        return rtnDevID;
    }

    /**
     * Each delete entry is an array of key values in identifier-property order, so devID is read
     * from its position in that order.
     */
    private <T> Collection<Integer> getDevIDFromDelete(Collection<Object[]> deletes, DefaultDao oriDao,
            Class<T> clazz) {

        Collection<Integer> rtnDevID = new HashSet<Integer>();
        if (!CollectionUtils.isEmpty(deletes)) {
            String[] keyNames = SQLHelper.getIdentifierPropertyName(clazz, oriDao.getSf());
            int devIDPos = -1;
            for (String key : keyNames) {
                // The counter is raised before the comparison, so keys [moID, devID] end with
                // devIDPos 1.
                devIDPos++;
                if ("devID".equals(key)) {
                    break;
                }
            }

            // devIDPos stays -1 only when the class has no identifier properties.
            if (devIDPos < 0) {
                return rtnDevID;
            }

            Object[][] keyValues = deletes.toArray(new Object[deletes.size()][]);
            // The delete arrays are regrouped by checkFilterKeyValues, and every array in every
            // group gives one devID.
            Map<Integer, List<Object[]>> filterMap = SQLHelper.checkFilterKeyValues(keyValues);
            for (Entry<Integer, List<Object[]>> filterentry : filterMap.entrySet()) {
                List<Object[]> availableParaValues = filterentry.getValue();
                for (Object[] objArrays : availableParaValues) {
                    rtnDevID.add((Integer) objArrays[devIDPos]);
                }
            }

            return rtnDevID;
        } else {
            return rtnDevID;
        }
    }

    /**
     * The early return checks whether the transaction changed anything of any class, not only
     * clazz. VmfMO subclasses lose only the buckets of the changed devices, and those are refilled
     * on the next devID query that misses. Other classes, or a VmfMO subclass with no devID found,
     * are reloaded in full.
     */
    @Override
    public <T> void removeCache(DefaultDao oriDao, DbConfigData getMergeData, Class<T> clazz) {

        // 本事务无创建、无更新、无删除，无需更新cache
        if (CollectionUtils.isEmpty(getMergeData.getCreates()) && CollectionUtils.isEmpty(getMergeData.getDeletes())
                && CollectionUtils.isEmpty(getMergeData.getUpdates())) {
            return;
        }

        Entry<KeyModel, Map<String, Collection<?>>> entry = this.getCache().getEntry(
                getKey(clazz.getName(), clazz, clazz.getName(), new String[] { clazz.getName() }, Boolean.FALSE));

        Map<String, Collection<?>> recordsFromCache = null;
        KeyModel keyExist = null;

        // A class with no cache entry is logged and left alone.
        if (null == entry) {
            LOGGER.error("removeCache, not cache data hit.");
            return;
        }

        recordsFromCache = entry.getValue();
        keyExist = entry.getKey();

        try {
            synchronized (recordsFromCache) {
                if (mos.get(clazz.getName()).isSuperFromVmfMO()) {
                    // SUPERFROMVMFMO
                    if (!removeCache4SupperVmfMo(oriDao, getMergeData, clazz, recordsFromCache, keyExist)) {
                        reloadAll(recordsFromCache, oriDao, keyExist, clazz);
                    }
                } else {
                    reloadAll(recordsFromCache, oriDao, keyExist, clazz);
                }
            }

        } catch (Exception e) {
            // Any failure, including one inside the locked block, ends in a full reload done
            // outside the lock.
            LOGGER.error("update cache failed, will reload all.", e);
            reloadAll(recordsFromCache, oriDao, keyExist, clazz);
        }

    }

    /**
     * Drops the cached records of the changed devices; returns false when no devID could be found.
     */
    private <T> boolean removeCache4SupperVmfMo(DefaultDao oriDao, DbConfigData getMergeData, Class<T> clazz,
            Map<String, Collection<?>> recordsFromCache, KeyModel keyExist) {

        // An empty set means no affected device could be identified, so the caller reloads the
        // whole class instead.
        Collection<Integer> devIDs = getDevIDs(oriDao, getMergeData, clazz);
        if (CollectionUtils.isEmpty(devIDs)) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error("removeCacheAndReload(SuperFromVmfMO), no devID found.., " + "will reload all.  MO:"
                        + clazz.getSimpleName());
            }
            return Boolean.FALSE;

        } else {
            for (Integer id : devIDs) {
                subDataSize(recordsFromCache.remove(String.valueOf(id)), keyExist);
            }
            return Boolean.TRUE;
        }
    }

    /**
     * The table is queried before the map is cleared, so a VMFException leaves the old buckets and
     * size unchanged.
     */
    private <T> void reloadAll(Map<String, Collection<?>> recordsFromCache, DefaultDao oriDao, KeyModel keyExist,
            Class<T> clazz) {

        try {
            @SuppressWarnings("unchecked")
            Collection<T> recordsFromDb = (Collection<T>) oriDao.queryAll(clazz);
            recordsFromCache.clear();
            keyExist.setDataSize(0);
            putIntoCache(clazz, recordsFromDb, recordsFromCache, keyExist);

        } catch (VMFException e1) {
            LOGGER.error(e1.getMessage(), e1);
        }
    }

    /**
     * A null or empty removed bucket leaves the data size as it was.
     */
    private void subDataSize(Collection<?> records, KeyModel keyExist) {

        if (!CollectionUtils.isEmpty(records)) {
            keyExist.subDataSize(records.size());
        }
    }

    /**
     * Appends records to buckets without first clearing the buckets they go to. Every caller
     * removes or clears those buckets first, which keeps records from being duplicated.
     */
    private void putIntoCache(Class<?> clazz, Collection<?> recordsFromDb,
            Map<String, Collection<?>> recordsFromCache, KeyModel keyExist) {

        if (CollectionUtils.isEmpty(recordsFromDb)) {
            LOGGER.info("Update cache, recordsFromDb == null;  {}", keyExist.print());
            return;
        }

        // The counter grows by the full result size before the records are bucketed.
        keyExist.addDataSize(recordsFromDb.size());
        // 设置cache
        if (isSuperFromVmfMO(clazz)) {
            // SuperFromVmfMO
            Object objInteger = null;
            for (Object obj : recordsFromDb) {
                objInteger = ReflectHelper.getInstance().getPropertyValue(obj, "devID");
                if (null != objInteger) {
                    // The devID is turned into text the same way getDataKey does it, so 17 is
                    // stored under "17" and found by a later lookup.
                    addIntoCache(recordsFromCache, obj, String.valueOf((int) (Integer) objInteger));
                }
            }
        } else {
            // 非SuperFromVmfMO
            if (onlyHasOneKey(clazz)) {
                String id = getOneKey(clazz);
                // With an empty key name, no bucket gets records.
                if (id == null || id.isEmpty()) {
                    // HIT ALL
                } else {
                    for (Object obj : recordsFromDb) {
                        addIntoCache(recordsFromCache, obj, getStringKeyValue(obj, id));
                    }
                }
            } else {
                // HIT ALL
                recordsFromCache.clear();
                recordsFromCache.put(clazz.getName(), recordsFromDb);
            }
        }
        LOGGER.info("Update cache..recordsFromDb size = {} {}", recordsFromDb.size(), keyExist.print());
    }

    /**
     * Integer and String keys give their plain text form and other types use toString. A Long is
     * cut down to an int first, so 4294967297L becomes "1".
     */
    private String getStringKeyValue(Object obj, String id) {

        Object keyValue = ReflectHelper.getInstance().getPropertyValue(obj, id);
        String type = keyValue.getClass().getName();

        if (type.equals("java.lang.Integer")) {
            return String.valueOf((int) (Integer) keyValue);
        } else if (type.equals("java.lang.String")) {
            return (String) keyValue;
        } else if (type.equals("java.lang.Long")) {
            return String.valueOf(((Long) keyValue).intValue());
        } else {
            return keyValue.toString();
        }
    }

    /**
     * Creates the bucket on first use and appends without checking for duplicates.
     */
    private void addIntoCache(Map<String, Collection<?>> recordsFromCache, Object obj, String idValue) {

        @SuppressWarnings("unchecked")
        Collection<Object> temp = (Collection<Object>) recordsFromCache.get(idValue);
        if (null == temp) {
            temp = new ArrayList<Object>();
            recordsFromCache.put(idValue, temp);
        }
        temp.add(obj);
    }

    /**
     * Only a class with exactly one identifier property counts; none, several or null all give
     * false.
     */
    private boolean onlyHasOneKey(Class<?> clazz) {

        String[] keys = DaoFactory.getInstance().getIdentifierPropertyName(clazz);
        if (keys != null && keys.length == 1) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * True only when the class has exactly one identifier property and the condition names exactly
     * that property.
     */
    private boolean isKeyEqualFieldNames(Class<?> clazz, String[] fieldNames) {

        String[] keys = DaoFactory.getInstance().getIdentifierPropertyName(clazz);
        if (keys != null && keys.length == 1 && fieldNames.length == 1) {
            return keys[0].equals(fieldNames[0]);
        }
        return Boolean.FALSE;
    }

    /**
     * Returns the only identifier property name, or null when the class has none or several.
     */
    private String getOneKey(Class<?> clazz) {

        String[] keys = DaoFactory.getInstance().getIdentifierPropertyName(clazz);
        if (keys != null && keys.length == 1) {
            return keys[0];
        }
        return null;
    }

    @Override
    protected TimeCacheMap<KeyModel, Map<String, Collection<?>>> getCache() {

        return cache;
    }

    /**
     * Removes the bucket named neID from every configured VmfMO subclass and subtracts its size.
     * The string must be the devID text, such as "17". An unresolvable class name ends the loop
     * for all the classes that follow.
     */
    @Override
    public void removeCacheByDevID(String neID) {

        try {
            for (Entry<String, MoCfgModel> entry : mos.entrySet()) {
                LOGGER.info("Clear cache by neID({})({})", entry.getKey(), neID);
                Class<?> clazz = Class.forName(entry.getKey());
                if (!isSuperFromVmfMO(clazz)) {
                    continue;
                }

                Entry<KeyModel, Map<String, Collection<?>>> cacheEntry = this.getCache()
                        .getEntry(getKey(clazz.getName(), clazz, clazz.getName(), new String[] { clazz.getName() },
                                Boolean.FALSE));

                Map<String, Collection<?>> recordsFromCache = null;
                KeyModel keyExist = null;

                if (null == cacheEntry) {
                    LOGGER.error("removeCache, not cache data hit.");
                    continue;
                }

                recordsFromCache = cacheEntry.getValue();
                keyExist = cacheEntry.getKey();

                // Uses the same lock as queries and refills, so the removal cannot interleave with
                // a refill of the same map.
                synchronized (recordsFromCache) {
                    subDataSize(recordsFromCache.remove(neID), keyExist);
                }
            }

        } catch (ClassNotFoundException e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public void removeAllCache() {
    }
}
