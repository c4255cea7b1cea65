/*
 * Keeps one SessionPool per database name and lends MyBatis sessions through ISqlSessionProxy:
 * getSqlSession borrows a pooled entry and unwraps its session, and releaseSqlSession hands that
 * session back so the pool marks it free.
 */
package com.huawei.commextend.impl.reliableevent;

import java.sql.SQLException;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqlSessionProxy implements ISqlSessionProxy {
    private static final Logger logger = LoggerFactory.getLogger(SqlSessionProxy.class);

    private String dbName = "";

    private SessionPool pool = null;

    /**
     * Constructor with DB name
     * 
     * @param dbName DB name
     */
    public SqlSessionProxy(String dbName) {
        this.dbName = dbName;
        initDataBase();
    }

    private void initDataBase() {
        if (null != pool) {
            return;
        }
        pool = new SessionPool(dbName);
    }

    /**
     * Close connection pool.
     * 
     */
    public void closeConnectionPool() {
        if (null == pool) {
            return;
        }
        try {
            pool.closeConnectionPool();
        } catch (Exception e) {
            logger.error("Close the connection pool failed.", e);
        }
    }

    @Override
    public SqlSession getSqlSession() throws SQLException, InterruptedException {
        // Blocks until a session is free; returns null after the pool is closed or if the wait is
        // interrupted.
        PooledSession session = pool.getPooledConnection();
        if (null == session) {
            return null;
        }

        return session.getSqlSession();
    }

    @Override
    public void releaseSqlSession(SqlSession conn) {
        if (null == conn) {
            return;
        }
        // The pool finds the entry by reference, so pass exactly the session returned by
        // getSqlSession.
        pool.releaseConnection(conn);
    }

    @Override
    public String getDBName() {
        return this.dbName;
    }

    @Override
    public void close() {
        closeConnectionPool();
    }
}
