package com.huawei.vmf.extendpoint.framework;

import java.net.URL;

import org.hibernate.SessionFactory;

/**
 * Database extend point: an application registers it to supply its own Hibernate session factory
 * for the mapping at url and the database dbName instead of the built-in template's.
 */
public interface IHibernateSessionFactory
{
    /**
     * Returns the factory that replaces the built-in one for this mapping URL and database.
     */
    SessionFactory getSessionFactory(URL url, String dbName);
}
