/*
 * Hands out loggers named after a coarse package prefix instead of the full class name, caching
 * one logger per prefix. It also loads a logging configuration file once, when the class
 * initialises. getLogger maps a class to its prefix through getBundleName, then returns the cached
 * logger or creates and stores a new one.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.io.File;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RunLogger {
    public static final Logger PERF_LOGGER = LoggerFactory.getLogger("com.huawei.vmf.adapter.perf.statistics");
    private static Pattern compile = Pattern.compile("com\\.huawei\\.vmf\\.\\w+");
    private static Map<String, Logger> loggers = new ConcurrentHashMap<String, Logger>();

    private static Properties logConfigProperties = PropertiesFileUtility.parse(ProcessInfoHelper.APP_PATH
            + File.separator + "conf" + File.separator + "logger_config.cfg");

    public static Properties loadLogConfigProperties() {
        return logConfigProperties;
    }

    public static Logger getLogger(Class<?> clazz) {
        String bundleName = getBundleName(clazz);
        Logger logger = loggers.get(bundleName);
        if (null != logger) {
            return logger;
        }
        logger = LoggerFactory.getLogger(bundleName);
        loggers.put(bundleName, logger);
        return logger;
    }

    private static String getBundleName(Class<?> clazz) {
        String packageName = clazz.getPackage().getName();
        Matcher matcher = compile.matcher(packageName);
        if (!matcher.find()) {
            return packageName;
        }
        int bundleNamePrefixIndex = matcher.end();
        if (packageName.length() == bundleNamePrefixIndex) {
            return packageName;
        }
        // Searches from one past the match end, which skips the dot that follows it. For example,
        // com.huawei.vmf.adapter.common.utilty matches up to "adapter", ending at index 22; the
        // next dot is at 29, giving com.huawei.vmf.adapter.common. A package with no further dot
        // is returned whole.
        int bundleNameIndex = packageName.indexOf('.', bundleNamePrefixIndex + 1);
        if (bundleNameIndex < 0) {
            return packageName;
        } else {
            return packageName.substring(0, bundleNameIndex);
        }
    }

}
