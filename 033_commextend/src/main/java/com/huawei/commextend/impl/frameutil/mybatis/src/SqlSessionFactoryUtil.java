/*
 * Creates and caches one MyBatis SqlSessionFactory per database name and mapper interface.
 * getSqlSessionFactory first looks the pair up under a read lock. On a miss it takes the write
 * lock, builds a factory from the shared mybatis-config.xml, filled with connection and pool
 * values from getDatasourceProp, and registers the mapper class. It caches the factory only after
 * isValidConnect has run a test query on a session from it; getDatasourceProp draws credentials
 * from MultipleDbConf and pool sizes from an optional properties file.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* sqlSession工厂类
**/
@SuppressWarnings("IllegalCatch")
public class SqlSessionFactoryUtil {
    private static Logger log = LoggerFactory.getLogger(SqlSessionFactoryUtil.class);

    // mybatis统一配置文件路径
    private static final String CONFIGURATION_PATH = "com/huawei/commextend/impl/frameutil/mybatis/resource/mybatis-config.xml";
    // 连接池配置文件路径
    private static final String DATASOURCECONF_PATH = "com/huawei/mybatis/resource/dbcpdatasource.properties";

    /**
     * Keys are dbName followed directly by the mapper class name; reads and writes go through the
     * lock below.
     */
    @SuppressWarnings("findbugs:MS_MUTABLE_COLLECTION")
    private static final Map<String, SqlSessionFactory> SQLSESSION_FACTORY_MAP = new HashMap<String, SqlSessionFactory>();
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 功能描述: 获取SqlSessionFactory
     *
     * @param dbName dbName
     * @param schemaClass schemaClass
     * @return SqlSessionFactory
     */
    public static SqlSessionFactory getSqlSessionFactory(String dbName, Class<?> schemaClass) {
        // No separator is added, so "dbA" with mapper "x.M" gives the key "dbAx.M".
        String key = dbName + schemaClass.getName();
        SqlSessionFactory sqlSessionFactory = null;
        lock.readLock().lock();
        try {
            sqlSessionFactory = SQLSESSION_FACTORY_MAP.get(key);
            if (sqlSessionFactory != null) {
                return sqlSessionFactory;
            }
        } catch (Exception e) {
            log.error("Get key:{} ,get SqlSessionFactory error:{}", key, e);
        } finally {
            lock.readLock().unlock();
        }

        log.info("mapper is not init :{}", schemaClass);
        lock.writeLock().lock();
        try (InputStream inputStream = Resources.getResourceAsStream(CONFIGURATION_PATH)) {
            log.info("start init SqlSessionFactory,key:{}", key);
            // This is a process-wide MyBatis setting that stays set after return; it is changed
            // after the config stream was opened, so it affects resources loaded during the build
            // rather than that stream.
            Resources.setDefaultClassLoader(schemaClass.getClassLoader());
            Properties properties = getDatasourceProp(dbName);
            // Null means the database settings could not be read; the finally block still releases
            // the write lock and nothing is cached.
            if (properties == null) {
                return null;
            }
            // The properties supply the values for property placeholders in the configuration
            // file.
            sqlSessionFactory = new SqlSessionFactoryBuilder().build(inputStream, properties);
            //将sql映射注册到配置类
            sqlSessionFactory.getConfiguration().addMapper(schemaClass);
            // A factory that fails the check is still returned, but is not cached, so the next
            // call rebuilds it.
            if (isValidConnect(sqlSessionFactory.openSession())) {
                SQLSESSION_FACTORY_MAP.put(key, sqlSessionFactory);
                log.info("finish init SqlSessionFactory,key:{}", key);
            } else {
                log.info("finish init SqlSessionFactory, but openSession is invalid! key:{}", key);
            }
        } catch (Exception e) {
            // If the failure comes after the build, the uncached factory is still returned at the
            // end; if the build itself failed, null is returned.
            log.error("Get key:{} ,init SqlSessionFactory error:{}", key, e);
        } finally {
            lock.writeLock().unlock();
        }
        return sqlSessionFactory;
    }

   /**
    * isValidConnect 功能描述: 检验连接
    *
    * @param sqlSession sqlSession
    * @return boolean
    */
    private static boolean isValidConnect(SqlSession sqlSession) {
        if (sqlSession == null) {
            log.error("sqlSession is null");
            return false;
        }

        try (Connection conn = sqlSession.getConnection()){
            try (PreparedStatement stmt = conn.prepareStatement("select 1")) {
                // A closed or read-only connection is rejected before any query runs.
                if (conn.isClosed() || conn.isReadOnly()) {
                    log.error("getConnection is invalid");
                    return false;
                }
                // An empty database id is treated as invalid as well, so validity also depends on
                // the configuration resolving one.
                String dbId = sqlSession.getConfiguration().getDatabaseId();
                if (dbId == null || dbId.isEmpty()) {
                    log.error("getDatabaseId is invalid");
                    return false;
                }
                stmt.executeQuery();
                // Any exception from preparing, querying or committing is caught below and makes
                // the check return false.
                conn.commit();
                return true;
            }
        } catch (Exception e) {
            log.error("sqlSession is invalid", e);
            return false;
        }
    }

    /**
     * 功能描述: 获取连接池配置
     *
     * @param dbName dbName
     * @return Properties
     */
    private static Properties getDatasourceProp(String dbName) {
        Properties properties = new Properties();

        // Properties rejects null values, so a null URL from an unknown database type throws
        // NullPointerException here and the method returns null.
        try {
            // 设置连接池数据库信息
            DbConf dbConf = MultipleDbConf.getDbConf(dbName);
            properties.put("username", dbConf.getUserName());
            properties.put("password", String.valueOf(dbConf.getPassWord()));
            properties.put("driver", dbConf.getDriver());
            properties.put("url", dbConf.getUrl());
        } catch (Exception e) {
            log.info("db config is empty");
            return null;
        }

        // 设置连接池配置参数，未配置的使用默认值
        try (InputStream inputStream = Resources.getResourceAsStream(DATASOURCECONF_PATH)) {
            log.info("use process datasource.properties");
            Properties dbconfigProperties = new Properties();
            dbconfigProperties.load(inputStream);
            // Lookups are prefixed by the database name, such as "dbA.maxActive"; absent keys fall
            // back to 15, 10, 0 and 10000.
            properties.put("maxActive", dbconfigProperties.getProperty(dbName + ".maxActive", "15"));
            properties.put("maxIdle", dbconfigProperties.getProperty(dbName + ".maxIdle", "10"));
            properties.put("minIdle", dbconfigProperties.getProperty(dbName + ".minIdle", "0"));
            properties.put("maxWait", dbconfigProperties.getProperty(dbName + ".maxWait", "10000"));
        } catch (RuntimeException e) {
            log.error(e.getMessage());
        } catch (Exception e) {
            log.info("datasource.properties is not exist , use default properties");
        }
        return properties;
    }
}
