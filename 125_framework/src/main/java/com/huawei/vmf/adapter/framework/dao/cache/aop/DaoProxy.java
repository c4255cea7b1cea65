/*
 * Wraps a DefaultDao and forwards every IDao call to it, adding a CacheManager layer around some
 * reads and the merges. For single-value queries by fields, key, unchecked key or device ID on a
 * class that has a registered cache, that ICache is asked first. Its RtnModel either holds the
 * full answer or a non-empty set of unmatched values that sends the query to the database. After
 * merge and mergeByMoRelation, the cache of each merged class is updated from that class's merge
 * data, whether or not the database call failed. Transaction, metadata and the remaining query
 * calls pass through unchanged.
 */
package com.huawei.vmf.adapter.framework.dao.cache.aop;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DbConfigData;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.dao.TableColumnInfo;
import com.huawei.vmf.adapter.framework.dao.cache.CacheManager;
import com.huawei.vmf.adapter.framework.dao.cache.model.RtnModel;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DaoProxy implements IDao
{

    private static final Logger LOGGER = LoggerFactory.getLogger(DaoProxy.class);

    /**
     * Every delegated call and every cache miss goes to this DAO, and it is also handed to the
     * cache so that the cache can load data itself.
     */
    private DefaultDao oriDao;

    @Override
    public <T> Collection<T> exists(Class<? extends T> clazz, Collection<T> values)
            throws VMFException
    {
        return oriDao.exists(clazz, values);
    }

    public Collection<String> getPersistentProperties(Class<?> clazz)
    {
        return oriDao.getPersistentProperties(clazz);
    }

    public <T> Object[] getPropertyValues(T obj)
    {
        return oriDao.getPropertyValues(obj);
    }

    public IRelationMeta getRelationMeta(Class<?> type) {
        return oriDao.getRelationMeta(type);
    }

    /**
     * The database merge runs first; the finally block then updates the caches even when the merge
     * threw. After that it throws a new VMFException with the caught error code, message and
     * cause, which replaces the return in the catch block.
     */
    public void merge(boolean cmpr, Class<?> ... type) throws VMFException {
        int errorCode = 0;
        String details = null;
        Throwable cause = null;
        try {
            oriDao.merge(cmpr, type);
        } catch (VMFException e) {
            errorCode = e.getErrorCode();
            details = e.getErrorMessage();
            cause = e.getCause();
            return;
        } finally{
            updateCacheAfterMerge(cmpr, type);
            if (0 != errorCode) {
                throw new VMFException(errorCode, details, cause);
            }
        }
    }

    /**
     * Only classes that have a registered cache are touched; each gets the merge data that
     * oriDao.getMergeData reports for that one class, so the cache can remove matching entries.
     */
    private void updateCacheAfterMerge(boolean cmpr, Class<?> ... type) {
        for (Class<?> typeClazz : type) {
            if (CacheManager.getInstance().isUseCache(typeClazz)) {
                DbConfigData data = oriDao.getMergeData(cmpr, typeClazz);
                CacheManager.getInstance().getCacheMgr(typeClazz).removeCache(oriDao, data, typeClazz);
            }
        }
    }

    /**
     * Delegates to the varargs merge with a single class, so the cache handling and rethrow rules
     * are the same.
     */
    public void merge(Class<?> type, boolean cmpr) throws VMFException {
        merge(cmpr, new Class<?>[]{type});
    }

    /**
     * Same error capture and cache update as merge, but the database step is mergeByMoRelation;
     * the cache data still comes from getMergeData for the single type.
     */
    public void mergeByMoRelation(Class<?> type, boolean cmpr)
            throws VMFException
    {
        int errorCode = 0;
        String details = null;
        Throwable cause = null;
        try {
            oriDao.mergeByMoRelation(type, cmpr);
        } catch (VMFException e) {
            errorCode = e.getErrorCode();
            details = e.getErrorMessage();
            cause = e.getCause();
            return;
        } finally{
            updateCacheAfterMerge(cmpr, type);
            if (0 != errorCode) {
                throw new VMFException(errorCode, details, cause);
            }
        }
    }

    public <T extends VmfMO> void mergeMo(T toUpdate, T existT, boolean equalFlag)
    {
        oriDao.mergeMo(toUpdate, existT, equalFlag);
    }

    public <T> Collection<T> queryAll(Class<? extends T> clazz) throws VMFException {
        return oriDao.queryAll(clazz);
    }

    @java.lang.Deprecated
    public <T> Collection<T> queryAll(Class<? extends T> clazz, boolean isRay) throws VMFException
    {
        return oriDao.queryAll(clazz, isRay);
    }

    public <T> Collection<T> queryByFields(Class<? extends T> clazz, String[] properties, Collection<T> values, boolean isRay)throws VMFException {

        // The cache is consulted only for exactly one condition value; several values, or a class
        // with no cache, go straight to the database.
        if (CacheManager.getInstance().isUseCache(clazz) && values.size() == 1) {
            // The single value serves as the condition object, and isRay is passed as the cache's
            // mergeRtn argument.
            RtnModel<T> rtnModel = CacheManager.getInstance().getCacheMgr(clazz).queryByFields(clazz, properties,
                    values.iterator().next(), oriDao, isRay);
            if (!rtnModel.getNotMatchCache().isEmpty())
            {
                // On a partial miss, only the values the cache could not match are queried from
                // the database, and those rows alone are returned.
                return oriDao.queryByFields(clazz, properties, rtnModel.getNotMatchCache(), isRay);
            }
            else
            {
                return rtnModel.getRtnList();
            }
        }
        return oriDao.queryByFields(clazz, properties, values, isRay);

    }

    public <T> Collection<T> queryIndexByFields(Class<? extends T> clazz, String[] properties,
                                                Collection<T> values, List<String> indexs,String sql)throws VMFException {
        return oriDao.queryIndexByFields(clazz,properties,values,indexs,sql);
    }

    /**
     * Resolves the class's identifier properties through the session factory, so a single-key
     * lookup becomes a cache query by fields.
     */
    public <T> Collection<T> queryByKey(Class<? extends T> clazz, Collection<T> values, boolean isRay)throws VMFException
    {

        if (CacheManager.getInstance().isUseCache(clazz) && values.size() == 1)
        {
            final String[] fields = SQLHelper.getIdentifierPropertyName(clazz, oriDao.getSf());
            Object[][] object = SQLHelper.getIdentifierPropertyValues(clazz, values, oriDao.getSf());
            // Fails before the cache is asked if any identifier value of the given object is
            // missing.
            SQLHelper.assertFieldNotNull(fields, object);
            RtnModel<T> rtnModel = CacheManager.getInstance().getCacheMgr(clazz).queryByFields(clazz, fields, values.iterator().next(), oriDao, isRay);
            if (!rtnModel.getNotMatchCache().isEmpty())
            {
                // Unlike queryByKeyNoCheck, a miss here queries the original values again rather
                // than the unmatched set.
                return oriDao.queryByKey(clazz, values, isRay );
            }
            else
            {
                return rtnModel.getRtnList();
            }

        }
        return oriDao.queryByKey(clazz, values, isRay);
    }

    /**
     * Same cache path as queryByKey, but without the not-null check on the identifier values; a
     * miss queries only the unmatched values.
     */
    public <T> Collection<T> queryByKeyNoCheck(Class<? extends T> clazz,
                                               Collection<T> values, boolean isRay)  throws VMFException
    {
        if (CacheManager.getInstance().isUseCache(clazz) && values.size() == 1) {
            final String[] fields = SQLHelper.getIdentifierPropertyName(clazz, oriDao.getSf());
            RtnModel<T> rtnModel = CacheManager.getInstance().getCacheMgr(clazz).queryByFields(clazz, fields, values.iterator().next(), oriDao, isRay);
            if (!rtnModel.getNotMatchCache().isEmpty())
            {
                return oriDao.queryByKeyNoCheck(clazz, rtnModel.getNotMatchCache(), isRay );
            }
            else
            {
                return rtnModel.getRtnList();
            }
        }
        return oriDao.queryByKeyNoCheck(clazz, values, isRay);
    }

    @Override public <T> Collection<T> querySpecFieldsByKeyNoCheck(Class<? extends T> clazz,
                                                                   Collection<T> values, boolean distinct, Collection<?> returnFiel) throws VMFException
    {
        return oriDao.querySpecFieldsByKeyNoCheck(clazz, values, distinct,  returnFiel);
    }

    public <T> Collection<T> queryByNeID(Class<? extends T> type, Collection<Integer> neIDs, boolean isRay)
            throws VMFException
    {
        // Only a single device ID is served from the cache; the ID is wrapped in a probe object so
        // it can go through the field-based cache query.
        if (CacheManager.getInstance().isUseCache(type) && neIDs.size() == 1) {
            try {
                final String[] fields = {"devID"};
                T vmfMO = null;
                // Needs a no-argument constructor the caller can reach; if it fails, one of the
                // catch blocks below logs the error and falls back to the database.
                vmfMO = type.newInstance();
                // The probe carries only devID, matching the one condition field named just above.
                ReflectHelper.getInstance().setPropertyValue(vmfMO, "devID", neIDs.iterator().next());
                RtnModel<T> rtnModel = CacheManager.getInstance().getCacheMgr(type).queryByFields(type, fields, vmfMO, oriDao, isRay);
                if (!rtnModel.getNotMatchCache().isEmpty())
                {
                    // Any unmatched value sends the whole device query to the database rather than
                    // merging a partial result.
                    return oriDao.queryByNeID(type, neIDs, isRay);
                }
                else
                {
                    return rtnModel.getRtnList();
                }
            }
            catch (InstantiationException e)
            {
                LOGGER.error(e.getMessage(), e);
                return oriDao.queryByNeID(type, neIDs, isRay);
            }
            catch (IllegalAccessException e)
            {
                LOGGER.error(e.getMessage(), e);
                return oriDao.queryByNeID(type, neIDs, isRay);
            }
        }
        return oriDao.queryByNeID(type, neIDs, isRay);
    }

    public <T> Collection<T> queryByNeID(Class<? extends T> type, Collection<Integer> neIDs,
                                         String[] properties, Collection<T> values, boolean isRay) throws VMFException
    {
        return oriDao.queryByNeID(type, neIDs, properties, values, isRay);
    }

    public <C, P> void queryByParentKey(Class<? extends C> clazz,
                                        Class<? extends P> parentClazz, Collection<P> parentValues)
            throws VMFException {
        oriDao.queryByParentKey(clazz, parentClazz, parentValues);
    }

    public void rebuild() throws VMFException
    {
        oriDao.rebuild();
    }

    public <T> Collection<T> queryKeyValuesByNeID(Class<? extends T> clazz,
                                                  Collection<Integer> neIDs, boolean isRay) throws VMFException
    {
        return oriDao.queryKeyValuesByNeID(clazz ,neIDs ,isRay);
    }

    public <T> Collection<T> querySpecFieldsByConditionFileds(Class<? extends T> clazz,
                                                String[]conditionField,Collection<T> values,String[] returnFields, boolean isRay)
            throws VMFException{
        return oriDao.querySpecFieldsByConditionFileds(clazz, conditionField, values, returnFields, isRay);
    }

    public <T> Collection<T> querySpecFieldsByKey(Class<? extends T> clazz,
                                                  Collection<T> values, String[] returnFields,boolean isRay) throws VMFException
    {
        return oriDao.querySpecFieldsByKey(clazz, values, returnFields, isRay);
    }

    public String getEntityPersistentInfo(Map<String, String> properties, Class<?> clazz)
    {
        return oriDao.getEntityPersistentInfo(properties, clazz);
    }

    public RelationMetaMgr getRelationMgr() {
        return oriDao.getRelationMgr();
    }

    public SessionFactory getSf()
    {
        return oriDao.getSf();
    }

    public void getTableMetaData(String table,
                                 Map<String, TableColumnInfo> tableMetadata) throws VMFException
    {
        oriDao.getTableMetaData(table, tableMetadata);
    }

    public boolean hasPersistent(Class<?> clazz)
    {
        return oriDao.hasPersistent(clazz);
    }

    @Override public DbConfigData getMergeData(boolean cmpr, Class<?>... type)
    {
        return oriDao.getMergeData(cmpr, type);
    }

    public DbConfigData getMergeDataByMoRelation(Class<?> type, boolean cmpr)
    {
        return oriDao.getMergeDataByMoRelation(type, cmpr);
    }

    public Context getCtx()
    {
        return oriDao.getCtx();
    }

    public void beginTransaction()
    {
        oriDao.beginTransaction();
    }

    public int commit() throws VMFException
    {
        return oriDao.commit();
    }

    public void rollback()
    {
        oriDao.rollback();
    }

    public void endTransaction()
    {
        oriDao.endTransaction();
    }


    /**
     * The wrapped DAO is fixed at construction.
     */
    public DaoProxy(DefaultDao dao) {

        this.oriDao = dao;
    }
}
