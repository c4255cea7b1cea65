package com.huawei.commextend.impl.reliableevent;

import java.sql.SQLException;

import org.apache.ibatis.session.SqlSession;

public interface IPooledSession {

    /**
     * getSqlSession description: return session obj
     * 
     * @return
     * @throws SQLException
     */
    SqlSession getSqlSession() throws SQLException;

    /**
     * close function description: close connection
     * 
     * @throws SQLException
     */
    void close() throws SQLException;
}
