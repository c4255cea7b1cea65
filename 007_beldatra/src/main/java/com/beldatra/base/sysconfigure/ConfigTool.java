/*
 * Answers database connection questions from the "databases" object of the configuration that
 * ConfigRead loaded. The single instance captures that object once at class load, so ConfigRead
 * must already hold a parsed file. Each getter looks up the array named by the caller's group name
 * and reads one field of its first element, for example databases.mydb[0].user. Passwords are
 * stored encrypted and decrypted on each call. The driver lookup maps a type string, such as the
 * one from getDBTypeByDBName, to a JDBC driver class name.
 */
package com.beldatra.base.sysconfigure;

import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.KeyType;
import com.beldatra.base.framework.IFrameworkRest;
import com.beldatra.base.framework.log.DSLogger;
import com.beldatra.base.json.data.ConfigRead;
import com.beldatra.external.dsf.base.framework.IConfigTool;

public class ConfigTool implements IConfigTool {

    private static DSLogger log = DSLogger.getLog(ConfigTool.class);
    private static ConfigTool instance = new ConfigTool();

    private JSONObject jsonObject;

    /**
     * If ConfigRead could not parse the file, getJsonObject returns null and this line throws
     * during class initialization.
     */
    private ConfigTool() {
        jsonObject = ConfigRead.getInstance().getJsonObject().getJSONObject("databases");
    }

    void clear() {
    }

    public static ConfigTool getConfigTool() {
        return instance;
    }

    /**
     * Get Database password by database name
     *
     * @param dbInfoName
     * @return String The password of database
     */
    @Override
    public String getDBPasswordByDBName(String dbInfoName) {
        return getDBPasswordByDBName(dbInfoName, false);
    }

    /**
     * Get Database password by database name
     *
     * @param dbInfoName
     * @return String The password of database
     */
    public String getDBPasswordByDBName(String dbInfoName, boolean encrypt) {
        // A missing group or an empty array throws here, because getJSONArray returns null or
        // getJSONObject(0) is out of range; only the decryption below is inside the try.
        String str = jsonObject.getJSONArray(dbInfoName).getJSONObject(0).getString("passwd");
        try {
            // The stored text is decrypted with the local key type and the "common_local" key
            // name; any failure is logged and yields an empty string instead of an exception.
            return String.valueOf(CipherManager.getInstance().decryptV2(str.toCharArray(), KeyType.LOCAL, "common_local"));
        } catch (Exception e) {
            log.error("", e);
            return "";
        }
    }

    /**
     * Get Database server ip
     *
     * @param dbInfoName
     * @return String The ip of database
     */
    @Override
    public String getDBServerIPByServiceName(String dbInfoName) {
        return jsonObject.getJSONArray(dbInfoName).getJSONObject(0).getString("serverName");
    }

    /**
     * Get Database server port
     *
     * @param dbInfoName
     * @return String The port of database
     */
    @Override
    public String getDBServerPortByServiceName(String dbInfoName) {
        return jsonObject.getJSONArray(dbInfoName).getJSONObject(0).getString("accessPort");
    }

    /**
     * Get Database user name
     *
     * @param dbInfoName
     * @return String The user name of database
     */
    @Override
    public String getDBUserByDBName(String dbInfoName) {
        return jsonObject.getJSONArray(dbInfoName).getJSONObject(0).getString("user");
    }

    /**
     * Get Database ssl flag
     *
     * @param defaultDbinfo
     * @return String The ssl flag of database
     */
    @Override
    public String getDBSSLFlagByDBInfo(String defaultDbinfo) {
        return jsonObject.getJSONArray(defaultDbinfo).getJSONObject(0).getString("ssl");
    }

    @Override
    public String getMasterIp() {
        // Returns an empty string, after logging, when the framework REST instance is not
        // available.
        if (IFrameworkRest.getInstance() != null) {
            return IFrameworkRest.getInstance().getBusIP();
        } else {
            log.error("fail to get masterIP");
            return "";
        }
    }

    @Override
    public String getDBTypeByDBName(String dbInfoName) {
        return jsonObject.getJSONArray(dbInfoName).getJSONObject(0).getString("type");
    }

    public String getDBDriverByDBType(String type) {
        // Matching ignores case, so "Oracle" and "ORACLE" both give the Oracle driver; an unknown
        // or null type logs and returns null, so callers must check the result before loading the
        // class.
        if ("sybase".equalsIgnoreCase(type)) {
            return "com.sybase.jdbc4.jdbc.SybDriver";
        } else if ("oracle".equalsIgnoreCase(type)) {
            return "oracle.jdbc.driver.OracleDriver";
        } else if ("sqlserver".equalsIgnoreCase(type)) {
            return "com.microsoft.sqlserver.jdbc.SQLServerDriver";
        } else if ("POSTGRES".equalsIgnoreCase(type)) {
            return "org.postgresql.Driver";
        } else if ("mysql".equalsIgnoreCase(type)) {
            return "com.mysql.jdbc.Driver";
        } else if ("zenith".equalsIgnoreCase(type)) {
            return "com.huawei.gauss.jdbc.ZenithDriver";

        } else {
            log.error("Unknown db type = " + type + " while get db driver by type");
            return null;
        }
    }

    public String getDBInstanceByDBName(String dbInfoName) {
        // A group whose first entry has no serviceName field yields an empty string instead of
        // null.
        if (jsonObject.getJSONArray(dbInfoName).getJSONObject(0).containsKey("serviceName")) {
            return jsonObject.getJSONArray(dbInfoName).getJSONObject(0).getString("serviceName");
        } else {
            return "";
        }
    }

}
