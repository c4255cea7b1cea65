/*
 * Holds one process-wide set of key/value settings built from two system.ini files, and answers
 * lookups in a fixed order. The private constructor loads the core file, then copies every key of
 * the plugin file over it, so the plugin wins on a shared key. getProperty checks JVM system
 * properties first, then environment variables, then the merged file values. The typed overloads
 * wrap getProperty with trimming, parsing and defaults, while getPropertys and setProperty work on
 * the merged file values only.
 */
package com.huawei.vmf.common.commonutil;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统配置管理类,用于处理插件的配置信息。
 * 
 */
public final class SystemConfiguration {

    /**
     * 是多lr的system.ini的key
     */
    public static final String IS_SUPPORT_MULTI_LR = "isSupportMultiLR";
    
    /**
     * 是否支持Vrf
     */
    public static final String IS_SUPPORT_MULTI_VR = "isSupportMultiVR";

    private static final Logger LOG = LoggerFactory.getLogger(SystemConfiguration.class);

    /**
     * Core settings file, resolved as QAT_ROOT_DIR/conf/qat/system.ini; it is read first and forms
     * the base layer.
     */
    private static final String SYSTEM_CFG_FILE_PATH =
        GlobalConstants.QAT_ROOT_DIR + File.separator + "conf" + File.separator + "qat" + File.separator
            + "system.ini";

    /**
     * Created eagerly when the class is initialised, so both files are read on first use of any
     * static method.
     */
    private static SystemConfiguration systemConfig = new SystemConfiguration(); // 系统配置

    /**
     * Merged core-plus-plugin values; stays an empty Properties when the core file cannot be read,
     * because the assignment in the constructor is skipped on exception.
     */
    private Properties systemProps = new Properties(); // 系统对应的属性列表

    private SystemConfiguration() {
        try {
            // 读取QAT版本全局可配置变量
            systemProps = getProperties(SYSTEM_CFG_FILE_PATH);

            // 向全局变量写入插件允许配置的系统全局变量
            String appRootPath = VmfCommonContants.APP_PATH;
            // The plugin file uses the same conf/qat/system.ini layout but under APP_PATH; if it
            // is absent, the core values are left untouched.
            String appSystemPath =
                appRootPath + File.separator + "conf" + File.separator + "qat" + File.separator + "system.ini";
            File appSystemFile = FileGenerator.generate(appSystemPath);
            if (appSystemFile.exists()) {
                Properties appSystemProperties = getProperties(appSystemPath);
                Enumeration<?> name = appSystemProperties.propertyNames();// 取出文件里属性名称
                // put overwrites, so for a key in both files, e.g. a=1 in core and a=2 in plugin,
                // the merged result is a=2.
                while (name.hasMoreElements()) {
                    // 取出属性名称和属性值
                    String key = (String)name.nextElement();
                    String value = appSystemProperties.getProperty(key);
                    // 将插件的配置重新写到全局系统配置项中
                    systemProps.put(key, value);
                }
            }

        } catch (IOException ex) {
            // A read failure is only logged; construction still succeeds, and lookups see whatever
            // was loaded before the failure (nothing if the core file failed, core values only if
            // the plugin file failed).
            LOG.error("Failed to init system file.", ex);
        }
    }

    /**
     * 根据键获取属性值
     * 
     * @param key
     *            键
     * @param defaultValue
     *            默认值
     * @return int 属性值
     */
    public static int getIntProperty(String key, int defaultValue) {
        int value = 0;
        try {
            // A missing key yields the default silently; a value that fails to parse, such as
            // "12a" or "", is logged and also yields the default. Surrounding spaces are trimmed,
            // so " 42 " gives 42.
            String strValue = getProperty(key);
            if (null == strValue) {
                return defaultValue;
            }
            value = Integer.parseInt(strValue.trim());
            return value;
        } catch (Exception e) {
            LOG.error("The value is exception,the value is {}", value, e);
            return defaultValue;
        }
    }

    /**
     * 根据键获取属性值
     * 
     * @param key
     *            键
     * @return String 属性值
     */
    public static String getProperty(String key) {
        // 首先判断Java系统变量是否存在
        String resultENV = System.getProperty(key);

        // JVM -D properties take precedence over everything else, so a value passed on the command
        // line hides both files and any setProperty call.
        if (resultENV != null) {
            return resultENV;
        }

        // 其次判断环境变量是否存在
        resultENV = SystemUtil.getenv(key);

        // An environment variable is the second source, checked only when no JVM property of that
        // name exists.
        if (resultENV != null) {
            return resultENV;
        }

        // 读取配置项中的参数，核心配置和插件配置已合并加载
        return getSystemConfig().systemProps.getProperty(key);
    }

    /**
     * 根据键获取属性值
     * 
     * @param key
     *            键
     * @param defaultValue
     *            默认值
     * @return int 属性值
     */
    public static int getProperty(String key, int defaultValue) {
        String value = getProperty(key);

        // Unlike getIntProperty, an empty string is treated like a missing key and returns the
        // default without logging.
        if (StringUtils.isEmpty(value)) {
            return defaultValue;
        }
        // 判断是否为数字
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            if (LOG.isErrorEnabled()) {
                LOG.error("The value is exception,the value is " + StringUtil.filterLog(value), e);
            }
            return defaultValue;
        }
    }

    /**
     * 根据键获取属性值
     * 
     * @param key
     *            键
     * @param defaultValue
     *            默认值
     * @return String 属性值
     */
    public static String getProperty(String key, String defaultValue) {
        String value = getProperty(key);

        // Only null or "" get the default; a whitespace-only value passes this check and is
        // returned as an empty string after trim.
        if (StringUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value.trim();
    }

    /**
     * 获取配置变量的所有内容
     * 
     * @return Map 配置变量键值对
     */
    public static Map<String, String> getPropertys() {
        // Copies only the merged file values into a new map; JVM properties and environment
        // variables are not included, so a key's value here can differ from getProperty. Changing
        // the returned map does not change the configuration.
        Map<String, String> proMap = new HashMap<String, String>();

        Enumeration<?> en = getSystemConfig().systemProps.propertyNames();
        while (en.hasMoreElements()) {
            String key = (String)en.nextElement();
            String value = getSystemConfig().systemProps.getProperty(key);

            proMap.put(key, value);
        }

        return proMap;
    }

    /**
     * 根据键设置属性值
     * 
     * @param key
     *            键
     * @param value
     *            值
     */
    public static void setProperty(String key, String value) {
        // Changes only the in-memory merged values and writes nothing to disk; a JVM property or
        // environment variable of the same name still hides this value in getProperty.
        getSystemConfig().systemProps.setProperty(key, value);
    }

    /**
     * 根据指定的路径获取属性
     * 
     * @param filePath
     *            路径
     * @return Properties 属性值
     * @throws IOException
     *             异常
     */
    public Properties getProperties(String filePath) throws IOException {
        // Properties.load on an InputStream reads ISO-8859-1 key=value text; the stream is closed
        // in finally even when loading fails, and the IOException reaches the caller.
        Properties properties = null;

        FileInputStream fis = null;
        
        try {
            fis = FileGenerator.generateInputStream(filePath);

            properties = new Properties();
            properties.load(fis);
        } finally {
            CommonUtil.close(fis);
        }

        return properties;
    }

    /**
     * 获取QAT配置信息
     * 
     * @return SystemConfiguration 系统配置变量
     */
    private static synchronized SystemConfiguration getSystemConfig() {
        // 判断系统配置是否已经读取过
        if (systemConfig == null) {
            // Synchronised so that, if the field is null, only one thread rebuilds the instance
            // and reloads both files.
            systemConfig = new SystemConfiguration();
        }

        return systemConfig;
    }

}
