/*
 * Builds a single class loader over every jar found in the client library directory under the
 * application root, so the factories can load implementation classes by name. getInstance creates
 * the instance and runs loadJar under a lock, and createClassLoader turns the listed jars into
 * URLs. When the directory or the jars are missing, implLoader stays null and getClassLoader
 * returns null.
 */
package com.huawei.cloudsop.mq.api.factory;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.net.URL;

import org.apache.commons.io.FileUtils;

/**
 * 加载实际mq的jar包
 */
final class SDKImplLoader {

    private static final OssLog logger = OssLogFactory.getLogger(SDKImplLoader.class);

    private static final Object LOCK = new Object();

    private static final String LIB = "lib";

    private static final String RTSP = "rtsp";

    private static final String MQCLIENT = "mqclient";

    private static SDKImplLoader instance;

    private ClassLoader implLoader;

    private SDKImplLoader() {

    }

    /**
     * get instance
     */
    public static SDKImplLoader getInstance() {
        // Creation and jar loading happen inside the same lock, so no caller can see an instance
        // whose loader is still being built.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new SDKImplLoader();
                instance.loadJar();
            }
            return instance;
        }
    }

    /**
     * get a classloader
     *
     * @return ClassLoader
     */
    public ClassLoader getClassLoader() {
        return implLoader;
    }

    private void loadJar() {
        File libPath = FileUtils.getFile(getLibDir());
        if (!libPath.exists() || !libPath.isDirectory()) {
            logger.error("lib path is not valid, cannot load Jar");
            return;
        }
        File[] jarFiles = libPath.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String name) {
                return name.endsWith(".jar");
            }
        });

        if (jarFiles == null || jarFiles.length == 0) {
            logger.error("there is no jar in rtsp lib, cannot load Jar.");
            return;
        }
        createClassLoader(jarFiles);
    }

    private void createClassLoader(File[] jarFiles) {
        logger.debug("loading jar files.");
        URL[] urls = new URL[jarFiles.length];
        for (int i = 0; i < jarFiles.length; i++) {
            try {
                urls[i] = jarFiles[i].toURI()
                    .toURL();
            } catch (Exception e) {
                logger.error("create classLoader error due to {} ", e);
            }
        }
        // The parent is this class's own loader, so with the usual parent-first delegation,
        // classes from these jars resolve shared API types such as the factory interfaces through
        // it.
        implLoader = new SDKClassLoader(urls, getClass().getClassLoader());
    }

    private String getLibDir() {

        // For an application root of /opt/app on Unix, this yields /opt/app/rtsp/mqclient/lib.
        String libDir = DefaultEnvUtil.getAppRoot() + File.separator + RTSP + File.separator + MQCLIENT
            + File.separator + LIB;
        return libDir;

    }

}
