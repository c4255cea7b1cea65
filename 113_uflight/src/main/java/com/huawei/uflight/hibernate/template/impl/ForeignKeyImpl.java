/*
 * Supplies the primary-key condition for a Hibernate SQL delete and binds the matching key value
 * into the prepared statement. where sets the delete's key columns to the entity's identifier
 * columns, and dehydrate fills those parameters from a given identifier through the identifier
 * type, starting at the given index. Both return without effect, logging at debug level, when a
 * required argument is null, and the class keeps no state besides its logger.
 */
package com.huawei.uflight.hibernate.template.impl;

import com.huawei.uflight.hibernate.template.IDeleteForeignKeyHandler;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.sql.Delete;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 使用外键作子查询条件的删除处理方法
 */
public class ForeignKeyImpl implements IDeleteForeignKeyHandler
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ForeignKeyImpl.class);
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void where(AbstractEntityPersister persister, SessionFactoryImplementor factory, Delete delete)
    {
        if (!checkParameter(persister, factory, delete))
        {
            // 参数错误不继续处理
            return;
        }
        // 根据当前表的主键删除自己的从表
        String[] columns = persister.getIdentifierColumnNames();
        // The parameters that dehydrate binds line up with these identifier columns, one value per
        // column.
        delete.setPrimaryKeyColumnNames(columns);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void dehydrate(Object object, AbstractEntityPersister persister, SessionFactoryImplementor factory, SharedSessionContractImplementor session, PreparedStatement ps, int index)
        throws HibernateException, SQLException
    {
        if (!checkParameter(persister, factory, ps))
        {
            // 参数错误不继续处理
            return;
        }
        // Returning here leaves the parameter at index unbound, so the caller must set it.
        if (object == null)
        {
            // null 有自己的处理方法
            return;
        }
        // 继续复制自己主键
        Type type = persister.getIdentifierType();
        // nullSafeSet writes the identifier starting at index and spans as many parameters as the
        // identifier type has columns.
        type.nullSafeSet(ps, object, index, session);
    }
    
    /**
     * Overload used by where: the shared persister and factory checks run first, then the Delete
     * must be non-null; false makes the caller skip all work.
     */
    private boolean checkParameter(AbstractEntityPersister persister, SessionFactoryImplementor factory, Delete delete)
    {
        if (!checkParameter(persister, factory))
        {
            return false;
        }
        if (delete == null)
        {
            LOGGER.debug("IllegalArgument: null Delete.");
            return false;
        }
        // ! Handler 完全外部化状态
        return true;
    }
    
    private boolean checkParameter(AbstractEntityPersister persister, SessionFactoryImplementor factory, PreparedStatement ps)
    {
        if (!checkParameter(persister, factory))
        {
            return false;
        }
        if (ps == null)
        {
            LOGGER.debug("IllegalArgument: null PreparedStatement.");
            return false;
        }
        // ! Handler 完全外部化状态
        return true;
    }
    
    /**
     * Base check shared by both overloads; it only logs at debug level and never throws, so a bad
     * call passes silently unless debug logging is on.
     */
    private boolean checkParameter(AbstractEntityPersister persister, SessionFactoryImplementor factory)
    {
        if (persister == null)
        {
            LOGGER.debug("IllegalArgument: null AbstractEntityPersister.");
            return false;
        }
        if (factory == null)
        {
            LOGGER.debug("IllegalArgument: null SessionFactory.");
            return false;
        }
        // ! Handler 完全外部化状态
        return true;
    }
}
