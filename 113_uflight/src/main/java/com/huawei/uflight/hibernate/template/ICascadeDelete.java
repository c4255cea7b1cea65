package com.huawei.uflight.hibernate.template;

import java.util.Collection;

import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;

/**
 * <p>
 * Template for Cascade Delete Operation, The default style is
 * {@link com.huawei.uflight.hibernate.template.impl.CascadeDeleteImpl}
 * </p>
 *
 */
public interface ICascadeDelete {
    /**
     * Cascade Delete Objects
     *
     * @param <T>
     * @param objects
     * @param session
     * @param factory
     * @throws HibernateTemplateException
     */
    public <T> void delete(Collection<T> objects, SharedSessionContractImplementor session, SessionFactoryImplementor factory)
            throws HibernateTemplateException;

    /**
     * Cascade Delete Objects
     *
     * @param <T>
     * @param objects
     * @param foreignKey
     * @param session
     * @param factory
     * @throws HibernateTemplateException
     */
    public <T> void delete(Collection<T> objects, IDeleteForeignKeyHandler foreignKey, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateTemplateException;
}
