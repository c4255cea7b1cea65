/*
 * Forwards configuration lookups to the shared
 * com.huawei.vmf.common.commonutil.SystemConfiguration, and defines two property key names,
 * isSupportMultiLR and isSupportMultiVR, for callers to pass as keys.
 */
package com.huawei.vmf.qat.common;

import java.util.Map;

/**
 * 获取配置文件系数据类
 */
public final class SystemConfiguration {
    public static final String IS_SUPPORT_MULTI_LR = "isSupportMultiLR";

    public static final String IS_SUPPORT_MULTI_VR = "isSupportMultiVR";

    /**
     * This method and getProperty(String, int) both look up an int with a default, each forwarded
     * to the shared method of its own name.
     */
    public static int getIntProperty(String key, int defaultValue) {
        return com.huawei.vmf.common.commonutil.SystemConfiguration.getIntProperty(key, defaultValue);
    }

    public static String getProperty(String key) {
        return com.huawei.vmf.common.commonutil.SystemConfiguration.getProperty(key);
    }

    public static int getProperty(String key, int defaultValue) {
        return com.huawei.vmf.common.commonutil.SystemConfiguration.getProperty(key, defaultValue);
    }

    public static String getProperty(String key, String defaultValue) {
        return com.huawei.vmf.common.commonutil.SystemConfiguration.getProperty(key, defaultValue);
    }

    public static Map<String, String> getPropertys() {
        return com.huawei.vmf.common.commonutil.SystemConfiguration.getPropertys();
    }
}
