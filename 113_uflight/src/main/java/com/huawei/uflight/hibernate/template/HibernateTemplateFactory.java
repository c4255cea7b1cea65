package com.huawei.uflight.hibernate.template;

import com.huawei.uflight.hibernate.ISessionFactoryConfigurator;
import com.huawei.uflight.hibernate.impl.SessionFactoryConfigurator;
import com.huawei.uflight.hibernate.template.impl.HibernateTemplateImpl;
import com.huawei.uflight.hibernate.template.transaction.TransactionSessionFactoryConfigurator;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 *  public method template:{@link #getHibernateTemplate(String)}
 * </p>
 *
 */
public class HibernateTemplateFactory {

    /**
     * Enable transaction configure.
     */
    public static final String ENABLE_TRANSACTION = HibernateTemplateFactory.class.getName()
            + ".EnableTransaction";

    /**
     * hibernate cfg file path.
     */
    private static final String DEFAULT_CONFIGFILE = "conf/hibernate.cfg.xml";

    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTemplateFactory.class);

    /**
     * Single shared instance; all public methods synchronize on it.
     */
    private static final HibernateTemplateFactory _Instance = new HibernateTemplateFactory();

    /**
     * Keyed by the config URL string, so one template serves every dbName that uses the same
     * config file.
     */
    private Map<String, IHibernateTemplate> templatesCache = new HashMap<>();

    /**
     * Key Value For
     * DBNAME -> URLSTRING
     */
    private Map<String, String> url2DbName = new HashMap<>();

    /**
     * HibernateTemplateFactory Instance.
     *
     * @return HibernateTemplateFactory Instance.
     */
    public static HibernateTemplateFactory getInstance() {
        return _Instance;
    }

    /**
     * Return the {@link IHibernateTemplate} of the config, cached per config URL.
     *
     * @param url The hibernate config file {@link URL} instance, must not be null
     * @param dbName The database name
     * @param confPro customized configure items, transactions are enabled by {@link #ENABLE_TRANSACTION}
     * @return the {@link IHibernateTemplate}
     */
    public synchronized IHibernateTemplate getHibernateTemplate(URL url, String dbName, Properties confPro) {
        // A null URL can come from getURLByFile when the path cannot form a URL.
        if (null == url) {
            LOGGER.error("url is null, dbName ---> " + dbName);
            throw new IllegalArgumentException("url is null");
        }

        // A cache hit ignores dbName and confPro, so a later call with different properties gets
        // the template built first.
        IHibernateTemplate template = templatesCache.get(url.toString());

        if (null != template) {
            return template;
        }

        ISessionFactoryConfigurator configurator = createSessionFactoryConfigurator(url, confPro, dbName);
        // Session factory is initialized before caching, so a failing init leaves nothing in the
        // cache.
        configurator.initSessionFactory();
        HibernateTemplateImpl templateImpl = new HibernateTemplateImpl(configurator);
        // When the template is released it evicts its own entry, so the next call builds a fresh
        // one.
        templateImpl.addStateChangeListener(new HibernateTemplateImpl.IStateChangeListener() {

            @Override
            public void release(URL url) {
                templatesCacheRemove(url);
            }

        });

        templatesCache.put(url.toString(), templateImpl);

        // Only the latest URL per dbName is kept; refreshCache evicts just that one.
        url2DbName.put(dbName, url.toString());

        return templateImpl;
    }

    private synchronized void templatesCacheRemove(URL url) {
        templatesCache.remove(url.toString());
    }

    /**
     * Evicts the template without releasing it; an unknown dbName does nothing.
     */
    public synchronized void refreshCache(String dbName) {
        String urlStr = url2DbName.get(dbName);

        if (urlStr != null) {
            templatesCache.remove(urlStr);
        }
    }

    private ISessionFactoryConfigurator createSessionFactoryConfigurator(URL url, Properties confPro, String dbName) {
        ISessionFactoryConfigurator configurator = null;

        // Transactions are wrapped on only when the property is present and parses as "true",
        // case-insensitively; any other value gives the plain configurator.
        if (null != confPro && confPro.containsKey(ENABLE_TRANSACTION)) {
            String enableTransactionStr = confPro.getProperty(ENABLE_TRANSACTION);

            if (Boolean.valueOf(enableTransactionStr)) {
                configurator = new TransactionSessionFactoryConfigurator(
                    new SessionFactoryConfigurator(url, confPro, dbName));

            } else {
                configurator = new SessionFactoryConfigurator(url, confPro, dbName);
            }

        } else {
            configurator = new SessionFactoryConfigurator(url, confPro, dbName);
        }

        return configurator;
    }

    /**
     * Return the {@link IHibernateTemplate} of the config, cached per config URL.
     *
     * @param url The hibernate config file {@link URL} instance, must not be null
     * @param dbName The database name
     * @return the {@link IHibernateTemplate}
     */
    public synchronized IHibernateTemplate getHibernateTemplate(URL url, String dbName) {
        return getHibernateTemplate(url, dbName, null);
    }

    /**
     * Return the {@link IHibernateTemplate} of the default config file {@link #DEFAULT_CONFIGFILE}.
     *
     * @param dbName The database name
     * @return the {@link IHibernateTemplate}
     */
    public synchronized IHibernateTemplate getHibernateTemplate(String dbName) {
        // Routes through the file overload, which resolves the default path against the working
        // directory.
        return getHibernateTemplate(DEFAULT_CONFIGFILE, dbName);
    }

    /**
     * Return the {@link IHibernateTemplate} of the config, cached per config URL.
     *
     * @param confFile The hibernate config file path instance having the default value of {@link #DEFAULT_CONFIGFILE}
     * @param dbName The database name
     * @param confPro customized configure items, transactions are enabled by {@link #ENABLE_TRANSACTION}
     * @return the {@link IHibernateTemplate}
     */
    public synchronized IHibernateTemplate getHibernateTemplate(String confFile, String dbName,
            Properties confPro) {
        return getHibernateTemplate(getURLByFile(confFile), dbName, confPro);
    }

    /**
     * Return the {@link IHibernateTemplate} of the config, cached per config URL.
     *
     * @param confFile The hibernate config file path instance having the default value of {@link #DEFAULT_CONFIGFILE}
     * @param dbName The database name
     * @return the {@link IHibernateTemplate}
     */
    public synchronized IHibernateTemplate getHibernateTemplate(String confFile, String dbName) {
        return getHibernateTemplate(confFile, dbName, null);
    }

    private URL getURLByFile(String confFile) {
        String configFile;

        // Null and empty paths both mean the default config file.
        if (null == confFile || "".equals(confFile)) {
            configFile = DEFAULT_CONFIGFILE;

        } else {
            configFile = confFile;
        }

        File file = new File(configFile);
        try {
            // Relative paths resolve against the process working directory.
            return file.toURI().toURL();

        } catch (MalformedURLException e) {
            LOGGER.error(e.getMessage());
            return null;
        }
    }
}
