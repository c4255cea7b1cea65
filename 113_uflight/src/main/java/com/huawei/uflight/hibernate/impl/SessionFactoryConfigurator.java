/*
 * Builds and holds one Hibernate SessionFactory for a configuration file URL and a database name.
 * initSessionFactory layers settings in order: first the configuration file, then any
 * caller-supplied properties, then, in integrated deployment, connection settings looked up by
 * database name. It then builds the factory from the resulting registry. closeSessionFactory
 * releases the factory and clears the field, so getSessionFactory returns null until the next
 * init.
 */
package com.huawei.uflight.hibernate.impl;

import com.huawei.commextend.frameutil.DBInfo;
import com.huawei.commextend.frameutil.DBInfoQuery;
import com.huawei.uflight.hibernate.ISessionFactoryConfigurator;
import com.huawei.uflight.util.DeployModeUtil;

import java.net.URL;
import java.util.Properties;

import org.hibernate.SessionFactory;
import org.hibernate.boot.registry.StandardServiceRegistry;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SessionFactory Initialization
 */
public class SessionFactoryConfigurator implements ISessionFactoryConfigurator {
    private static final Logger LOGGER = LoggerFactory.getLogger(SessionCache.class);

    private static final String CONNECTION_DRIVER_CLASS_KEY = "hibernate.connection.driver_class";
    private static final String CONNECTION_URL_KEY = "hibernate.connection.url";
    private static final String CONNECTION_USERNAME_KEY = "hibernate.connection.username";
    private static final String CONNECTION_PASSWORD_KEY = "hibernate.connection.password";
    private static final String DIALECT_KEY = "hibernate.dialect";
    private static final String DEFAULT_SCHEMA = "hibernate.default_schema";

    private URL configURL;
    private String dbName;
    /**
     * Optional extra settings, null when the two-argument constructor is used.
     */
    private Properties properties = null;
    /**
     * The built factory, null before a successful init and after close.
     */
    private SessionFactory sf;

    public SessionFactoryConfigurator(URL configURL, String dbName) {
        this.configURL = configURL;
        this.dbName = dbName;
    }

    public SessionFactoryConfigurator(URL configURL, Properties properties, String dbName) {
        this.configURL = configURL;
        this.properties = properties;
        this.dbName = dbName;
    }

    @Override
    public void closeSessionFactory() {
        try {
            if (null != sf) {
                sf.close();
                // Clearing the field lets later null checks see that no open factory remains; if
                // close throws, the field keeps the old factory.
                sf = null;
            }
        } catch (Exception e) {
            LOGGER.error("closeSessionFactory() error, the url = " + configURL, e);
        }
    }

    @Override
    public void initSessionFactory() {
        // A null or blank name skips building entirely and leaves any previous factory in place
        // and untouched.
        if (null == dbName || "".equals(dbName.trim())) {
            LOGGER.error("initSessionFactory() error, the dbName is null.");
            return;
        }

        // Closing first means a repeated init replaces the old factory instead of leaving it open.
        closeSessionFactory();
        StandardServiceRegistryBuilder builder = new StandardServiceRegistryBuilder().configure(configURL);
        if (properties != null) {
            // Settings applied later override earlier ones with the same key. The supplied
            // properties therefore win over the file, and the looked-up connection settings win
            // over both.
            builder.applySettings(properties);
        }
        if (DeployModeUtil.isIntegratedDeployment()) {
            builder.applySettings(getDataSourcePro());
        }
        StandardServiceRegistry registry = builder.build();
        Configuration conf = new Configuration();
        sf = conf.buildSessionFactory(registry);
    }

    public Properties getDataSourcePro() {
        Properties databasePro = new Properties();
        try {
            // Any failure in the lookup is logged, and the method returns whatever was collected
            // before the failure.
            DBInfo dbInfo = DBInfoQuery.getDBConfInfo(dbName);
            if (null == dbInfo) {
                LOGGER.error("getDBConfInfo(" + dbName + ") is null");
                return databasePro;
            }

            // Settings are filled only when the returned record names the same database. Otherwise
            // an empty set is returned and the file's connection settings stay in effect.
            if (dbName.equals(dbInfo.getDbName())) {
                databasePro.put(DIALECT_KEY, getDialect(dbInfo.getDbType()));
                databasePro.put(CONNECTION_DRIVER_CLASS_KEY, DBInfoQuery.getDBDriver(dbInfo.getDbType()));
                databasePro.put(CONNECTION_URL_KEY, DBInfoQuery.getDBConnURL(dbInfo));
                databasePro.put(CONNECTION_USERNAME_KEY, dbInfo.getDbUserName());
                databasePro.put(CONNECTION_PASSWORD_KEY, String.valueOf(dbInfo.getDbPasswd()));
            }

        } catch (Exception e) {
            LOGGER.error("getDataSourcePro(" + dbName + ") error.", e);
        }

        return databasePro;
    }

    @Override
    public SessionFactory getSessionFactory() {
        return sf;
    }

    @Override
    public URL getURL() {
        return configURL;
    }

    private String getDialect(int dbType) {
        // Database types 0 to 2 get their own dialects; any other value falls back to the H2
        // dialect.
        switch (dbType) {
            case 0:
                return getSybaseDialect();
            case 1:
                return "org.hibernate.dialect.SQLServer2008Dialect";
            case 2:
                return "org.hibernate.dialect.MySQL5Dialect";
            default:
                return "org.hibernate.dialect.H2Dialect";
        }
    }

    private String getSybaseDialect() {
        return "org.hibernate.dialect.SybaseASE157Dialect";
    }
}
