/*
 * Creates one c3p0 connection pool for the database named MCDB from the DBConfiguration settings,
 * loading those settings through DBInfoQuery first when no address is stored yet. The configured
 * type picks the JDBC URL and driver class, and the suffix from getExtendURL is appended. The pool
 * holds 1 to 20 connections and caches statements. getConnection hands out pooled connections and
 * closeDataSource shuts the pool down.
 */
package com.huawei.commextend.dbpool;

import com.huawei.commextend.frameutil.DBInfoQuery;
import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单例模式，私有构造函数
 * 
 */
public final class DBPool
{
    public static final String MCDB_NAME = "MCDB";
    
    private static final int MIN_POOL_SIZE = 1;
    
    private static final int MAX_POOL_SIZE = 20;
    
    private static final int MAX_STATEMENTS = 50;
    
    /**
     * Used both as the maximum idle time and as the idle test period, in seconds as c3p0 counts
     * them.
     */
    private static final int MAX_IDLE_TIMES = 60;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DBPool.class);
    
    private static DBPool instance = null;
    
    private String jdbcDriverClass;
    
    private String jdbcUrl;
    
    /**
     * Static, assigned by the constructor of the single instance getInstance creates.
     */
    private static ComboPooledDataSource dataSource;
    
    private DBPool()
    {
        DBConfiguration dbConf = DBConfiguration.getInstance();
        
        if (dbConf.getDbIPAdd() == null)
        {
            LOGGER.info("dbpool init,DBConfiguration is empty ,now init DBConfiguration first");
            DBConfiguration.getInstance()
                .initDBConf(DBInfoQuery.getDBProperties(MCDB_NAME));
        }
        
        generateJdbcParam(dbConf);
        
        this.dataSource = new ComboPooledDataSource();
        this.dataSource.setUser(dbConf.getUserName());
        // An empty password is used when none can be read, so the pool is still built and its
        // connection attempts carry an empty password.
        char[] pwd = new char[0];
        if (dbConf.getPassword() == null)
        {
            LOGGER.error("Create DBPool Fail! dbConf.getPassword() is null");
        }
        else
        {
            pwd = dbConf.getPassword();
        }
        try
        {
            this.dataSource.setPassword(String.valueOf(pwd)); // 需要返回string类属性
            this.dataSource.setJdbcUrl(this.jdbcUrl + dbConf.getExtendURL());
            this.dataSource.setDriverClass(jdbcDriverClass);
            this.dataSource.setMinPoolSize(MIN_POOL_SIZE);
            this.dataSource.setMaxPoolSize(MAX_POOL_SIZE);
            this.dataSource.setMaxStatements(MAX_STATEMENTS);
            this.dataSource.setMaxIdleTime(MAX_IDLE_TIMES);
            this.dataSource.setIdleConnectionTestPeriod(MAX_IDLE_TIMES);
        }
        catch (PropertyVetoException e)
        {
            // A vetoed property is logged and the constructor still completes, leaving the pool
            // partly configured.
            LOGGER.error("Create DBPool Fail!", e);
        }
        
        LOGGER.info("C3P0 using driver: {}, at URL: {}", jdbcDriverClass, jdbcUrl);
    }
    
    private void generateJdbcParam(DBConfiguration dbConf)
    {
        StringBuilder jdbcURLStr = new StringBuilder();
        switch (dbConf.getDbType())
        {
            case DBConfiguration.SYBASE_DB:
                jdbcDriverClass = "com.sybase.jdbc4.jdbc.SybDriver";
                jdbcURLStr.append("jdbc:sybase:Tds:");
                jdbcURLStr.append(dbConf.getDbIPAdd()).append(":").append(dbConf.getDbPort());
                jdbcURLStr.append("/").append(MCDB_NAME);
                jdbcUrl = jdbcURLStr.toString();
                break;
            case DBConfiguration.SQLSERVER_DB:
                jdbcDriverClass = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
                jdbcURLStr.append("jdbc:sqlserver://").append(dbConf.getDbIPAdd()).append(":").append(dbConf.getDbPort());
                jdbcURLStr.append(";databaseName=").append(MCDB_NAME);
                jdbcUrl = jdbcURLStr.toString();
                break;
            case DBConfiguration.MYSQL_DB:
                jdbcDriverClass = "com.mysql.jdbc.Driver";
                jdbcURLStr.append("jdbc:mysql://").append(dbConf.getDbIPAdd()).append(":").append(dbConf.getDbPort());
                jdbcURLStr.append("/").append(MCDB_NAME).append("?useSSL=true");
                jdbcUrl = jdbcURLStr.toString();
                break;
            // Zenith alone puts no database name in the URL.
            case DBConfiguration.ZENITH_DB:
                jdbcDriverClass = "com.huawei.gauss.jdbc.ZenithDriver";
                jdbcUrl = "jdbc:zenith:@" + dbConf.getDbIPAdd() + ":" + dbConf.getDbPort() + "?useSSL=true";
                break;
            default:
                LOGGER.error("DateBase Type error(Sybase:0,SQLServer:1,mysql:2,zenith:3),Current Type is {}", dbConf.getDbType());
                break;
        }
        
    }
    
    /**
     * Builds the pool on the first call; synchronized, so concurrent first calls still create it
     * only once.
     */
    public static synchronized DBPool getInstance()
    {
        if (null == instance)
        {
            instance = new DBPool();
        }
        return instance;
    }
    
    /**
     * Returns null, after logging, when the pool cannot supply a connection; callers check for
     * that and close what they get to hand it back to the pool.
     */
    public Connection getConnection()
    {
        Connection con = null;
        try
        {
            con = this.dataSource.getConnection();
        }
        catch (SQLException e)
        {
            LOGGER.error("Get Connection Fail. ", e);
        }
        return con;
    }
    
    public void closeDataSource()
    {
        if (null != this.dataSource)
        {
            this.dataSource.close();
        }
    }
    
    public static String getDBName()
    {
        return MCDB_NAME;
    }
}
