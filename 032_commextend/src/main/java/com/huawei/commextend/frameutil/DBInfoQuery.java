/*
 * Resolves a named database's connection settings and turns them into JDBC inputs. getDBConfInfo
 * fetches a key-value map, retries when the result is empty, and builds a DBInfo from it. In an
 * IMAP environment the map comes from a framework message to the MC process via getDBinfoFromMC,
 * otherwise from WrapUtil.getAppDBInfo. getDBProperties flattens that DBInfo into Properties with
 * the password decrypted. getDBDriver and getDBConnURL map the numeric database type to a driver
 * class and connection URL, using the same type codes that converDBType produces.
 */
package com.huawei.commextend.frameutil;

import com.huawei.commextend.dbpool.DBConfiguration;
import com.huawei.communicate.asn1.AsnNameList;
import com.huawei.communicate.asn1.AsnNameValue;
import com.huawei.communicate.core.Configuration;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.wrap.WrapUtil;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DBInfoQuery {
    /**
     * Sybase database
     */
    public static final int SYBASE_DB = 0;

    /**
     * Sql server database
     */
    public static final int SQLSERVER_DB = 1;

    /**
     * Mysql database
     */
    public static final int MYSQL_DB = 2;

    /**
     * Zenith database
     */
    public static final int ZENITH_DB = 3;

    /**
     * config info query retry count
     */
    public static final int RETRY_COUNT = 3;

    /**
     * encrypted password key
     */
    private static final String DB_CIPHER_TEXT = "password";

    /**
     * unencrypted password key
     */
    private static final String DB_PLAIN = "plain";

    /**
     * database user name key
     */
    private static final String DB_USER = "user";

    /**
     * database type key
     */
    private static final String TYPE = "type";

    /**
     * database server name key
     */
    private static final String SERVER_NAME = "serverName";

    /**
     * database server port key
     */
    private static final String SERVER_PORT = "serverPort";

    /**
     * database service name key
     */
    private static final String SERVICE_NAME = "serviceName";

    private static final char FRAME_PROCID_MC = 0x0bb9;

    private static final int FRAMECMDCODE_GET_NMS_DBINFO = 4193200;

    private static final Logger LOG = LoggerFactory.getLogger(DBInfoQuery.class);

    private static final int TIME_OUT = 60;

    private DBInfoQuery() {

    }

    /**
     * Sends one request whose name and value both carry dbName, then reads the reply as a list:
     * element 0 holds a decimal result code and elements 1..n are name/value pairs for the map.
     * Returns null if no proxy is available, if sending returns non-zero, or if the result code is
     * non-zero; a code that is not a number throws NumberFormatException.
     */
    private static Map<String, String> getDBinfoFromMC(String dbName) {
        MSGHead msgHead = MSGHeadBuilder.createMSGHead(FRAMECMDCODE_GET_NMS_DBINFO);
        msgHead.receiverProcID = FRAME_PROCID_MC;
        msgHead.receiverProcHandle = '\0';
        msgHead.receiverModule = 0;

        AsnNameValue req = new AsnNameValue();
        req.name = dbName.getBytes(StandardCharsets.UTF_8);
        req.value = dbName.getBytes(StandardCharsets.UTF_8);
        ProcessInfo processInfo = Configuration.getInstance().getDefaultProcessInfo();
        LOG.info("getDBinfoFromMC processInfo = {}, dbName = {}", processInfo, dbName);
        IProxyService proxyService = MsgProxy.getProxyService(processInfo);
        if (null == proxyService) {
            LOG.error("get proxy service fail.");
            return null;
        }
        AsnNameList rsp = new AsnNameList();

        int retcode = proxyService.sendMessage(msgHead, req, rsp, TIME_OUT);
        if (retcode != 0) {
            LOG.error("getDBinfoFromMC send message fail, msg code is {}", retcode);
            return null;
        }
        AsnNameValue result = (AsnNameValue) rsp.get(0);
        int resultCode = Integer.parseInt(new String(result.value, StandardCharsets.UTF_8));
        if (resultCode != 0) {
            LOG.error("getDBinfoFromMC mc query fail, resultCode is = {}", resultCode);
            return null;
        }
        Map<String, String> dbMap = new HashMap<>();
        // Starts at 1 to skip the result-code element, and a repeated name keeps its last value.
        for (int i = 1; i < rsp.size(); i++) {
            AsnNameValue dbItem = (AsnNameValue) rsp.get(i);
            dbMap.put(new String(dbItem.name, StandardCharsets.UTF_8), new String(dbItem.value, StandardCharsets.UTF_8));
        }
        return dbMap;
    }

    /**
     * Returns null when the lookup fails, when no server name came back, or when any step throws;
     * port, user name and service name are added only when present.
     */
    public static Properties getDBProperties(String dbName) {
        Properties dbProperties = new Properties();
        try {
            DBInfo dbInfo = getDBConfInfo(dbName);

            if (dbInfo == null || null == dbInfo.getDbIPAdd()) {
                LOG.error("getDBConfInfo return data with error. ");
                return null;
            }

            dbProperties.put("DatabaseType", String.valueOf(dbInfo.getDbType()));
            dbProperties.put("DatabaseIP", dbInfo.getDbIPAdd());
            if (null != dbInfo.getDbPort()) {
                dbProperties.put("DatabasePort", dbInfo.getDbPort());
            }
            if (null != dbInfo.getDbUserName()) {
                dbProperties.put("UserName", dbInfo.getDbUserName());
            }
            // String.valueOf on the char array yields the decrypted password as text, or an empty
            // value when decryption failed or no password was stored.
            dbProperties.put("Password", String.valueOf(dbInfo.getDbPasswd()));
            if (null != dbInfo.getDbServiceName()) {
                dbProperties.put("ServiceName", dbInfo.getDbServiceName());
            }
        } catch (Exception e) {
            LOG.error("getDBProperties error. ", e);
            return null;
        }
        return dbProperties;
    }

    public static DBInfo getDBConfInfo(String dbName) {
        Map<String, String> dbInfoMap = null;
        // The loop makes up to four attempts with no pause between them: each failure decrements
        // the counter through 3, 2, 1, 0 to -1, and reaching -1 is what marks total failure below.
        // A null or empty map counts as a failure.
        int retryCount = RETRY_COUNT;
        while (retryCount >= 0) {
            if (WrapUtil.isIMAPEnv()) {
                dbInfoMap = getDBinfoFromMC(dbName);
            } else {
                LOG.info("getDBConfInfo dbName: {}", dbName);
                dbInfoMap = WrapUtil.getAppDBInfo(dbName);
            }
            if (null == dbInfoMap || dbInfoMap.isEmpty()) {
                retryCount--;
                continue;
            }
            break;
        }
        if (retryCount < 0) {
            LOG.error("getDBConfInfo is null, dbName is {}", dbName);
            return null;
        }
        DBInfo dbInfo = new DBInfo();
        dbInfo.setDbIPAdd(dbInfoMap.get(SERVER_NAME));
        dbInfo.setDbPort(dbInfoMap.get(SERVER_PORT));
        dbInfo.setDbServiceName(dbInfoMap.get(SERVICE_NAME));
        dbInfo.setDbType(converDBType(dbInfoMap.get(TYPE)));
        dbInfo.setDbName(dbName);
        dbInfo.setDbUserName(dbInfoMap.get(DB_USER));
        // When both keys are present the plain password wins, because setDbPasswd runs second and
        // replaces the stored ciphertext with a fresh encryption of the plain value.
        String encryPwd = dbInfoMap.get(DB_CIPHER_TEXT);
        if (null != encryPwd) {
            dbInfo.setEncDbPasswd(encryPwd);
        }
        String pwd = dbInfoMap.get(DB_PLAIN);
        if (pwd != null) {
            dbInfo.setDbPasswd(pwd);
        }
        // With neither password key the whole lookup counts as a failure, even though the other
        // settings were found.
        if (pwd == null && encryPwd == null) {
            return null;
        }
        return dbInfo;
    }

    /**
     * Matches the lowercased type by prefix, so "MySQL" or "mysql8" both give MYSQL_DB. Every
     * unmatched value falls back to SYBASE_DB, and a null type throws NullPointerException.
     */
    private static int converDBType(String typeStr) {
        String dbTypeStr = typeStr.toLowerCase(Locale.ROOT);
        if (dbTypeStr.startsWith("sqlserver")) {
            return SQLSERVER_DB;
        } else if (dbTypeStr.startsWith("mysql")) {
            return MYSQL_DB;
        } else if (dbTypeStr.startsWith("zenith")) {
            return ZENITH_DB;
        } else {
            return DBInfoQuery.SYBASE_DB;
        }
    }

    /**
     * Returns the JDBC driver class name for a type code; any code outside the four constants maps
     * to the H2 driver.
     */
    public static String getDBDriver(int dbType) {
        switch (dbType) {
            case SYBASE_DB:
                return "com.sybase.jdbc4.jdbc.SybDriver";
            case SQLSERVER_DB:
                return "com.microsoft.sqlserver.jdbc.SQLServerDriver";
            case MYSQL_DB:
                return "com.mysql.jdbc.Driver";
            case ZENITH_DB:
                return "com.huawei.gauss.jdbc.ZenithDriver";
            default:
                return "org.h2.Driver";
        }
    }

    public static String getDBConnURL(DBInfo dbInfo) {
        String strDBConn;
        switch (dbInfo.getDbType()) {
            case SYBASE_DB:
                strDBConn = "jdbc:sybase:Tds:" + dbInfo.getDbIPAdd() + ":" + dbInfo.getDbPort() + "/" + dbInfo.getDbName()
                        + DBConfiguration.getInstance().getExtendURLByDBType(SYBASE_DB);
                break;
            case SQLSERVER_DB:
                strDBConn = "jdbc:sqlserver://" + dbInfo.getDbIPAdd() + ":" + dbInfo.getDbPort() + ";databaseName="
                        + dbInfo.getDbName() + DBConfiguration.getInstance().getExtendURLByDBType(SQLSERVER_DB);
                break;
            case MYSQL_DB:
                strDBConn = "jdbc:mysql://" + dbInfo.getDbIPAdd() + ":" + dbInfo.getDbPort() + "/" + dbInfo.getDbName();
                break;
            case ZENITH_DB:
                strDBConn = "jdbc:zenith:@" + dbInfo.getDbIPAdd() + ":" + dbInfo.getDbPort() + "?useSSL=true";
            break;
            default:
                strDBConn = "jdbc:h2:.";
        }
        return strDBConn;
    }
}
