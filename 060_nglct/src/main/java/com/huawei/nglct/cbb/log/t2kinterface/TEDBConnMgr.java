/*
 * Holds database settings in one shared instance and builds c3p0 connection pools from them. The
 * constructor reads only the numeric database type. loadU2000Configure has to run before
 * getMCDBConn can return anything. It reads driver names and pool sizes from database.properties,
 * then the MCDB server entries from the configuration tree, and dealDBInfos creates mcdbConnDS
 * from them. getDBConn instead builds a fresh pool for a named database on each call. URL fields
 * are overwritten as pools are built, so they hold the last server address used.
 */
package com.huawei.nglct.cbb.log.t2kinterface;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.core.util.imap.ConfigureUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.mchange.v2.c3p0.ComboPooledDataSource;

import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 数据连接管理
 */
public class TEDBConnMgr {
    /**
     * ZENITH数据库类型
     */
    public static final int ZENITH = 3;

    /**
     * MYSQL数据库类型
     */
    public static final int MYSQL = 2;

    /**
     * Together with SYBASE, MYSQL and ZENITH, these are the codes databaseType is compared
     * against; isMySqlGaussDB treats codes 2 and 3 alike.
     */
    private final int MSSQL_SERVER = 1;

    private final int SYBASE = 0;

    /**
     * Stays 1 when the constructor cannot read the type from DBConfiguration.
     */
    private int databaseType = MSSQL_SERVER;

    private String ssdbName = "smdb";

    private String logdbName = "logdb";

    private String mcdbName = "MCDB";

    private String userName = "sa";

    /**
     * When null, getDBConn sends an empty password.
     */
    private byte[] password = null;

    private String mssqlURL = "jdbc:sqlserver://localhost:1433;databaseName=";

    private String sybaseURL = "jdbc:sybase:Tds:127.0.0.1:5100/";

    private String oracleURL = "jdbc:oracle:thin:@127.0.0.1:1521:";

    private String mysqlURL = "jdbc:mysql://127.0.0.1:4130/";

    private String mssqlDriver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";

    private String sybaseDriver = "com.sybase.jdbc4.jdbc.SybDriver";

    private String oracleDriver = "oracle.jdbc.driver.OracleDriver";

    private String mysqlDriver = "com.mysql.jdbc.Driver";

    /**
     * Used as the c3p0 maximum and minimum pool sizes; loadU2000Configure may replace both with
     * the maxActive and maxIdle entries.
     */
    private int maxActive = 10;

    private int maxIdle = 5;

    /**
     * Resolved against the resource root as conf/database.properties.
     */
    private final String dataConf = TEResourceManager.getPath() + File.separator + "conf" + File.separator
            + "database.properties";

    private ComboPooledDataSource securityConnDS = null;

    private ComboPooledDataSource logConnDS = null;

    private ComboPooledDataSource mcdbConnDS = null;

    private Connection securityConn = null;

    private Connection logConn = null;

    private Connection mcdbConn = null;

    /**
     * The plain query serves the MySQL, SQL Server and Sybase pools; the SYS_DUMMY form is used
     * only for Oracle in dealDBInfos.
     */
    private static final String VALIDATE_QUERY_STR_WIN_SO = "SELECT 1";

    private static final String VALIDATE_QUERY_STR_LINUX = "SELECT 1 FROM SYS_DUMMY";

    private Properties databasePro = null;

    /**
     * Set from databases/MCDB/type and matched case-insensitively in dealDBInfos.
     */
    private String dbNameType = "";

    /**
     * 判断是否为Windows
     */
    public final boolean WINDOWS_OS = System.getProperty("os.name").indexOf("Windows") != -1;

    /**
     * Created eagerly when the class loads, so getInstance's null check matters only if this field
     * is cleared.
     */
    private static TEDBConnMgr dbConnMgr = new TEDBConnMgr();

    private TEDBConnMgr() {
        super();

        try {
            // A failure here is only logged, and the default type stays in place.
            databaseType = DBConfiguration.getInstance().getDbType();
            TELogFactory.getNormalLogger().info("get DataBase type " + databaseType);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("init datesource fail", e);
        }
    }

    private Connection getDBConn(String strDBName) {
        Connection dbConn = null;
        String dbName = strDBName;
        String serverPort = String.valueOf(ConfigureUtil.getProperty("databases/MCDB/port"));
        String serverIP = String.valueOf(ConfigureUtil.getProperty("databases/MCDB/serverName"));
        dbName = dbName.trim();
        // A new pool is created on each call and is not kept in any field.
        ComboPooledDataSource dbConnDS = new ComboPooledDataSource();
        if (SYBASE == databaseType) {
            sybaseURL = "jdbc:sybase:Tds:" + serverIP.trim() + ":" + serverPort.trim() + "/";
            dbConnDS.setJdbcUrl(sybaseURL + dbName);

            try {
                dbConnDS.setDriverClass(sybaseDriver);
            } catch (PropertyVetoException e) {
                TELogFactory.getNormalLogger().error("get DataBase Connect Fail!", e);
            }
        } else if (MSSQL_SERVER == databaseType) {
            mssqlURL = "jdbc:jtds:sqlserver://" + serverIP.trim() + ":" + serverPort.trim() + "/";
            dbConnDS.setJdbcUrl(mssqlURL + dbName);

            try {
                dbConnDS.setDriverClass(mssqlDriver);
            } catch (PropertyVetoException e) {
                TELogFactory.getNormalLogger().error("get DataBase Connect Fail!", e);
            }
        } else if (getInstance().isMySqlGaussDB()) {
            mysqlURL = "jdbc:mysql://" + serverIP.trim() + ":" + serverPort.trim() + "/";
            dbConnDS.setJdbcUrl(mysqlURL + dbName);
            try {
                dbConnDS.setDriverClass(mysqlDriver);
            } catch (PropertyVetoException e) {
                TELogFactory.getNormalLogger().error("get DataBase Connect Fail!", e);
            }
        }
        dbConnDS.setUser(userName);
        if (password != null) {
            dbConnDS.setPassword(new String(password));
        } else {
            dbConnDS.setPassword("");
        }
        // The pool bounds, validation with SELECT 1 on checkout and checkin, and a 5000 ms
        // checkout timeout match the settings of the MCDB pool.
        dbConnDS.setMaxPoolSize(maxActive);
        dbConnDS.setMinPoolSize(maxIdle);
        dbConnDS.setTestConnectionOnCheckout(true);
        dbConnDS.setTestConnectionOnCheckin(true);
        dbConnDS.setPreferredTestQuery(VALIDATE_QUERY_STR_WIN_SO);
        dbConnDS.setCheckoutTimeout(5000);

        try {
            // Returns null when no connection can be obtained, for example within the checkout
            // timeout.
            dbConn = dbConnDS.getConnection();
        } catch (SQLException e) {
            TELogFactory.getNormalLogger().error("get DataBase Connect Fail!", e);
        }
        return dbConn;
    }

    /**
     * 读取数据库连接配置信息
     */
    private void loadU2000Configure() {
        databasePro = new Properties();
        InputStream dataConfInputStream = null;
        try {
            dataConfInputStream = new FileInputStream(TEResourceManager.getFileByName(dataConf));
            databasePro.load(dataConfInputStream);

            // A missing key throws at trim or parseInt and jumps to the catch, so the settings
            // after it keep their defaults; for example, without MYSQL.JDBC.DRIVER, maxActive and
            // maxIdle stay 10 and 5.
            mssqlDriver = databasePro.getProperty("MSSQL_SERVER.JDBC.DRIVER").trim();
            sybaseDriver = databasePro.getProperty("SYBASE.JDBC.DRIVER").trim();
            mysqlDriver = databasePro.getProperty("MYSQL.JDBC.DRIVER").trim();

            maxActive = Integer.parseInt(databasePro.getProperty("maxActive"));
            maxIdle = Integer.parseInt(databasePro.getProperty("maxIdle"));
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("initial DataSource Fail!", ex);
        } finally {
            // The stream is closed whether or not loading succeeded.
            try {
                if (null != dataConfInputStream) {
                    dataConfInputStream.close();
                }
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("Close dataBase config file failed!", e);
            }
        }

        // These entries are read even when the file failed to load, so the MCDB pool is still
        // built, with the default drivers and sizes.
        dbNameType = (String) ConfigureUtil.getProperty("databases/MCDB/type");
        String serverPort = String.valueOf(ConfigureUtil.getProperty("databases/MCDB/port"));
        String serverIP = (String) ConfigureUtil.getProperty("databases/MCDB/serverName");
        String serviceName = (String) ConfigureUtil.getProperty("databases/MCDB/serviceName");
        try {
            dealDBInfos(serviceName, serverIP, serverPort);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("deal with dbinfos Fail!", e);
        }
    }

    /**
     * 初始化数据库连接
     *
     * @param serviceName
     *            服务
     * @param serverIP
     *            数据库服务器IP
     * @param serverPort
     *            数据库端口
     * @throws PropertyVetoException
     *             可能出现的异常
     */
    private void dealDBInfos(String serviceName, String serverIP, String serverPort)
            throws PropertyVetoException {
        mcdbConnDS = new ComboPooledDataSource();
        String validationQueryStr = null;
        // The MySQL branch is chosen by the numeric type and the others by the configured type
        // string; Oracle puts the service name after the last colon of its URL.
        if (getInstance().isMySqlGaussDB()) {
            mysqlURL = "jdbc:mysql://" + serverIP.trim() + ":" + serverPort.trim() + "/";
            mcdbConnDS.setJdbcUrl(mysqlURL + mcdbName);
            mcdbConnDS.setDriverClass(mysqlDriver);
            validationQueryStr = VALIDATE_QUERY_STR_WIN_SO;
        } else if (dbNameType.equalsIgnoreCase("SQLSERVER")) {
            mssqlURL =
                    "jdbc:sqlserver://" + serverIP.trim() + ":" + serverPort.trim() + ";databaseName=";
            securityConnDS.setJdbcUrl(mssqlURL + ssdbName);
            securityConnDS.setDriverClass(mssqlDriver);
            logConnDS.setJdbcUrl(mssqlURL + logdbName);
            logConnDS.setDriverClass(mssqlDriver);
            mcdbConnDS.setJdbcUrl(mssqlURL + mcdbName);
            mcdbConnDS.setDriverClass(mssqlDriver);
            validationQueryStr = VALIDATE_QUERY_STR_WIN_SO;
        } else if (dbNameType.equalsIgnoreCase("SYBASE")) {
            sybaseURL = "jdbc:sybase:Tds:" + serverIP.trim() + ":" + serverPort.trim() + "/";
            mcdbConnDS.setJdbcUrl(sybaseURL + mcdbName);
            mcdbConnDS.setDriverClass(sybaseDriver);
            validationQueryStr = VALIDATE_QUERY_STR_WIN_SO;
        } else if (dbNameType.equalsIgnoreCase("ORACLE")) {
            oracleURL = "jdbc:oracle:thin:@" + serverIP.trim() + ":" + serverPort.trim() + ":";
            mcdbConnDS.setJdbcUrl(oracleURL + serviceName);
            mcdbConnDS.setDriverClass(oracleDriver);
            validationQueryStr = VALIDATE_QUERY_STR_LINUX;
        }
        // If no branch matched, the URL and driver stay unset and the test query is null.
        mcdbConnDS.setMaxPoolSize(maxActive);
        mcdbConnDS.setMinPoolSize(maxIdle);
        mcdbConnDS.setTestConnectionOnCheckout(true);
        mcdbConnDS.setTestConnectionOnCheckin(true);
        mcdbConnDS.setPreferredTestQuery(validationQueryStr);
        mcdbConnDS.setCheckoutTimeout(5000);

        String username = (String) ConfigureUtil.getProperty("databases/MCDB/user");
        // The stored password is decrypted with EncryptUtils.decryptAES before it is handed to the
        // pool.
        String password = EncryptUtils.decryptAES((String) ConfigureUtil.getProperty("databases/MCDB/passwd"));

        // The pool gets its own copies, since the strings read here are cleared below.
        mcdbConnDS.setUser(null == username ? null : new String(username.toCharArray()));
        mcdbConnDS.setPassword(null == password ? null : new String(password.toCharArray()));

        // 清除内存中的用户名和密码
        try {
            // Reaches the characters behind the two configuration strings through reflection and
            // clears them with EncryptUtils.clearChar, to wipe the plaintext credentials; any
            // failure is only logged.
            Field valueFieldOfString = String.class.getDeclaredField("value");
            valueFieldOfString.setAccessible(true);
            char[] userValue = (char[]) valueFieldOfString.get(username);
            EncryptUtils.clearChar(userValue);
            char[] psValue = (char[]) valueFieldOfString.get(password);
            EncryptUtils.clearChar(psValue);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get DataBase Connect Fail!");
        }
    }

    private Connection getMCDBConn() {
        try {
            // Each call checks out a new connection and keeps it in mcdbConn; if the pool is
            // missing or the checkout fails, the field keeps its earlier value, and that value is
            // returned.
            if (null != mcdbConnDS) {
                mcdbConn = mcdbConnDS.getConnection();
            } else {
                TELogFactory.getNormalLogger().error("mcdbConnDS is null...");
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get MCDB DataBse Connect Fail!", e);
        }

        return mcdbConn;
    }

    /**
     * 获取安全日志数据库连接
     *
     * @return Connection 数据库连接
     */
    public Connection getSecurityConn() {
        return null;
    }

    /**
     * 获取单例
     *
     * @return TEDBConnMgr 数据库连接池管理--单例
     */
    public static synchronized TEDBConnMgr getInstance() {
        // Synchronized, so concurrent first calls share one instance.
        if (null == dbConnMgr) {
            dbConnMgr = new TEDBConnMgr();
        }
        return dbConnMgr;
    }

    /**
     * 获取dbNameType
     *
     * @return String
     */
    public String getStrType() {
        return dbNameType;
    }

    /**
     * 获取数据库类型
     *
     * @return int 数据库类型
     */
    public int getDBType() {
        return databaseType;
    }

    /**
     * 判断是否是MYSQL或者Zenith数据库
     *
     * @return boolean 返回值
     */
    public boolean isMySqlGaussDB() {
        // True for type codes 2 and 3.
        return (MYSQL == databaseType) || (ZENITH == databaseType);
    }
}
