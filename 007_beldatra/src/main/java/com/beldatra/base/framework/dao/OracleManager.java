/*
 * Answers SqlManager queries for Oracle from the user_tables view, so only tables owned by the
 * connected user are seen.
 */
package com.beldatra.base.framework.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OracleManager implements SqlManager
{
    
    @Override
    public List<String> getTables(Connection conn, String pattern)
        throws SQLException
    {
        List<String> tables = new ArrayList<String>();
        
        // The pattern is upper-cased because Oracle stores unquoted names in upper case; LIKE
        // treats any % or _ in it as a wildcard.
        ResultSet rs = DAO.create(conn).query("select table_name from user_tables where table_name like ? ",
            pattern.toUpperCase(Locale.US));
        
        while (rs.next())
        {
            tables.add(rs.getString("table_name"));
        }
        return tables;
    }
    
    @Override
    public boolean isExistTalbe(Connection conn, String table)
        throws SQLException
    {
        ResultSet result = DAO.create(conn)
            .query("select table_name from user_tables where table_name = ?",
                   table.toUpperCase(Locale.US));
        
        // True when at least one row matched.
        return result.next();
    }
    
}
