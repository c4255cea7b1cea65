/*
 * Builds and caches per-database connection settings: user name, password, JDBC URL and driver
 * class. getDbConf loads the raw settings through DBInfoQuery into a DBInfoInstance, then getDbUrl
 * and getDriver turn its numeric database type into a URL pattern and a driver class name. Each
 * result is stored in a static map keyed by database name, so later calls for the same name return
 * the same object without reading the configuration again.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src;

import com.huawei.commextend.frameutil.DBInfoQuery;
import com.huawei.commextend.impl.dbpool.DBInfoInstance;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述: 获取数据库配置参数
 **/
class MultipleDbConf {
    private static Logger log = LoggerFactory.getLogger(MultipleDbConf.class);

    // 数据库类型
    public static final int SYBASE_DB = 0;
    public static final int SQLSERVER_DB = 1;
    public static final int MYSQL_DB = 2;
    public static final int ZENITH_DB = 3;

    @SuppressWarnings("findbugs:MS_MUTABLE_COLLECTION")
    private static final Map<String, DbConf> DBCONF_MAP = new HashMap<String, DbConf>();

    /**
     * 获取数据库配置参数，已获取过的直接从缓存返回
     *
     * @param dbName 数据库名
     * @return 数据库配置参数
     */
    public static DbConf getDbConf(String dbName) {
        // A cache hit returns the stored object itself, so settings are read only on the first
        // call for each name.
        DbConf dbConf = DBCONF_MAP.get(dbName);
        if (dbConf != null) {
            return dbConf;
        }

        DBInfoInstance dbConf2 = new DBInfoInstance();
        dbConf2.initDBConf(DBInfoQuery.getDBProperties(dbName));
        dbConf = new DbConf();
        dbConf.setUserName(dbConf2.getUserName());
        dbConf.setUrl(getDbUrl(dbConf2, dbName));
        dbConf.setDriver(getDriver(dbConf2.getDbType()));
        log.info("MultipleDbConf init .url is:{},driver is:{}", dbConf.getUrl(), dbConf.getDriver());
        dbConf.setPassWord(dbConf2.getPassword());
        // The entry is stored only after every setter has run; if getDBProperties or initDBConf
        // throws, nothing is cached and the next call tries again.
        DBCONF_MAP.put(dbName, dbConf);
        return dbConf;
    }

    private static String getDbUrl(DBInfoInstance dbConf, String dbName) {
        switch (dbConf.getDbType()) {
            case SYBASE_DB:
                return "jdbc:sybase:Tds:" + dbConf.getDbIPAdd() + ":" + dbConf.getDbPort() + "/" + dbName;
            case SQLSERVER_DB:
                return "jdbc:jtds:sqlserver://" + dbConf.getDbIPAdd() + ":" + dbConf.getDbPort() + "/" + dbName;
            case MYSQL_DB:
                return "jdbc:mysql://" + dbConf.getDbIPAdd() + ":" + dbConf.getDbPort() + "/" + dbName + "?useSSL=true";
            case ZENITH_DB:
                // For ZENITH_DB the URL holds only host and port, with no database name after
                // them.
                return "jdbc:zenith:@" + dbConf.getDbIPAdd() + ":" + dbConf.getDbPort() + "?useSSL=true";
            // An unrecognised type gives a null URL, and getDbConf caches a DbConf carrying that
            // null.
            default:
                log.error("DateBase Type error(Sybase:0,SQLServer:1,Mysql:2),Current Type is {} ",
                        dbConf.getDbType());
                return null;
        }
    }

   /**
    * 获取DB驱动
    *
    * @param dbType 数据库类型
    * @return java.lang.String
    */
    public static String getDriver(int dbType) {
        switch (dbType) {
            case SYBASE_DB:
                return "com.sybase.jdbc3.jdbc.SybDriver";
            case SQLSERVER_DB:
                return "net.sourceforge.jtds.jdbc.Driver";
            case MYSQL_DB:
                return "com.mysql.jdbc.Driver";
            case ZENITH_DB:
                return "com.huawei.gauss.jdbc.ZenithDriver";
            // Unlike getDbUrl, an unknown type still gets a driver, so type 7 yields a null URL
            // paired with the H2 driver.
            default:
                return "org.h2.Driver";
        }
    }
}
