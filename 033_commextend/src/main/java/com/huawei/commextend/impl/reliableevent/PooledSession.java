/*
 * Wraps one MyBatis SqlSession with a busy flag and the time it last became idle, state that a
 * session pool can read to hand out sessions and age out idle ones.
 */
package com.huawei.commextend.impl.reliableevent;

import java.sql.SQLException;

import org.apache.ibatis.session.SqlSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PooledSession implements IPooledSession {

    private static final Logger logger = LoggerFactory.getLogger(PooledSession.class);
    /**
     * session to database
     */
    private SqlSession realSession;

    /**
     * session status
     */
    private boolean bBusy;

    /**
     * the time session is idle
     */
    private long idleStartTime;

    /**
     * constructor
     * 
     * @param sqlSession
     */
    public PooledSession(final SqlSession sqlSession) {
        this.bBusy = false;
        final long time = System.currentTimeMillis();
        // The idle clock starts at construction because the session begins not busy.
        this.idleStartTime = time;
        this.realSession = sqlSession;

    }

    @Override
    public SqlSession getSqlSession() throws SQLException {
        if (null == this.realSession) {
            logger.error("Session is empty.");
            // close sets the session to null, so after close this throws rather than returning a
            // closed session.
            throw new SQLException("Session is empty.");
        }
        return this.realSession;
    }

    @Override
    public void close() throws SQLException {
        // Closes only a session whose connection exists and is still open. In every case the
        // reference is dropped and the busy flag cleared, but the idle time stays unchanged.
        if ((null != this.realSession) && (null != this.realSession.getConnection())
                && (!this.realSession.getConnection().isClosed())) {
            this.realSession.close();
        }
        this.realSession = null;
        this.bBusy = false;
    }

    public boolean isBusy() {
        return this.bBusy;
    }

    public void setBusy(final boolean bBusy) {
        this.bBusy = bBusy;
        // Only the change to idle restarts the idle clock; marking the session busy keeps the old
        // value.
        if (!bBusy) {
            this.idleStartTime = System.currentTimeMillis();
        }
    }

    public void setConnection(final SqlSession sqlSession) {
        // Replaces the session without closing the previous one and restarts the idle clock,
        // leaving the busy flag unchanged.
        this.realSession = sqlSession;
        this.idleStartTime = System.currentTimeMillis();
    }

    public long getIdleStartTime() {
        return this.idleStartTime;
    }

}
