package com.beldatra.base.framework.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Picks database-specific table lookups; SqlManagerFactory chooses the implementation from the
 * connection's reported product name.
 */
public interface SqlManager {

    /**
     * 表是否存在
     * 
     * @param conn
     * @param table
     * 
     * @return boolean
     */
    boolean isExistTalbe(Connection conn, String table) throws SQLException;

    /**
     * 获取表
     * 
     * @param conn
     * @param pattern
     * 
     * @return List<String>
     * @throws SQLException
     */
    List<String> getTables(Connection conn, String pattern) throws SQLException;
}
