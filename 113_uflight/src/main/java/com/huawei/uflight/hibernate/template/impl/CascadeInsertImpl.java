package com.huawei.uflight.hibernate.template.impl;

import com.huawei.uflight.hibernate.template.HibernateTemplateException;
import com.huawei.uflight.hibernate.template.ICascadeInsert;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;
import java.util.LinkedList;

import org.apache.commons.collections4.CollectionUtils;
import org.hibernate.HibernateException;
import org.hibernate.StatelessSession;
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
import org.hibernate.sql.Insert;
import org.hibernate.type.AssociationType;
import org.hibernate.type.CollectionType;
import org.hibernate.type.DiscriminatorType;
import org.hibernate.type.ForeignKeyDirection;
import org.hibernate.type.ManyToOneType;
import org.hibernate.type.OneToOneType;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库级联新增实现
 * 
 */
public class CascadeInsertImpl implements ICascadeInsert
{
    /**
     * Logger for this class. Its only use is the debug line written when a parent has no
     * value-collection elements.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CascadeInsertImpl.class);

    /**
     * A property is cascaded only when its cascade style includes the save-update action. A style
     * that only cascades persist or merge is skipped.
     */
    private static final CascadingAction INSERT_CASCADE = CascadingActions.SAVE_UPDATE;

    @Override
    public <T> void insert(Collection<T> objects, SharedSessionContractImplementor session, SessionFactoryImplementor factory)
            throws HibernateTemplateException
    {
        // A null or empty input returns without touching the session or the database.
        if (CollectionUtils.isEmpty(objects))
        {
            return;
        }
        
        try
        {
            executeInsert(objects, session, factory);
        }
        catch (Exception e)
        {
            // Any failure is wrapped with the cause kept, including SQL errors and failed casts in
            // the steps below. The message includes the toString of every object passed in.
            throw new HibernateTemplateException("insert objects fails:" + objects, e);
        } 
    }

    /**
     * Inserts the entities referenced through the parent's own foreign keys, then the entities,
     * then walks each remaining cascading property and inserts its targets. It
     * recurses through insertChild, and an empty child list ends the recursion. The entity class
     * of the first element decides the persister for all of them, so the collection must hold one
     * entity type.
     */
    protected <T> void executeInsert(Collection<T> objects, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateException, SQLException
    {
        // insertChild can pass an empty list when no parent holds a child. Returning here stops
        // the recursion on that branch.
        if (CollectionUtils.isEmpty(objects))
        {
            return;
        }
        
        StatelessSession stateless = (StatelessSession)session;
        String entityName = HibernateProxyHelper.getClassWithoutInitializingProxy(objects.iterator().next()).getName();
        AbstractEntityPersister persister =
            (AbstractEntityPersister)factory.getMetamodel().entityPersister(entityName);
        Type[] types = persister.getPropertyTypes();
        CascadeStyle[] styles = persister.getPropertyCascadeStyles();
        // Entities referenced through a foreign key on the parent row go in before the parent.
        for (int i = 0; i < types.length; i++)
        {
            if (isCascadeSave(types[i], styles[i]) && isKeyFromParent(types[i]))
            {
                insertChild(objects, i, persister, session, factory);
            }
        }
        
        // 主实体保存
        // Parent rows go in before the remaining cascaded rows. The value-collection rows written
        // later take the parent's identifier as the join key value.
        for (T object : objects)
        {
            stateless.insert(object);
        }
        
        // 级联保存各关联属性
        // types and styles are parallel arrays, both indexed by property position.
        for (int i = 0; i < types.length; i++)
        {
            // 判断是否需要级联保存该属性
            if (!isCascadeSave(types[i], styles[i]) || isKeyFromParent(types[i]))
            {
                continue;
            }
            
            // The cast cannot fail here, because isCascadeSave accepts only collection, one-to-one
            // and many-to-one types, all of which are association types.
            if (isValueCollection((AssociationType)types[i], factory))
            { // 集合值类型
                CollectionType colType = (CollectionType)types[i];
                // Value collections have no entity persister, so their rows are written with
                // hand-built SQL instead of a recursive entity insert.
                insertValueCollection(objects, i, persister, colType, session, factory);
            }
            else
            { // 一般实体类型
                // Entity references and entity collections are inserted as entities. Their own
                // cascading properties are handled by the recursion.
                insertChild(objects, i, persister, session, factory);
            }
        }
    }

    /**
     * 保存一般实体类型
     * @param <T> 父实体类型
     * @param parents 引用类的实体
     * @param propertyIndex 属性索引
     * @param persister 实体持久类
     * @param session 会话
     * @param factory 会话工厂
     * @throws SQLException 
     * @throws HibernateException 
     */
    protected <T> void insertChild(Collection<T> parents, int propertyIndex, AbstractEntityPersister persister,
            SharedSessionContractImplementor session, SessionFactoryImplementor factory) throws HibernateException, SQLException
    {
        // All parents' values for this property are gathered into one list, so the next level runs
        // as one batch. A collection contributes each element, a single reference adds one object,
        // and a null property adds nothing.
        Collection<Object> children = new LinkedList<Object>();
        for (T object : parents)
        {
            Object child = persister.getPropertyValue(object, propertyIndex);
            if (child != null)
            {
                if (child instanceof Collection<?>)
                {
                    children.addAll((Collection<?>)child);
                }
                else
                {
                    children.add(child);
                }
            }
        }
        
        // Re-enters the entity insert for the gathered children. The first child's class picks the
        // persister for the whole list.
        executeInsert(children, session, factory);
    }
    
    /**
     * 保存集合值类型
     * @param <T> 父实体类型
     * @param parents 父实体集合
     * @param propertyIndex 属性索引
     * @param persister 实体持久类
     * @param type 集合类型
     * @param session 会话
     * @param factory 会话工厂
     * @throws HibernateException
     * @throws SQLException
     */
    protected <T> void insertValueCollection(Collection<T> parents, int propertyIndex,
            AbstractEntityPersister persister, CollectionType type, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateException, SQLException
    {
        // 获取集合元素的DBPersister
        CollectionPersister colPersister = factory.getMetamodel().collectionPersister(type.getRole());
        // The joinable supplies the table and the join key columns of the collection.
        Joinable joinable = type.getAssociatedJoinable(factory);
        
        // insert into table_name (join_fk_column1, ..., element_column1, ...) values(?, ?, ..., ?)
        Insert insert =
            new Insert(((JdbcServices)factory.getServiceRegistry().getService(JdbcServices.class)).getDialect());
        insert.setTableName(joinable.getTableName());
        // Key columns come first and element columns follow. The bind loop below depends on
        // exactly this order.
        insert.addColumns(joinable.getKeyColumnNames());
        insert.addColumns(((AbstractCollectionPersister)colPersister).getElementColumnNames());
        String sql = insert.toStatementString();
        // 批量新增
        Expectation expectation = Expectations.NONE;
        // A new batch is built per call on the session's JDBC coordinator. Every statement added
        // below shares the single SQL string.
        Batch insertBatch = getBatcher(session);
        for (T parent : parents)
        {
            Collection<?> children = (Collection<?>)persister.getPropertyValue(parent, propertyIndex);
            // A null or empty collection on one parent is logged and skipped. The other parents
            // still proceed.
            if (children == null || children.isEmpty())
            {
                LOGGER.debug("Object {}'s child {} is empty.", parent, persister.getPropertyNames()[propertyIndex]);
                continue;
            }
            
            for (Object child : children)
            {
                // The SQL text is the same for every row, so each call asks for the same batch
                // statement.
                PreparedStatement ps = insertBatch.getBatchStatement(sql, false);
                expectation.prepare(ps);
                int index = 1;
                persister.getIdentifierType().nullSafeSet(ps, persister.getIdentifier(parent, session), index, session);
                // Element binding starts after the key columns. For example, with two key columns
                // the keys take parameters 1 and 2 and the element starts at 3.
                index += joinable.getKeyColumnNames().length;
                type.getElementType(factory).nullSafeSet(ps, child, index, session);
                // Rows are only queued here. Execution is left to the batch and its coordinator.
                insertBatch.addToBatch();
            }
        }
    }
    
    /** 判断是否需要级联保存 */
    protected boolean isCascadeSave(Type type, CascadeStyle style)
    {
        // 判断是否需要级联新增
        if (style.doCascade(INSERT_CASCADE))
        {
            // 一对多或多对多型
            if (type instanceof CollectionType)
            {
                return true;
            }
            
            // 一对一或多对一型
            if (type instanceof OneToOneType || type instanceof ManyToOneType)
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * A collection counts as a value collection when its element type is not an entity type.
     * Entity-valued elements take the entity path.
     * Non-collection types always return false.
     */
    protected boolean isValueCollection(AssociationType type, SessionFactoryImplementor factory)
    {
        if (type instanceof CollectionType)
        {
            CollectionType colType = (CollectionType)type;
            return !colType.getElementType(factory).isEntityType();
        }
        
        return false;
    }
    
    /** Whether the foreign key of this association lies on the parent's own row. */
    private boolean isKeyFromParent(Type type)
    {
        return ((AssociationType)type).getForeignKeyDirection() == ForeignKeyDirection.FROM_PARENT;
    }
    
    private Batch getBatcher(SharedSessionContractImplementor session)
    {
        JdbcCoordinator jdbcCoordinator = session.getJdbcCoordinator();
        final BatchBuilder batchBuilder = new BatchBuilderImpl();
        // Each batch built here uses the same key, whose expectation is Expectations.BASIC.
        BatchKey batchKey = new BasicBatchKey("this", Expectations.BASIC);
        return batchBuilder.buildBatch(batchKey, jdbcCoordinator);
    }
}
