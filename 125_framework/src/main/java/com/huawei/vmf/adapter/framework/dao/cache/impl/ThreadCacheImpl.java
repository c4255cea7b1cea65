/*
 * Caches DAO query results in memory, under keys that getKey builds from the device ID, entity
 * class, calling thread name, query fields and cascade flag. queryByFields drives it. A first miss
 * stores a one-group placeholder and sends the query back unmatched. A later hit on a one-group
 * map may load every row of the device through DefaultDao.queryByNeID and group the rows by the
 * query fields, and other hits read a group by a text key built from the field values. Entries sit
 * in a TimeCacheMap whose thread expires untouched ones, and any query the cache does not answer
 * goes to the RtnModel's notMatchCache.
 */
package com.huawei.vmf.adapter.framework.dao.cache.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.cache.cfg.MoCfgModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.DataKeyModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.KeyModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.RtnModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.TimeCacheMap;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * ThreadCacheImpl
 *
 */
public class ThreadCacheImpl extends ACache {
    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadCacheImpl.class);

    /**
     * Separates the field=value pairs in key texts built by getkeyStr.
     */
    public static final String STR_SIGN = "|";

    /**
     * Written in place of a null field value in key text, so a null and the string "null" give the
     * same key.
     */
    public static final String NULL = "null";

    public static final String EQUAL = "=";
    /**
     * cache
     */
    protected TimeCacheMap<KeyModel, Map<DataKeyModel, Collection<?>>> cache;

    /**
     * ThreadCacheImpl
     * 
     * @param expirationSecs expirationSecs
     * @param numBuckets numBuckets
     * @param scope scope
     * @param mos mos
     */
    public ThreadCacheImpl(int expirationSecs, int numBuckets, String scope, Map<String, MoCfgModel> mos) {
        // Expired entries are only logged, and only if their key was hit at least once; the expiry
        // thread is named after the scope.
        cache = new TimeCacheMap<>(expirationSecs, numBuckets, (key, val) -> {
                // 如果存在击中过，则打印消息日志
                if (key.getHitTimes() > 0) {
                    LOGGER.info("Thread Cache release: {}", key.toString());
                }
            }, scope + "_Cache_Auto_Overdue");
        this.setScope(scope);
        this.mos = mos;
    }

    @Override
    protected boolean needSynchronized() {
        return Boolean.FALSE;
    }

    @Override
    protected boolean isSuperFromVmfMO(Class<?> clazz) {
        return Boolean.TRUE;
    }

    @Override
    public <T> RtnModel<T> queryByFields(Class<? extends T> clazz, String[] fieldNames, T obj, DefaultDao oriDao,
            boolean cascade) {
        RtnModel<T> rtnModel = new RtnModel<>();
        // Queries the cache cannot take go back unmatched at once: a missing object, class or
        // field list, a field list without devID, or one that checkConditionNotNull rejects.
        if (null == obj || null == clazz || null == fieldNames || 0 == fieldNames.length
                || !isIncludeSpecialFiled(fieldNames, "devID") || !checkConditionNotNull(fieldNames, obj)) {
            rtnModel.getNotMatchCache().add(obj);
            return rtnModel;
        }
        try {
            // String.valueOf turns a null devID into "null". loadCache later parses this text as
            // an int, and a NumberFormatException there is caught below.
            String devId = String.valueOf(ReflectHelper.getInstance().getPropertyValue(obj, "devID"));
            KeyModel key = getKey(devId, clazz, Thread.currentThread().getName(), fieldNames, cascade);
            Map<DataKeyModel, Collection<?>> records = null;
            KeyModel keyExisted = null;
            // Besides fetching, this renews the entry's age and returns the key instance stored in
            // the cache, which carries the hit counter that queryInCache raises.
            Map.Entry<KeyModel, Map<DataKeyModel, Collection<?>>> entry = getCache().getAndMoveToFront(key);
            if (entry != null) {
                records = entry.getValue();
                keyExisted = entry.getKey();
            }
            // 如果存在缓存
            if (null != records) {
                // A map with exactly one group is either the placeholder or a load that yielded a
                // single group, and both go through the threshold check. Two or more groups, or
                // none, are answered straight from memory, so none gives an empty result.
                if (records.size() == 1) {
                    hitCacheAndloadCache(clazz, fieldNames, obj, oriDao, rtnModel, devId, records, keyExisted, cascade);
                } else {
                    rtnModel.getRtnList().addAll(queryInCache(clazz, fieldNames, obj, records, devId, keyExisted));
                }
            }
            // 不存在缓存，则尝试放入占位缓存；放入失败则直接返回
            else {
                // The placeholder could not be stored because the cache is full, so the method
                // returns before cloneAndReturn.
                if (!ignoreOneTimeQuery(obj, rtnModel, devId, key)) {
                    rtnModel.getNotMatchCache().add(obj);
                    return rtnModel;
                }
            }
        } catch (Exception e) {
            // Any exception, such as from reflection, the DAO or parsing devID, is logged and the
            // object is sent back as unmatched.
            LOGGER.error(e.getMessage(), e);
            rtnModel.getNotMatchCache().add(obj);
        }
        return cloneAndReturn(clazz.getName(), rtnModel);
    }

    /**
     * getKeyModel returns the cached key instance equal to key, so the size lands on the object
     * the expiry log prints; nothing happens if the entry has already expired.
     */
    private void setDataSize(KeyModel key, int dataSize) {
        KeyModel cacheModel = (KeyModel) getCache().getKeyModel(key);
        if (cacheModel != null) {
            cacheModel.setDataSize(dataSize);
        }
    }

    private <T> void hitCacheAndloadCache(Class<? extends T> clazz, String[] fieldNames, T obj, DefaultDao oriDao,
            RtnModel<T> rtnModel, String devId, Map<DataKeyModel, Collection<?>> records, KeyModel keyExisted,
            boolean cascade) throws VMFException {
        DataKeyModel devObject = records.keySet().iterator().next();
        // 不支持阈值控制，则直接返回
        if (devObject.getThreshold() <= 0) {
            rtnModel.getRtnList().addAll(
                    queryInCache(clazz, fieldNames, obj, records, devId, keyExisted));
        }
        // 如果设置了阈值，且阈值小于击中次数，则不从缓存获取
        // 否则加载缓存后从缓存获取
        else {
            // 阈值小于击中次数
            if (devObject.getThreshold() > 0 && devObject.getThreshold() < getHitTimes(clazz.getName())) {
                // Once getHitTimes for this class exceeds a positive threshold, this query skips
                // the cache and addThreshold is called on the group key before returning.
                rtnModel.getNotMatchCache().add(obj);
                devObject.addThreshold();
                return;
            }
            // 加载缓存
            else {
                // Otherwise every row for the device is loaded into the single-group map in place,
                // and the query is then answered from the rebuilt groups.
                loadCache(clazz, fieldNames, oriDao, devId, records, keyExisted, cascade);
            }
            rtnModel.getRtnList().addAll(
                    queryInCache(clazz, fieldNames, obj, records, devId, keyExisted));
        }
    }

    /**
     * 加载缓存
     * 
     * @param clazz
     * @param fieldNames
     * @param oriDao
     * @param devId
     * @param records
     * @param key
     * @param cascade
     * @throws VMFException
     */
    private void loadCache(Class<?> clazz, String[] fieldNames, DefaultDao oriDao, String devId,
            Map<DataKeyModel, Collection<?>> records, KeyModel key, boolean cascade) throws VMFException {
        long begin = System.currentTimeMillis();
        // records is the same map object held in the cache, so clearing and refilling it changes
        // the cached value directly; the put below then moves the key to the front bucket.
        records.clear();
        // All rows of the class for this one device are fetched, whatever the other query fields
        // are; devId must parse as an int.
        Collection<?> dataFromDB =
                oriDao.queryByNeID(
                        clazz,
                        Arrays.asList(new Integer[] { Integer
                                .parseInt(devId) }), cascade);
        // A null or empty result becomes an empty list, so the size and grouping steps still work.
        if (CollectionUtils.isEmpty(dataFromDB)) {
            dataFromDB = new ArrayList<>();
        }
        setDataSize(key, dataFromDB.size());
        tidyUpData(fieldNames, devId, records, dataFromDB);
        getCache().put(key, records);
        long end = System.currentTimeMillis();
        // Only loads that took over one second are logged, with the query fields joined by commas.
        if (end - begin > 1000) {
            StringBuffer sb = new StringBuffer();
            for (String str : fieldNames) {
                sb.append(str).append(",");
            }
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("Load cache susccess[class={};fields={};DevID={}; count={};cost={}",
                    clazz.getName(), sb.substring(0, sb.length() - 1), devId, dataFromDB.size(),
                    (end - begin));
            }
        }
    }

    /**
     * 整理缓存数据
     * 
     * @param fieldNames
     * @param devId
     * @param records
     * @param dataFromDB
     */
    private void tidyUpData(String[] fieldNames, String devId, Map<DataKeyModel, Collection<?>> records,
            Collection<?> dataFromDB) {
        // With one field, which must be devID since queryByFields requires it, all rows form one
        // group under "devID=7" for devId "7", the same text getkeyStr builds for that field list.
        if (fieldNames.length == 1) {
            records.put(new DataKeyModel("devID" + EQUAL + devId), dataFromDB);
            return;
        }
        Collection<Object> mos;
        // For several fields each row is filed under its own key text: with fields {devID, slot},
        // devId "7" and a row whose slot is 3, the row goes under "devID=7|slot=3", and rows with
        // the same values share a list.
        for (Object mo : dataFromDB) {
            DataKeyModel keyModel = new DataKeyModel(getkeyStr(mo, fieldNames, devId));
            mos = (Collection<Object>) records.get(keyModel);
            if (null == mos) {
                mos = new ArrayList<>();
                records.put(keyModel, mos);
            }
            mos.add(mo);
        }
    }

    /**
     * 忽略一次性的查询
     * 
     * @param obj
     * @param rtnModel
     * @param devId
     * @param key
     * @return 是否已放入缓存
     */
    private <T> boolean ignoreOneTimeQuery(T obj, RtnModel<T> rtnModel, String devId, KeyModel key) {
        // The query is always reported unmatched here, even when the placeholder is stored, so the
        // first call for a key is never answered from the cache.
        rtnModel.getNotMatchCache().add(obj);
        Map<DataKeyModel, Collection<?>> cacheTmp = new HashMap<>(1);
        cacheTmp.put(new DataKeyModel(devId, 1), new ArrayList<>());
        // putLengthLimited refuses once the cache holds more entries than it has buckets, so false
        // means the cache is full.
        return getCache().putLengthLimited(key, cacheTmp);
    }

    /**
     * 生成缓存键字符串
     * 
     * @param mo
     * @param fieldNames
     * @param devId
     * @return
     */
    private String getkeyStr(Object mo, String[] fieldNames, String devId) {
        StringBuffer sb = new StringBuffer();
        for (String fieldName : fieldNames) {
            if ("devID".equals(fieldName)) {
                // devID comes from the devId text passed in, not from the object, so stored rows
                // and the query object get the same devID text.
                sb.append("devID").append(EQUAL).append(devId).append(STR_SIGN);
                continue;
            }
            Object value = ReflectHelper.getInstance().getPropertyValue(mo, fieldName);
            sb.append(fieldName).append(EQUAL);
            if (null == value) {
                sb.append(NULL);
            } else {
                String type = value.getClass().getName();
                // Values become text by type. A Long goes through intValue, so 5L and Integer 5
                // both give "5", while a Long outside the int range wraps to another number.
                if (type.equals("java.lang.Integer")) {
                    sb.append((Integer) value);
                } else if (type.equals("java.lang.String")) {
                    sb.append((String) value);
                } else if (type.equals("java.lang.Long")) {
                    sb.append(((Long) value).intValue());
                } else {
                    sb.append(value.toString());
                }
            }
            sb.append(STR_SIGN);
        }
        // Drops the trailing separator: fields {devID, name} with devId "7" and a null name give
        // "devID=7|name=null".
        return sb.substring(0, sb.length() - 1);
    }

    /**
     * 缓存中查询，缓存必须完整
     * 
     * @param clazz
     * @param fieldNames
     * @param obj
     * @param records
     * @param devId
     * @param key
     * @return
     */
    private <T> Collection<T> queryInCache(Class<? extends T> clazz, String[] fieldNames, T obj,
            Map<DataKeyModel, Collection<?>> records, String devId, KeyModel key) {
        // Every lookup counts as a hit on the stored key, even one that finds nothing; a positive
        // count makes the expiry callback log the key.
        key.addHitTimes();
        Collection<T> mos = (Collection<T>) records.get(new DataKeyModel(getkeyStr(obj, fieldNames, devId)));
        // A missing or empty group gives a new empty list rather than null; a found group is the
        // cached collection itself.
        return CollectionUtils.isEmpty(mos) ? new ArrayList<>() : mos;
    }

    @Override
    protected TimeCacheMap<KeyModel, Map<DataKeyModel, Collection<?>>> getCache() {
        return cache;
    }
}
