/*
 * Eager singleton that loads the application's i18n properties for the configured language once,
 * then serves lookups by key.
 */
package com.huawei.bsp.biz.common.util;

import com.huawei.bsp.biz.util.FileResourceUtil;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;

import java.util.Properties;

/**
 * I18nUtil
 */
public final class I18nUtil {

    private static final I18nUtil INSTANCE = new I18nUtil();

    private Properties staticResource;

    private I18nUtil() {
        String language = DefaultEnvUtil.getOssLang();
        // Resources are loaded once in the constructor during class initialization; later language
        // changes are not picked up.
        staticResource = FileResourceUtil.getAppI18nResourceLanguage(DefaultEnvUtil.getAppName(), language);

    }

    /**
     * get
     *
     * @param key key
     * @return String
     */
    public String get(String key) {

        String resource = staticResource.getProperty(key);
        if (resource != null) {
            return resource;
        }
        // A missing key is marked instead of failing: key "title" gives "!title!".
        return "!" + key + "!";
    }

    /**
     * getInstance
     *
     * @return I18nUtil
     */
    public static I18nUtil getInstance() {
        return INSTANCE;
    }
}
