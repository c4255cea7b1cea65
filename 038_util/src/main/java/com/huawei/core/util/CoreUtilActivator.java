/*
 * Starts the util bundle: registers its jar package and an app-manager service, optionally builds
 * a JCache-backed cache manager, then publishes the event manager and that cache manager through
 * TEServiceManager. start runs these steps in a fixed order because publishService reads the
 * static cacheManager that start sets. The static applicationContext, filled by
 * setApplicationContext, backs the static getService lookups, so those lookups pass a null context
 * until it has been called.
 */
package com.huawei.core.util;

import com.huawei.core.util.appmanager.service.IAppManager;
import com.huawei.core.util.appmanager.service.impl.AppManagerImpl;
import com.huawei.core.util.cache.JCacheCacheManager;
import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.common.UtilJarPackage;
import com.huawei.core.util.event.EventManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.resource.FileResourceUtil;
import com.huawei.uflight.event.EventManagerHolder;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import javax.cache.Caching;

import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.cache.CacheManager;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

@Service
public class CoreUtilActivator extends AbstractBundleActivator {

    /**
     * Divisor that turns the millisecond timing in start into whole seconds.
     */
    public static final int INT_1000 = 1000;
    private static final Logger LOGGER = LoggerFactory.getLogger("systemStartup");

    /**
     * Jar name of this class, used as the key for the jar-package registration and for finding the
     * cache config file inside that jar.
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(CoreUtilActivator.class);
    private static ApplicationContext applicationContext;
    /**
     * Spring view of the JCache manager; stays null when cache.dir is unset, the config file is
     * not found, or setup fails, and getCacheManager then returns null.
     */
    private static CacheManager cacheManager;

    public static CacheManager getCacheManager() {
        return cacheManager;
    }

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info(PACKAGE_NAME + " init start !");
        }

        UtilJarPackage jarPackage = new UtilJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(PACKAGE_NAME, jarPackage);

        TEServiceManager.getInstance().registerService(IAppManager.class.getName(), new AppManagerImpl());
        try {
            String cacheDir = System.getProperty("cache.dir");
            // 仅在配置了cache.dir时初始化JCache缓存
            if (cacheDir != null && !cacheDir.isEmpty()) {
                // The config is read from conf/ehcache-setting.xml inside this bundle's jar; a
                // null URL skips caching without an error.
                URL cacheCfgUrl = FileResourceUtil.getFileURLInJar(PACKAGE_NAME, "conf" + File.separator + "ehcache-setting.xml");
                if (null != cacheCfgUrl) {
                    // The provider loads the cache definitions from the file's URI with this
                    // class's loader, and the result is wrapped for Spring callers.
                    javax.cache.CacheManager nativeCacheManager = Caching.getCachingProvider().getCacheManager(cacheCfgUrl.toURI(), getClass().getClassLoader());
                    cacheManager = new JCacheCacheManager(nativeCacheManager);
                }
            }

        } catch (NemgrException | URISyntaxException e) {
            // The failure is logged and start carries on, so the bundle still publishes its
            // services, just without a cache manager.
            LOGGER.error("Failed to init ehcache.", e);
        }

        // Must follow cache setup, since publishService registers cacheManager only when it is
        // non-null.
        this.publishService();

        long endTime = System.currentTimeMillis();
        if (LOGGER.isInfoEnabled()) {
            // Integer division drops the fraction, so a start taking 1999 ms logs 1 s.
            LOGGER.info("{} init end ! Using time is {} s", PACKAGE_NAME, (endTime - startTime) / INT_1000);
        }
    }

    @Override
    public void publishService() {
        TEServiceManager.getInstance().registerService(NemgrEventManagerIF.class.getName(), EventManager.getInstance());
        // in an integrated deployment also in the framework's registry, where 060's TEServiceFactory tracks it
        if (TEJarPackageManager.isIntegratedStatus()) {
            FrameworkUtil.getBundle(CoreUtilActivator.class).getBundleContext()
                .registerService(NemgrEventManagerIF.class.getName(), EventManager.getInstance(), null);
        }
        if (cacheManager != null) {
            TEServiceManager.getInstance().registerService(CacheManager.class.getName(), cacheManager);
        }
    }

    public static IEventManager getEventManager() {
        return EventManagerHolder.getEventManager();
    }

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        applicationContext = ctx;
    }

    /**
     * Resolves through the stored context, which is null before setApplicationContext has run.
     */
    public static <T> T getService(Class<T> clazz) throws ServiceNotAvailableException {
        return getService(clazz, applicationContext);
    }

    public static Object getService(String beanName) throws BeansException {
        return getService(beanName, applicationContext);
    }

}
