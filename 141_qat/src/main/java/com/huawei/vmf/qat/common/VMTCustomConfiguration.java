/*
 * Loads the vmtcustom.ini properties file from the application's conf/qat directory once, when the
 * class is first initialized, into an eagerly built singleton, and serves its values through
 * static getters. If the file is missing or reading it fails, the properties stay empty, so
 * lookups return null or the given default.
 */
package com.huawei.vmf.qat.common;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VMTCustomConfiguration {

    public static final String VMT_CUSTOM_CONF =
            VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator + "qat" + File.separator + "vmtcustom.ini";

    private Properties prop = new Properties();

    private static final Logger LOGGER = LoggerFactory.getLogger(VMTCustomConfiguration.class);

    /**
     * Declared after LOGGER because static fields initialize in text order, and the constructor
     * may log on a read error.
     */
    public static final VMTCustomConfiguration VMT_CUST_CONF_INSTANCE = new VMTCustomConfiguration();

    private VMTCustomConfiguration() {
        File file = FileGenerator.generate(VMT_CUSTOM_CONF);
        if (!file.exists()) {
            return;
        }
        try {
            prop = getProperties(VMT_CUSTOM_CONF);
        } catch (IOException e) {
            LOGGER.error("parse vmt custom file error. file = {}.", CommonUtil.getRelativePath(VMT_CUSTOM_CONF));
        }
    }

    public Properties getProperties(String filePath) throws IOException {
        Properties properties = null;
        FileInputStream fis = null;
        try {
            fis = FileGenerator.generateInputStream(filePath);
            properties = new Properties();
            // The stream is closed in finally whether load succeeds or throws; an IOException
            // still reaches the caller.
            properties.load(fis);
        } finally {
            CommonUtil.close(fis);
        }
        return properties;
    }

    public static String getProperty(String key) {
        return VMT_CUST_CONF_INSTANCE.prop.getProperty(key);
    }

    public static int getProperty(String key, int defaultValue) {
        String value = getProperty(key);
        if (StringUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Trims before parsing, so " 42 " gives 42; a non-numeric value such as abc is logged
            // with its key and yields defaultValue.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            LOGGER.error("The value is exception, {} = {}", key, value, e);
            return defaultValue;
        }
    }

}
