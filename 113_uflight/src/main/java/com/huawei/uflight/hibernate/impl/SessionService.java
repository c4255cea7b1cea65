package com.huawei.uflight.hibernate.impl;

import org.hibernate.Session;

/**
 * Hands out the calling thread's session of one session factory.
 */
public interface SessionService {
    /**
     * Get the calling thread's session, opening one if it has none.
     *
     * @return the session
     */
    Session get();

    /**
     * Close the calling thread's session.
     */
    void free();

    /**
     * Close the session factory.
     */
    void closeSessionFactory();
}
