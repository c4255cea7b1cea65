package com.huawei.uflight.hibernate;

import com.huawei.uflight.hibernate.impl.SessionCache;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for creating Dao.
 *
 * This is a thread-safe singleton.
 */
public final class DaoFactory {
    private static final Logger log = LoggerFactory.getLogger(DaoFactory.class);

    private static final String DEFAULT_CONFIGFILE = "conf/hibernate.cfg.xml";

    private static DaoFactory instance;

    /*
     * SessionFactory Cache, KEY: config file URL, VALUE: Dao object
     */
    private Map<String, Dao> daoCache = new HashMap<String, Dao>();

    /**
     * Selects the 'javassist' bytecode provider for Hibernate.
     */
    private DaoFactory() {
        // Set as a JVM-wide system property when the singleton is created, so it is in place
        // before any session factory is built.
        System.setProperty("hibernate.bytecode.provider", "javassist");
    }

    /**
     * Lazy creation is guarded by the class lock, so only one instance is ever created.
     */
    public static synchronized DaoFactory getInstance() {
        if (null == instance) {
            instance = new DaoFactory();
        }

        return instance;
    }

    /**
     * Get or create the DAO object.
     * @param dbName
     *            PDB name
     *
     */
    public synchronized Dao getDao(String dbName) {
        return getDao(DEFAULT_CONFIGFILE, dbName);
    }

    /**
     * get or create Dao object.
     * @param confFile
     *            configFile
     * @param dbName
     *            dbName
     */
    public synchronized Dao getDao(String confFile, String dbName) {
        return getDao(confFile, null, dbName);
    }

    /**
     * get or create new Dao object.
     * @param confFile
     *            configFile
     * @param dbName
     *            dbName
     */
    public synchronized Dao getDao(String confFile, Properties properties, String dbName) {
        // An empty or null file name falls back to the default config path, resolved against the
        // working directory.
        URL confFileURL = getURLByFile(confFile);
        if (null == confFileURL) {
            return null;
        }

        return getDao(confFileURL, properties, dbName);
    }

    /**
     * Get the URL object of hibernate.cfg.xml.
     * @param confFile
     *            configFile
     */
    private URL getURLByFile(String confFile) {
        String configFile;
        if (null != confFile && !"".equals(confFile)) {
            configFile = confFile;
        } else {
            configFile = DEFAULT_CONFIGFILE;
        }

        File file = new File(configFile);

        try {
            return file.toURI().toURL();
        } catch (MalformedURLException e) {
            log.error(e.getMessage());
            return null;
        }
    }

    /**
     * get or create Dao object.
     * @param confFileURL
     *            confFileURL
     * @param dbName
     *            dbName
     * @return DAO object
     */
    public synchronized Dao getDao(URL confFileURL, Properties properties, String dbName) {
        // The cache key is the config URL alone, so a second call with the same file returns the
        // first Dao even with a different dbName or properties.
        Dao dao = daoCache.get(confFileURL.toString());

        if (null != dao) {
            return dao;
        } else {
            // A Dao is cached only if initialization does not throw; on failure null is returned
            // and the next call retries.
            SessionCache sessionCache = new SessionCache(confFileURL, properties, dbName);
            try {
                sessionCache.initSessionFactory();
                dao = new Dao(sessionCache);
                daoCache.put(confFileURL.toString(), dao);
            } catch (Exception e) {
                log.error("SessionCache's initSessionFactory init fail!" + e.getMessage());
                return null;
            }

            return dao;
        }
    }

    /**
     * get or create Dao object.
     * @param confFileURL
     *            confFileURL
     * @param dbName
     *            dbName
     * @return Dao object
     */
    public synchronized Dao getDao(URL confFileURL, String dbName) {
        return getDao(confFileURL, null, dbName);
    }

    public synchronized Map<String, Dao> getDaoCache() {
        return daoCache;
    }

    /**
     * Close SessionFactory
     * @param confFile
     *            confFile
     */
    public synchronized void closeDao(String confFile) {
        URL confFileURL = getURLByFile(confFile);
        if (null == confFileURL) {
            return;
        }
        closeDao(confFileURL);
    }

    /**
     * Close SessionFactory
     * @param confFileURL
     *            confFileURL
     */
    public synchronized void closeDao(URL confFileURL) {
        Dao dao = daoCache.get(confFileURL.toString());
        if (null == dao) {
            return;
        }
        // The session factory is closed before the entry is removed, so a later getDao builds a
        // new one.
        dao.getService().closeSessionFactory();
        daoCache.remove(confFileURL.toString());
    }
}
