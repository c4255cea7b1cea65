/*
 * Updates a collection of same-class entities with batched UPDATE statements that set only their
 * non-null, updatable properties, then cascades through each association property whose cascade
 * style includes save-update. For every such property an IRelationLifeCycle sorts the children
 * into to-insert, to-update and to-delete collectors. Entity children are deleted and inserted
 * through the ICascadeDelete and ICascadeInsert that CascadeOperationFactory finds for their
 * class, and are updated here before the cascade recurses into them. Value-collection rows are
 * deleted and inserted directly against the collection table. The collectors are shared across
 * properties and emptied after each one, and every batch is built on the session's
 * JdbcCoordinator.
 */
package com.huawei.uflight.hibernate.template.impl;

import com.huawei.uflight.hibernate.template.CascadeOperationFactory;
import com.huawei.uflight.hibernate.template.HibernateTemplateException;
import com.huawei.uflight.hibernate.template.ICascadeDelete;
import com.huawei.uflight.hibernate.template.ICascadeInsert;
import com.huawei.uflight.hibernate.template.ICascadeUpdate;
import com.huawei.uflight.hibernate.template.IRelationLifeCycle;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.apache.commons.collections4.CollectionUtils;
import org.hibernate.HibernateException;
import org.hibernate.engine.jdbc.batch.internal.BasicBatchKey;
import org.hibernate.engine.jdbc.batch.internal.BatchBuilderImpl;
import org.hibernate.engine.jdbc.batch.spi.Batch;
import org.hibernate.engine.jdbc.batch.spi.BatchBuilder;
import org.hibernate.engine.jdbc.batch.spi.BatchKey;
import org.hibernate.engine.jdbc.spi.JdbcCoordinator;
import org.hibernate.engine.jdbc.spi.JdbcServices;
import org.hibernate.engine.spi.CascadeStyle;
import org.hibernate.engine.spi.CascadingAction;
import org.hibernate.engine.spi.CascadingActions;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.jdbc.Expectation;
import org.hibernate.jdbc.Expectations;
import org.hibernate.persister.collection.AbstractCollectionPersister;
import org.hibernate.persister.collection.CollectionPersister;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.persister.entity.Joinable;
import org.hibernate.proxy.HibernateProxyHelper;
import org.hibernate.sql.Delete;
import org.hibernate.sql.Insert;
import org.hibernate.sql.Update;
import org.hibernate.type.AbstractStandardBasicType;
import org.hibernate.type.AssociationType;
import org.hibernate.type.CollectionType;
import org.hibernate.type.DiscriminatorType;
import org.hibernate.type.EntityType;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CascadeUpdateImpl implements ICascadeUpdate
{
    private static final Logger LOGGER = LoggerFactory.getLogger(CascadeUpdateImpl.class);

    /**
     * Cascade styles are tested against the save-update action, so only properties cascading
     * save-update are followed by updateChild.
     */
    private static final CascadingAction UPDATE_CASCADE = CascadingActions.SAVE_UPDATE;

    /**
     * One entity's dynamic UPDATE: the SQL text, the SET values and their types in the same order,
     * and the identifier bound last into the WHERE clause. Ordering, equality and hashing all use
     * only the SQL text, so two entities that change the same columns compare equal even with
     * different values and ids.
     */
    private static class DynamicUpdateSql implements Comparable<DynamicUpdateSql>
    {
        /** 更新语句 */
        public String sql;

        /** 设置字段值 */
        public Queue<Object> setValues;

        /** 设置字段类型 */
        public Queue<Type> setTypes;

        /** 主键id（用于最终语句set完成后的条件id定位） */
        public Serializable ids;

        DynamicUpdateSql(String sql, Queue<Object> setValues, Queue<Type> setTypes, Serializable ids)
        {
            this.sql = sql;
            this.setValues = setValues;
            this.setTypes = setTypes;
            this.ids = ids;
        }

        /**
         * Plain lexical order of the SQL text; Collections.sort in executeUpdate uses it to put
         * identical statements next to each other.
         */
        @Override
        public int compareTo(DynamicUpdateSql dynamicUpdateSql)
        {
            return this.sql.compareTo(dynamicUpdateSql.sql);
        }

        /**
         * Consistent with compareTo: only the SQL text counts, values and ids are ignored.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }

            if (obj instanceof DynamicUpdateSql)
            {
                DynamicUpdateSql anotherobj = (DynamicUpdateSql) obj;
                return this.sql.equals(anotherobj.sql);
            }

            return false;
        }

        /**
         * Hashes the SQL text alone so it agrees with equals.
         */
        @Override
        public int hashCode()
        {
            return this.sql.hashCode();
        }
    }

    /**
     * The lifecycle comes from the unproxied class of the first element, so the collection is
     * expected to hold one entity class; a null or empty collection returns before any lookup.
     */
    @Override
    public <T> void update(Collection<T> objects, SharedSessionContractImplementor session, SessionFactoryImplementor factory)
            throws HibernateTemplateException
    {
        if (CollectionUtils.isEmpty(objects))
        {
            return;
        }

        // 从工厂中寻找生命周期
        Class<?> persistClass = HibernateProxyHelper.getClassWithoutInitializingProxy(objects.iterator().next());
        IRelationLifeCycle lifeCycle =
                CascadeOperationFactory.getInstance().find(persistClass, IRelationLifeCycle.class);

        // 执行更新
        update(objects, lifeCycle, session, factory);
    }

    /**
     * Parent rows are updated first, then their cascading properties. HibernateException and
     * SQLException are rethrown as HibernateTemplateException whose message holds the collection's
     * text and the cause's message; other runtime exceptions pass through unchanged.
     */
    @Override
    public <T> void update(Collection<T> objects, IRelationLifeCycle lifeCycle, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateTemplateException
    {
        if (CollectionUtils.isEmpty(objects))
        {
            return;
        }

        try
        {
            // 主实体更新
            Class<?> persistClass = HibernateProxyHelper.getClassWithoutInitializingProxy(objects.iterator().next());
            // The first element's unproxied class picks the persister used for every element.
            AbstractEntityPersister persister =
                    (AbstractEntityPersister) factory.getMetamodel().entityPersister(persistClass.getName());
            executeUpdate(objects, persister, session, factory);

            // 级联更新所有关联属性
            updateChild(objects, lifeCycle, session, factory);
        }
        catch (HibernateException | SQLException e)
        {
            throw new HibernateTemplateException("update objects exception:" + objects + e.getMessage());
        }
    }

    /**
     * Each entity gets its own UPDATE from dynamicUpdateSql; entities with nothing to set return
     * null and are left out. Parameters are bound in SET order, the index moving by each type's
     * column span, and the identifier takes the next index. Example: a one-column name and a
     * two-column component set indexes 1, 2 and 3, so the id goes to 4.
     */
    protected <T> void executeUpdate(Collection<T> objects, AbstractEntityPersister persister,
            SharedSessionContractImplementor session, SessionFactoryImplementor factory) throws HibernateException, SQLException
    {
        if (CollectionUtils.isEmpty(objects))
        {
            return;
        }

        // 根据对象的属性的值动态生成修改SQL

        List<DynamicUpdateSql> updateSqls = new ArrayList<DynamicUpdateSql>(objects.size());

        // One batch serves every statement of this call, whatever its SQL text.
        Batch updatebatcher = getBatcher(session);
        for (T object : objects)
        {
            DynamicUpdateSql updateSql = dynamicUpdateSql(object, persister, factory);
            if (updateSql != null)
            {
                updateSqls.add(updateSql);
            }
        }

        // Sorting by SQL text puts entities that change the same columns next to each other.
        Collections.sort(updateSqls);

        // Expectations.NONE does no row-count checking on these statements.
        Expectation EXPECTATION = Expectations.NONE;
        for (DynamicUpdateSql dynamicUpdateSql : updateSqls)
        {
            PreparedStatement ps = updatebatcher.getBatchStatement(dynamicUpdateSql.sql, false);
            EXPECTATION.prepare(ps);

            int index = 1;
            Iterator<Type> tit = dynamicUpdateSql.setTypes.iterator();
            Iterator<Object> vit = dynamicUpdateSql.setValues.iterator();
            // Both queues were filled in step by dynamicUpdateSql, so they end together.
            while (tit.hasNext() && vit.hasNext())
            {
                Type type = tit.next();
                Object value = vit.next();
                type.nullSafeSet(ps, value, index, session);
                index += type.getColumnSpan(factory);
            }

            // The identifier fills the WHERE parameters that follow the last SET parameter.
            persister.getIdentifierType().nullSafeSet(ps, dynamicUpdateSql.ids, index, session);

            updatebatcher.addToBatch();
        }
    }

    /**
     * Walks each property of the parents' class by index. lifeCycle.detect fills the collectors
     * for that property, and the matching deletes, inserts and updates run at once before the
     * collectors are emptied. Updated entity children are updated in turn and then recursed into,
     * so the cascade stops once no updated children remain or no property cascades.
     */
    protected <P, I, U, D>void updateChild(Collection<P> parents, IRelationLifeCycle lifeCycle, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateTemplateException, HibernateException, SQLException
    {

        if (parents != null && !parents.isEmpty())
        {
            // 获取字段
            Class<?> persistClass = HibernateProxyHelper.getClassWithoutInitializingProxy(parents.iterator().next());
            AbstractEntityPersister persister =
                    (AbstractEntityPersister) factory.getMetamodel().entityPersister(persistClass.getName());
            String[] propertyNames = persister.getPropertyNames();
            Type[] propertyTypes = persister.getPropertyTypes();
            CascadeStyle[] styles = persister.getPropertyCascadeStyles();

            // 待删除、待插入和待更新对象的收集器，每个属性处理完后清空
            Collection<I> insertedChildren = new ArrayList<I>();
            Collection<D> deletedChildren = new ArrayList<D>();
            Collection<U> updatedChildren = new ArrayList<U>();
            Collection<Collection<I>> insertValueChildren = new ArrayList<Collection<I>>();
            Collection<Collection<D>> deleteValueChildren = new ArrayList<Collection<D>>();

            for (int i = 0; i < propertyNames.length; i++)
            {
                // 获取属性类型
                Type type = propertyTypes[i];
                // 是否值集合
                boolean isValueCollection = false;
                // 是否执行级联
                boolean doCascade = false;
                // Only association properties whose cascade style includes save-update go further;
                // all others leave doCascade false.
                if (type instanceof AssociationType && styles[i].doCascade(UPDATE_CASCADE))
                {
                    // 一对多或多对多型
                    if (type instanceof CollectionType)
                    {
                        // 集合类型
                        if (((CollectionType) type).getElementType(factory) instanceof DiscriminatorType)
                        {
                            // 判断是值集合
                            isValueCollection = true;
                            // 获取集合待新增和待删除对象的收集器
                            lifeCycle.detect(parents, persister, i, insertValueChildren, deleteValueChildren);
                        }
                        doCascade = true;
                        // 获取集合待修改, 待新增, 待删除对象的收集器
                        lifeCycle.detect(parents, persister, i, insertedChildren, updatedChildren, deletedChildren);
                    }
                    else if (type instanceof EntityType)
                    {
                        // 一对一或多对一型
                        doCascade = true;
                        // 获取实体待修改, 待新增, 待删除对象的收集器
                        lifeCycle.detect(parents, persister, i, insertedChildren, updatedChildren, deletedChildren);
                    }
                }

                // For a value collection, rows are deleted before new ones are inserted; for
                // entities the order is delete, insert, then update.
                if (doCascade)
                {
                    // 如果需要执行级联，则立即调用相应的新增和删除函数
                    if (isValueCollection)
                    {
                        // 执行值对象的删除
                        deleteValueCollection(parents, deleteValueChildren, persister, i, session, factory);
                        // 执行值对象的新增
                        insertValueCollection(parents, insertValueChildren, persister, i, session, factory);
                    }
                    else
                    {
                        // 执行实体对象的删除
                        deleteChildren(deletedChildren, session, factory);
                        // 执行实体对象的新增
                        insertChildren(insertedChildren, session, factory);

                        // 执行实体对象的更新
                        if (!CollectionUtils.isEmpty(updatedChildren))
                        {
                            // 从factory中找到实体对应的Persister
                            AbstractEntityPersister childPersister = (AbstractEntityPersister) factory.getMetamodel()
                                    .entityPersister(HibernateProxyHelper
                                            .getClassWithoutInitializingProxy(updatedChildren.iterator().next())
                                            .getName());
                            // 执行更新
                            executeUpdate(updatedChildren, childPersister, session, factory);
                            // Recurses into the updated children's own cascading properties,
                            // finding their lifecycle-detected children the same way.
                            invokeUpdate(updatedChildren, lifeCycle, session, factory);
                        }
                    }
                }

                // 清理收集器
                insertedChildren.clear();
                // Collectors are emptied after every property, cascaded or not, so no child
                // carries over into the next property.
                deletedChildren.clear();
                updatedChildren.clear();
                insertValueChildren.clear();
                deleteValueChildren.clear();
            }
        }
    }

    /**
     * Recursion step for updated children, delegating straight to updateChild.
     */
    private <T> void invokeUpdate(Collection<T> parents, IRelationLifeCycle lifeCycle, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateTemplateException, HibernateException, SQLException
    {
        updateChild(parents, lifeCycle, session, factory);
    }

    /**
     * The first child's unproxied class picks the inserter, and the whole collection goes to it in
     * one call; null or empty input does nothing.
     */
    protected <I>void insertChildren(Collection<I> children, SharedSessionContractImplementor session, SessionFactoryImplementor factory)
            throws HibernateTemplateException
    {
        if (children != null && !children.isEmpty())
        {
            Class<?> persistClass = HibernateProxyHelper.getClassWithoutInitializingProxy(children.iterator().next());
            ICascadeInsert inserter = CascadeOperationFactory.getInstance().find(persistClass, ICascadeInsert.class);
            inserter.insert(children, session, factory);
        }
    }

    /**
     * Inserts value rows into the collection table as key columns followed by element columns.
     * parents and childrenCollection are walked in parallel, the n-th collection belonging to the
     * n-th parent, and the walk stops at the shorter one.
     */
    protected <P, I> void insertValueCollection(Collection<P> parents, Collection<Collection<I>> childrenCollection,
            AbstractEntityPersister persister, int propertyIndex, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateException, SQLException
    {
        CollectionType type = (CollectionType) persister.getPropertyTypes()[propertyIndex];
        // 获取集合元素的DBPersister
        CollectionPersister colPersister = factory.getMetamodel().collectionPersister(type.getRole());
        Joinable joinable = type.getAssociatedJoinable(factory);

        // insert into table_name (join_fk_column1, ..., element_column1, ...) values(?, ?, ..., ?)
        Insert insert = new Insert(
                ((JdbcServices) factory.getServiceRegistry().getService(JdbcServices.class)).getDialect());
        insert.setTableName(joinable.getTableName());
        insert.addColumns(joinable.getKeyColumnNames());
        insert.addColumns(((AbstractCollectionPersister) colPersister).getElementColumnNames());
        String sql = insert.toStatementString();
        // 批量新增
        Expectation expectation = Expectations.NONE;
        // Both iterators move together, so the collections must keep the parents' order.
        Iterator<P> pit = parents.iterator();
        Iterator<Collection<I>> cit = childrenCollection.iterator();
        Batch insertbatcher = getBatcher(session);
        while (pit.hasNext() && cit.hasNext())
        {
            P parent = pit.next();
            Collection<I> children = cit.next();
            // A parent with no values to add is logged at debug and skipped.
            if (children == null || children.isEmpty())
            {
                LOGGER.debug("Object {}'s child {} is empty.", parent, persister.getPropertyNames()[propertyIndex]);
                continue;
            }

            for (I child : children)
            {
                PreparedStatement ps = insertbatcher.getBatchStatement(sql, false);
                expectation.prepare(ps);
                int index = 1;
                // The parent's identifier fills the join-key parameters from index 1; the element
                // starts after them, e.g. at 2 when the key has one column.
                persister.getIdentifierType().nullSafeSet(ps, persister.getIdentifier(parent, session), index, session);
                index += joinable.getKeyColumnNames().length;
                type.getElementType(factory).nullSafeSet(ps, child, index, session);
                insertbatcher.addToBatch();
            }
        }
    }

    /**
     * The first child's unproxied class picks the deleter for the whole collection; null or empty
     * input does nothing.
     */
    protected<D>void deleteChildren(Collection<D> children, SharedSessionContractImplementor session, SessionFactoryImplementor factory)
            throws HibernateTemplateException
    {
        if (children != null && !children.isEmpty())
        {
            Class<?> persistClass = HibernateProxyHelper.getClassWithoutInitializingProxy(children.iterator().next());
            ICascadeDelete deleter = CascadeOperationFactory.getInstance().find(persistClass, ICascadeDelete.class);
            deleter.delete(children, session, factory);
        }
    }

    /**
     * 删除值集合对象
     * @param parents 主对象集合
     * @param childrenCollection 各主对象待删除的子对象集合
     * @param persister 主对象的持久类
     * @param propertyIndex 属性索引
     * @param session 会话
     * @param factory 会话工厂
     * @throws HibernateException
     * @throws SQLException
     */
    protected <P,D> void deleteValueCollection(Collection<P> parents, Collection<Collection<D>> childrenCollection,
            AbstractEntityPersister persister, int propertyIndex, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateException, SQLException
    {
        CollectionType type = (CollectionType) persister.getPropertyTypes()[propertyIndex];
        // 获取集合元素的DBPersister
        AbstractCollectionPersister colPersister =
                (AbstractCollectionPersister) factory.getMetamodel().collectionPersister(type.getRole());
        // The same Delete builder yields two statements: first with the join-key columns alone in
        // the WHERE clause, then with key plus element columns after the second call replaces the
        // WHERE columns.
        Joinable joinable = type.getAssociatedJoinable(factory);

        /**
         * DeleteAllChildSql: delete from table_name where join_fk_column1 = ? and join_fk_column2 = ? ... <br>
         * 用于删除子对象为空时
         */
        Delete delete = new Delete();
        delete.setTableName(joinable.getTableName());
        delete.setPrimaryKeyColumnNames(joinable.getKeyColumnNames());
        String deleteAllChildSql = delete.toStatementString();

        /**
         * DeleteSpecialChildSql: delete from table_name where join_fk_column1 = ? and join_fk_column2 = ? ... and
         * value_column_name1 = ? and value_column_name2 = ? <br>
         * 用于删除子对象为指定对象时
         */
        String[] primaryKeys =
                new String[joinable.getKeyColumnNames().length + colPersister.getElementColumnNames().length];
        int begin = 0;
        System.arraycopy(joinable.getKeyColumnNames(), 0, primaryKeys, begin, joinable.getKeyColumnNames().length);
        begin += joinable.getKeyColumnNames().length;
        System.arraycopy(colPersister.getElementColumnNames(), 0, primaryKeys, begin,
                colPersister.getElementColumnNames().length);
        delete.setPrimaryKeyColumnNames(primaryKeys);
        String deleteSpecialChildSql = delete.toStatementString();

        // 批量删除
        Expectation expectation = Expectations.NONE;
        Iterator<P> pit = parents.iterator();
        Iterator<Collection<D>> cit = childrenCollection.iterator();
        Batch deletebatcher = getBatcher(session);
        // As in insertValueCollection, the n-th collection of values belongs to the n-th parent
        // and the walk ends at the shorter of the two.
        while (pit.hasNext() && cit.hasNext())
        {
            P parent = pit.next();
            Collection<D> children = cit.next();
            if (children == null || children.isEmpty())
            {
                LOGGER.debug("Object {}'s child {} is empty.", parent, persister.getPropertyNames()[propertyIndex]);
                continue;
            }

            for (D child : children)
            {
                PreparedStatement ps;
                int pidIndex = 1;
                // Element parameters start after all join-key parameters, e.g. at 2 for a
                // one-column key.
                int cidIndex = pidIndex + joinable.getKeyColumnNames().length;
                // A null entry in a parent's delete list deletes every row of that parent's
                // collection; any other value deletes only rows holding that element value.
                if (child == null)
                {
                    ps = deletebatcher.getBatchStatement(deleteAllChildSql, false);
                }
                else
                {
                    ps = deletebatcher.getBatchStatement(deleteSpecialChildSql, false);
                    type.getElementType(factory).nullSafeSet(ps, child, cidIndex, session);
                }

                // Binding order does not matter to JDBC, so the element value may be set before
                // the parent id.
                expectation.prepare(ps);
                // The parent id always fills the key parameters from index 1, for both statements.
                persister.getIdentifierType().nullSafeSet(ps, persister.getIdentifier(parent, session), pidIndex,
                        session);
                deletebatcher.addToBatch();
            }
        }
    }

    /**
     * Builds an UPDATE that sets only mapped properties with a non-null value. A property is
     * included only when it is updatable. Because nulls are skipped, this statement never sets a
     * column to null.
     */
    protected <T> DynamicUpdateSql dynamicUpdateSql(T object, AbstractEntityPersister persister,
            SessionFactoryImplementor factory)
    {
        String[] propertyNames = persister.getPropertyNames();
        Type[] propertyTypes = persister.getPropertyTypes();
        // Values are read in property order, so index i matches names, types, columns and
        // updateability.
        Object[] propertyValues = persister.getPropertyValues(object);
        boolean[] propertyUpdateable = persister.getPropertyUpdateability();
        boolean needUpdate = false;

        Update update = new Update(
                ((JdbcServices) factory.getServiceRegistry().getService(JdbcServices.class)).getDialect());
        update.setTableName(persister.getTableName());

        Queue<Object> setValues = new LinkedList<Object>();
        Queue<Type> setTypes = new LinkedList<Type>();
        for (int i = 0; i < propertyNames.length; i++)
        {
            // Properties that map to no column on this table are skipped, as are null and
            // non-updatable ones.
            String[] columns = persister.getPropertyColumnNames(i);
            if (columns.length > 0 && propertyValues[i] != null
                    && propertyUpdateable[i])
            {
                update.addColumns(columns);
                // Values and types are queued in step, so the n-th type describes the n-th value
                // during binding.
                if (!setValues.offer(propertyValues[i]) || !setTypes.offer(propertyTypes[i]))
                {
                    LOGGER.error("CascadeUpdateImpl | dynamicUpdateSql | add property to queue error!");
                }

                needUpdate = true;
            }
        }

        if (needUpdate)
        {
            // The WHERE clause uses the identifier columns and comes after every SET column,
            // matching where executeUpdate binds the id.
            update.setPrimaryKeyColumnNames(persister.getIdentifierColumnNames());
            return new DynamicUpdateSql(update.toStatementString(), setValues, setTypes,
                    persister.getIdentifier(object));
        }

        // null tells executeUpdate that this entity has nothing to update.
        return null;
    }

    /**
     * Each call builds a new batch on the session's JdbcCoordinator with the key "this" and the
     * NONE expectation.
     */
    private Batch getBatcher(SharedSessionContractImplementor session)
    {
        JdbcCoordinator jdbcCoordinator = session.getJdbcCoordinator();
        final BatchBuilder batchBuilder = new BatchBuilderImpl();
        BatchKey batchKey = new BasicBatchKey("this", Expectations.NONE);
        return batchBuilder.buildBatch(batchKey, jdbcCoordinator);
    }
}
