package com.beldatra.base.framework.dao;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * Process-wide holder for the factory; setFactory can replace the instance that instance() hands
 * out.
 */
public class SqlManagerFactory {

    private static SqlManagerFactory staticInstance;

    SqlManagerFactory() {

    }

    static void setFactory(SqlManagerFactory factory) {
        staticInstance = factory;
    }

    /**
     * Returns an Instance of SqlManagerFactory.
     * 
     * @return The SqlManagerFactory value of instance.
     */
    public synchronized static SqlManagerFactory instance() {
        // Lazy creation is guarded by the synchronized method, so concurrent first calls share one
        // instance.
        if (staticInstance == null) {
            staticInstance = new SqlManagerFactory();
        }
        return staticInstance;
    }

    /**
     * <p>
     * This function will use the specific Connection to query the Database information to determine which SqlManager
     * implementation
     * </p>
     * 
     * @param conn
     * 
     * @return a SqlManager interface that will provide a set of services specific to the connected database.
     * @throws SQLException if the connection is not available or the database is not supported.
     */
    public SqlManager createSqlManager(final Connection conn) throws SQLException {
        if (conn == null) {
            throw new SQLException("Connection is null.");
        }

        final DatabaseMetaData metaData = conn.getMetaData();
        if (metaData == null) {
            throw new SQLException("DatabaseMetaData returned by Connection [" + conn + "] was null");
        }

        final String productName = metaData.getDatabaseProductName();
        // Order matters: the SQL Server check uses a substring match, so it must run before the
        // exact "sql server" check, which maps to the Sybase manager.
        if (productName.indexOf("Microsoft SQL Server") != -1) {
            return new SqlServerManager();
        }
        // Several exact names map to the same Sybase manager; the matches are case-sensitive.
        if ("Adaptive Server Enterprise".equals(productName)) {
            return new SybServerManager();
        }
        if ("Sybase SQL Server".equals(productName)) {
            return new SybServerManager();
        }
        if ("sql server".equals(productName)) {
            return new SybServerManager();
        }
        if (productName.indexOf("Oracle") != -1) {
            return new OracleManager();
        }
        if ("PostgreSQL".equals(productName)) {
            return new PostgresManager();
        }
        if ("HSQL Database Engine".equals(productName)) {
            return new MemServerManager();
        }
        // An unrecognised product name fails here rather than falling back to a default manager.
        throw new SQLException(productName + " is not a supported database");
    }

}
