/*
 * Answers SqlManager queries for PostgreSQL from pg_class, which lists every kind of relation, not
 * only tables.
 */
package com.beldatra.base.framework.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PostgresManager implements SqlManager
{

	@Override
	public List<String> getTables(Connection conn, String pattern)
			throws SQLException
	{

		List<String> tables = new ArrayList<String>();
		// The pattern is passed unchanged, so matching here is case-sensitive.
		ResultSet rs = DAO.create(conn).query("select relname from pg_class where relname like ?", pattern);
		while (rs.next())
			{
				tables.add(rs.getString("relname"));
			}
		return tables;
	}

	@Override
	public boolean isExistTalbe(Connection conn, String table)
			throws SQLException
	{
	
		// The name is lower-cased to match how PostgreSQL stores unquoted identifiers; the result
		// is true when any relation has that name.
		ResultSet result = DAO.create(conn).query("select relname from pg_class where relname = ?", table.toLowerCase(Locale.US));
		return result.next();
	}

}
