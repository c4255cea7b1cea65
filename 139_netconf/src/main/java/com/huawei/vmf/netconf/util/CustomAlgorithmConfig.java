/*
 * Loads algorithm settings from a fixed properties file under the directory named by the APP_ROOT
 * environment variable, and returns a new Properties object on each call.
 */
package com.huawei.vmf.netconf.util;

import com.huawei.bsp.deploy.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * parse the algorithm configuration
 *
 */
public final class CustomAlgorithmConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger(CustomAlgorithmConfig.class);

    /**
     * Resolved once at class load, so a later change to APP_ROOT has no effect.
     */
    private static final String RTSP_V8COMMON_PATH =
            SystemUtil.getenv("APP_ROOT") + File.separator + "rtsp" + File.separator + "CBBIPV8Common";

    private static final String CONFIG_FILE_PATH = RTSP_V8COMMON_PATH + File.separator + "etc" + File.separator
            + "algorithmConfig" + File.separator + "algorithmConfig.properties";

    /**
     * get the Properties from config file
     *
     * @return Properties
     */
    public Properties getProperties() {
        try (InputStream inputStream = Files.newInputStream(Paths.get(CONFIG_FILE_PATH))) {
            Properties pro = new Properties();
            pro.load(inputStream);

            return pro;
        } catch (IOException e) {
            LOGGER.error("CustomAlgorithmConfig parse error.");
            // A missing or unreadable file is logged and yields null rather than an empty
            // Properties, so callers must check for null.
            return null;
        }
    }
}
