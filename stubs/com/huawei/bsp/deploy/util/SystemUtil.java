// Stand-in for the platform's deploy settings reader (outside code): resolves a named setting from,
// in this order, the process environment, a JVM system property of the same name, the settings
// file, and finally a default. The settings file is a Java properties file named by the setting
// PLATFORM_SETTINGS (environment or system property), default <working dir>/conf/platform.properties.
//
// Defaults (all dirs are plain dirs under the working directory unless set):
//   OSS_ROOT          <working dir>
//   APP_ROOT          ${OSS_ROOT}/app          _APP_SHARE_DIR  ${OSS_ROOT}/data
//   OSS_PUB_ROOT      ${OSS_ROOT}/pub          SSL_ROOT        ${APP_ROOT}/etc/ssl
//   INSTALL_ROOT      ${OSS_ROOT}              APP_LOG_DIR     ${_APP_SHARE_DIR}/log
//   UDS_ROOT          ${_APP_SHARE_DIR}/uds    OSSUSER_UDS_ROOT ${UDS_ROOT}
//   APP_TMP_DIR       ${_APP_SHARE_DIR}/tmp
//   APP_CONF_FILE     ${APP_ROOT}/etc/app_version.json
//   APP_NAME          app                      PROCESS_NAME    ${APP_NAME}
//   OSS_LANG          en_US                    CIPHER_KEY_DIR  <settings file dir>/keys
//   LOCALHOST_FLOAT_SERVER_NAME  the loopback address
// Any other name has no default (null).
package com.huawei.bsp.deploy.util;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Properties;

public final class SystemUtil {
    private SystemUtil() {
    }

    /**
     * Reads a setting: environment, then system property, then settings file, then the default.
     *
     * @param name setting name
     * @return the value or null
     */
    public static String getenv(String name) {
        String value = System.getenv(name);
        if (isEmpty(value)) {
            value = System.getProperty(name);
        }
        if (isEmpty(value) && !"PLATFORM_SETTINGS".equals(name)) {
            value = settingsFile().getProperty(name);
        }
        if (isEmpty(value)) {
            value = defaultOf(name);
        }
        return value;
    }

    /**
     * Reads a JVM system property.
     *
     * @param key property name
     * @return the value or null
     */
    public static String getProperty(String key) {
        return System.getProperty(key);
    }

    static File settingsPath() {
        return new File(getenv("PLATFORM_SETTINGS"));
    }

    private static Properties settingsFile() {
        Properties props = new Properties();
        File file = settingsPath();
        if (file.isFile()) {
            try (InputStream in = Files.newInputStream(file.toPath())) {
                props.load(in);
            } catch (Exception e) {
                // an unreadable settings file counts as empty
            }
        }
        return props;
    }

    private static String defaultOf(String name) {
        String sep = File.separator;
        switch (name) {
            case "PLATFORM_SETTINGS":
                return System.getProperty("user.dir") + sep + "conf" + sep + "platform.properties";
            case "OSS_ROOT":
                return System.getProperty("user.dir");
            case "INSTALL_ROOT":
                return getenv("OSS_ROOT");
            case "APP_ROOT":
                return getenv("OSS_ROOT") + sep + "app";
            case "_APP_SHARE_DIR":
                return getenv("OSS_ROOT") + sep + "data";
            case "OSS_PUB_ROOT":
                return getenv("OSS_ROOT") + sep + "pub";
            case "SSL_ROOT":
                return getenv("APP_ROOT") + sep + "etc" + sep + "ssl";
            case "APP_LOG_DIR":
                return getenv("_APP_SHARE_DIR") + sep + "log";
            case "APP_TMP_DIR":
                return getenv("_APP_SHARE_DIR") + sep + "tmp";
            case "UDS_ROOT":
                return getenv("_APP_SHARE_DIR") + sep + "uds";
            case "OSSUSER_UDS_ROOT":
                return getenv("UDS_ROOT");
            case "APP_CONF_FILE":
                return getenv("APP_ROOT") + sep + "etc" + sep + "app_version.json";
            case "APP_NAME":
                return "app";
            case "PROCESS_NAME":
                return getenv("APP_NAME");
            case "OSS_LANG":
                return "en_US";
            case "CIPHER_KEY_DIR":
                return settingsPath().getAbsoluteFile().getParent() + sep + "keys";
            case "LOCALHOST_FLOAT_SERVER_NAME":
                return InetAddress.getLoopbackAddress().getHostAddress();
            default:
                return null;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
