package com.beldatra.external.dsf.base.framework;

/**
 * 用于获取数据库配置信息的工具类
 *
 */
public interface IConfigTool {

    /**
     * Values are returned as strings exactly as configured, so ports and the SSL flag are not
     * parsed. In ConfigTool each database getter reads only the first entry of the named group.
     * The master IP comes from the framework instead and is "" when unavailable.
     */
    String getMasterIp();

    /**
     * Returns the IP address where the database server is started
     *
     * @param dbInfoName Configuration group name for the database
     */
    String getDBServerIPByServiceName(String dbInfoName);

    /**
     * Returns the port through which the database server accessed
     *
     * @param dbInfoName Configuration group name for the database.
     */
    String getDBServerPortByServiceName(String dbInfoName);

    /**
     * Returns the user name to log on to the database server. the user name
     * corresponds to the Configuration group of the database
     *
     * @param dbInfoName Configuration group name for the database.
     */
    String getDBUserByDBName(String dbInfoName);

    /**
     * Returns the password to log on to the database server. the password
     * corresponds to the Configuration group of the database
     *
     * @param dbInfoName Configuration group name for the database.
     */
    String getDBPasswordByDBName(String dbInfoName);

    /**
     * Returns the database type. the type corresponds
     * to configuration group of the database
     *
     * @param dbInfoName Configuration group name for the database.
     */
    String getDBTypeByDBName(String dbInfoName);

    /**
     * Returns the ssl flag of the database. the flag corresponds to configuration group of the database
     *
     * @param dbInfoName Configuration group name for the database.
     */
    String getDBSSLFlagByDBInfo(String dbInfoName);

}
