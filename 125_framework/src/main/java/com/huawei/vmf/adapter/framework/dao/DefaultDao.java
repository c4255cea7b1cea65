/*
 * Persists and loads managed objects through a Hibernate stateless session, turning the change
 * records held in a transaction Context into batched deletes, inserts and updates, and building
 * read queries with SQLHelper. prepareSession opens a session only when none is open, and
 * endTransaction closes it, so each public operation works on a fresh session. Merges run
 * getMergeData or getMergeDataByMoRelation to collect per-type maps, then executeMerge applies
 * them in one transaction: deletes, then inserts, then updates, retrying on deadlock. Queries may
 * stage keys in a temporary table, run through the retrying query loop, and with cascade walk
 * child types breadth-first from RelationMetaMgr to attach loaded children to their parents. An
 * optional IDefaultSubDao from the extension-point registry can answer some queries before the
 * default SQL path runs.
 */
package com.huawei.vmf.adapter.framework.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.imp.MOProxyFactory;
import com.huawei.vmf.adapter.framework.dao.imp.SQLQueryWrapper;
import com.huawei.vmf.adapter.framework.exception.DBOperationException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.framework.IDefaultSubDao;
import com.huawei.vmf.adapter.fservice.framework.ISubDaoFactory;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.persistence.EntityManagerFactory;

import org.apache.commons.lang3.ArrayUtils;
import org.hibernate.HibernateException;
import org.hibernate.MappingException;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.engine.jdbc.batch.internal.BasicBatchKey;
import org.hibernate.engine.jdbc.batch.internal.BatchBuilderImpl;
import org.hibernate.engine.jdbc.batch.spi.Batch;
import org.hibernate.engine.jdbc.batch.spi.BatchBuilder;
import org.hibernate.engine.jdbc.batch.spi.BatchKey;
import org.hibernate.engine.jdbc.spi.JdbcCoordinator;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.internal.AbstractSharedSessionContract;
import org.hibernate.internal.SessionFactoryImpl;
import org.hibernate.internal.StatelessSessionImpl;
import org.hibernate.jdbc.Expectations;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.metamodel.spi.MetamodelImplementor;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.persister.entity.SingleTableEntityPersister;
import org.hibernate.query.Query;
import org.hibernate.sql.Delete;
import org.hibernate.sql.Update;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * The session, ctx and autoCommit fields are plain instance fields that every operation reads and
 * replaces without locking, and every method that talks to the database opens the session on
 * demand and closes it in a finally block.
 */
public class DefaultDao implements IDao
{
    /**
     * Threshold in milliseconds: query() logs the elapsed time only when a single list() call
     * takes longer than this.
     */
    private static final int ONE_SECOND = 1000;

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultDao.class);

    /**
     * True from construction; beginTransaction clears it and no shown code sets it back. While
     * true, executeMerge commits or rolls back each attempt itself and uses the configured retry
     * budget; once false, executeMerge gets a budget of zero and leaves commit or rollback to the
     * caller.
     */
    private boolean autoCommit;

    /**
     * Source of change records and operation results for the merge preparation methods. It is set
     * only through setCtx, and getMergeData and getMergeDataByMoRelation assert it is non-null
     * before reading it.
     */
    private Context ctx;

    private RelationMetaMgr relationMgr;

    /**
     * Null until prepareSession opens one; closeSession sets it back to null after a successful
     * close, so the next operation opens a new stateless session.
     */
    private StatelessSession session;

    private SessionFactory sf;

    /**
     * Looked up once in the constructor. When the registry has no ISubDaoFactory this stays null,
     * and getSubDao then returns null so every query takes the default SQL path.
     */
    private ISubDaoFactory subDaoFactory;

    private static final int REBUILD_TABLE_INDEX = 1;

    protected final StatelessSession getSession()
    {
        return session;
    }

    protected DefaultDao(SessionFactory sf, RelationMetaMgr relationMgr)
    {
        super();
        this.sf = sf;
        this.relationMgr = relationMgr;
        autoCommit = true;
        // The cast assumes the registry returns an object of the requested interface type; a null
        // result is kept and handled later by getSubDao.
        subDaoFactory = (ISubDaoFactory)FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ISubDaoFactory.class);
    }

    protected static Logger getLogger()
    {
        return LOGGER;
    }

    /**
     * Only changes the commit mode. No session or database transaction is opened here;
     * executeMerge starts the transaction when it first needs one, and the caller must later call
     * commit or rollback to finish it.
     */
    @Override
    public final void beginTransaction()
    {
        autoCommit = false;
    }

    /**
     * Commits the session's transaction when a session exists and returns 0; with no session there
     * is nothing to commit and 0 is still returned. The finally block closes the session whether
     * the commit worked or not, and a HibernateException is wrapped in DBOperationException.
     */
    @Override
    public int commit() throws VMFException
    {
        try
        {
            if (session != null)
            {
                session.getTransaction().commit();
            }
            return 0;
        }
        catch (HibernateException e)
        {
            throw new DBOperationException("commmit transaction.", e);
        }
        finally
        {
            endTransaction();
        }
    }

    /**
     * Ends the unit of work only by closing and dropping the session; it does not commit, so
     * pending work must be committed through commit before calling it.
     */
    @Override
    public final void endTransaction()
    {
        closeSession();
    }

    /**
     * Returns the conditions whose keys exist in the table, as objects that carry only the
     * identifier properties. An empty or null condition collection returns an empty list without
     * touching the database. The query is run without cascade and without reusing the key table
     * for children.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Collection<T> exists(Class<? extends T> clazz, Collection<T> conditions) throws VMFException
    {
        if (CollectionUtils.isEmpty(conditions))
        {
            return Collections.emptyList();
        }
        // The builder is seeded with the condition keys first, and then one select column is added
        // per identifier property, so the result rows hold keys only.
        SQLHelper sql = SQLHelper.query(clazz, sf);
        sql.initQueryByKey(clazz, conditions);
        String[] keys = SQLHelper.getIdentifierPropertyName(clazz, sf);
        for (String key : keys)
        {
            sql.select(clazz, key);
        }
        return (Collection<T>)executeQuery(clazz, sql, false, false);
    }

    /**
     * Loads only identifier values for all rows whose NE id is in the given collection. Duplicate
     * ids are removed by DaoUtils.filterSame before the query is built, and an empty or null id
     * collection returns an empty list at once.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Collection<T> queryKeyValuesByNeID(Class<? extends T> moClazz, Collection<Integer> neIDs, boolean cascade)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(neIDs))
        {
            return Collections.emptyList();
        }
        Collection<Integer> tmpNeIDs = DaoUtils.filterSame(neIDs);
        SQLHelper sql = SQLHelper.query(moClazz, sf);
        sql.initQueryByNeID(moClazz, tmpNeIDs);
        String[] keys = SQLHelper.getIdentifierPropertyName(moClazz, sf);
        for (String key : keys)
        {
            sql.select(moClazz, key);
        }
        return (Collection<T>)executeQuery(moClazz, sql, cascade, false);
    }

    /**
     * Fills propertyName2Column with a mapping from each persistent property name to its column
     * name and returns the root table name. For an unmapped class it returns null and leaves the
     * map untouched; entries already in the map with the same property names are overwritten.
     */
    @Override
    public String getEntityPersistentInfo(Map<String, String> propertyName2Column, Class<?> clazz)
    {
        if (!hasPersistent(clazz))
        {
            return null;
        }

        AbstractEntityPersister persister = getEntityPersister(clazz);
        for (String propertyName : getPersistentProperties(clazz))
        {
            propertyName2Column.put(propertyName, SQLHelper.getPropertyColumnName(propertyName, persister));
        }
        return persister.getRootTableName();
    }

    /**
     * Reads the entity persister through the JPA metamodel and returns its Hibernate property
     * names, which do not include the identifier property. It returns null, not an empty list,
     * when there is no persister or when Hibernate throws, so callers must check for null.
     */
    @Override
    public Collection<String> getPersistentProperties(Class<?> clazz)
    {
        assert (clazz != null);

        ClassMetadata meta = null;
        try
        {
            meta =
                (ClassMetadata)((MetamodelImplementor)((EntityManagerFactory)sf).getMetamodel())
                    .entityPersister(clazz.getName());
            if (meta == null)
            {
                return null;
            }
        }
        catch (HibernateException e)
        {
            LOGGER.error("clazz has no Metadata {}", clazz.toString());
            return null;
        }
        return Arrays.asList(meta.getPropertyNames());
    }

    /**
     * Uses the runtime class of obj, not a declared type, to find the persister, and returns the
     * mapped property values in the same order as getPersistentProperties.
     */
    @Override
    public <T> Object[] getPropertyValues(T obj)
    {
        Class<?> clazz = obj.getClass();

        ClassMetadata classMetadata =
            (ClassMetadata)((MetamodelImplementor)((EntityManagerFactory)sf).getMetamodel())
                .entityPersister(clazz.getName());
        return classMetadata.getPropertyValues(obj);
    }

    @Override
    public IRelationMeta getRelationMeta(Class<?> type)
    {
        return relationMgr.getRelationMeta(type);
    }

    @Override
    public RelationMetaMgr getRelationMgr()
    {
        return relationMgr;
    }

    @Override
    public SessionFactory getSf()
    {
        return sf;
    }

    /**
     * Reads column name, type and precision for tableName into columns. Any SQLException is
     * replaced by a VMFException carrying only the error code, and the session is closed
     * afterwards whether or not the read worked.
     */
    @Override
    public void getTableMetaData(String tableName, Map<String, TableColumnInfo> columns) throws VMFException
    {
        prepareSession();
        try
        {
            getTableMetaDataImpl(tableName, columns);
        }
        catch (SQLException e)
        {
            throw new VMFException(1107498880);
        }
        finally
        {
            endTransaction();
        }
    }

    /**
     * Mapped means the metamodel returns a persister. getEntityPersister raises MappingException
     * for unknown entity names, which is turned into false here.
     */
    @Override
    public boolean hasPersistent(Class<?> clazz)
    {
        try
        {
            return (getEntityPersister(clazz) != null);
        }
        catch (MappingException e)
        {
            return false;
        }
    }

    /**
     * Applies prepared deletes, inserts and updates in one transaction per attempt. Nothing is
     * done when all three maps are empty, so no session is opened for an empty change set. On a
     * retryable failure the loop sleeps and runs the whole delete, insert and update sequence
     * again from the same maps.
     */
    private void executeMerge(DbConfigData dbConfigData) throws VMFException
    {
        Map<Class<?>, Collection<Object>> creates = dbConfigData.getCreates();
        Map<Class<?>, Collection<Object[]>> deletes = dbConfigData.getDeletes();
        Map<Class<?>, Collection<Object>> updates = dbConfigData.getUpdates();
        if (creates.isEmpty() && deletes.isEmpty() && updates.isEmpty())
        {
            return;
        }
        // Example: with a configured maximum of 2 the counter goes 1, 0, -1 across attempts, so a
        // deadlock on the third attempt is the one that throws. Outside autoCommit the counter
        // starts at 0, becomes -1 on the first pass, and the first deadlock throws at once.
        int retryTimes = (this.autoCommit ? getRetryTimes() : 0);
        // each attempt is committed or rolled back on its own; only deadlocks are retried
        while (true)
        {
            retryTimes--;
            boolean canCommit = false;
            try
            {
                prepareSession();

                // Logs whether the context is transactional and whether the session already has an
                // active transaction at warn level before every attempt.
                LOGGER.warn("ctx.isTransactional()={},{}...", ctx.isTransactional(), session.getTransaction().isActive());
                // A transaction is begun only when none is active, so after beginTransaction
                // several merges can share the transaction the first one started.
                if (!session.getTransaction().isActive())
                {
                    session.beginTransaction();
                }

                // Deletes run before inserts, so a key that is both removed and inserted in the
                // same change set is cleared from the table before the insert is issued.
                executeDelete(deletes);

                executeInsert(creates);

                executeUpdate(updates);

                // Set only after all three steps return; the return still passes through the
                // finally block, which commits before the method exits.
                canCommit = true;
                return;
            }
            catch (Exception e)
            {
                // Classification depends on the appName system property: for one application name
                // both IO errors and deadlocks are retried, otherwise only deadlocks are. Every
                // other failure is wrapped and thrown at once, and the finally block still rolls
                // back in autoCommit mode.
                if ("nemgr_v8trans".equals(System.getProperty("appName")))
                {
                    if (DaoUtils.isIOException(e))
                    {
                        LOGGER.warn("nemgr_v8trans...", e);
                    }
                    else if (DaoUtils.isDeadLock(e))
                    {
                        LOGGER.info("nemgr_v8tans...");
                    }
                    else
                    {
                        throw new VMFException(1107498871, "oper DB fail.", e);
                    }
                }
                else
                {
                    if (!DaoUtils.isDeadLock(e))
                    {
                        throw new VMFException(1107498871, "oper DB fail.", e);
                    }
                }

                // The budget is checked after the error is classed as retryable, so the last
                // retryable failure is reported with its own deadlock error code instead of the
                // generic one.
                if (retryTimes < 0)
                {
                    throw new VMFException(1107492884, "oper DB deadlock fail.", e);
                }

                LOGGER.warn("oper deadlock, retryTimes={}...", retryTimes);
                retrySleep();
            }
            finally
            {
                // In autoCommit mode every attempt ends here: commit when all steps passed,
                // rollback otherwise. Both close the session, so the next attempt opens a new one
                // through prepareSession. Outside autoCommit nothing is ended here and the
                // transaction stays open for the caller.
                if (autoCommit)
                {
                    if (canCommit)
                    {
                        commit();
                    }
                    else
                    {
                        rollback();
                    }
                }
            }
        }
    }

    /**
     * Builds the per-type create, delete and update maps for the given types from the context,
     * then applies them through executeMerge.
     */
    @Override
    public final void merge(boolean cascade, Class<?>... moTypes) throws VMFException
    {
        DbConfigData dbConfigData = getMergeData(cascade, moTypes);
        executeMerge(dbConfigData);
    }

    @Override
    public final void merge(Class<?> type, boolean cascade) throws VMFException
    {
        this.merge(cascade, type);
    }

    /**
     * Each of the three maps is built separately from the context's change records, with no
     * filtering of objects that already have an operation result. The Spring Assert calls throw
     * IllegalArgumentException when moTypes is null, any type lacks Hibernate metadata, or no
     * context has been set.
     */
    @Override
    public DbConfigData getMergeData(boolean cascade, Class<?>... moTypes)
    {
        Assert.notNull(moTypes, "moTypes is null.");
        Assert.isTrue(hasMetaData(moTypes), "metaData is null.");
        Assert.notNull(ctx, "ctx is null.");
        Map<Class<?>, Collection<Object>> creates = prepareInsertByClass(cascade, moTypes);
        Map<Class<?>, Collection<Object[]>> deletes = prepareDeleteByClass(cascade, moTypes);
        Map<Class<?>, Collection<Object>> updates = prepareUpdateByClass(cascade, moTypes);

        return new DbConfigData(creates, deletes, updates);
    }

    /**
     * Same merge flow as merge, but the maps come from prepareData, which skips objects that
     * already have an operation result and follows the relation tree from each created, deleted or
     * modified parent.
     */
    @Override
    public void mergeByMoRelation(Class<?> moClass, boolean cascade) throws VMFException
    {
        DbConfigData dbConfigData = getMergeDataByMoRelation(moClass, cascade);
        executeMerge(dbConfigData);
    }

    /**
     * Copies persistent property values from srcMo into destMo. Null source values never overwrite
     * anything, and without overWrite only properties that are null on destMo are filled. Example:
     * src name "a", status null; dest name "b", status "up": with overWrite false dest stays
     * "b"/"up", with overWrite true dest becomes "a"/"up". Either null argument makes this a
     * no-op.
     */
    @Override
    public <T extends VmfMO> void mergeMo(T destMo, T srcMo, boolean overWrite)
    {
        if (null == destMo || null == srcMo)
        {
            return;
        }
        // The persister is taken from the source's runtime class, so both objects are expected to
        // be mapped by that same persister.
        AbstractEntityPersister persister = getEntityPersister(srcMo.getClass());
        Collection<String> persistentProperties = getPersistentProperties(srcMo.getClass());

        for (String persistentPropertie : persistentProperties)
        {
            Object srcValue = persister.getPropertyValue(srcMo, persistentPropertie);
            if (null == srcValue)
            {
                continue;
            }
            Object destValue = persister.getPropertyValue(destMo, persistentPropertie);
            if (null != destValue && !overWrite)
            {
                continue;
            }
            persister.setPropertyValue(destMo, persistentPropertie, srcValue);
        }
    }

    /**
     * Returns null when no factory is registered, which callers read as "use the default SQL
     * path". A registered factory that returns no sub DAO is treated as an error instead of a
     * fallback.
     */
    private IDefaultSubDao getSubDao(SessionFactory sf, StatelessSession session) throws VMFException
    {
        if (null == subDaoFactory)
        {
            return null;
        }

        IDefaultSubDao subDao = subDaoFactory.getSubDao(sf, session);
        if (null == subDao)
        {
            throw new VMFException(1107498880, "IDefaultSubDao is null. " + "subDaoFactory="
                + subDaoFactory.getClass().getName());
        }
        return subDao;
    }

    /**
     * When a sub DAO exists it is initialized with the current session and answers the query
     * itself; otherwise every mapped column of moClazz is selected and rows are transformed into
     * objects. The session is closed in finally on both paths. No temporary table is used here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final <T> Collection<T> queryAll(Class<? extends T> moClazz) throws VMFException
    {
        try
        {
            prepareSession();

            IDefaultSubDao subDao = getSubDao(sf, session);
            if (null != subDao)
            {
                subDao.init(sf, session);
                Collection<? extends T> result = subDao.queryAll(sf, moClazz);
                return (Collection<T>)result;
            }

            SQLHelper sql = SQLHelper.query(moClazz, sf);
            sql.selectAll(moClazz);
            Query<?> query = createSqlQuery(sql, true);
            return (Collection<T>)query(query);
        }
        finally
        {
            endTransaction();
        }
    }

    /**
     * The cascade flag is passed only to the sub DAO; the default SQL path selects moClazz alone
     * and loads no children.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Deprecated
    public final <T> Collection<T> queryAll(Class<? extends T> moClazz, boolean cascade) throws VMFException
    {
        try
        {
            Collection<T> rs;

            // The sub DAO is looked up before prepareSession runs, so it is created with whatever
            // the session field holds at that moment, possibly null; the session opened just after
            // is what init receives.
            IDefaultSubDao subDao = getSubDao(sf, session);
            if (subDao != null)
            {
                prepareSession();

                subDao.init(sf, session);
                Collection<? extends T> result = subDao.queryAll(sf, moClazz, cascade);
                return (Collection<T>)result;
            }

            rs = null;

            prepareSession();

            SQLHelper sql = SQLHelper.query(moClazz, sf);
            sql.selectAll(moClazz);
            Query<?> query = createSqlQuery(sql, true);
            rs = (Collection<T>)query(query);
            return rs;
        }
        finally
        {
            endTransaction();
        }
    }

    /**
     * ReflectHelper reads the fieldNames values from each condition object, giving one value row
     * per condition in fieldNames order, and initQueryByField turns these rows into the match
     * condition before all columns are selected. An empty condition collection returns an empty
     * list before any reflection or database work.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> Collection<T> queryByFields(Class<? extends T> clazz, String[] fieldNames, Collection<T> conditions,
        boolean cascade) throws VMFException
    {
        assert (clazz != null);
        if (conditions.isEmpty())
        {
            return Collections.emptyList();
        }
        Object[][] values = ReflectHelper.getInstance().getPropertyValue(clazz, conditions, fieldNames);

        SQLHelper sql = SQLHelper.query(clazz, sf);
        sql.initQueryByField(clazz, fieldNames, values).selectAll(clazz);
        return (Collection<T>)executeQuery(clazz, sql, cascade, false);
    }

    /**
     * Selects only the columns in indexList, optionally ordered by sortColumn. It runs the
     * non-transforming executeQuery, so the elements are raw column rows as Object arrays despite
     * the declared element type T.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> Collection<T> queryIndexByFields(Class<? extends T> clazz, String[] fieldNames,
        Collection<T> conditions, List<String> indexList, String sortColumn) throws VMFException
    {
        assert (clazz != null);
        if (conditions.isEmpty())
        {
            return Collections.emptyList();
        }
        Object[][] values = ReflectHelper.getInstance().getPropertyValue(clazz, conditions, fieldNames);
        SQLHelper sql = SQLHelper.query(clazz, sf);
        sql.initQueryByField(clazz, fieldNames, values).select(clazz, indexList);
        if (!StringUtils.isEmpty(sortColumn))
        {
            sql.orderBy(clazz, sortColumn);
        }
        return (Collection<T>)executeQuery(sql);
    }

    /**
     * Builds a where clause over fieldNames with one operator per field and selects all columns.
     * The Assert calls reject a null class and a null or empty fieldNames array with
     * IllegalArgumentException, while a null or empty condition collection returns an empty list.
     */
    public final <T> Collection<T> queryByLikeFields(Class<T> clazz, String[] fieldNames, Collection<T> conditions,
        boolean cascade) throws VMFException
    {
        Assert.notNull(clazz, "clazz is null.");
        Assert.isTrue(!ArrayUtils.isEmpty(fieldNames), "fieldNames is empty");
        if (CollectionUtils.isEmpty(conditions))
        {
            return Collections.emptyList();
        }
        Object[][] values = ReflectHelper.getInstance().getPropertyValue(clazz, conditions, fieldNames);

        SQLHelper sql = SQLHelper.query(clazz, sf);
        final CompareOperator[] cps = new CompareOperator[fieldNames.length];
        // The operator for each field is chosen once, from the first condition's value: an Integer
        // gets EQ, anything else gets LIKE. Example: fieldNames {"neId", "name"} with a first
        // condition of neId 5 and name "ab%" gives EQ for neId and LIKE for name, and those
        // operators apply to every condition row.
        for (int i = 0; i < fieldNames.length; i++)
        {
            if (bInteger(values, i))
            {
                cps[i] = CompareOperator.EQ;
            }
            else
            {
                cps[i] = CompareOperator.LIKE;
            }
        }
        sql.selectAll(clazz).where(clazz, fieldNames, cps, values, fieldNames.length);
        return executeQuery(clazz, sql, cascade, false);
    }

    /**
     * Reports whether column i of the first value row holds an Integer. Any failure while reading
     * it, such as an empty values array or an index out of range, is logged and treated as false,
     * which makes the caller use LIKE.
     */
    private boolean bInteger(Object[][] values, int i)
    {
        boolean b = false;
        try
        {
            b = (values[0][i] instanceof Integer);
        }
        catch (Exception e)
        {
            LOGGER.error("values[0][i] instanceof Integer error:", e);
            b = false;
        }
        return b;
    }

    /**
     * Key lookup with field checking enabled; the flag is forwarded to SQLHelper.initQueryByKey.
     */
    @Override
    public final <T> Collection<T> queryByKey(Class<? extends T> clazz, Collection<T> conditions, boolean cascade)
        throws VMFException
    {
        return queryByKey(clazz, conditions, cascade, true);
    }

    /**
     * Key lookup with field checking disabled; otherwise the same path as queryByKey.
     */
    @Override
    public final <T> Collection<T> queryByKeyNoCheck(Class<? extends T> clazz, Collection<T> conditions, boolean cascade)
        throws VMFException
    {
        return queryByKey(clazz, conditions, cascade, false);
    }

    /**
     * Converts parList to a String array and runs the select-specific-fields key query without
     * field checking; every element of parList must be a String for the array copy to work.
     */
    @Override
    public final <T> Collection<T> querySpecFieldsByKeyNoCheck(Class<? extends T> clazz, Collection<T> conditions,
        boolean cascade, Collection<?> parList) throws VMFException
    {
        String[] fields = new String[parList.size()];
        parList.toArray(fields);
        return querySpecFieldsByKey(clazz, conditions, cascade, false, fields);
    }

    /**
     * Filters conditions by conditionFields and selects only the named fields that are mapped
     * properties, plus the identifier properties, so each loaded object always carries its key. An
     * empty condition collection returns an empty list before any database work.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final <T> Collection<T> querySpecFieldsByConditionFileds(Class<? extends T> clazz,
        String[] conditionFields, Collection<T> conditions, String[] specFields, boolean cascade) throws VMFException
    {
        assert (clazz != null);
        if (conditions.isEmpty())
        {
            return Collections.emptyList();
        }
        String[] fields = addKeyProperties(clazz, filterNonexistenceProperty(clazz, specFields));
        Object[][] values = ReflectHelper.getInstance().getPropertyValue(clazz, conditions, conditionFields);

        SQLHelper sql = SQLHelper.query(clazz, sf);
        sql.initQueryByField(clazz, conditionFields, values);
        String field = null;
        // Empty names are skipped, and each select call returns the builder, which is reassigned
        // so later calls build on it.
        for (int i = 0; i < fields.length; i++)
        {
            field = fields[i];
            if (!StringUtils.isEmpty(field))
            {
                sql = sql.select(clazz, field);
            }
        }
        return (Collection<T>)executeQuery(clazz, sql, cascade, false);
    }

    /**
     * Keeps the entries of specFields that are mapped Hibernate property names, in their original
     * order, dropping empty names and unknown ones. Identifier properties are not among
     * Hibernate's property names, so key names passed in are removed here and added back by
     * addKeyProperties. A null or empty input, or one where every entry is removed, yields an
     * empty array.
     */
    @SuppressWarnings("unchecked")
    private String[] filterNonexistenceProperty(Class<?> clazz, String[] specFields)
    {
        // The persister is cast to SingleTableEntityPersister, so this only works for entity types
        // mapped with that persister.
        Map<String, EntityPersister> metaData = ((SessionFactoryImpl)sf).getMetamodel().entityPersisters();
        SingleTableEntityPersister entityPersister =
            (SingleTableEntityPersister)metaData.get(clazz.getName());
        String[] propertyNames = entityPersister.getPropertyNames();
        List<String> fields = new ArrayList<String>();
        if (null == specFields || specFields.length == 0)
        {
            return new String[0];
        }
        fields.addAll(Arrays.asList(specFields));
        Collection<String> properties = Arrays.asList(propertyNames);

        Iterator<String> iter = fields.iterator();
        while (iter.hasNext())
        {
            Object name = iter.next();
            if (!StringUtils.isEmpty(name) && properties.contains(name))
            {
                continue;
            }
            iter.remove();
        }

        if (CollectionUtils.isEmpty(fields))
        {
            return new String[0];
        }

        String[] tmp = new String[fields.size()];
        fields.toArray(tmp);

        return tmp;
    }

    /**
     * Removes duplicate conditions and, when a sub DAO exists, lets it answer first; a null answer
     * from the sub DAO falls through to the SQL path. The sub DAO's session is closed in its own
     * finally block, and executeQuery then opens another one. The key query passes loadByParentKey
     * as true, so for cascade the key table built for this query is reused for the child queries.
     */
    @SuppressWarnings("unchecked")
    private final <T> Collection<T> queryByKey(Class<? extends T> clazz, Collection<T> conditions, boolean cascade,
        boolean isCheckField) throws VMFException
    {
        Collection<T> rs;

        Collection<T> tmpConditions = DaoUtils.filterSame(conditions);

        IDefaultSubDao subDao = getSubDao(sf, session);
        if (subDao != null)
        {
            try
            {
                prepareSession();

                subDao.init(sf, session);
                Collection<T> objs = subDao.queryByKey(sf, clazz, tmpConditions, cascade);
                if (objs != null)
                {
                    return objs;
                }
            }
            finally
            {
                endTransaction();
            }
        }

        assert (clazz != null && hasMetaData(clazz));

        rs = null;

        // Checked after the sub DAO step, so a sub DAO still sees an empty condition set and may
        // answer it; only the SQL path short-circuits to an empty list.
        if (CollectionUtils.isEmpty(tmpConditions))
        {
            return Collections.emptyList();
        }

        SQLHelper sql = SQLHelper.query(clazz, sf).initQueryByKey(clazz, tmpConditions, isCheckField).selectAll(clazz);
        rs = (Collection<T>)executeQuery(clazz, sql, cascade, true);
        return rs;
    }

    @Override
    public <T> Collection<T> querySpecFieldsByKey(Class<? extends T> clazz, Collection<T> conditions,
        String[] selectFields, boolean cascade) throws VMFException
    {
        return this.querySpecFieldsByKey(clazz, conditions, cascade, true, selectFields);
    }

    /**
     * Like the private queryByKey but selects only the filtered fields plus key properties. The
     * sub DAO branch calls the full queryByKey of the delegate, so its results are not limited to
     * selectFields.
     */
    private final <T> Collection<T> querySpecFieldsByKey(Class<? extends T> clazz, Collection<T> conditions,
        boolean cascade, boolean isCheckField, String[] selectFields) throws VMFException
    {
        Collection<T> rs;

        Collection<T> tmpConditions = DaoUtils.filterSame(conditions);

        IDefaultSubDao subDao = getSubDao(sf, session);
        if (subDao != null)
        {
            try
            {
                prepareSession();

                subDao.init(sf, session);
                Collection<T> objs = subDao.queryByKey(sf, clazz, tmpConditions, cascade);
                if (objs != null)
                {
                    return objs;
                }
            }
            finally
            {
                endTransaction();
            }
        }

        assert (clazz != null && hasMetaData(clazz));

        rs = null;

        if (CollectionUtils.isEmpty(tmpConditions))
        {
            return Collections.emptyList();
        }

        // Unknown and empty field names are dropped first, and then the key properties are added,
        // so the select list is never empty for a mapped class.
        String[] selects = addKeyProperties(clazz, filterNonexistenceProperty(clazz, selectFields));

        SQLHelper sql = SQLHelper.query(clazz, sf).initQueryByKey(clazz, tmpConditions, isCheckField);
        int i = 0;
        for (i = 0; i < selects.length; i++)
        {
            String field = selects[i];
            sql = sql.select(clazz, field);
        }



        // The select list is prefixed with "distinct " so rows that match on every selected column
        // collapse into one. Example: if two rows differ only in a column that is not selected,
        // one object is returned for them.
        StringBuilder sb = sql.getSelects();
        sb = new StringBuilder("distinct ").append(sb);
        sql.setSelects(sb);

        rs = (Collection<T>)executeQuery(clazz, sql, cascade, true);
        return rs;
    }

    /**
     * Returns the union of the identifier property names and fields. Going through a HashSet drops
     * duplicates but loses order. Example: keys {"neId", "id"} and fields {"name", "id"} give a
     * three-element array whose order is the set's iteration order.
     */
    private String[] addKeyProperties(Class<?> clz, String[] fields)
    {
        String[] keyColumnNames = SQLHelper.getIdentifierPropertyName(clz, sf);
        List<String> properties = new LinkedList<String>(Arrays.asList(keyColumnNames));
        if (null != fields && fields.length > 0)
        {
            properties.addAll(Arrays.asList(fields));
        }
        Set<String> tmpProperties = new HashSet<String>(properties);
        String[] tmp = new String[tmpProperties.size()];
        tmpProperties.toArray(tmp);

        return tmp;
    }

    /**
     * Loads every row whose NE id is in neIDs, after removing duplicate ids, selecting all
     * columns. With cascade, loadByParentKey is true, so the NE-id key table built for the main
     * query is reused when loading children.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T> Collection<T> queryByNeID(Class<? extends T> moClazz, Collection<Integer> neIDs, boolean cascade)
        throws VMFException
    {
        assert (moClazz != null);
        if (CollectionUtils.isEmpty(neIDs))
        {
            return Collections.emptyList();
        }
        Collection<Integer> tmpNeIDs = DaoUtils.filterSame(neIDs);

        SQLHelper sql = SQLHelper.query(moClazz, sf);
        sql.initQueryByNeID(moClazz, tmpNeIDs).selectAll(moClazz);
        return (Collection<T>)executeQuery(moClazz, sql, cascade, true);
    }

    /**
     * Combines an NE id filter with per-condition field values. When cascade is requested and
     * "devID" is not among fieldNames it is appended, so each condition row also supplies its
     * devID value. Example: fieldNames {"name"} with cascade becomes {"name", "devID"}; without
     * cascade, or when devID is already present, the names are copied unchanged.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> Collection<T> queryByNeID(Class<? extends T> moClazz, Collection<Integer> neIDs, String[] fieldNames,
        Collection<T> conditions, boolean cascade) throws VMFException
    {
        assert (moClazz != null);
        if (CollectionUtils.isEmpty(neIDs))
        {
            return Collections.emptyList();
        }
        boolean hasDevId = false;
        for (String fieldName : fieldNames)
        {
            if ("devID".equals(fieldName))
            {
                hasDevId = true;
                break;
            }
        }
        String[] newFieldNames = null;
        if (cascade && !hasDevId)
        {
            newFieldNames = new String[fieldNames.length + 1];
            System.arraycopy(fieldNames, 0, newFieldNames, 0, fieldNames.length);
            newFieldNames[fieldNames.length] = "devID";
        }
        else
        {
            newFieldNames = new String[fieldNames.length];
            System.arraycopy(fieldNames, 0, newFieldNames, 0, fieldNames.length);
        }
        Collection<Integer> tmpNeIDs = DaoUtils.filterSame(neIDs);
        Object[][] values = ReflectHelper.getInstance().getPropertyValue(moClazz, conditions, newFieldNames);
        SQLHelper sql = SQLHelper.query(moClazz, sf);
        sql.initQueryByNeIDAndFileds(moClazz, tmpNeIDs, newFieldNames, values).selectAll(moClazz);
        return (Collection<T>)executeQuery(moClazz, sql, cascade, true);
    }

    /**
     * Loads all children of type clazz whose fields named like the parent type's identifier
     * properties hold one of the parent key values, then attaches them to the parent objects. The
     * query runs with cascade, so grandchildren are loaded too. Duplicate parent keys are only
     * logged: the query uses the de-duplicated keys, while setRelationship gets the original
     * collection.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <C, P> void queryByParentKey(Class<? extends C> clazz, Class<? extends P> parentType,
        Collection<P> parentKeys) throws VMFException
    {
        if (CollectionUtils.isEmpty(parentKeys))
        {
            return;
        }

        Collection<P> tmpParentKeys = DaoUtils.filterSame(parentKeys);
        if (parentKeys.size() != tmpParentKeys.size())
        {
            LOGGER.info("parentKeys has same mo. parentKeys={}", parentKeys);
        }

        SQLHelper sql = SQLHelper.query(clazz, sf);
        sql.initQueryByField(clazz, SQLHelper.getIdentifierPropertyName(parentType, sf),
            SQLHelper.getIdentifierPropertyValues(parentType, tmpParentKeys, sf));

        sql.selectAll(clazz);
        Collection<C> children =
            (Collection<C>)executeQuery(clazz, sql, true, true);

        setRelationship(parentType, parentKeys, clazz, children);
    }

    /**
     * Rolls back only when a session with an active transaction exists. A Hibernate failure during
     * rollback is logged and not rethrown, and the session is always closed afterwards.
     */
    @Override
    public final void rollback()
    {
        try
        {
            if (session != null && session.getTransaction().isActive())
            {
                session.getTransaction().rollback();
            }
        }
        catch (HibernateException e)
        {
            getLogger().error("error occur when hibernate roll back.", e);
        }
        finally
        {
            endTransaction();
        }
    }

    /**
     * Runs a transforming query for clazz and, with cascade, loads descendants breadth-first and
     * links them to their parents. The temporary table and the session are released in finally
     * whatever happens. With loadByParentKey false the key table is rebuilt from the loaded rows
     * before children are queried; with true the existing key table is reused.
     */
    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    protected final <T> Collection<T> executeQuery(Class<? extends T> clazz, SQLHelper sqlHelper, boolean cascade,
        boolean loadByParentKey) throws VMFException
    {
        SQLHelper sql = sqlHelper;
        try
        {
            prepareSession();

            // Creates and fills the temporary key table that the query joins against, when the
            // builder has DDL for one; otherwise this does nothing.
            prepareTemporaryTableData(sql);

            Query<?> query = createSqlQuery(sql, true);
            List<T> rs = (List<T>)query(query);
            if (cascade && !CollectionUtils.isEmpty(rs))
            {
                // The first query did not select by key, so its key table cannot drive the child
                // queries; it is dropped and a new builder is seeded with the keys of the rows
                // just loaded.
                if (!loadByParentKey)
                {
                    dropTemporaryTable(sql.getTemporaryTableName());
                    sql = SQLHelper.query(clazz, sf);
                    sql.initQueryByKey(clazz, rs);

                    this.prepareTemporaryTableData(sql);
                }

                // Breadth-first walk over the relation tree: each type that loaded at least one
                // child becomes a parent for the next level, and a type with no loaded children
                // ends its branch. All child queries use the same builder and its key table
                // through initQueryChild.
                Queue<Pair<Class<?>, List<T>>> parents = new LinkedList<Pair<Class<?>, List<T>>>();
                parents.add(new Pair(clazz, rs));

                while (!parents.isEmpty())
                {
                    Pair<Class<?>, List<T>> parentType = parents.poll();
                    IRelationMeta relation = relationMgr.getRelationMeta(parentType.getKey());

                    Collection<Class<? extends VmfMO>> childTypes = relation.getChildrenType();

                    for (Class<?> childType : childTypes)
                    {
                        sql.initQueryChild(childType).selectAll(childType);
                        query = createSqlQuery(sql, true);
                        Collection<T> children = (Collection<T>)query(query);
                        if (!children.isEmpty())
                        {
                            // Links the loaded children to the parent objects of this level before
                            // they are queued, so each level's objects receive their children as
                            // the walk moves down.
                            setRelationship(parentType.getKey(), (Collection)parentType.getValue(), childType, children);
                            parents.add(new Pair(childType, (List)children));
                        }
                    }
                }
            }
            return rs;
        }
        catch (SQLException e)
        {
            String selectSql = null;
            if (sql.getSelects() != null && (sql.getSelects().length() > 0))
            {
                selectSql = sql.toString();
            }
            LOGGER.error("query DB , query sql={}, {}", selectSql, e.getMessage());
            throw new DBOperationException("query sql=" + selectSql);
        }
        catch (Exception e)
        {
            String selectSql = null;
            if (sql.getSelects() != null && (sql.getSelects().length() > 0))
            {
                selectSql = sql.toString();
            }
            LOGGER.error("query DB exception, query sql={}", selectSql, e);
            throw new VMFException(1107498871, "query DB fail.");
        }
        finally
        {
            dropTemporaryTable(sql.getTemporaryTableName());
            endTransaction();
        }
    }

    /**
     * Logs "SELECT * " followed by the query text from its first "FROM" onward, hiding the column
     * list. Example: "select a, b FROM t where x=?" is logged as "SELECT * FROM t where x=?". When
     * "FROM" is missing or at index 0 the full text is kept, and a null query text is logged as
     * "SELECT * null".
     */
    private void logQuerySql(Query<?> query)
    {
        String queryString = query.getQueryString();
        if (null != queryString)
        {
            int fromIndex = queryString.indexOf("FROM");
            if (fromIndex > 0)
            {
                queryString = queryString.substring(fromIndex);
            }
        }
        logSql(new StringBuilder("SELECT * ").append(queryString).toString());
    }

    private void logSql(String sql)
    {
        LOGGER.info("sql={}", sql);
    }

    /**
     * Runs query.list() with the same deadlock retry policy as executeMerge and returns an empty
     * list when Hibernate returns null. The budget is read fresh on every call, and calls slower
     * than ONE_SECOND are logged with their elapsed time.
     */
    private List<?> query(Query<?> query) throws VMFException
    {
        int retryTimes = getRetryTimes();
        // retried only on deadlock (or IO errors for nemgr_v8trans) until the retry budget is used up
        while (true)
        {
            retryTimes--;
            try
            {
                logQuerySql(query);
                long curTime = System.currentTimeMillis();

                List<Object> result = (List<Object>) query.list();

                long useTime = System.currentTimeMillis() - curTime;
                if (useTime > ONE_SECOND)
                {
                    LOGGER.info("query time:{}(ms)", useTime);
                }

                return (result == null ? Collections.emptyList() : result);
            }
            catch (Exception e)
            {
                if ("nemgr_v8trans".equals(System.getProperty("appName")))
                {
                    if (DaoUtils.isIOException(e))
                    {
                        LOGGER.warn("nemgr_v8trans...", e);
                    }
                    else if (DaoUtils.isDeadLock(e))
                    {
                        LOGGER.info("nemgr_v8trans...");
                    }
                    else
                    {
                        throw new VMFException(1107498871, "query DB fail.", e);
                    }
                }
                else
                {
                    if (!DaoUtils.isDeadLock(e))
                    {
                        throw new VMFException(1107498871, "query DB fail.", e);
                    }
                }

                // Example: with a budget of 1 the counter reads 0 after the first failure, so one
                // retry happens, and a second retryable failure at -1 throws.
                if (retryTimes < 0)
                {
                    throw new VMFException(1107492884, "query DB deadlock fail.", e);
                }

                LOGGER.warn("query deadlock, retryTime={}...", retryTimes);
                retrySleep();
            }
        }
    }

    /**
     * Maximum retry count for database operations, read from SyncConfigInfoMgr on every call, so a
     * change to the configuration applies to the next operation.
     */
    private int getRetryTimes()
    {
        return SyncConfigInfoMgr.getInstance().getMaxRetryUpdateDBTimes();
    }

    /**
     * Waits the configured retry interval in milliseconds. An interruption is logged and not
     * rethrown, so the caller's retry loop goes on at once.
     */
    private void retrySleep()
    {
        try
        {
            TimeUnit.MILLISECONDS.sleep(SyncConfigInfoMgr.getInstance().getRetryUpdateDBInterval());
        }
        catch (InterruptedException e)
        {
            LOGGER.error("retrySleep error.", e);
        }
    }

    /**
     * Runs the query without transforming rows, so each result element is an Object array of the
     * selected columns. Error handling and cleanup match the transforming executeQuery.
     */
    protected final Collection<Object[]> executeQuery(SQLHelper sql) throws VMFException
    {
        try
        {
            prepareSession();

            prepareTemporaryTableData(sql);

            Query<?> query = createSqlQuery(sql, false);
            return (Collection<Object[]>)query(query);
        }
        catch (SQLException e)
        {
            String selectSql = null;
            if (sql.getSelects() != null && (sql.getSelects().length() > 0))
            {
                selectSql = sql.toString();
            }
            LOGGER.error("query DB , query sql={}, err={}", selectSql, e.getMessage());
            throw new DBOperationException("query sql=" + selectSql);
        }
        catch (Exception e)
        {
            String selectSql = null;
            if (sql.getSelects() != null && (sql.getSelects().length() > 0))
            {
                selectSql = sql.toString();
            }
            LOGGER.error("query DB exception, query sql={},error={}", selectSql, e);
            throw new VMFException(1107498871, "query DB fail.");
        }
        finally
        {
            dropTemporaryTable(sql.getTemporaryTableName());
            endTransaction();
        }
    }

    /**
     * Prepares the merge maps through prepareData, which skips objects that already have an
     * operation result and expands changes along the relation tree. Creates and deletes use
     * LinkedHashMap, so their iteration order in executeMerge follows the order in which
     * prepareData added the types; updates use a HashMap with no fixed order.
     */
    @Override
    public DbConfigData getMergeDataByMoRelation(Class<?> moClass, boolean cascade)
    {
        Assert.notNull(moClass, "moTypes is null.");
        Assert.isTrue(hasMetaData(moClass), "metaData is null.");
        Assert.notNull(ctx, "ctx is null.");

        Map<Class<?>, Collection<Object>> creates = new LinkedHashMap<Class<?>, Collection<Object>>();
        Map<Class<?>, Collection<Object[]>> deletes = new LinkedHashMap<Class<?>, Collection<Object[]>>();
        Map<Class<?>, Collection<Object>> updates = new java.util.HashMap<Class<?>, Collection<Object>>();

        this.prepareData(creates, deletes, updates, cascade, moClass);

        return new DbConfigData(creates, deletes, updates);
    }

    /**
     * Same flow as the other executeQuery overloads with the transform choice passed through. On a
     * non-SQL failure it logs and returns null instead of throwing, so callers must check for
     * null.
     */
    protected final Collection<Object> executeQuery(SQLHelper sql, boolean transform) throws VMFException
    {
        try
        {
            prepareSession();

            prepareTemporaryTableData(sql);

            Query<?> query = createSqlQuery(sql, transform);
            return (Collection<Object>)query(query);
        }
        catch (SQLException e)
        {
            String selectSql = null;
            if (sql.getSelects() != null && (sql.getSelects().length() > 0))
            {
                selectSql = sql.toString();
            }
            LOGGER.error("query DB , query sql={}, err={}", selectSql, e.getMessage());
            throw new DBOperationException("query sql=" + selectSql);
        }
        catch (Exception e)
        {
            String selectSql = null;
            if (sql.getSelects() != null && (sql.getSelects().length() > 0))
            {
                selectSql = sql.toString();
            }
            LOGGER.error("executeQuery error.sql={},error={}", selectSql, e);
            return null;
        }
        finally
        {
            dropTemporaryTable(sql.getTemporaryTableName());
            endTransaction();
        }

    }

    @Override
    public Context getCtx()
    {
        return ctx;
    }

    /**
     * Prefers the context's DB-specific change record for the type and falls back to its general
     * change record when none exists.
     */
    protected <T> IMOChangeRecord<T> getMoDbChangeRecord(Class<T> moClazz)
    {
        IMOChangeRecord<T> dbChangeRecord = this.ctx.getDBChangeRecord(moClazz);
        return null == dbChangeRecord ? this.ctx.getChangeRecord(moClazz) : dbChangeRecord;
    }

    /**
     * Same lookup as the single-argument form, but against the given context, which the cascade
     * steps pass as the total context.
     */
    protected <T> IMOChangeRecord<T> getMoDbChangeRecord(Class<T> moClazz, Context context)
    {
        IMOChangeRecord<T> dbChangeRecord = context.getDBChangeRecord(moClazz);
        return null == dbChangeRecord ? context.getChangeRecord(moClazz) : dbChangeRecord;
    }

    /**
     * For each type, collects creates, delete keys and modifies that have no operation result yet,
     * then expands deletes to child types; inserts and updates are expanded only with cascade.
     * Null maps or empty moTypes are logged and ignored, so callers get back their maps unchanged.
     */
    protected final void prepareData(Map<Class<?>, Collection<Object>> totalCreates,
        Map<Class<?>, Collection<Object[]>> totalDeletes, Map<Class<?>, Collection<Object>> totalUpdates,
        boolean cascade, Class<?>... moTypes)
    {
        if (ArrayUtils.isEmpty(moTypes) || null == totalCreates || null == totalDeletes || null == totalUpdates)
        {
            getLogger().info("merge DB prepareData error. param is empty. moTypes=" + Arrays.toString(moTypes)
                + ", totalCreates=" + totalCreates + ", totalDeletes=" + totalDeletes + ", totalUpdates="
                + totalUpdates);
            return;
        }
        
        for (Class<?> moType : moTypes)
        {
            IMOChangeRecord<?> record = getMoDbChangeRecord(moType);
            
            Set<?> creates = getUnHandleMos(record.getCreates(), this.ctx);
            if (!CollectionUtils.isEmpty(creates))
            {
                totalCreates.put(moType, (Collection<Object>)creates);
            }

            // Delete keys are read only from objects that still lack an operation result; an empty
            // key array gives an empty list and no map entry for the type.
            Object[][] keys = SQLHelper.getIdentifierPropertyValues(moType, getUnHandleMos(record.getDeletes(), ctx), sf);
            List<Object[]> deleteKeys = Arrays.asList(keys);
            if (!CollectionUtils.isEmpty(deleteKeys))
            {
                totalDeletes.put(moType, deleteKeys);
            }

            Set<?> modifies = getUnHandleMos(record.getModifies(), this.ctx);
            if (!CollectionUtils.isEmpty(modifies))
            {
                totalUpdates.put(moType, (Collection<Object>)modifies);
            }
            // Delete expansion runs even without cascade, so child rows under deleted parents are
            // always included in the delete map.
            prepareDelete(moType, totalDeletes);

            if (cascade)
            {
                prepareInsert(moType, totalCreates);
                prepareUpdate(moType, totalCreates, totalDeletes, totalUpdates);
            }
        }
    }

    /**
     * Walks child types breadth-first from moType. Each child type gets its own deleted keys from
     * the total context, minus all-null keys and keys already covered by a parent key, plus every
     * key of its parent type, so the child table also receives a delete for each parent key. The
     * result for a child replaces any list already stored for it.
     */
    protected final void prepareDelete(Class<?> moType, Map<Class<?>, Collection<Object[]>> totalDeletes)
    {
        Collection<Object[]> moKeys = totalDeletes.get(moType);
        if (CollectionUtils.isEmpty(moKeys))
        {
            return;
        }

        Queue<Class<?>> unhandleMoTypes = new LinkedList<Class<?>>();
        unhandleMoTypes.add(moType);

        while (!unhandleMoTypes.isEmpty())
        {
            Class<?> parentClass = unhandleMoTypes.poll();
            Collection<Object[]> parentKeys = totalDeletes.get(parentClass);

            IRelationMeta parentRelation = getRelationMeta(parentClass);
            Collection<Class<? extends VmfMO>> childClasses = parentRelation.getChildrenType();
            for (Class<?> childClass : childClasses)
            {
                Collection<Object[]> childKeys = new ArrayList<Object[]>();
                IMOChangeRecord<?> childRecord = getMoDbChangeRecord(childClass, getTotalContext());
                Set<?> childDeletes = childRecord.getDeletes();
                for (Object childDelete : childDeletes)
                {
                    Object[] childKey = SQLHelper.getIdentifierPropertyValue(childClass, childDelete, sf);
                    if (isAllNullArray(childKey))
                    {
                        continue;
                    }

                    // Example: with parent key [7], child key [7, 3] matches on the shared first
                    // position and is skipped, while [8, 3] is kept.
                    if (isAlreadyDeleted(childKey, parentKeys))
                    {
                        continue;
                    }

                    childKeys.add(childKey);
                }

                if (!CollectionUtils.isEmpty(parentKeys))
                {
                    childKeys.addAll(parentKeys);
                }

                if (!CollectionUtils.isEmpty(childKeys))
                {
                    totalDeletes.put(childClass, childKeys);
                }
            }

            unhandleMoTypes.addAll(childClasses);
        }
    }

    /**
     * Builds the delete map for the given types from their change records without the
     * operation-result filter, dropping all-null keys, then adds the same child expansion as
     * prepareDelete for every root type. The expansion runs whether cascade is true or false.
     */
    protected final Map<Class<?>, Collection<Object[]>> prepareDeleteByClass(boolean cascade, Class<?>... moTypes)
    {
        Map<Class<?>, Collection<Object[]>> rs = new LinkedHashMap<Class<?>, Collection<Object[]>>();

        for (Class<?> moType : moTypes)
        {
            IMOChangeRecord<?> record = getMoDbChangeRecord(moType);

            Object[][] keys = SQLHelper.getIdentifierPropertyValues(moType, record.getDeletes(), sf);
            List<Object[]> deleteKeys = filterEmptyDeleteCondition(keys, moType);
            if (!CollectionUtils.isEmpty(deleteKeys))
            {
                rs.put(moType, deleteKeys);
            }
        }

        Queue<Class<?>> parentClasses = new LinkedList<Class<?>>();
        for (Class<?> moType : moTypes)
        {
            parentClasses.add(moType);
        }

        while (!parentClasses.isEmpty())
        {
            Class<?> parentType = parentClasses.poll();

            IRelationMeta parentRelation = getRelationMeta(parentType);

            Collection<Object[]> parentKeys = rs.get(parentType);

            Collection<Class<? extends VmfMO>> childrenClasses = parentRelation.getChildrenType();
            for (Class<?> childClass : childrenClasses)
            {
                Collection<Object[]> childrenKeys = new ArrayList<Object[]>();
                IMOChangeRecord<?> childRecord = getMoDbChangeRecord(childClass, getTotalContext());
                Set<?> childDeletes = childRecord.getDeletes();
                for (Object childDelete : childDeletes)
                {
                    Object[] childKey = SQLHelper.getIdentifierPropertyValue(childClass, childDelete, sf);
                    if (isAllNullArray(childKey))
                    {
                        continue;
                    }

                    if (isAlreadyDeleted(childKey, parentKeys))
                    {
                        continue;
                    }

                    childrenKeys.add(childKey);
                }

                if (!CollectionUtils.isEmpty(parentKeys))
                {
                    childrenKeys.addAll(parentKeys);
                }

                if (!CollectionUtils.isEmpty(childrenKeys))
                {
                    rs.put(childClass, childrenKeys);
                }
            }

            parentClasses.addAll(childrenClasses);
        }

        return rs;
    }

    /**
     * Starting from the creates stored for moType, walks down the relation tree and adds, per
     * child type, the children reachable from the created parents that still lack an operation
     * result in the total context. Only child types that gain new objects are queued, so the walk
     * stops at types with nothing new and every queued type has a non-empty entry.
     */
    protected final void prepareInsert(Class<?> moType, Map<Class<?>, Collection<Object>> totalCreates)
    {

        Collection<?> mos = totalCreates.get(moType);
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }

        Queue<Class<?>> unhandleMoTypes = new LinkedList<Class<?>>();
        unhandleMoTypes.add(moType);

        while (!unhandleMoTypes.isEmpty())
        {
            Class<?> parentClass = unhandleMoTypes.poll();

            Collection<?> tmpMos = totalCreates.get(parentClass);

            IRelationMeta parentRelation = relationMgr.getRelationMeta(parentClass);

            Collection<Class<? extends VmfMO>> childClasses = parentRelation.getChildrenType();
            for (Class<?> childClass : childClasses)
            {
                @SuppressWarnings("unchecked")
                Class<VmfMO> clazz = (Class<VmfMO>)childClass;

                Set<Object> childMos = new HashSet<Object>();
                for (Object tmpMo : tmpMos)
                {
                    Set<VmfMO> tmpCreateChildMos =
                        getUnHandleMos(parentRelation.getChildrenMo((VmfMO)tmpMo, clazz), getTotalContext());
                    childMos.addAll(tmpCreateChildMos);
                }
                if (!childMos.isEmpty())
                {
                    totalCreates.put(childClass, childMos);
                    unhandleMoTypes.add(childClass);
                }
            }
        }
    }

    /**
     * Collects each root type's creates from its change record. With cascade it walks all child
     * types breadth-first and, for each, unions the children reachable from the parents collected
     * so far with that child type's own creates. Every child type is queued even when it gets
     * nothing, so the whole type tree below the roots is visited.
     */
    protected final Map<Class<?>, Collection<Object>> prepareInsertByClass(boolean cascade, Class<?>... moTypes)
    {
        Map<Class<?>, Collection<Object>> rs = new LinkedHashMap<Class<?>, Collection<Object>>();
        for (Class<?> moType : moTypes)
        {
            IMOChangeRecord<?> record = getMoDbChangeRecord(moType);
            Set<?> creates = record.getCreates();
            if (!CollectionUtils.isEmpty(creates))
            {
                rs.put(moType, (Collection<Object>)creates);
            }
        }

        if (!cascade)
        {
            return rs;
        }

        Queue<Class<?>> parentTypes = new LinkedList<Class<?>>();
        for (Class<?> moType : moTypes)
        {
            parentTypes.add(moType);
        }

        while (!parentTypes.isEmpty())
        {
            Class<?> parentType = parentTypes.poll();

            Collection<Object> parents = rs.get(parentType);

            IRelationMeta relation = relationMgr.getRelationMeta(parentType);
            Collection<Class<? extends VmfMO>> childClasses = relation.getChildrenType();

            for (Class<?> childClass : childClasses)
            {
                // In a full sync, children reached through their parents are not collected; only
                // objects explicitly recorded as created for the child type are inserted.
                Set<Object> childValues = ctx.isFullSync() ? new HashSet<Object>() : getChildrenMos(childClass, parents, relation);

                IMOChangeRecord<?> childRecord = getMoDbChangeRecord(childClass, getTotalContext());

                childValues.addAll(childRecord.getCreates());
                if (!childValues.isEmpty())
                {
                    rs.put(childClass, childValues);
                }

                parentTypes.add(childClass);
            }
        }
        return rs;
    }

    /**
     * For each child type of a modified moType, checks every child object of each modified parent
     * against the child's change record and files it as created, deleted or modified; one child
     * can land in several maps. Each child type is then expanded for inserts and deletes and
     * handled recursively, so modifications propagate down the whole relation tree.
     */
    protected final void prepareUpdate(Class<?> moType, Map<Class<?>, Collection<Object>> totalCreates,
        Map<Class<?>, Collection<Object[]>> totalDeletes, Map<Class<?>, Collection<Object>> totalUpdates)
    {

        Collection<?> mos = totalUpdates.get(moType);
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }

        IRelationMeta parentRelation = relationMgr.getRelationMeta(moType);

        Collection<Class<? extends VmfMO>> childClasses = parentRelation.getChildrenType();
        for (Class<?> childClass : childClasses)
        {
            IMOChangeRecord<VmfMO> childRecord = getMoDbChangeRecord((Class<VmfMO>) childClass, getTotalContext());
            for (Object mo : mos)
            {
                Class<VmfMO> clazz = (Class<VmfMO>)childClass;
                Collection<VmfMO> childMos = getUnHandleMos(parentRelation.getChildrenMo((VmfMO)mo, clazz), getTotalContext());
                for (VmfMO childMo : childMos)
                {
                    if (childRecord.isCreated(childMo))
                    {
                        CommonUtil.addMap(childMo, totalCreates);
                    }
                    if (childRecord.isDeleted(childMo))
                    {
                        Object[] keys = SQLHelper.getIdentifierPropertyValue(childClass, childMo, sf);
                        CommonUtil.addMap(childClass, keys, totalDeletes);
                    }
                    if (childRecord.isModified(childMo))
                    {
                        CommonUtil.addMap(childMo, totalUpdates);
                    }
                }

            }
            // Called once per child type after all parents are scanned, so these nested steps see
            // every child object this level added to the maps.
            prepareInsert(childClass, totalCreates);
            prepareDelete(childClass, totalDeletes);
            prepareUpdate(childClass, totalCreates, totalDeletes, totalUpdates);
        }
    }

    /**
     * Collects each root type's modified objects and, with cascade, those of every descendant
     * type, keeping only objects with at least one change to a direct property. Types whose list
     * is empty are left out of the map.
     */
    protected final Map<Class<?>, Collection<Object>> prepareUpdateByClass(boolean cascade, Class<?>... moTypes)
    {
        Map<Class<?>, Collection<Object>> rs = new HashMap<Class<?>, Collection<Object>>();

        for (Class<?> moType : moTypes)
        {
            IMOChangeRecord<?> record = getMoDbChangeRecord(moType);
            List<Object> modifies = getModifyMos((IMOChangeRecord<Object>) record);
            if (!modifies.isEmpty())
            {
                rs.put(moType, modifies);
            }
        }
        if (!cascade)
        {
            return rs;
        }

        Queue<Class<?>> parentClasses = new LinkedList<Class<?>>();
        for (Class<?> moType : moTypes)
        {
            parentClasses.add(moType);
        }

        while (!parentClasses.isEmpty())
        {
            Class<?> parentClass = parentClasses.poll();

            IRelationMeta parentRelation = relationMgr.getRelationMeta(parentClass);

            Collection<Class<? extends VmfMO>> childrenClasses = parentRelation.getChildrenType();
            for (Class<?> childClass : childrenClasses)
            {
                IMOChangeRecord<?> childRecord = getMoDbChangeRecord(childClass, getTotalContext());

                List<Object> modifies = getModifyMos((IMOChangeRecord<Object>) childRecord);
                if (!modifies.isEmpty())
                {
                    rs.put(childClass, modifies);
                }

                parentClasses.add(childClass);
            }
        }

        return rs;
    }

    /**
     * Must be called before any merge preparation; getMergeData and getMergeDataByMoRelation
     * assert a context is present, and the prepare methods dereference it.
     */
    protected final void setCtx(Context ctx)
    {
        this.ctx = ctx;
    }

    /**
     * Groups children under their parent objects and stores each group on the parent. For every
     * child, a scratch parent instance is filled with the child's parent-key values and used as
     * the map lookup key, so matching depends on the parent type's equals and hashCode agreeing
     * with that key. Children with no matching parent are dropped.
     */
    protected void setRelationship(Class<?> parentType, Collection<?> parents, Class<?> childType,
        Collection<?> children) throws VMFException
    {
        IRelationMeta parentRelationMeta = this.relationMgr.getRelationMeta(parentType);


        // The capacity of twice the parent count keeps the map below the default load factor
        // without rehashing while the parents are added.
        Map<Object, Collection<Object>> parentMapping = new HashMap<Object, Collection<Object>>(parents.size() * 2);

        for (Object parent : parents)
        {
            parentMapping.put(parent, new ArrayList<Object>());
        }

        // One scratch instance is reused for all children; it is only used for get calls and is
        // never stored in the map.
        Object parentIndex = parentRelationMeta.newInstance(parentType);
        for (Object child : children)
        {
            parentRelationMeta.setParentKeyByChildKey(parentIndex, child);
            Collection<Object> value = parentMapping.get(parentIndex);
            if (value != null)
            {
                value.add(child);
            }
        }
        // Every parent gets a setChildren call, even with an empty list, so a parent with no
        // loaded children of this type ends up holding an empty collection for it.
        for (Entry<Object, Collection<Object>> entry : parentMapping.entrySet())
        {
            if (entry.getValue() != null)
            {
                parentRelationMeta.setChildren(entry.getKey(), childType, entry.getValue());
            }
        }
    }

    /**
     * When close throws, the failure is logged and the field keeps the old session, so
     * prepareSession later decides through isClosed whether a new session is needed.
     */
    private void closeSession()
    {
        if (null == session)
        {
            return;
        }

        try
        {
            session.close();
            session = null;
        }
        catch (Exception e)
        {
            LOGGER.warn("closeSession error", e);
        }
    }

    /**
     * Builds the native query from the SQL builder on the current session and wraps it so the
     * wrapper can look up each class's persistent properties when it maps rows.
     */
    private Query<?> createSqlQuery(SQLHelper sql, boolean transform)
    {
        return SQLQueryWrapper.getInstance().getSqlQueryWrapper(sql.createExecuteSQLQuery(session, transform),
            moClass -> getPersistentProperties(moClass));
    }

    /**
     * Never throws: a failure while dropping the temporary table is only logged, so cleanup in
     * finally blocks cannot replace the main result or exception.
     */
    private void dropTemporaryTable(String temporaryTableName)
    {
        try
        {
            dropTemporaryTableImp(temporaryTableName);
        }
        catch (Exception e)
        {
            LOGGER.error("drop temptable {}", temporaryTableName, e);
        }
    }

    /**
     * Does nothing for null or blank names. Otherwise it issues "drop table if exists" on the
     * session's connection, opening a session first if needed, so a missing table is not an error.
     */
    private void dropTemporaryTableImp(String temporaryTableName) throws VMFException
    {
        if (StringUtils.hasText(temporaryTableName))
        {
            String dropSql = "drop table if exists " + temporaryTableName;
            Statement st = null;
            try
            {
                prepareSession();
                st = ((StatelessSessionImpl)session).connection().createStatement();
                st.executeUpdate(dropSql);
                st.close();

                LOGGER.info("drop temptable success {}", temporaryTableName);

                st = null;
            }
            catch (SQLException e)
            {
                LOGGER.error("drop temptable failed, table name is {}, {}", temporaryTableName, e.getMessage());
                throw new DBOperationException(dropSql);
            }
            finally
            {
                if (null != st)
                {
                    try
                    {
                        st.close();
                    }
                    catch (SQLException e)
                    {
                        LOGGER.error("Close Statement failed.");
                    }
                }
            }
        }
    }

    /**
     * Deletes rows by key using a Hibernate JDBC batch. For each type, the key rows are grouped by
     * SQLHelper.checkFilterKeyValues into groups keyed by the number of key columns to match; each
     * group gets a DELETE on that many leading key columns and is executed before the next group.
     * Example: a group of length 1 with key names {neId, id} yields one statement matching neId
     * only.
     */
    @SuppressWarnings("unchecked")
    protected void executeDelete(Map<Class<?>, Collection<Object[]>> deletes) throws VMFException
    {
        if (CollectionUtils.isEmpty(deletes))
        {
            return;
        }

        long beginTime = System.currentTimeMillis();
        AbstractSharedSessionContract sessionImpl = (AbstractSharedSessionContract)this.session;
        JdbcCoordinator jdbcCoordinator = sessionImpl.getJdbcCoordinator();
        BatchBuilder batchBuilder = new BatchBuilderImpl();
        BatchKey batchKey = new BasicBatchKey("this", Expectations.NONE);
        Batch deleteBatch = batchBuilder.buildBatch(batchKey, jdbcCoordinator);
        String statementString = null;
        Integer count = null;
        boolean success = true;
        try
        {
            for (Entry<Class<?>, Collection<Object[]>> entry : deletes.entrySet())
            {
                AbstractEntityPersister persister = getEntityPersister(entry.getKey());
                String[] keyNames = SQLHelper.getIdentifierPropertyName(entry.getKey(), sf);
                Collection<Object[]> values = entry.getValue();
                Object[][] keyValues = values.toArray(new Object[values.size()][]);
                Map<Integer, List<Object[]>> filterMap = SQLHelper.checkFilterKeyValues(keyValues);

                for (Entry<Integer, List<Object[]>> filterentry : filterMap.entrySet())
                {
                    // Logging state is reset per group, and success stays false until this group's
                    // batch has executed, so the finally block logs the statement that failed.
                    count = null;
                    success = false;
                    statementString = null;
                    int availableParaLen = filterentry.getKey();
                    List<Object[]> availableParaValues = filterentry.getValue();
                    Type[] keyTypes = SQLHelper.getIdentifierPropertyType(entry.getKey(), sf);
                    Delete delete = new Delete();
                    delete.setTableName(SQLHelper.getTableName(entry.getKey(), sf));

                    String[] keyColumnNames = new String[availableParaLen];
                    for (int i = 0; i < keyNames.length && i < availableParaLen; i++)
                    {
                        keyColumnNames[i] = SQLHelper.getPropertyColumnName(keyNames[i], persister);
                    }
                    delete.setPrimaryKeyColumnNames(keyColumnNames);
                    statementString = delete.toStatementString();
                    // The logged count is the total number of keys for the type, not the size of
                    // the current group.
                    count = keyValues.length;
                    PreparedStatement ps = null;
                    int parameterIndex = 0;
                    for (int i = 0; i < availableParaValues.size(); i++)
                    {
                        // Each key row binds its parameters starting at index 1 on the batch's
                        // statement for this SQL and is added to the batch; the parameter index is
                        // reset after each row.
                        ps = deleteBatch.getBatchStatement(statementString, false);
                        Object[] keyValue = availableParaValues.get(i);
                        for (int j = 0; j < availableParaLen; j++)
                        {
                            Type type = keyTypes[j];
                            Object o = keyValue[j];
                            ++parameterIndex;
                            type.nullSafeSet(ps, o, parameterIndex, (AbstractSharedSessionContract)session);
                        }
                        deleteBatch.addToBatch();
                        parameterIndex = 0;
                    }
                    logSql(new StringBuilder(statementString).append(":").append(count).toString());
                    deleteBatch.execute();
                    success = true;
                }
            }
        }
        catch (SQLException e)
        {
            // The pending batch is discarded before a DBOperationException is thrown; the SQL
            // error is logged by message only.
            jdbcCoordinator.abortBatch();
            LOGGER.error("execute delete SQL Error={}", e.getMessage());
            throw new DBOperationException("execute delete failed.");
        }
        finally
        {
            // The batch is released in every case, and the error log line is written only when a
            // group did not finish executing.
            deleteBatch.release();
            if (!success)
            {
                logSql(new StringBuilder(statementString).append(":").append(count).append(",error").toString());
            }
            long endTime = System.currentTimeMillis();
            if (LOGGER.isDebugEnabled() && LOGGER.isInfoEnabled())
            {
                LOGGER.info("execute Delete cost time {}", (endTime - beginTime));
            }
        }
    }

    /**
     * Inserts each object through the stateless session, wrapped by MOProxyFactory with its type's
     * identifier and persistent property names, then flushes any batched statements. Types with an
     * empty collection are skipped. No exception is caught here, so failures reach executeMerge's
     * retry classification.
     */
    private void executeInsert(Map<Class<?>, Collection<Object>> creates)
    {
        if (CollectionUtils.isEmpty(creates))
        {
            return;
        }

        long beginTime = System.currentTimeMillis();
        AbstractSharedSessionContract sessionImpl = (AbstractSharedSessionContract)this.session;
        JdbcCoordinator jdbcCoordinator = sessionImpl.getJdbcCoordinator();
        try
        {
            MOProxyFactory fac = MOProxyFactory.getInstance();

            for (Entry<Class<?>, Collection<Object>> entry : creates.entrySet())
            {
                Collection<Object> tmpMos = entry.getValue();
                if (CollectionUtils.isEmpty(tmpMos))
                {
                    continue;
                }

                String strTableName = SQLHelper.getTableName(entry.getKey(), sf);

                logSql(new StringBuilder("insert into ").append(strTableName).append(":").append(tmpMos.size())
                    .toString());
                // For these two tables the objects are first copied into a list; in both branches
                // rows are inserted in the collection's iteration order.
                if ("t_ifm_interface".equals(strTableName) || "t_vpls_apspwmember".equals(strTableName))
                {
                    List<VmfMO> sortList = (List<VmfMO>) CollectionUtils.arrayToList(tmpMos.toArray());
                    for (Object object : sortList)
                    {
                        session.insert(fac.getProxy(object, getIdentifierPropertyName(entry.getKey()),
                            getPersistentProperties(entry.getKey())));
                    }
                }
                else
                {
                    for (Object object : tmpMos)
                    {
                        session.insert(fac.getProxy(object, getIdentifierPropertyName(entry.getKey()),
                            getPersistentProperties(entry.getKey())));
                    }
                }
            }
            jdbcCoordinator.executeBatch();
        }
        finally
        {
            long cost = (System.currentTimeMillis() - beginTime);
            LOGGER.info("execute Insert cost time {}", cost);
        }
    }

    /**
     * Builds one UPDATE per object listing only the properties that have a change item in the
     * total context's change record; objects with no such item are skipped. All statements share
     * one batch that is executed at the end, and each distinct SQL text is counted for logging.
     */
    @SuppressWarnings("unchecked")
    private void executeUpdate(Map<Class<?>, Collection<Object>> updates) throws DBOperationException
    {
        if (CollectionUtils.isEmpty(updates))
        {
            return;
        }

        long beginTime = System.currentTimeMillis();
        AbstractSharedSessionContract sessionImpl = (AbstractSharedSessionContract)this.session;
        JdbcCoordinator jdbcCoordinator = sessionImpl.getJdbcCoordinator();
        BatchBuilder batchBuilder = new BatchBuilderImpl();
        BatchKey batchKey = new BasicBatchKey("this", Expectations.NONE);
        Batch updateBatch = batchBuilder.buildBatch(batchKey, jdbcCoordinator);
        boolean success = false;
        Map<String, AtomicInteger> logStrs =new LinkedHashMap<String, AtomicInteger>();
        try
        {
            ArrayList<Object> changeValues = new ArrayList<Object>();
            ArrayList<Type> changeTypes = new ArrayList<Type>();
            MOProxyFactory fac = MOProxyFactory.getInstance();

            for (Entry<Class<?>, Collection<Object>> update : updates.entrySet())
            {
                AbstractEntityPersister persister = getEntityPersister(update.getKey());
                IMOChangeRecord<Object> record = getMoDbChangeRecord((Class<Object>) update.getKey(), getTotalContext());

                String[] keyNames = persister.getIdentifierColumnNames();
                Type[] keyTypes = SQLHelper.getIdentifierPropertyType(update.getKey(), sf);
                Collection<Object> entities = update.getValue();
                Object[][] keyValues =  SQLHelper.getIdentifierPropertyValues(update.getKey(), entities, sf);
                // Number of key columns used in the WHERE clause, computed once per type from the
                // key names and values, so every row of the type matches on the same leading key
                // columns.
                int availableLength = SQLHelper.checkFilterNames(keyNames, keyValues);
                int keyValueIndex = 0;
                for (Object entity: entities)
                {
                   entity = fac.getProxy(entity, getIdentifierPropertyName(update.getKey()),
                            getPersistentProperties(update.getKey()));
                   changeValues.clear();
                   changeTypes.clear();
                   int parameterIndex = 1;
                   // Key rows were extracted from the same collection in the same iteration order,
                   // so the running index pairs each entity with its own key values.
                   Object[] keyValue = keyValues[keyValueIndex++];
                   Update updateSql = new Update(((SessionFactoryImplementor)sf).getJdbcServices().getDialect());
                   updateSql.setTableName(persister.getTableName());
                   updateSql.setPrimaryKeyColumnNames(Arrays.copyOfRange(keyNames, 0, availableLength));
                   boolean needUpdate = false;
                    String[] propertNames = persister.getPropertyNames();
                    for (int i = 0; i < propertNames.length; i++)
                    {
                        PropertyChangeItem item = record.getPropertyChangeItem(entity, propertNames[i]);
                        if (item != null)
                        {
                            needUpdate = true;
                            updateSql.addColumns(persister.getPropertyColumnNames(i));
                            changeValues.add(persister.getPropertyValue(entity, i));
                            changeTypes.add(persister.getPropertyTypes()[i]);
                        }
                    }
                    // Parameters are bound changed values first and key values after, matching the
                    // SET-then-WHERE order of the statement. Example: only name changed, keys neId
                    // and id gives "update T set name=? where neId=? and id=?", bound as 1 name, 2
                    // neId, 3 id.
                    if (needUpdate)
                    {
                        String statementStr = updateSql.toStatementString();
                        AtomicInteger updateTimes = logStrs.get(statementStr);
                        if (null == updateTimes)
                        {
                            updateTimes = new AtomicInteger();
                            logStrs.put(statementStr, updateTimes);
                        }
                        updateTimes.incrementAndGet();
                        PreparedStatement ps = updateBatch.getBatchStatement(statementStr, false);
                        int i = 0;
                        for(i = 0;i < changeValues.size();i++)
                        {
                            changeTypes.get(i).nullSafeSet(ps, changeValues.get(i), parameterIndex++, (AbstractSharedSessionContract)session);
                        }
                        for(i = 0;i < availableLength;i++)
                        {
                            keyTypes[i].nullSafeSet(ps, keyValue[i], parameterIndex++, (AbstractSharedSessionContract)session);
                        }
                        updateBatch.addToBatch();
                    }
                }
              
            }
            // The counts are logged before the batch runs; on failure the finally block logs them
            // again marked as errors.
            for (Entry<String, AtomicInteger> logStrEntry : logStrs.entrySet())
            {
                logSql(new StringBuilder(logStrEntry.getKey()).append(":").append(logStrEntry.getValue().get()).toString());
            }
            updateBatch.execute();
            success = true;
        }
        catch (SQLException e)
        {
            jdbcCoordinator.abortBatch();
            LOGGER.error("execute update SQL Error={}", e.getMessage());
            throw new DBOperationException("execute update failed");
        }
        finally
        {
            if (!success)
            {
                for (Entry<String, AtomicInteger> logStrEntry : logStrs.entrySet())
                {
                    logSql(new StringBuilder(logStrEntry.getKey()).append(":").append(logStrEntry.getValue().get()).append(",error.").toString());
                }
            }
            long cost = (System.currentTimeMillis() - beginTime);
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info("execute Update cost time {}", cost);
            }
        }
    }

    /**
     * Turns the key rows into a list and drops rows whose values are all null, logging a warning
     * for each. A null input gives an empty list.
     */
    private List<Object[]> filterEmptyDeleteCondition(Object[][] deleteMoKeys, Class<?> moClass)
    {
        if (null == deleteMoKeys)
        {
            return Collections.emptyList();
        }

        List<Object[]> resultMoKeys = new ArrayList<Object[]>();
        for (Object[] keys : deleteMoKeys)
        {
            if (isAllNullArray(keys))
            {
                getLogger().warn("delete mo's key is all null. moClass=" + moClass.getName());
                continue;
            }

            resultMoKeys.add(keys);
        }
        return resultMoKeys;
    }

    /**
     * Union of relation.getChildrenMo over all parents for childClass; null or empty parents give
     * an empty, modifiable set, which the caller then adds the explicit creates to.
     */
    private Set<Object> getChildrenMos(Class<?> childClass, Collection<?> parents, IRelationMeta relation)
    {
        @SuppressWarnings("unchecked")
        Class<VmfMO> clazz = (Class<VmfMO>)childClass;

        Set<Object> childValues = new HashSet<Object>();
        if (CollectionUtils.isEmpty(parents))
        {
            return childValues;
        }

        for (Object parent : parents)
        {
            childValues.addAll(relation.getChildrenMo((VmfMO)parent, clazz));
        }

        return childValues;
    }

    /**
     * Looks the persister up by class name; for an unmapped class the metamodel raises
     * MappingException, which hasPersistent relies on.
     */
    protected final AbstractEntityPersister getEntityPersister(Class<?> type)
    {
        return (AbstractEntityPersister)((MetamodelImplementor)((EntityManagerFactory)sf).getMetamodel())
            .entityPersister(type.getName());
    }

    private Collection<String> getIdentifierPropertyName(Class<?> moType)
    {
        return Arrays.asList(SQLHelper.getIdentifierPropertyName(moType, sf));
    }

    /**
     * Keeps modified objects that have at least one change item on a direct property. Items whose
     * names are dotted nested paths do not count. Example: an object whose only change is
     * "port.status" is dropped, while one changing "name" is kept.
     */
    private <T> List<T> getModifyMos(IMOChangeRecord<T> record)
    {
        Set<T> modifies = record.getModifies();
        if (CollectionUtils.isEmpty(modifies))
        {
            return Collections.emptyList();
        }

        List<T> realModifies = new ArrayList<T>();
        for (T modify : modifies)
        {
            Collection<PropertyChangeItem> modifyPropertyItems = record.getModifyPropertyItems(modify);
            for (PropertyChangeItem modifyPropertyItem : modifyPropertyItems)
            {
                if (!isChildrenMoChangeItem(modifyPropertyItem))
                {
                    realModifies.add(modify);
                    break;
                }
            }
        }
        return realModifies;
    }

    /**
     * The query "where 1 = 0" returns no rows but still exposes column metadata. JDBC column
     * indexes start at 1, hence i + 1. The commit ends the read when the connection is not in
     * auto-commit mode, and closing the statement closes its result set.
     */
    private void getTableMetaDataImpl(String tableName, Map<String, TableColumnInfo> columns) throws SQLException
    {
        Statement st = null;
        Connection connection = null;
        try
        {
            connection = ((StatelessSessionImpl)session).connection();
            st = connection.createStatement();
            ResultSet rs = st.executeQuery("select * from " + tableName + " where 1 = 0");
            if (!connection.getAutoCommit())
            {
                connection.commit();
            }

            ResultSetMetaData metaData = rs.getMetaData();

            TableColumnInfo column;
            for (int i = 0; i < metaData.getColumnCount(); i++)
            {
                column = new TableColumnInfo(metaData.getColumnName(i + 1));
                column.setType(metaData.getColumnType(i + 1));
                column.setPrecision(metaData.getPrecision(i + 1));
                columns.put(column.getColumnName(), column);
            }

            st.close();
            st = null;
        }
        finally
        {
            if (null != st)
            {
                st.close();
            }
        }
    }

    /**
     * Inside a NestingContext, returns the outermost total context when one exists; otherwise
     * returns ctx itself.
     */
    private Context getTotalContext()
    {
        if (ctx instanceof NestingContext)
        {
            Context totalContext = ((NestingContext)ctx).getTotalContext();
            return null == totalContext ? ctx : totalContext;
        }
        return ctx;
    }

    /**
     * Returns the objects from mos that are not null and have no operation result in either the
     * given context or the total context. A LinkedHashSet keeps the first-seen order and drops
     * duplicates; null or empty input returns the immutable empty set.
     */
    @SuppressWarnings({
        "unchecked", "rawtypes"
    })
    private <T> Set<T> getUnHandleMos(Collection<T> mos, Context context)
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return (Set<T>)Collections.emptySet();
        }

        Set<T> unHandleMos = new LinkedHashSet<T>();
        for (T mo : mos)
        {
            if (null == mo)
            {
                continue;
            }

            OperResult operResult = context.getOperResult();
            if (null != operResult.getMoOperResult((VmfMO)mo))
            {
                getLogger().debug("{}" + " hasOperResult", mo);
                continue;
            }

            if (null != getTotalContext().getOperResult().getMoOperResult((VmfMO)mo))
            {
                getLogger().debug("{}" + " hasOperResult", mo);
                continue;
            }

            unHandleMos.add(mo);
        }
        return unHandleMos;
    }

    /**
     * Checks every type through the metamodel's Class-based lookup and returns false at the first
     * type without a persister or when Hibernate throws, logging the cause.
     */
    private boolean hasMetaData(Class<?>... moTypes)
    {
        try
        {
            for (Class<?> moType : moTypes)
            {
                ClassMetadata classMetadata =
                    (ClassMetadata)((MetamodelImplementor)((EntityManagerFactory)sf).getMetamodel())
                        .entityPersister(moType);
                if (classMetadata == null)
                {
                    LOGGER.error("moType has no HBM data {}", moType.toString());
                    return false;
                }
            }
        }
        catch (HibernateException e)
        {
            LOGGER.error("moType has no HBM data, {} ", e);
            return false;
        }
        return true;
    }

    /**
     * True for null, for an empty array and for an array whose values are all null; false as soon
     * as one non-null value is found.
     */
    private boolean isAllNullArray(Object[] array)
    {
        if (null == array)
        {
            return true;
        }

        for (Object value : array)
        {
            if (null != value)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares positions only up to the shorter of the two arrays, so a child key whose leading
     * values equal a parent key counts as already deleted. Example: child [7, 3] against parent
     * [7] returns true. A null parent collection returns false, and a zero-length child key
     * matches any parent key.
     */
    private boolean isAlreadyDeleted(Object[] childKeys, Collection<Object[]> moParentKeys)
    {
        if (null == moParentKeys)
        {
            return false;
        }

        for (Object[] parentKeys : moParentKeys)
        {
            boolean equals = true;
            for (int i = 0; i < childKeys.length && i < parentKeys.length; i++)
            {
                if (!Objects.equals(parentKeys[i], childKeys[i]))
                {
                    equals = false;
                    break;
                }
            }

            if (equals)
            {
                return true;
            }
        }

        return false;
    }

    private boolean isChildrenMoChangeItem(PropertyChangeItem modifyPropertyItem)
    {
        // Matches word-character segments joined by at least one dot. Example: "a.b" and "a.b.c"
        // match, while "a" and "a..b" do not.
        return modifyPropertyItem.getPropertyName().matches("[\\w]+(\\.[\\w]+)+");
    }

    /**
     * Reuses the current session when it is open and opens a new stateless session when the field
     * is null or the session is closed.
     */
    private void prepareSession()
    {
        boolean flag = session == null || ((AbstractSharedSessionContract)session).isClosed();
        if (flag)
        {
            session = sf.openStatelessSession();
        }
    }

    /**
     * When the builder carries DDL for a temporary table, creates that table on the session's
     * connection and batch-inserts the builder's identifier rows using its available identifier
     * length; without DDL nothing is done. The statement is closed in finally.
     */
    private void prepareTemporaryTableData(SQLHelper sql) throws SQLException
    {
        Throwable toThrowOutException = null;
        if (StringUtils.hasText(sql.getTemporaryTableDDL()))
        {
            prepareSession();

            Statement st = null;
            Connection connection = null;
            try
            {
                connection = ((StatelessSessionImpl)session).connection();

                Integer count = 0;
                boolean flag = (null == connection || connection.isClosed());
                // When the first connection is null or closed, the connection is fetched three
                // more times and the last result is checked; a connection still null or closed
                // ends with an SQLException.
                while (flag)
                {
                    connection = ((StatelessSessionImpl)session).connection();
                    count++;
                    if (3 == count)
                    {
                        break;
                    }
                }

                if (null == connection || connection.isClosed())
                {
                    throw new SQLException("connection is null or closed.");
                }

                st = connection.createStatement();
                st.executeUpdate(sql.getTemporaryTableDDL());

                LOGGER.info("create temptable success {}", sql.getTemporaryTableName());

                int affectRowCount = DaoUtils.batchInsert(session, sql.getTemporaryTableDML(), sql.getIdentifierData(), sql.getAvailableIdentifierLength());

                LOGGER.info("batchInsert temptable success , affectRowCount = {}", affectRowCount);

            }
            finally
            {
                if (null != st)
                {
                    st.close();
                }

                throwRunTimeException(toThrowOutException);
            }
        }
    }

    /**
     * Rethrows Errors and RuntimeExceptions unchanged; null or checked throwables are ignored.
     */
    private void throwRunTimeException(Throwable toThrowOutException)
    {
        if (toThrowOutException == null)
        {
            return;
        }

        if (toThrowOutException instanceof Error)
        {
            throw (Error)toThrowOutException;
        }
        else if (toThrowOutException instanceof RuntimeException)
        {
            throw (RuntimeException)toThrowOutException;
        }
    }

    /**
     * Only logs; no table rebuild is done.
     */
    @Override
    public void rebuild() throws VMFException
    {
        LOGGER.info("not support reorg rebuild.");
    }
}
