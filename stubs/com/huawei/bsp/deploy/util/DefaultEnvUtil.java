// Stand-in for the platform's deploy environment accessors (outside code): each value is the
// setting of the same name read through SystemUtil.getenv (environment, system property, settings
// file, default; see SystemUtil for names and defaults). APP_VERSION falls back to the "version"
// field of the app conf file (APP_CONF_FILE).
package com.huawei.bsp.deploy.util;

import java.util.Locale;

public final class DefaultEnvUtil {
    private DefaultEnvUtil() {
    }

    public static String getOssRoot() {
        return SystemUtil.getenv("OSS_ROOT");
    }

    public static String getOssPubRoot() {
        return SystemUtil.getenv("OSS_PUB_ROOT");
    }

    public static String getAppRoot() {
        return SystemUtil.getenv("APP_ROOT");
    }

    public static String getAppShareDir() {
        return SystemUtil.getenv("_APP_SHARE_DIR");
    }

    public static String getAppLogDir() {
        return SystemUtil.getenv("APP_LOG_DIR");
    }

    public static String getAppTmpDir() {
        return SystemUtil.getenv("APP_TMP_DIR");
    }

    public static String getSslRoot() {
        return SystemUtil.getenv("SSL_ROOT");
    }

    public static String getAppConfFile() {
        return SystemUtil.getenv("APP_CONF_FILE");
    }

    public static String getAppName() {
        return SystemUtil.getenv("APP_NAME");
    }

    public static String getProcessName() {
        return SystemUtil.getenv("PROCESS_NAME");
    }

    public static String getOssLang() {
        return SystemUtil.getenv("OSS_LANG");
    }

    /**
     * OSS_LANG as a Locale, e.g. "zh_CN" gives Locale("zh", "CN").
     *
     * @return locale
     */
    public static Locale getOssLocale() {
        String[] parts = getOssLang().split("_", 2);
        return parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    public static String getAppVersion() {
        String version = SystemUtil.getenv("APP_VERSION");
        return version != null ? version : AppVersionUtil.getInstance().getText("version");
    }

    public static String getLocalHostFloatServerName() {
        return SystemUtil.getenv("LOCALHOST_FLOAT_SERVER_NAME");
    }
}
