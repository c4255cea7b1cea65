/*
 * Builds one c3p0 connection pool per database on the MCDB server and hands out connections by
 * database name. When getM2000() is 0, the private constructor runs loadU2000Configure. That reads
 * driver names and pool sizes from database.properties and the MCDB type, host and port from
 * ConfigureUtil. It then lists the nemgr_transDB databases through TECommonDaoService, adds MCDB,
 * and lets dealDBInfos fill dbConnMap. Pools keep the configured password as read; getDBConn and
 * getMCDBConn decrypt it with AES only while drawing a connection, under a lock on that pool. If
 * setup does not run or fails early, the map can stay empty and lookups return null.
 */
package com.huawei.weblct.ptn.healthcheckitems.util;

import com.huawei.core.util.imap.ConfigureUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.t2kinterface.TEDBConnMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEDBConnMgrExpand {
    // 默认数据库连接池参数
    private String mcdbName = "MCDB";

    /**
     * The URL defaults are replaced in dealDBInfos with the configured host and port; each ends
     * with the separator that precedes the database name.
     */
    private String mssqlURL = "jdbc:jtds:sqlserver://localhost:1433/";

    private String sybaseURL = "jdbc:sybase:Tds:127.0.0.1:5100/";

    private String oracleURL = "jdbc:oracle:thin:@127.0.0.1:1521:";

    private String mysqlURL = "jdbc:mysql://127.0.0.1:4130/";

    private String mssqlDriver = "net.sourceforge.jtds.jdbc.Driver";

    private String sybaseDriver = "com.sybase.jdbc3.jdbc.SybDriver";

    /**
     * Unlike the other three drivers, this one is not read from database.properties, so this
     * default is what Oracle pools use.
     */
    private String oracleDriver = "oracle.jdbc.driver.OracleDriver";

    private String mysqlDriver = "com.mysql.jdbc.Driver";

    /**
     * Replaced by maxActive and maxIdle from database.properties; maxActive becomes c3p0's max
     * pool size and maxIdle its min pool size.
     */
    private int maxActive = 10;

    private int maxIdle = 5;

    private final String dataConf = TEResourceManager.getPath() + File.separator + "conf" + File.separator
            + "database.properties";

    // 数据库连接池(MCDB, 和Transmission的Nemgr)
    private Map<String, ComboPooledDataSource> dbConnMap = new HashMap<String, ComboPooledDataSource>();

    private Connection mcdbConn = null;

    // 检查连接池有效性的查询脚本
    private static final String VALIDATE_QUERY_STR_WIN_SO = "SELECT 1";

    // 指定的查询脚本
    private static final String VALIDATE_QUERY_STR_LINUX = "SELECT 1 FROM SYS_DUMMY";

    // 数据库连接信息
    private Properties databasePro = null;

    /**
     * MCDB database type from ConfigureUtil, compared case-insensitively with SQLSERVER, SYBASE
     * and ORACLE in dealDBInfos.
     */
    private String dbNameType = "";

    // 用于区分Linux系统和Windows系统
    public final boolean WINDOWS_OS = System.getProperty("os.name").indexOf("Windows") != -1;

    /**
     * Errors are logged and the object is still built, holding whatever pools existed before the
     * failure.
     */
    private TEDBConnMgrExpand() {
        try {
            // 查询是运行在U2000或者是运行在IMAP上
            if (TESysManagerBean.getInstance().getM2000() == 0) {
                // 运行在U2000上
                loadU2000Configure();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("init datesource fail", e);
        }
    }

    /**
     * Returns null when the trimmed name has no pool or when decryption or checkout fails; a
     * checkout failure is logged without its cause.
     */
    public Connection getDBConn(String strDBName) {
        Connection dbConn = null;
        String dbName = strDBName;
        dbName = dbName.trim();

        // 根据数据库名称, 获取相应的数据库连接池, 且该数据库连接池中已缓冲一定数量的连接
        ComboPooledDataSource dbConnDS = dbConnMap.get(dbName);

        if (dbConnDS == null) {
            TELogFactory.getNormalLogger().error("get DataBase Connect Fail! DataBase is null!");
            return null;
        }
        try {
            // Locking the pool stops two callers from interleaving the swap of stored and
            // decrypted password on the same shared data source.
            synchronized (dbConnDS) {
                String secretPassword = dbConnDS.getPassword();
                try {
                    // 对密码解密
                    dbConnDS.setPassword(EncryptUtils.decryptAES(secretPassword));
                    // 从指定的数据库连接池中获得数据库连接
                    dbConn = dbConnDS.getConnection();
                } finally {
                    // 恢复加密的密码
                    dbConnDS.setPassword(copyOf(secretPassword));
                }
                // 反射并清空密码
                Field valueFieldOfString = String.class.getDeclaredField("value");
                // The finally block gave the pool a copy because the char array behind
                // secretPassword is overwritten here. If this reflection throws, the catch below
                // logs it and the connection already obtained is still returned.
                valueFieldOfString.setAccessible(true);
                char[] value = (char[]) valueFieldOfString.get(secretPassword);
                EncryptUtils.clearChar(value);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get DataBase Connect Fail!");
        }
        return dbConn;
    }

    /**
     * Builds a String with its own character array, so wiping the original's array leaves the copy
     * intact; null stays null.
     */
    private static String copyOf(String s) {
        return s == null ? null : new String(s.toCharArray());
    }

    /**
     * A missing key makes trim or parseInt throw; the catch then skips every later assignment in
     * the block, so those settings keep their defaults.
     */
    private void loadU2000Configure() {
        databasePro = new Properties();
        InputStream dataConfInputStream = null;
        try {
            // 根据本地数据库配置文件, 读取相关的配置信息
            dataConfInputStream = TEResourceManager.getInputStream("com.huawei.weblct.common", dataConf);
            databasePro.load(dataConfInputStream);
            // 默认的各类型数据库的驱动
            mssqlDriver = databasePro.getProperty("MSSQL_SERVER.JDBC.DRIVER").trim();
            sybaseDriver = databasePro.getProperty("SYBASE.JDBC.DRIVER").trim();
            mysqlDriver = databasePro.getProperty("MYSQL.JDBC.DRIVER").trim();
            // 初始化数据库连接池配置参数
            maxActive = Integer.parseInt(databasePro.getProperty("maxActive"));
            maxIdle = Integer.parseInt(databasePro.getProperty("maxIdle"));
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("initial DataSource Fail!", ex);
        } finally {
            try {
                if (null != dataConfInputStream) {
                    dataConfInputStream.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("Close dataBase config file failed!", e);
            }
        }

        // 获取MCDB的数据库类型
        dbNameType = (String) ConfigureUtil.getProperty("databases/MCDB/type");
        // DB服务端口
        String serverPort = String.valueOf(ConfigureUtil.getProperty("databases/MCDB/port"));
        // DB的服务IP
        String serverIP = (String) ConfigureUtil.getProperty("databases/MCDB/serverName");
        // DB的服务名称
        String serviceName = (String) ConfigureUtil.getProperty("databases/MCDB/serviceName");

        // 加载传输nemgr_transDB_
        try {
            // If the MCDB query fails, the list comes back empty; MCDB is still added, so dbNames
            // is never empty on this path.
            List<String> dbNames = queryTransNemgrDBs();
            // 加上mcdb
            dbNames.add(mcdbName);
            dealDBInfos(serviceName, serverIP, serverPort, dbNames);
        } catch (PropertyVetoException e) {
            TELogFactory.getNormalLogger().error("dealDBInfos failed!", e);
        }

    }

    private void dealDBInfos(String serviceName, String serverIP, String serverPort, List<String> dbNames)
            throws PropertyVetoException {
        // JDBC驱动类名称
        String driverClass = "";
        // 数据库连接池对数据库进行连接的URL
        String jdbcUrl = "";
        // 数据库连接池检查连接有效性的查询
        String validationQueryStr = null;

        // Set first, so a matching SQLSERVER, SYBASE or ORACLE type below overrides it; with no
        // match at all, driver and URL stay empty and the test query stays null.
        if (TEDBConnMgr.getInstance().isMySqlGaussDB()) {
            // 若为mysql或gaussDB
            mysqlURL = "jdbc:mysql://" + serverIP.trim() + ":" + serverPort.trim() + "/";
            driverClass = mysqlDriver;
            jdbcUrl = mysqlURL;
            validationQueryStr = VALIDATE_QUERY_STR_WIN_SO;
        }

        // 如果数据库类型为"SQLSERVER", 则获取MSSQL Server的连接池等信息
        if (dbNameType.equalsIgnoreCase("SQLSERVER")) {
            mssqlURL = "jdbc:jtds:sqlserver://" + serverIP.trim() + ":" + serverPort.trim() + "/";
            driverClass = mssqlDriver;
            jdbcUrl = mssqlURL;
            validationQueryStr = VALIDATE_QUERY_STR_WIN_SO;
        } else if (dbNameType.equalsIgnoreCase("SYBASE")) {
            // 如果数据库类型为"SYBASE", 则获取Sybase的数据库连接池等相关信息
            sybaseURL = "jdbc:sybase:Tds:" + serverIP.trim() + ":" + serverPort.trim() + "/";
            driverClass = sybaseDriver;
            jdbcUrl = sybaseURL;
            validationQueryStr = VALIDATE_QUERY_STR_WIN_SO;
        } else if (dbNameType.equalsIgnoreCase("ORACLE")) {
            // 如果数据库类型为"ORACLE", 则获取Oracle的数据库连接池等相关信息
            oracleURL = "jdbc:oracle:thin:@" + serverIP.trim() + ":" + serverPort.trim() + ":";
            driverClass = oracleDriver;
            jdbcUrl = oracleURL;
            validationQueryStr = VALIDATE_QUERY_STR_LINUX;
        }

        // Returns before the configured user and password are read or cleared.
        if (dbNames == null || dbNames.isEmpty()) {
            return;
        }

        String user = (String) ConfigureUtil.getProperty("databases/MCDB/user");
        // 登录用户密码
        String pd = (String) ConfigureUtil.getProperty("databases/MCDB/passwd");

        int m = dbNames.size();
        // 针对每一个数据库创建一个数据源
        for (int i = 0; i < m; i++) {
            // A duplicate name replaces the earlier pool in dbConnMap.
            String name = dbNames.get(i);
            // 创建一个新的DataSource
            ComboPooledDataSource connDS = new ComboPooledDataSource();
            // 设置URL
            connDS.setJdbcUrl(jdbcUrl + name);
            // 设置驱动名称
            connDS.setDriverClass(driverClass);
            // 最大连接数据库连接数
            connDS.setMaxPoolSize(maxActive);
            // 最小连接数据库连接数
            connDS.setMinPoolSize(maxIdle);
            // 设置get/set连接前测试连接有效性
            connDS.setTestConnectionOnCheckout(true);
            // Each connection runs validationQueryStr both when it is borrowed and when it is
            // returned; the 5000 ms checkout timeout below limits how long getConnection waits for
            // a free connection.
            connDS.setTestConnectionOnCheckin(true);
            // 查询考查连接有效性
            connDS.setPreferredTestQuery(validationQueryStr);
            // 超时时间
            connDS.setCheckoutTimeout(5000);
            // 设置数据库登陆的用户
            connDS.setUser(copyOf(user));
            // 设置登陆密码
            connDS.setPassword(copyOf(pd));
            // 缓存一个数据库连接池
            dbConnMap.put(name, connDS);
        }
        // Clears the user and password strings read from the configuration; each pool holds its
        // own copy. Uses the same reflective overwrite as getDBConn.
        try {
            // 反射并清空数据库配置文件中读到的用户和密码
            Field valueFieldOfString = String.class.getDeclaredField("value");
            // An exception at any step, for example a null user, stops the clearing and is only
            // logged, leaving the password string as read.
            valueFieldOfString.setAccessible(true);
            char[] userValue = (char[]) valueFieldOfString.get(user);
            EncryptUtils.clearChar(userValue);
            char[] psValue = (char[]) valueFieldOfString.get(pd);
            EncryptUtils.clearChar(psValue);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("clear sensitive data fail!");
        }
    }

    /**
     * Scans the param elements from last to first, so when names repeat the first matching element
     * wins. Index 0 holds the user text, and index 1 holds the password text only when its type
     * attribute is encrypt; entries not found stay null.
     */
    @SuppressWarnings("unused")
    private String[] getLoginInfo(Element element) {
        NodeList nodeList = element.getElementsByTagName("param");
        Element elementTmp = null;
        String[] logininfo = new String[2];

        if (nodeList == null || (nodeList.getLength() < 0)) {
            return logininfo;
        }

        for (int i = nodeList.getLength() - 1; i >= 0; i--) {
            elementTmp = (Element) nodeList.item(i);
            String name = elementTmp.getAttribute("name");

            if (name.equalsIgnoreCase("user")) {
                // 数据库用户名
                logininfo[0] = elementTmp.getChildNodes().item(0).getNodeValue();
            } else if (name.equalsIgnoreCase("password")) {
                // 获取加密的密码
                String type = elementTmp.getAttribute("type");

                if (type != null && type.equalsIgnoreCase("encrypt")) {
                    // 数据库密码
                    logininfo[1] = elementTmp.getChildNodes().item(0).getNodeValue();
                }
            }
        }

        return logininfo;
    }

    /**
     * 获取MCDB数据库的连接
     * 
     * @return MCDB数据库连接, 为空则获取连接失败
     */
    public synchronized Connection getMCDBConn() {
        // Same decrypt, borrow and restore sequence as getDBConn, limited to the MCDB pool; both
        // the instance lock and the pool lock are held.
        ComboPooledDataSource mcdbConnDS = dbConnMap.get(mcdbName);
        try {
            if (null != mcdbConnDS) {
                synchronized (mcdbConnDS) {
                    String secretPassword = mcdbConnDS.getPassword();
                    try {
                        // 对密码进行解密
                        mcdbConnDS.setPassword(EncryptUtils.decryptAES(secretPassword));
                        mcdbConn = mcdbConnDS.getConnection();
                    } finally {
                        // 恢复加密的密码
                        mcdbConnDS.setPassword(secretPassword);
                    }
                    // This only drops the local reference; the pool was handed back this same
                    // string instance, whose contents are not wiped.
                    secretPassword = "";
                }
            } else {
                TELogFactory.getNormalLogger().error("mcdbConnDS is null...");
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get MCDB DataBse Connect Fail!");
        }

        return mcdbConn;

    }

    public static synchronized TEDBConnMgrExpand getInstance() {
        return null;
    }

    /**
     * 获取MCDB的数据库类型
     * 
     * @return 数据库类型
     */
    public String getStrType() {
        return dbNameType;
    }

    /**
     * Lists databases whose names start with nemgr_transDB. By default it queries
     * master..sysdatabases and reads column name; for MySQL/GaussDB it queries
     * information_schema.schemata and reads schema_name. A SQLException leaves the names read so
     * far.
     */
    private List<String> queryTransNemgrDBs() {
        List<String> nemgrDBNames = new ArrayList<String>();
        // 查询传输的M2M数据库
        String sqlQuery = "SELECT * FROM master..sysdatabases where name like 'nemgr_transDB%'";
        String dbColName = "name";
        if (TEDBConnMgr.getInstance().isMySqlGaussDB()) {
            sqlQuery = "select * from information_schema.schemata where schema_name like 'nemgr_transDB%'";
            dbColName = "schema_name";
        }

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            // 从MCDB中获取M2M的DB, 并获取该传输对应的M2M的DB名称
            conn = TECommonDaoService.getMCDBConn();
            if (conn != null) {
                pstmt = conn.prepareStatement(sqlQuery);
                TELogFactory.getNormalLogger().info("execute SQL: " + sqlQuery);
                rs = pstmt.executeQuery();
                while (rs.next()) {
                    String name = rs.getString(dbColName);
                    nemgrDBNames.add(name);
                }

            }
        } catch (SQLException e) {
            TELogFactory.getNormalLogger().error("execute SQL Query fail!");
        } finally {
            releaseConn(conn, pstmt, rs);
        }

        return nemgrDBNames;
    }

    /**
     * Closes the result set, then the statement, then the connection, skipping any that are null.
     */
    private void releaseConn(Connection conn, PreparedStatement pstmt, ResultSet rs) {
        try {
            if (null != rs) {
                rs.close();
            }
            if (null != pstmt) {
                pstmt.close();
            }
            if (null != conn) {
                conn.close();
            }
        } catch (SQLException e) {
            TELogFactory.getNormalLogger().info("Close DB Connection Failed!");
        }
    }

}
