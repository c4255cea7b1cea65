/*
 * Keeps one c3p0 connection pool per database name. getInstance looks the name up in a static map.
 * On a miss it builds a pool from the properties that DBInfoQuery returns for that name, and picks
 * the driver class and URL by the numeric database type. Only pools whose setup finished without a
 * PropertyVetoException are cached, and callers then borrow connections through getConnection.
 */
package com.huawei.commextend.dbpool;

import com.huawei.commextend.frameutil.DBInfoQuery;
import com.huawei.commextend.impl.dbpool.DBInfoInstance;
import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DBPoolByName {
    /**
     * Pool tuning shared by every database: at least 1 and at most 20 connections, a 50-statement
     * cache, and idle connections dropped after 60 seconds.
     */
    private static final int MIN_POOL_SIZE = 1;
    
    private static final int MAX_POOL_SIZE = 20;
    
    private static final int MAX_STATEMENTS = 50;
    
    private static final int MAX_IDLE_TIMES = 60;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DBPool.class);
    
    /**
     * Maps a database name to its pool and holds only pools whose created flag is true; it is read
     * and written only inside the class-locked getInstance.
     */
    private static final Map<String, DBPoolByName> DBPOOL_BYNAME_MAP = new HashMap<String, DBPoolByName>();
    
    /**
     * Holds the most recently built pool, including one whose setup failed, so it is non-null
     * after the first call.
     */
    private static DBPoolByName instance = null;
    
    // 数据库驱动类的名字
    private String jdbcDriverClass;
    
    // 连接的URL,注意服务器名、端口、数据库名等
    private String jdbcUrl;
    
    // 数据源
    private ComboPooledDataSource dataSource;
    
    // 驱动配置是否成功
    private boolean created = false;
    
    /**
     * A PropertyVetoException is only logged, so the instance still exists, but it is not cached
     * when driver setup failed.
     */
    private DBPoolByName(String dataBaseName) {
        try {
            DBInfoInstance dbConf = new DBInfoInstance();
            
            // 初始化数据库配置信息
            dbConf.initDBConf(DBInfoQuery.getDBProperties(dataBaseName));
            generateJdbcParam(dbConf, dataBaseName);
            LOGGER.info("DateBase Type (Sybase:0,SQLServer:1,Mysql:2,zenith:3),Current Type is {}",
                dbConf.getDbType());
            dataSource = new ComboPooledDataSource();
            dataSource.setUser(dbConf.getUserName());
            dataSource.setPassword(String.valueOf(dbConf.getPassword()));
            // The extra URL part is appended after the built URL, so for MySQL it follows
            // "?useSSL=true".
            dataSource.setJdbcUrl(jdbcUrl + dbConf.getExtendURL());
            // setDriverClass is the c3p0 setter declared to throw PropertyVetoException; when it
            // fails, created stays false.
            dataSource.setDriverClass(jdbcDriverClass);
            dataSource.setMinPoolSize(MIN_POOL_SIZE);
            dataSource.setMaxPoolSize(MAX_POOL_SIZE);
            dataSource.setMaxStatements(MAX_STATEMENTS);
            dataSource.setMaxIdleTime(MAX_IDLE_TIMES);
            // Reached only when every setter above succeeded; getInstance caches the pool only in
            // that case.
            created = true;
            
        }
        catch (PropertyVetoException e) {
            LOGGER.error("Create DBPool Fail!", e);
        }
        LOGGER.info("C3P0 using driver: {}, at URL:{} ", jdbcDriverClass, jdbcUrl);
    }
    
    public static synchronized DBPoolByName getInstance(String dataBaseName) {
        
        // After the first pool exists, the map alone decides; for example, getInstance("a")
        // followed by getInstance("b") builds a second pool for "b".
        if ((null == instance) || (DBPOOL_BYNAME_MAP.get(dataBaseName) == null)) {
            instance = new DBPoolByName(dataBaseName);
            // A failed pool is handed back uncached, so the next call for the same name builds a
            // new one.
            if (!instance.created) {
                return instance;
            }
            DBPOOL_BYNAME_MAP.put(dataBaseName, instance);
        }
        
        return DBPOOL_BYNAME_MAP.get(dataBaseName);
    }
    
    private void generateJdbcParam(DBInfoInstance dbConf, String dataBaseName) {
        switch (dbConf.getDbType()) {
        case 0: {
            jdbcDriverClass = "com.sybase.jdbc4.jdbc.SybDriver";
            jdbcUrl = "jdbc:sybase:Tds:" + dbConf.getDbIPAdd() + ":" + dbConf.getDbPort() + "/"
                + dataBaseName;
        }
            break;
        case 1: {
            jdbcDriverClass = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
            jdbcUrl = "jdbc:sqlserver://" + dbConf.getDbIPAdd() + ":" + dbConf.getDbPort()
                + ";" + "databaseName=" + dataBaseName;
        }
            break;
        case 2: {
            jdbcDriverClass = "com.mysql.jdbc.Driver";
            jdbcUrl = "jdbc:mysql://" + dbConf.getDbIPAdd() + ":" + dbConf.getDbPort() + "/"
                + dataBaseName + "?useSSL=true";
        }
            break;
		// Unlike the other types, this URL carries no database name.
		case 3: {
            jdbcDriverClass = "com.huawei.gauss.jdbc.ZenithDriver";
            jdbcUrl = "jdbc:zenith:@" + dbConf.getDbIPAdd() + ":" + dbConf.getDbPort()
                + "?useSSL=true";
        }
            break;
        // An unknown type only logs, and the driver class and URL stay null for the pool.
        default:
            LOGGER.error(
                "DateBase Type error(Sybase:0,SQLServer:1,Mysql:2,zenith:3),Current Type is {}",
                dbConf.getDbType());
        }
        
    }
    
    /**
     * Returns null when c3p0 raises SQLException, so callers must check the result.
     */
    public Connection getConnection() {
        try {
            return dataSource.getConnection();
        }
        catch (SQLException e) {
            LOGGER.error("Get Connection Fail. ", e);
        }
        return null;
    }
}
