/*
 * Looks up tables on a SQL Server connection by querying the sysobjects catalog through DAO, with
 * the name or pattern bound as a parameter.
 */
package com.beldatra.base.framework.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SqlServerManager implements SqlManager {

    @Override
    public boolean isExistTalbe(Connection conn, String table) throws SQLException {

        // Type 'U' keeps only user tables, so true means at least one user table has exactly this
        // name.
        String queryTable = "select * from sysobjects where name = ?  and type = 'U' ";
        ResultSet result = DAO.create(conn).query(queryTable, table);
        return result.next();
    }

    @Override
    public List<String> getTables(Connection conn, String pattern) throws SQLException {
        List<String> tables = new ArrayList<>();
        // There is no type filter, so the names of any sysobjects rows matching the LIKE pattern
        // are returned.
        String queryTableSql = "select * from sysobjects where name like ? ";
        ResultSet rs = DAO.create(conn).query(queryTableSql, pattern);
        while (rs.next()) {
            tables.add(rs.getString("name"));
        }
        return tables;
    }

}
