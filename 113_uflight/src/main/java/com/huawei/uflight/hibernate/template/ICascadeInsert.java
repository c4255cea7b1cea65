package com.huawei.uflight.hibernate.template;

import java.util.Collection;

import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;

/**
 * <p>
 * Template for Cascade Insert Operation, The default style is
 * {@link com.huawei.uflight.hibernate.template.impl.CascadeInsertImpl}
 * </p>
 *
 */
public interface ICascadeInsert {
    /**
     * Cascade Insert Objects
     *
     * @param <T>
     * @param objects
     * @param session
     * @param factory
     * @throws HibernateTemplateException
     */
    public <T> void insert(Collection<T> objects, SharedSessionContractImplementor session, SessionFactoryImplementor factory)
            throws HibernateTemplateException;
}
