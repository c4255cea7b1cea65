/*
 * Carries the connection settings of one database and keeps its password only in stored form.
 * setDbPasswd encrypts the password and getDbPasswd decrypts it, both through WrapUtil's working
 * key. setEncDbPasswd stores text that is already encrypted, so both setters feed the same field.
 * toString leaves the password out.
 */
package com.huawei.commextend.frameutil;

import com.huawei.wrap.WrapCipherException;
import com.huawei.wrap.WrapUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBInfo {
    private static final Logger LOG = LoggerFactory.getLogger(DBInfo.class);

    // 数据库类型
    private int dbType;

    // 数据库IP地址
    // 数据库端口
    // 数据库用户名
    // 用户密码
    // 数据库名字
    // 服务名
    private String dbIPAdd;
    private String dbPort;
    private String dbUserName;
    /**
     * Holds encrypted text, or an empty string after a failed encryption; read it only through
     * getDbPasswd.
     */
    private String dbPasswd;
    private String dbName;
    private String dbServiceName;

    public DBInfo() {
        // 无需实现
    }

    /**
     * Returns a fresh decrypted char array, or an empty array when no password was set or
     * decryption fails, so callers cannot tell those cases apart from the result.
     */
    public char[] getDbPasswd() {
        char[] pwd = new char[0];
        if (dbPasswd == null) {
            return pwd;
        }
        try {
            pwd = WrapUtil.decryptByWorkingKey(dbPasswd.toCharArray());
        } catch (WrapCipherException e) {
            LOG.error("getDbPasswd error", e);
        }
        return pwd;
    }

    /**
     * A null argument leaves the current value untouched, and an encryption failure clears the
     * field to an empty string.
     */
    public void setDbPasswd(String dbPasswd) {
        if (null != dbPasswd) {
            try {
                this.dbPasswd = new String(WrapUtil.encryptByWorkingKey(dbPasswd.toCharArray()));
            } catch (WrapCipherException e) {
                LOG.error("setDbPasswd error", e);
                this.dbPasswd = "";
            }
        }
    }

    /**
     * Stores the argument as is, so it must already be encrypted with the same working key for
     * getDbPasswd to decrypt it.
     */
    public void setEncDbPasswd(String dbPassword) {
        this.dbPasswd = dbPassword;
    }

    @Override
    public String toString() {
        return "The SSDatabaseType = " + this.dbType + ",SSDatabaseIP is:" + this.dbIPAdd + ",SSDatabasePort is:"
                + this.dbPort + ",SSUserName is:" + this.dbUserName + ",DBName is:" + this.dbName + ",DBServiceName is:"
                + this.dbServiceName;
    }

    public int getDbType() {
        return dbType;
    }

    public void setDbType(int dbType) {
        this.dbType = dbType;
    }

    public String getDbIPAdd() {
        return dbIPAdd;
    }

    public void setDbIPAdd(String dbIPAdd) {
        this.dbIPAdd = dbIPAdd;
    }

    public String getDbPort() {
        return dbPort;
    }

    public void setDbPort(String dbPort) {
        this.dbPort = dbPort;
    }

    public String getDbUserName() {
        return dbUserName;
    }

    public void setDbUserName(String dbUserName) {
        this.dbUserName = dbUserName;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbServiceName() {
        return dbServiceName;
    }

    public void setDbServiceName(String dbServiceName) {
        this.dbServiceName = dbServiceName;
    }
}
