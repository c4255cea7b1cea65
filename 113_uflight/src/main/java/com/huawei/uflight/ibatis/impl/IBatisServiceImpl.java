/*
 * Builds MyBatis SqlSessionFactory objects from an XML config read through a URL, optionally
 * adding JDBC settings looked up by database name. The default factory is built lazily from a
 * fixed relative path and cached, and both build overloads end in the two-argument version.
 * Failures are logged rather than thrown, so callers get null when a build fails. Every public
 * method synchronizes on the instance.
 */
package com.huawei.uflight.ibatis.impl;

import com.huawei.commextend.frameutil.DBInfo;
import com.huawei.commextend.frameutil.DBInfoQuery;
import com.huawei.uflight.ibatis.IBatisService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * IBatis服务类，处理IBatis初始化过程中的一些日志打印和异常捕获
 *
 */
public class IBatisServiceImpl implements IBatisService {
    /** 默认SQL配置文件路径 */
    private static final String DEFAULT_CONFIG_FILE = "conf/SqlMapConfig.xml";

    /** JDBC key */
    private static final String JDBC_DRIVER_KEY = "JDBC.Driver";

    /** JDBC key */
    private static final String JDBC_URL_KEY = "JDBC.ConnectionURL";

    /** JDBC key */
    private static final String JDBC_USERNAME_KEY = "JDBC.Username";

    /** JDBC key */
    private static final String JDBC_PASSWORD_KEY = "JDBC.Password";

    /** 缺省的SqlSessionFactory */
    private SqlSessionFactory defaultFactory;

    /** 日志记录器 */
    private static final Logger LOGGER = LoggerFactory.getLogger(IBatisServiceImpl.class);

    @Override
    public synchronized SqlSessionFactory getDefaultSqlSessionFactory() {
        // Lazy init under the method lock; a failed build leaves the field null and is not cached,
        // so the next call tries again.
        if (null == defaultFactory) {
            // The path is relative, so it resolves against the process working directory.
            File file = new File(DEFAULT_CONFIG_FILE);
            try {
                defaultFactory = buildSqlSessionFactory(file.toURI().toURL());
            } catch (MalformedURLException ex) {
                LOGGER.error("build SqlMapClient failed, file = " + DEFAULT_CONFIG_FILE, ex);
            }
        }
        return defaultFactory;
    }

    @Override
    public synchronized SqlSessionFactory buildSqlSessionFactory(URL url) {
        // A null dbName skips the database lookup, leaving the config file's own settings in
        // effect.
        return buildSqlSessionFactory(url, null);
    }

    @Override
    public synchronized SqlSessionFactory buildSqlSessionFactory(URL url, String dbName) {
        InputStream in = null;
        SqlSessionFactory factory = null;
        SqlSessionFactoryBuilder builder = new SqlSessionFactoryBuilder();
        try {
            in = url.openStream();
            // Stays null unless a dbName is given, so MyBatis receives no extra properties.
            Properties prop = null;
            if (null != dbName) {
                prop = getDataSourcePro(dbName);
            }
            // The JDBC.* entries are handed to MyBatis, where the config file can reference them
            // as ${} placeholders.
            factory = builder.build(in, prop);
        } catch (FileNotFoundException ex) {
            // This catch precedes the general one so a missing file gets its own message; only the
            // exception message is logged.
            LOGGER.error("file not found, file = {}, error = {}", url, ex.getMessage());
        } catch (Exception ex) {
            LOGGER.error("build SqlMapClient faild, file = {}, error = {}", url, ex.getMessage());
        } finally {
            // in is still null if openStream threw, so there is nothing to close.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException ex) {
                    LOGGER.error("close file failed, file = {}, error = {}", url, ex.getMessage());
                }
            }
        }
        // Null if opening, lookup or building threw.
        return factory;
    }

    /**
     * 根据数据库名称获取数据库信息
     * 
     * @param dbName
     *            数据库名称
     * @return Properties属性
     */
    private Properties getDataSourcePro(String dbName) {
        Properties databasePro = new Properties();
        try {
            DBInfo dbInfo = DBInfoQuery.getDBConfInfo(dbName);

            // Only a record whose name equals dbName is used; otherwise the returned Properties
            // stays empty.
            if (dbInfo != null && dbName.equals(dbInfo.getDbName())) {
                databasePro.put(JDBC_DRIVER_KEY, DBInfoQuery.getDBDriver(dbInfo.getDbType()));
                databasePro.put(JDBC_URL_KEY, DBInfoQuery.getDBConnURL(dbInfo));
                databasePro.put(JDBC_USERNAME_KEY, dbInfo.getDbUserName());
                databasePro.put(JDBC_PASSWORD_KEY, String.valueOf(dbInfo.getDbPasswd()));
            }
        } catch (Exception e) {
            // A failure midway can leave some keys set and others missing; the Properties is still
            // returned, never null.
            LOGGER.error("getDataSourcePro(" + dbName + ") error.", e);
        }
        return databasePro;
    }

}
