package com.huawei.uflight.hibernate.impl;

import java.net.URL;
import java.util.Properties;

import org.hibernate.Session;

public class SessionCache extends SessionFactoryConfigurator implements SessionService {

    /**
     * The session is per thread and per instance, so each SessionCache in a thread has its own slot
     * and a free() closes only that instance's session.
     */
    private final ThreadLocal<Session> session = new ThreadLocal<Session>();

    /**
     * Constructor of class
     * @param configURL
     *            configURL
     * @param dbName
     *            dbName
     */
    public SessionCache(URL configURL, String dbName) {
        super(configURL, dbName);
    }

    public SessionCache(URL configURL, Properties properties, String dbName) {
        super(configURL, properties, dbName);
    }

    @Override
    public void free() {
        Session sessions = session.get();
        if (null != sessions) {
            sessions.close();
            // Clearing the slot makes the next get() open a fresh session instead of returning a
            // closed one.
            session.set(null);
        }
    }

    @Override
    public Session get() {
        Session sessions = session.get();

        // Returns null when the factory was never built or has been closed, and callers then fail
        // on that null.
        if (null == sessions && getSessionFactory() != null) {
            sessions = getSessionFactory().openSession();
            session.set(sessions);
        }
        return sessions;
    }
}
