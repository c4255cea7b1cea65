/*
 * Looks up tables on a Sybase connection by querying sysobjects through DAO, binding the name or
 * pattern as a parameter.
 */
package com.beldatra.base.framework.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SybServerManager implements SqlManager {

    @Override
    public List<String> getTables(Connection conn, String pattern) throws SQLException {
        List<String> resultsTable = new ArrayList<>();
        // Rows of any object type whose name matches the LIKE pattern are included.
        String queryTableSql = "select * from sysobjects where name like ? ";
        ResultSet rs = DAO.create(conn).query(queryTableSql, pattern);
        while (rs.next()) {
            resultsTable.add(rs.getString("name"));
        }
        return resultsTable;
    }

    @Override
    public boolean isExistTalbe(Connection conn, String table) throws SQLException {
        // Restricting to type 'U' means only a user table with exactly this name makes the result
        // true.
        String queryTable = "select * from sysobjects where name = ?  and type = 'U' ";
        ResultSet result = DAO.create(conn).query(queryTable, table);
        return result.next();
    }

}
