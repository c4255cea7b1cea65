package com.huawei.uflight.hibernate.template;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.sql.Delete;

/**
 * Builds the foreign key condition used when deleting child rows.
 *
 */
public interface IDeleteForeignKeyHandler {
    /**
     * Add {@link org.hibernate.sql.Delete} "where" statement.
     *
     * @param persister
     * @param factory
     * @param delete
     */
    public void where(AbstractEntityPersister persister, SessionFactoryImplementor factory, Delete delete);

    /**
     * Bind the foreign key values of the object to the statement, starting at the given parameter index.
     *
     * @param object
     * @param persister
     * @param factory
     * @param session
     * @param ps
     * @param index
     * @throws HibernateException
     * @throws SQLException
     */
    public <T> void dehydrate(T object, AbstractEntityPersister persister, SessionFactoryImplementor factory,
            SharedSessionContractImplementor session, PreparedStatement ps, int index) throws HibernateException, SQLException;
}
