/*
 * Maps a numeric database type code to a JDBC driver class name and a URL builder for each
 * constant. Callers resolve a code with get, then read jdbcDriverClass and call jdbcUrl with
 * database name, host and port. A code that matches no constant is logged and yields UNKNOWN,
 * whose driver class and URL are both empty strings.
 */
package com.huawei.commextend.impl.reliableevent.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Title: DataBase
 * Description: 数据库类型定义，新的数据库类型在此枚举中添加
 */
public enum DataBase {
    SYBASE_DB(0, "com.sybase.jdbc3.jdbc.SybDriver") {
        @Override
        public String jdbcUrl(final String dbName, final String dbIP, final int dbPort) {
            // For dbName "evt", dbIP "h" and dbPort 5000 this gives jdbc:sybase:Tds:h:5000/evt.
            return "jdbc:sybase:Tds:" + dbIP + ":" + dbPort + "/" + dbName;
        }
    }
    , SQLSERVER_DB(1, "net.sourceforge.jtds.jdbc.Driver") {
        @Override
        public String jdbcUrl(final String dbName, final String dbIP, final int dbPort) {
            return "jdbc:jtds:sqlserver://" + dbIP + ":" + dbPort + "/" + dbName;
        }
    }
    , MYSQL_DB(2, "com.mysql.jdbc.Driver") {
        @Override
        public String jdbcUrl(final String dbName, final String dbIP, final int dbPort) {
            return "jdbc:mysql://" + dbIP + ":" + dbPort + "/" + dbName + "?useSSL=true";
        }
    }
    , ZENITH_DB(3, "com.huawei.gauss.jdbc.ZenithDriver") {
        @Override
        public String jdbcUrl(final String dbName, final String dbIP, final int dbPort) {
            // Unlike the other constants, dbName is not part of this URL; host and port are
            // followed by fixed query options.
            return "jdbc:zenith:@" + dbIP + ":" + dbPort + "?useSSL=true&loginTimeout=10&socketTimeout=30";
        }
    }
    , UNKNOWN(-1, "") {
        @Override
        public String jdbcUrl(final String dbName, final String dbIP, final int dbPort) {
            return "";
        }
    };

    private static final Logger LOGGER = LoggerFactory.getLogger(DataBase.class);

    /**
     * Codes are unique across the constants, which is what lets get return the first match.
     */
    private int dbType;

    private String jdbcDriverClass;


    public abstract String jdbcUrl(final String dbName, final String dbIP, final int dbPort);

    public String jdbcDriverClass() {
        return jdbcDriverClass;
    }

    /**
     * Compares the raw code, so is(2) is true only for MYSQL_DB.
     */
    public boolean is(final int dbTypes) {
        return dbType == dbTypes;
    }
    /**
     * Linear scan over values(); for example get(7) finds no match, logs an error and returns
     * UNKNOWN, while get(-1) returns UNKNOWN without a log.
     */
    public static DataBase get(final int dbType) {
        for (DataBase db : DataBase.values()) {
            if (db.dbType == dbType) {
                return db;
            }
        }
        LOGGER.error("This database type is not supported. DBType: {}", dbType);
        return DataBase.UNKNOWN;
    }
    DataBase(final int dbType, final String jdbcDriverClass) {
        this.dbType = dbType;
        this.jdbcDriverClass = jdbcDriverClass;
    }
}
