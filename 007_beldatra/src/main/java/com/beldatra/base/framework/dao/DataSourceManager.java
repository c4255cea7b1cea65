/*
 * Keeps a process-wide registry of named JDBC connection pools, each wrapped in a DataSourceHolder
 * with an owner count and the settings it was built with. Class loading first reads the default
 * database account, server and driver from ConfigTool and copies them into "datasource.*" system
 * properties, which URL building later reads back. A pool comes either from explicit arguments or
 * from a "<name>.database" file in the framework config directory, where a ConfigTool dbInfo entry
 * can replace the URL, user and password. Name-only creation of an already registered pool shares
 * it and raises its count, and closeDataSource closes the pool once the count falls back to zero;
 * callers reach the registry through instance(), which setInstance can redirect.
 */
package com.beldatra.base.framework.dao;

import com.alibaba.druid.pool.DruidDataSource;
import com.beldatra.base.framework.FileUtil;
import com.beldatra.base.framework.Framework;
import com.beldatra.base.framework.ResUtil;
import com.beldatra.base.framework.exception.NoStackDSException;
import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.base.sysconfigure.ConfigTool;
import com.beldatra.external.dsf.base.framework.dao.ExtendProperties;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

public class DataSourceManager
{
    
    private static final DSLogger LOG = DSLogger.getLog(DataSourceManager.class);
    
    /**
     * Fallbacks used when a .database file omits the key; 300000 is also what the eight-argument
     * createDataSource passes as maxActiveTime.
     */
    private static final String DEFAULT_MAX_POOL_SIZE = "100";
    
    private static final String DEFAULT_MIN_POOL_SIZE = "0";
    
    private static final String DEFAULT_MAX_ACTIVE_TIME = "300000";
    
    /**
     * Keys read from a .database file and written back into the stored Properties of each created
     * pool.
     */
    private static final String CONFIG_MAX_POOL_SIZE = "maxPoolSize";
    
    private static final String CONFIG_MIN_POOL_SIZE = "minPoolSize";
    
    private static final String CONFIG_MAX_ACTIVE_TIME = "maxActiveTime";
    
    /**
     * Key of the password entry; it is read from the file but removed before the Properties are
     * stored.
     */
    private static final String CONFIG_MID = "password";
    
    private static final String CONFIG_USERNAME = "username";
    
    private static final String CONFIG_URL = "url";
    
    private static final String CONFIG_DRIVER = "driver";
    
    /**
     * Suffix appended to a data source name to find its config file, unless the name already ends
     * with it.
     */
    private static final String CONFIG_EXT_NAME = ".database";
    
    /**
     * Key naming a ConfigTool database entry: as the system property datasource.dbInfo it selects
     * the defaults, and inside a .database file it selects that pool's URL, user and password.
     */
    private static final String CONFIG_DBINFO = "dbInfo";
    
    /**
     * Defaults filled once by the static block; any of them stays null if initialisation fails
     * before reaching it.
     */
    private static String DEFAULT_USERNAME;
    
    private static String DEFAULT_DRIVER;
    
    private static String DEFAULT_IPADDRESS;
    
    private static String DEFAULT_DBPORT;
    
    private static String DEFAULT_DBSERVERNAME;
    
    /**
     * Set only by initDBType; null when the configured type matches none of its names.
     */
    private static DataSourceManager.DBType dbtype;
    
    /**
     * Runs before DEFAULT_INSTANCE is built because it comes earlier in the class; a failure is
     * logged with its cause and never stops class loading.
     */
    static
    {
        try
        {
            initDefaultConfig();
        }
        catch (NoStackDSException e)
        {
            LOG.error("init default DB config error!", e.getCause());
        }
    }
    
    private static final DataSourceManager DEFAULT_INSTANCE = new DataSourceManager();
    
    /**
     * Instance returned by instance(); setInstance swaps it, for example to supply a test double.
     */
    private static DataSourceManager staticInstance = DEFAULT_INSTANCE;
    
    protected DataSourceManager()
    {
    }
    
    /**
     * A null argument restores the built-in instance instead of clearing it.
     */
    public static void setInstance(DataSourceManager mock)
    {
        if (mock != null)
        {
            staticInstance = mock;
        }
        else
        {
            staticInstance = DEFAULT_INSTANCE;
        }
    }
    
    public static DataSourceManager instance()
    {
        return staticInstance;
    }
    
    private static void initDefaultConfig()
        throws NoStackDSException
    {
        try
        {
            // The dbInfo name comes from the JVM property datasource.dbInfo, and each lookup below
            // resolves it through ConfigTool.
            String defaultDbinfo = System.getProperty("datasource." + CONFIG_DBINFO);
            
            DEFAULT_USERNAME = ConfigTool.getConfigTool().getDBUserByDBName(defaultDbinfo);
            DEFAULT_IPADDRESS = ConfigTool.getConfigTool().getDBServerIPByServiceName(defaultDbinfo);
            DEFAULT_DBPORT = ConfigTool.getConfigTool().getDBServerPortByServiceName(defaultDbinfo);
            
            String dbType = ConfigTool.getConfigTool().getDBTypeByDBName(defaultDbinfo);
            initDBType(dbType);
            // The driver is looked up by database type, not by dbInfo.
            DEFAULT_DRIVER = ConfigTool.getConfigTool().getDBDriverByDBType(dbType);
            
            DEFAULT_DBSERVERNAME = ConfigTool.getConfigTool().getDBInstanceByDBName(defaultDbinfo);
            
            // Only dbType is guarded; System.setProperty throws NullPointerException on a null
            // value, so a null default among the next five skips the remaining assignments and
            // surfaces as the wrapped exception logged by the static block.
            if (dbType != null)
            {
                System.setProperty("datasource.dbType", dbType);
            }
            
            System.setProperty("datasource.user", DEFAULT_USERNAME);
            System.setProperty("datasource.driver", DEFAULT_DRIVER);
            System.setProperty("datasource.dbServerIP", DEFAULT_IPADDRESS);
            System.setProperty("datasource.dbServerPort", DEFAULT_DBPORT);
            System.setProperty("datasource.dbServerName", DEFAULT_DBSERVERNAME);
        }
        catch (Exception e)
        {
            throw new NoStackDSException(e);
        }
    }
    
    /**
     * Maps the configured type name, ignoring case, onto DBType; "zenith" maps to GAUSS, and an
     * unknown or null name leaves dbtype unchanged.
     */
    private static void initDBType(String type)
    {
        if ("sybase".equalsIgnoreCase(type))
        {
            dbtype = DBType.SYBASE;
        }
        if ("oracle".equalsIgnoreCase(type))
        {
            dbtype = DBType.ORACLE;
        }
        if ("sqlserver".equalsIgnoreCase(type))
        {
            dbtype = DBType.SQLSERVER;
        }
        if ("POSTGRES".equalsIgnoreCase(type))
        {
            dbtype = DBType.POSTGRES;
        }
        if ("zenith".equalsIgnoreCase(type))
        {
            dbtype = DBType.GAUSS;
        }
        if ("mysql".equalsIgnoreCase(type))
        {
            dbtype = DBType.MYSQL;
        }
    }
    
    /**
     * Registry keyed by data source name, shared by every create, close and lookup method of this
     * instance.
     */
    private Map<String, DataSourceHolder> dsMap = new ConcurrentHashMap<String, DataSourceHolder>();
    
    /**
     * Positions in the three-element array built by initDBInfo: URL, user, password.
     */
    private static final int INDEX_URL = 0;
    
    private static final int INDEX_USER = 1;
    
    private static final int INDEX_MID = 2;
    
    /**
     * Same as the nine-argument form, with maxActiveTime fixed at 300000.
     */
    public DataSource createDataSource(String dsName, String driverClass, String url,
                                       String username, String mid, int minPoolSize,
                                       int maxPoolSize, Properties props)
        throws SQLException
    {
        
        return createDataSource(dsName,
            driverClass,
            url,
            username,
            mid,
            minPoolSize,
            maxPoolSize,
            Integer.parseInt(DEFAULT_MAX_ACTIVE_TIME),
            props);
    }
    
    /**
     * Builds the pool through DAO, then records its settings in props and registers it under
     * dsName with one owner. The put replaces any holder already under that name without closing
     * its pool. props is the caller's object and is changed in place: the password entry is
     * removed and the driver, URL, user, pool sizes and maxActiveTime are written as strings, so
     * getProperties can report them later.
     */
    public DataSource createDataSource(String dsName, String driverClass, String url,
                                       String username, String mid, int minPoolSize,
                                       int maxPoolSize, int maxActiveTime, Properties props)
        throws SQLException
    {
        try
        {
            // The process-id entry has to be in props before DAO receives them.
            setHostProperty(props);
            DataSource ds = DAO.createDataSource(dsName,
                driverClass,
                url,
                username,
                mid,
                minPoolSize,
                maxPoolSize,
                maxActiveTime,
                props);
            props.setProperty(CONFIG_DRIVER, driverClass);
            props.setProperty(CONFIG_URL, url);
            props.setProperty(CONFIG_USERNAME, username);
            props.remove(CONFIG_MID);
            props.setProperty(CONFIG_MIN_POOL_SIZE, String.valueOf(minPoolSize));
            props.setProperty(CONFIG_MAX_POOL_SIZE, String.valueOf(maxPoolSize));
            props.setProperty(CONFIG_MAX_ACTIVE_TIME, String.valueOf(maxActiveTime));
            
            dsMap.put(dsName, new DataSourceHolder(ds, props));
            
            return ds;
        }
        catch (SQLException se)
        {
            throw se;
        }
        catch (Exception e)
        {
            throw new SQLException(e);
        }
    }
    
    /**
     * Adds the current process id under a type-specific connection property, chosen by the
     * datasource.dbType system property; other database types get nothing.
     */
    private void setHostProperty(Properties prop)
    {
        String dbType = System.getProperty("datasource.dbType");
        if ("sybase".equalsIgnoreCase(dbType))
        {
            prop.setProperty("HOSTPROC", Framework.getCurrentPid());
        }
        else if ("oracle".equalsIgnoreCase(dbType))
        {
            prop.setProperty("v$session.process", Framework.getCurrentPid());
        }
        
    }
    
    /**
     * Passes a new empty Properties, so the stored settings belong to this registration alone.
     */
    public DataSource createDataSource(String dsName, String driverClass, String url,
                                       String username, String mid, int minPoolSize,
                                       int maxPoolSize)
        throws SQLException
    {
        return createDataSource(dsName,
            driverClass,
            url,
            username,
            mid,
            minPoolSize,
            maxPoolSize,
            new Properties());
    }
    
    /**
     * Creates or shares a pool configured from <configDir>/<dsName>.database. If dsName is already
     * registered, its owner count rises and the same DataSource is returned without reading the
     * file. Each known key is read and then removed, so only the remaining entries travel on to
     * DAO as extra properties. Example: a file holding only dbInfo=mydb yields driver
     * DEFAULT_DRIVER, min 0, max 100 and maxActiveTime 300000, with the URL, user and password
     * taken from ConfigTool's mydb entry.
     */
    public DataSource createDataSource(String dsName)
        throws SQLException
    {
        try
        {
            DataSourceHolder dsHolder = dsMap.get(dsName);
            if (dsHolder != null)
            {
                dsHolder.owners++;
                return dsHolder.ds;
            }
            File config = getConfigFile(dsName);
            Properties prop = new Properties();
            // An unreadable or absent file leaves prop empty, so every value falls back to its
            // default or to null.
            if (FileUtil.checkReadFile(config))
            {
                prop.load(config.toURI().toURL().openStream());
            }
            String driver = prop.getProperty(CONFIG_DRIVER, DEFAULT_DRIVER);
            
            prop.remove(CONFIG_DRIVER);
            
            String url = prop.getProperty(CONFIG_URL);
            
            prop.remove(CONFIG_URL);
            
            String username = prop.getProperty(CONFIG_USERNAME);
            
            prop.remove(CONFIG_USERNAME);
            
            String mid = prop.getProperty(CONFIG_MID);
            // A stored password is decrypted through ResUtil; a missing one stays null.
            mid = (mid == null ? null : ResUtil.decrypt(mid, "iMAP"));
            
            prop.remove(CONFIG_MID);
            
            String minPoolSize = prop.getProperty(CONFIG_MIN_POOL_SIZE, DEFAULT_MIN_POOL_SIZE);
            
            prop.remove(CONFIG_MIN_POOL_SIZE);
            
            String maxPoolSize = prop.getProperty(CONFIG_MAX_POOL_SIZE, DEFAULT_MAX_POOL_SIZE);
            
            prop.remove(CONFIG_MAX_POOL_SIZE);
            
            String maxActiveTime = prop.getProperty(CONFIG_MAX_ACTIVE_TIME, DEFAULT_MAX_ACTIVE_TIME);
            
            prop.remove(CONFIG_MAX_ACTIVE_TIME);
            
            String dbInfo = prop.getProperty(CONFIG_DBINFO);
            
            // When ConfigTool resolves dbInfo, its URL, user and password override those from the
            // file; when it fails, the file values are kept and an error is logged.
            String[] settingConfig = getSettingDBInfo(dbInfo);
            
            if (settingConfig != null)
            {
                url = settingConfig[INDEX_URL];
                username = settingConfig[INDEX_USER];
                //使用dbInfo配的密码
                mid = settingConfig[INDEX_MID];
            }
            else
            {
                LOG.error("setting can not use.");
            }
            
            // The password appears only as the literal text mid, not its value, and prop holds no
            // password entry by now.
            String logInfo = dsName + ";" + driver + ";" + url + ";" + username + ";" + "mid" + ";"
                             + minPoolSize + ";" + maxPoolSize + ";" + maxActiveTime + ";" + prop;
            LOG.warn(logInfo);
            // Integer.parseInt throws on non-numeric sizes, and the catch below turns that into a
            // SQLException.
            return createDataSource(dsName,
                driver,
                url,
                username,
                mid,
                Integer.parseInt(minPoolSize),
                Integer.parseInt(maxPoolSize),
                Integer.parseInt(maxActiveTime),
                prop);
        }
        catch (SQLException se)
        {
            throw se;
        }
        catch (Exception e)
        {
            throw new SQLException(e);
        }
    }
    
    public String getDbName(String url)
    {
        String dbName = null;
        String[] urlArray = url.split(":");
        if (urlArray[INDEX_URL + 1].equalsIgnoreCase("sybase"))
        {
            dbName = url.split("/")[INDEX_URL + 1];
        }
        else if (urlArray[INDEX_URL + 1].equalsIgnoreCase("oracle"))
        {
            dbName = urlArray[INDEX_URL + 5];
        }
        else if (urlArray[INDEX_URL + 1].equalsIgnoreCase("sqlserver"))
        {
            dbName = url.split("=")[INDEX_URL + 1];
        }
        else if (urlArray[INDEX_URL + 1].equalsIgnoreCase("db2"))
        {
            dbName = urlArray[INDEX_URL + 4].split("/")[INDEX_URL + 1];
        }
        return dbName;
    }
    
    /**
     * Case-sensitive substring test on the resolved URL; a null URL counts as not Oracle.
     */
    private boolean isOracle(String url)
    {
        return url == null ? false : url.indexOf("oracle") >= 0;
    }
    
    /**
     * Resolves the connection URL. The datasource.url system property wins; otherwise the template
     * property datasource.url.db.<type>.<ipType> is used, where ipType comes from the default
     * server address. Example: type mysql over ipv4 with the SSL flag "true" reads
     * datasource.url.db.mysql.ipv4 and appends the SSL query string. The dbServerAddress argument
     * is used only as an ExtendProperties entry.
     */
    private String getDBURL(String dbServerAddress, String dbPort, String dbServerInfo,
                            String dbInstanceName)
    {
        String dbInfo = dbServerInfo;
        
        String isSSL = ConfigTool.getConfigTool().getDBSSLFlagByDBInfo(dbInfo);
        
        String url = System.getProperty("datasource.url");
        
        String dbType = System.getProperty("datasource.dbType");
        
        if (url == null && dbType != null)
        {
            String ipType = Framework.getIpType(DEFAULT_IPADDRESS);
            String commonURL = System.getProperty("datasource.url.db."
                                                  + dbType.toLowerCase(java.util.Locale.US) + "."
                                                  + ipType);
            // The type match here is exact, unlike the lower-cased key above, so SSL parameters
            // are added only for the exact names mysql and zenith.
            if (dbType.equals("mysql") && ipType.equals("ipv4"))
            {
                if (isSSL.equals("true"))
                {
                    url = commonURL + "?useSSL=true&requireSSL=true&verifyServerCertificate=false";
                }
                else
                {
                    url = commonURL;
                }
            }
            else if (dbType.equals("zenith") && ipType.equals("ipv4"))
            {
                if (isSSL.equals("true"))
                {
                    url = commonURL + "?useSSL=true&requireSSL=true";
                }
                else
                {
                    url = commonURL;
                }
            }
            else
            {
                url = commonURL;
            }
        }
        
        LOG.warn("initDefaultConfig | connect URL = " + url);
        
        //Oracle使用实例名作为dbInfo
        if (isOracle(url))
        {
            dbInfo = dbInstanceName;
        }
        
        // The result is whatever ExtendProperties returns for datasource.url once the server IP,
        // port and dbInfo entries are set beside it.
        ExtendProperties extendProperties = new ExtendProperties();
        extendProperties.setProperty("datasource.url", url);
        extendProperties.setProperty("datasource.dbServerIP", dbServerAddress);
        extendProperties.setProperty("datasource.dbServerPort", dbPort);
        extendProperties.setProperty("datasource.dbInfo", dbInfo);
        return extendProperties.getProperty("datasource.url");
    }
    
    /**
     * Turns any initDBInfo failure into null, which createDataSource treats as a signal to keep
     * the file values.
     */
    private String[] getSettingDBInfo(String dbInfo)
    {
        
        try
        {
            return initDBInfo(dbInfo);
        }
        catch (NoStackDSException fde)
        {
            return null;
        }
        
    }
    
    /**
     * Collects the IP, port, user, instance name and password for dbInfo from ConfigTool and
     * builds the URL from them. Every exception is logged with dbInfo and replaced by the shared
     * stackless NoStackDSException.SINGLE_EMPTY_EXCEPTION.
     */
    private String[] initDBInfo(String dbInfo)
        throws NoStackDSException
    {
        try
        {
            String dbServerIP = ConfigTool.getConfigTool()
                .getDBServerIPByServiceName(dbInfo);
            
            String dbPort = ConfigTool.getConfigTool().getDBServerPortByServiceName(dbInfo);
            
            String userName = ConfigTool.getConfigTool().getDBUserByDBName(dbInfo);
            
            String dbInstanceName = ConfigTool.getConfigTool().getDBInstanceByDBName(dbInfo);
            
            String mid = ConfigTool.getConfigTool().getDBPasswordByDBName(dbInfo);
            
            String url = getDBURL(dbServerIP, dbPort, dbInfo, dbInstanceName);
            
            String[] config = new String[3];
            config[INDEX_URL] = url;
            config[INDEX_USER] = userName;
            config[INDEX_MID] = mid;
            
            // The password is left out of this log line.
            if (LOG.isInfoEnabled())
            {
                String logInfo = "getSettingDBInfo " + "dbInfo=" + dbInfo + ";dbServerIp="
                                 + dbServerIP + ";dbPort=" + dbPort + ";userName=" + userName;
                
                LOG.info(logInfo);
            }
            
            return config;
        }
        catch (Exception e)
        {
            LOG.error("dbInfo=" + dbInfo, e);
            throw NoStackDSException.SINGLE_EMPTY_EXCEPTION;
        }
    }
    
    /**
     * Releases one ownership; the pool is removed and closed through DAO only when the count
     * reaches zero. Unknown names are ignored. A holder from addDataSource starts at one owner, so
     * a single close ends it.
     */
    public void closeDataSource(String dsName)
        throws SQLException
    {
        try
        {
            DataSourceHolder dsHolder = dsMap.get(dsName);
            if (dsHolder == null)
            {
                return;
            }
            dsHolder.owners--;
            if (dsHolder.owners == 0)
            {
                
                // Removal comes first, so getDataSource stops handing out the pool while it is
                // being closed.
                dsMap.remove(dsName);
                
                DAO.closeDataSource(dsHolder.ds);
            }
            
        }
        catch (SQLException se)
        {
            throw se;
        }
        catch (Exception e)
        {
            throw new SQLException(e);
        }
    }
    
    /**
     * Example: the names orders and orders.database both resolve to orders.database in the
     * framework config directory.
     */
    private File getConfigFile(String dsName)
    {
        File parent = Framework.getConfigDir();
        String configFilename = dsName;
        if (!configFilename.endsWith(CONFIG_EXT_NAME))
        {
            configFilename += CONFIG_EXT_NAME;
        }
        return new File(parent, configFilename);
    }
    
    /**
     * Null when the name is not registered; no pool is created here.
     */
    public DataSource getDataSource(String dsName)
    {
        DataSourceHolder holder = dsMap.get(dsName);
        return holder == null ? null : holder.ds;
    }
    
    /**
     * Returns the stored settings, which hold no password; null for unknown names and for pools
     * added through addDataSource.
     */
    public Properties getProperties(String dsName)
    {
        DataSourceHolder holder = dsMap.get(dsName);
        if (holder != null)
        {
            return holder.properties;
        }
        return null;
    }
    
    /**
     * Returns null rather than throwing when no pool is registered under dsName.
     */
    public Connection getConnection(String dsName)
        throws SQLException
    {
        try
        {
            DataSource ds = getDataSource(dsName);
            
            return ds == null ? null : ds.getConnection();
        }
        catch (SQLException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new SQLException(e);
        }
    }
    
    /**
     * Opens a pooled connection, asks the database-specific SqlManager chosen by SqlManagerFactory
     * whether the table exists, and always closes the connection afterwards.
     */
    public boolean isExistTable(String dataSource, String table)
        throws SQLException
    {
        Connection connection = null;
        try
        {
            connection = getConnection(dataSource);
            SqlManager sqlManager = SqlManagerFactory.instance()
                .createSqlManager(connection);
            return sqlManager.isExistTalbe(connection, table);
        }
        catch (SQLException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new SQLException(e);
        }
        finally
        {
            // A failing close is only logged, so it never hides the method's result or its
            // original exception.
            if (connection != null)
            {
                try
                {
                    connection.close();
                }
                catch (SQLException e)
                {
                    LOG.error("", e);
                }
            }
        }
        
    }
    
    /**
     * Lists table names matching pattern through the same SqlManager route; how pattern is matched
     * depends on the SqlManager implementation.
     */
    public List<String> getTables(String dataSource, String pattern)
        throws SQLException
    {
        Connection conn = null;
        try
        {
            conn = getConnection(dataSource);
            
            SqlManager sqlManager = SqlManagerFactory.instance().createSqlManager(conn);
            return sqlManager.getTables(conn, pattern);
        }
        catch (SQLException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new SQLException(e);
        }
        finally
        {
            
            if (conn != null)
            {
                try
                {
                    conn.close();
                }
                catch (SQLException ex)
                {
                    LOG.error("", ex);
                }
            }
        }
        
    }
    
    /**
     * Closes every registered pool regardless of owner counts, then empties the registry; if one
     * close throws, the loop stops and the map is not cleared.
     */
    public void cleanup()
        throws SQLException
    {
        for (DataSourceHolder dsHolder : dsMap.values())
        {
            DAO.closeDataSource(dsHolder.ds);
        }
        dsMap.clear();
    }
    
    /**
     * Sums Druid's connect count over all registered pools; each pool must be a DruidDataSource,
     * or the cast throws ClassCastException.
     */
    public long getConnectionCount()
    {
        long count = 0;
        Iterator<Map.Entry<String, DataSourceHolder>> it = this.dsMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, DataSourceHolder> entry = it.next();
            DataSource dateSource = entry.getValue().ds;
            count += ((DruidDataSource) dateSource).getConnectCount();
        }
        return count;
    }
    
    /**
     * Makes the same walk as getConnectionCount but sums Druid's count of connections currently in
     * use.
     */
    public int getActiveConnectionCount()
    {
        int count = 0;
        Iterator<Map.Entry<String, DataSourceHolder>> it = this.dsMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, DataSourceHolder> entry = it.next();
            DataSource dateSource = entry.getValue().ds;
            count += ((DruidDataSource) dateSource).getActiveCount();
        }
        return count;
    }
    
    /**
     * Registers an externally built DataSource with one owner and no stored Properties, replacing
     * any holder with that name.
     */
    public void addDataSource(String name, DataSource ds)
    {
        this.dsMap.put(name, new DataSourceHolder(ds, null));
    }
    
    /**
     * The type is resolved once at class load from the default dbInfo, not from any particular
     * pool.
     */
    public DataSourceManager.DBType getDBType()
    {
        return dbtype;
    }
    /**
     * GAUSS is the value chosen for the configured type name zenith.
     */
    public enum DBType 
    {
    	SYBASE,
    	ORACLE,
    	SQLSERVER,
    	POSTGRES,
    	GAUSS,
    	MYSQL;
    }
}
