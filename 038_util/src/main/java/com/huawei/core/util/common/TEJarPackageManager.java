package com.huawei.core.util.common;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is for application to get jar packages with the bundle name or bundle class.
 */
public class TEJarPackageManager {
    /**
     * Get the env <code>APP_ROOT</code>.
     */
    public static final String APP_ROOT = System.getenv("APP_ROOT");

    private static volatile TEJarPackageManager instance = null;


    private static final Object LOCK = new Object();

    private static final Logger log = LoggerFactory.getLogger(TEJarPackageManager.class);


    /**
     * Keyed by the jar name without its extension, matching TEClassUtil.getJarNameOfClass.
     */
    private Map<String, JarPackage> jarPackageMap;

    /**
     * Public constructor.
     */
    public TEJarPackageManager() {
        this.jarPackageMap = new ConcurrentHashMap<String, JarPackage>();
    }

    /**
     * getInstance method.
     *
     * @return instance
     */
    public static TEJarPackageManager getInstance() {
        // Double-checked locking; the volatile field makes the published instance fully
        // constructed.
        if (null == instance) {
            synchronized (LOCK) {
                if (null == instance) {
                    instance = new TEJarPackageManager();
                }
            }
        }
        if (instance == null) {
            log.debug("TEServiceManager getInstance() failed");
        }
        return instance;
    }

    /**
     * registerJarPackage method.
     * @param symbolicName String
     * @param jarPackage JarPackage
     */
    public void registerJarPackage(final String symbolicName, final JarPackage jarPackage) {
        // A second registration under the same name replaces the first.
        this.jarPackageMap.put(symbolicName, jarPackage);
    }

    /**
     * get JarPackage method.
     * @param symbolicName String
     * @return jarPackage
     */
    public JarPackage getJarPackage(final String symbolicName) {
        return this.jarPackageMap.get(symbolicName);
    }

    /**
     * get JarPackage method.
     * @param clazz Class<?>
     * @return jarPackage
     */
    public JarPackage getJarPackage(final Class<?> clazz) {
        String jarPackageName = TEClassUtil.getJarNameOfClass(clazz);
        return this.jarPackageMap.get(jarPackageName);
    }

    /**
     * determine whether is integrated status.
     * @return boolen
     */
    public static boolean isIntegratedStatus() {
        // Integrated mode is on only when the system property equals exactly "integrated".
        return "integrated".equals(System.getProperty("deploymentMode"));
    }

    /**
     * get weblctJarBundleRootPath method.
     * @return path
     */
    public static String getWeblctJarBundleRootPath() {
        if (isIntegratedStatus()) {
            return APP_ROOT + File.separator + "rtsp" + File.separator + "CBBTransWeblct" + File.separator + "nemgr"
                    + File.separator + "weblct" + File.separator + "plugins";
        } else {
            return APP_ROOT + File.separator + "weblct" + File.separator + "plugins";
        }
    }

    /**
     * get webctWebappRootPath method.
     * @return path
     */
    public static String getWeblctWebappRootPath() {
        return APP_ROOT + File.separator + "webapps" + File.separator + "ROOT";
    }

}
