/*
 * Holds the connection settings for one database (type code, host, port, user name, password and
 * service name), which FingerPrintDBMgr fills through the setters. Identity rests only on type,
 * host, port and service name, so two instances that differ only in user or password are equal and
 * hash alike. The password is kept as a char array that is copied on the way in and on the way
 * out.
 */
package com.huawei.uflight.trilead.util;

/**
 * 数据库连接信息类
 *
 */
public class FingerPrintDBInfo {

    /**
     * Type code matching FingerPrintDBMgr's constants: 0 for Sybase, 1 for SQL Server. An instance
     * whose type was never set reads 0.
     */
    private int dbType;

    private String dbIPAdd;

    private String dbPort;

    private String dbUserName;

    /**
     * toString never prints this field. The getter and setter copy the array, so the caller's
     * buffer and this field can be cleared independently.
     */
    private char[] dbPasswd;

    private String dbServiceName;

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("The SSDatabaseType = ").append(dbType);
        strBuilder.append(",SSDatabaseIP is:").append(dbIPAdd);
        strBuilder.append(",SSDatabasePort is:").append(dbPort);
        strBuilder.append(",SSUserName is:").append(dbUserName);
        strBuilder.append(",DBServiceName is:").append(dbServiceName);
        return strBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, in the order IP, port, service name,
        // type. With all strings null and type 0, the result is 1*31*31*31*31 = 923521.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dbIPAdd == null) ? 0 : dbIPAdd.hashCode());
        result = prime * result + ((dbPort == null) ? 0 : dbPort.hashCode());
        result = prime * result + ((dbServiceName == null) ? 0 : dbServiceName.hashCode());
        result = prime * result + dbType;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // 相等
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FingerPrintDBInfo other = (FingerPrintDBInfo) obj;
        if (dbType != other.dbType) {
            return false;
        }
        if (!equalsString(dbIPAdd, other.dbIPAdd)) {
            return false;
        }
        if (!equalsString(dbPort, other.dbPort)) {
            return false;
        }
        return equalsString(dbServiceName, other.dbServiceName);
    }

    /**
     * Null-safe comparison: two nulls match, and a null never matches a non-null string.
     */
    private boolean equalsString(String oneStr, String otherStr) {
        if (oneStr == null) {
            return otherStr == null;
        } else {
            return oneStr.equals(otherStr);
        }
    }

    /**
     * @return 返回 dbPasswd
     */
    public char[] getDbPasswd() {
        // Returns a fresh copy on each call, or null if no password was set.
        return null == dbPasswd ? null : dbPasswd.clone();
    }

    /**
     * @param dbPasswd
     *            要设置的 dbPasswd
     */
    public void setDbPasswd(char[] dbPasswd) {
        // Stores a copy, so later changes to the argument do not reach this object. Passing null
        // clears the field.
        this.dbPasswd = null == dbPasswd ? null : dbPasswd.clone();
    }

    /**
     * @return 返回 dbType
     */
    public int getDbType() {
        return dbType;
    }

    /**
     * @param dbType
     *            要设置的 dbType
     */
    public void setDbType(int dbType) {
        this.dbType = dbType;
    }

    /**
     * @return 返回 dbIPAdd
     */
    public String getDbIPAdd() {
        return dbIPAdd;
    }

    /**
     * @param dbIPAdd
     *            要设置的 dbIPAdd
     */
    public void setDbIPAdd(String dbIPAdd) {
        this.dbIPAdd = dbIPAdd;
    }

    /**
     * @return 返回 dbPort
     */
    public String getDbPort() {
        return dbPort;
    }

    /**
     * @param dbPort
     *            要设置的 dbPort
     */
    public void setDbPort(String dbPort) {
        this.dbPort = dbPort;
    }

    /**
     * @return 返回 dbUserName
     */
    public String getDbUserName() {
        return dbUserName;
    }

    /**
     * @param dbUserName
     *            要设置的 dbUserName
     */
    public void setDbUserName(String dbUserName) {
        this.dbUserName = dbUserName;
    }

    /**
     * @return 返回 dbServiceName
     */
    public String getDbServiceName() {
        return dbServiceName;
    }

    /**
     * @param dbServiceName
     *            要设置的 dbServiceName
     */
    public void setDbServiceName(String dbServiceName) {
        this.dbServiceName = dbServiceName;
    }
}
