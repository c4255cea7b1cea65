package com.huawei.uflight.hibernate;

import java.net.URL;

import org.hibernate.SessionFactory;

/**
 * Builds, hands out and closes the Hibernate session factory of one configuration file.
 */
public interface ISessionFactoryConfigurator {
    /**
     * Build the session factory from the configuration file.
     */
    void initSessionFactory();

    /**
     * Close the session factory, if one was built.
     */
    void closeSessionFactory();

    /**
     * @return the session factory, null before initSessionFactory or after closeSessionFactory
     */
    SessionFactory getSessionFactory();

    /**
     * @return the configuration file URL
     */
    URL getURL();
}
