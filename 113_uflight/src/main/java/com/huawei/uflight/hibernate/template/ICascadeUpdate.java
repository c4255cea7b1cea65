package com.huawei.uflight.hibernate.template;

import java.util.Collection;

import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;

/**
 * <p>
 * Template for Cascade Update Operation, The default style is
 * {@link com.huawei.uflight.hibernate.template.impl.CascadeUpdateImpl}
 * </p>
 *
 */
public interface ICascadeUpdate {
    /**
     * Cascade Update Objects
     *
     * @param <T>
     * @param objects
     * @param session
     * @param factory
     * @throws HibernateTemplateException
     */
    public <T> void update(Collection<T> objects, SharedSessionContractImplementor session, SessionFactoryImplementor factory)
            throws HibernateTemplateException;

    /**
     * Cascade Update Objects, and using relation lifecycle operation.
     *
     * @param <T>
     * @param objects
     * @param lifeCycle
     * @param session
     * @param factory
     * @throws HibernateTemplateException
     */
    public <T> void update(Collection<T> objects, IRelationLifeCycle lifeCycle, SharedSessionContractImplementor session,
            SessionFactoryImplementor factory) throws HibernateTemplateException;
}
