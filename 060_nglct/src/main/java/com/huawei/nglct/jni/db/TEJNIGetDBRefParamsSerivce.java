/*
 * Builds a Hibernate connection Properties set from database parameters fetched with a JNI
 * message. getDBConnParams sends an empty request and, when the return code is zero, passes the
 * response's dbType string through getDialect, getDBDriver and getDBConnURL. Those three helpers
 * test the same three type strings in the same order and fall back to H2 for any other value. The
 * password arrives encrypted and is decrypted and decoded before it is stored. Only Oracle also
 * gets a default schema.
 */
package com.huawei.nglct.jni.db;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNullReq;
import com.huawei.nglct.nemgr.f_interface.db.AsnJNIGetDBConnParamsRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.util.Properties;

/**
 * get db conn params from server
 *
 */
public class TEJNIGetDBRefParamsSerivce {
    /**
     *  connection driver class
     */
    private static final String CONNECTION_DRIVER_CLASS_KEY = "hibernate.connection.driver_class";

    /**
     * connection url
     */
    private static final String CONNECTION_URL_KEY = "hibernate.connection.url";

    /**
     * connection username
     */
    private static final String CONNECTION_USERNAME_KEY = "hibernate.connection.username";

    /**
     * connection password
     */
    private static final String CONNECTION_PASSWORD_KEY = "hibernate.connection.password";

    /**
     * dialect key
     */
    private static final String DIALECT_KEY = "hibernate.dialect";

    /**
     * default schema key
     */
    private static final String DEFAULT_SCHEMA = "hibernate.default_schema";

    /**
     * db type sybase
     */
    private static final String SYBASE = "sybase";

    /**
     * db type SQL server
     */
    private static final String MSSQL = "sqlserver";

    /**
     * db type ORACLE
     */
    private static final String ORACLE = "oracle";

    /**
     * get db conn params from server
     *
     * @param proID
     *            The ProID ID
     * @return Properties
     */
    public static Properties getDBConnParams(int proID) {
        AsnNullReq aReq = new AsnNullReq();
        AsnJNIGetDBConnParamsRsp aRsp = new AsnJNIGetDBConnParamsRsp();
        TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(aReq));
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setRandomNe(true);
        // Any nonzero code aborts before the response is read, so callers must handle a null
        // result instead of an exception.
        int retCode = (int) TEJNIFacadeUtil.sendJNIMessage_noRspLog(neInfo, 2180419, aReq, aRsp);
        if (0 != retCode) {
            TELogFactory.getNormalLogger().error("get db conn params failed!");
            return null;
        }

        Properties databasePro = new Properties();
        // Each byte-array field is turned into a String on every use; dbType is compared by exact,
        // case-sensitive match, so "Oracle" would fall through to the H2 defaults.
        databasePro.put(DIALECT_KEY, getDialect(new String(aRsp.dbType)));
        databasePro.put(CONNECTION_DRIVER_CLASS_KEY, getDBDriver(new String(aRsp.dbType)));
        databasePro.put(CONNECTION_URL_KEY, getDBConnURL(aRsp));
        databasePro.put(CONNECTION_USERNAME_KEY, new String(aRsp.dbUserName));
        // the value is AES-encrypted
        char[] tmpPwd = EncryptUtils.decryptAESStr2Char(new String(aRsp.dbPassword));
        byte[] password = EncryptUtils.decodePlainText(tmpPwd);
        byte[] newpwd = IOStreamConvertor.removeByteZero(password);
        // The intermediate char and byte buffers are cleared once they are no longer needed, but
        // the password String stored in the Properties is not cleared.
        EncryptUtils.clearChar(tmpPwd);
        databasePro.put(CONNECTION_PASSWORD_KEY, new String(newpwd));

        EncryptUtils.clearByte(password);
        EncryptUtils.clearByte(newpwd);
        // Sybase, SQL Server and the H2 fallback leave hibernate.default_schema unset.
        if (new String(aRsp.dbType).equals(ORACLE)) {
            databasePro.put(DEFAULT_SCHEMA, new String(aRsp.dbName));
        }
        return databasePro;
    }

    /**
     * This chain must stay in step with getDBDriver and getDBConnURL so that dialect, driver and
     * URL describe the same database.
     */
    private static String getDialect(String dbType) {
        if (SYBASE.equals(dbType)) {
            return "org.hibernate.dialect.SybaseDialect";
        } else if (MSSQL.equals(dbType)) {
            return "org.hibernate.dialect.SQLServerDialect";
        } else if (ORACLE.equals(dbType)) {
            return "org.hibernate.dialect.Oracle10gDialect";
        } else {
            return "org.hibernate.dialect.H2Dialect";
        }
    }

    private static String getDBDriver(String dbType) {
        if (SYBASE.equals(dbType)) {
            return "com.sybase.jdbc4.jdbc.SybDriver";
        } else if (MSSQL.equals(dbType)) {
            return "com.microsoft.sqlserver.jdbc.SQLServerDriver";
        } else if (ORACLE.equals(dbType)) {
            return "oracle.jdbc.driver.OracleDriver";
        } else {
            return "org.h2.jdbcDriver";
        }
    }

    private static String getDBConnURL(AsnJNIGetDBConnParamsRsp rsp) {
        if (SYBASE.equals(new String(rsp.dbType))) {
            return new StringBuilder("jdbc:sybase:Tds:").append(new String(rsp.serverName)).append(":")
                .append(new String(rsp.serverPort)).append("/").append(new String(rsp.dbName)).toString();
        } else if (MSSQL.equals(new String(rsp.dbType))) {
            return new StringBuilder("jdbc:sqlserver://").append(new String(rsp.serverName)).append(":")
                .append(new String(rsp.serverPort)).append(";databaseName=").append(new String(rsp.dbName)).toString();
        } else if (ORACLE.equals(new String(rsp.dbType))) {
            return new StringBuilder("jdbc:oracle:thin:@//").append(new String(rsp.serverName)).append(":")
                .append(new String(rsp.serverPort)).append("/").append(new String(rsp.dbName)).toString();
        } else {
            // The fallback ignores serverName, serverPort and dbName entirely.
            return "jdbc:h2:.";
        }
    }
}
