package com.huawei.commextend.impl.reliableevent;

import com.huawei.commextend.reliableevent.Closeable;

import java.sql.SQLException;

import org.apache.ibatis.session.SqlSession;

/**
 * Callers pair each getSqlSession with releaseSqlSession.
 */
public interface ISqlSessionProxy extends Closeable{
    
    String getDBName();
    /**
     * get database connection object
     * 
     * @return database connection object
     */
    SqlSession getSqlSession() throws SQLException, InterruptedException;

    /**
     * try to release database connection
     */
    void releaseSqlSession(SqlSession sqlsession);
    
}
