/*
 * Loads a properties file into a Properties object and reads int or String values from it with
 * caller-supplied defaults. Failures while loading, closing or parsing a number are logged instead
 * of thrown, and the caller gets a fallback instead.
 */
package com.huawei.vmf.common.tool;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Properties文件工具类
 * 
 */
public abstract class PropertiesFileUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(PropertiesFileUtil.class);

    /**
     * 解析一个properties文件，输出Properties对象
     * 
     * @param filePath filePath
     * @return Properties
     */
    public static Properties parse(String filePath) {
        // Returned even when loading fails, so a missing or unreadable file gives an empty or
        // partly filled set rather than null.
        Properties configProperties = new Properties();
        FileInputStream inputStream = null;
        try {
            inputStream = FileGenerator.generateInputStream(filePath);
            configProperties.load(inputStream);
        } catch (Exception e) {
            if (LOGGER.isErrorEnabled()) {
                // Only the relative form of the path is written to the log.
                LOGGER.error("load properties failed. filePath=" + CommonUtil.getRelativePath(filePath), e);
            }
        } finally {
            // Closing happens in finally, so the stream is released on both paths; a close failure
            // is logged and ignored.
            try {
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (IOException e) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error("close load properties failed. filePath=" + CommonUtil.getRelativePath(filePath), e);
                }
            }
        }

        return configProperties;
    }

    /**
     * 从Properties对象中，以属性propertyKey，获取对应的int值
     * 
     * @param properties Properties对象
     * @param propertyKey 属性Key
     * @param defaultValue 默认值
     * @return int
     */
    public static int getValue(Properties properties, String propertyKey, int defaultValue) {
        // Stays null for a null Properties, a missing key or a value Integer.parseInt rejects, and
        // each of these yields defaultValue; e.g. "12" gives 12, while "12a" logs and gives the
        // default.
        Integer value = null;

        if (null != properties) {
            String tmpValue = properties.getProperty(propertyKey);
            if (null != tmpValue) {
                try {
                    value = Integer.parseInt(tmpValue);
                } catch (Exception e) {
                    LOGGER.error("get properties value error, propertyKey={}", propertyKey, e);
                }
            }
        }

        return null == value ? defaultValue : value;
    }

    /**
     * 从Properties对象中，以属性propertyKey，获取对应的String值
     * 
     * @param properties Properties对象
     * @param propertyKey 属性Key
     * @param defaultValue 默认值
     * @return String
     */
    public static String getValue(Properties properties, String propertyKey, String defaultValue) {
        String value = null;

        if (null != properties) {
            value = properties.getProperty(propertyKey);
        }

        // Only an absent key falls back to the default; a key present with an empty value returns
        // the empty string.
        return null == value ? defaultValue : value;
    }
}
