/*
 * Implements SqlManager for a database where table listing yields nothing and existence is tested
 * by running a query against the table.
 */
package com.beldatra.base.framework.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * MemServer数据库管理
 *
 */
public class MemServerManager implements SqlManager
{

    /**
     * Always returns a new empty list; conn and pattern are not used.
     */
    @Override
    public List<String> getTables(Connection conn, String pattern)
        throws SQLException
    {
        List<String> tables = new ArrayList<String>();
        return tables;
    }

    // 表不存在时查询抛出异常
    @Override
    public boolean isExistTalbe(Connection conn, String table)
        throws SQLException
    {
    	// The condition 1=2 matches no rows, so only the table lookup is exercised, and a
    	// successful query means the table exists.
    	DAO.create(conn).query("select * from " + quoteName(conn, table) + " where 1=2");
        return true;

    }

    /**
     * Leaves each dot-separated part that is a plain identifier as it is and wraps every other
     * part in the driver's quote string, doubling any quote inside it. Example: sales.my table
     * becomes sales."my table". The -1 split limit keeps empty parts, and each becomes "".
     */
    private static String quoteName(Connection conn, String table)
        throws SQLException
    {
        String quote = conn.getMetaData().getIdentifierQuoteString();
        if (quote == null || quote.trim().isEmpty())
        {
            quote = "\"";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : table.split("\\.", -1))
        {
            if (sb.length() > 0)
            {
                sb.append('.');
            }
            if (part.matches("[A-Za-z_][A-Za-z0-9_$]*"))
            {
                sb.append(part);
            }
            else
            {
                sb.append(quote).append(part.replace(quote, quote + quote)).append(quote);
            }
        }
        return sb.toString();
    }

}
