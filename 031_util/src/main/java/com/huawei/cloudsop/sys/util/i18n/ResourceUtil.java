package com.huawei.cloudsop.sys.util.i18n;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;

/**
 * 资源管理帮助类
 */
public class ResourceUtil {
    /**
     * Captured once when the class loads; later changes to the platform locale are not seen here.
     */
    private static Locale defaultLocale = DefaultEnvUtil.getOssLocale();

    /**
     * 当前线程的本地语言环境
     */
    private static final ThreadLocal<Locale> LOCALE_FROM_REQUEST = new ThreadLocal<Locale>();

    /**
     * 设置当前线程的语言环境.
     *
     * @param locale locale
     */
    public static void setRequestLocale(Locale locale) {
        LOCALE_FROM_REQUEST.set(locale);
    }

    /**
     * 获取当前线程语言环境参数
     *
     * @return java.util.Locale
     */
    public static Locale getRequestLocale() {
        // A null request locale falls back to the process default.
        if (LOCALE_FROM_REQUEST.get() != null) {
            return LOCALE_FROM_REQUEST.get();
        }

        return defaultLocale;
    }

    /**
     * 根据字符串（忽略大小写）查找可用的语言环境，找不到时返回null
     *
     * @param value 例如：zh_CN
     * @return java.util.Locale
     */
    public static Locale getLocale(String value) {
        if ((null == value) || value.isEmpty()) {
            return null;
        }
        // Matches against Locale.toString(), e.g. "zh_cn" finds zh_CN; forms such as "zh-CN" never
        // match.
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale lang : locales) {
            if (lang.toString().equalsIgnoreCase(value)) {
                return lang;
            }
        }

        return null;
    }

    /**
     * 获取配置在资源文件中的消息内容
     *
     * @param key ResKey
     * @return java.lang.String
     */
    public static String getMessage(String key) {
        // Uses the default locale, not the per-thread request locale.
        return getMessage(key, null, defaultLocale);
    }

    /**
     * 获取配置在资源文件中的消息内容
     *
     * @param key ResKey
     * @param locale locale
     * @return java.lang.String
     */
    public static String getMessage(String key, Locale locale) {
        return getMessage(key, null, locale);
    }

    /**
     * 获取配置在资源文件中的消息内容
     *
     * @param key ResKey
     * @param args 参数
     * @return java.lang.String
     */
    public static String getMessage(String key, Object[] args) {
        return getMessage(key, args, defaultLocale);
    }

    /**
     * 获取配置在资源文件中的消息内容
     *
     * @param key ResKey
     * @param args 参数
     * @param locale locale
     * @return java.lang.String
     */
    public static String getMessage(String key, Object[] args, Locale locale) {
        String msg = ResourceMgr.findString(key, locale);
        // findString never returns null, so only a missing args array skips formatting. A missing
        // key such as "!k!" is still passed to MessageFormat when args are present, and quotes or
        // braces in the text follow MessageFormat rules.
        if (null != msg && null != args) {
            msg = MessageFormat.format(msg, args);
        }
        return msg;
    }

    /**
     * 是否存在key对应的国际化资源
     *
     * @param key ResKey
     * @return boolean
     */
    public static boolean isHaveString(String key) {
        // Checks the default locale only, ignoring the thread's request locale.
        return ResourceMgr.isHaveString(key, defaultLocale);
    }

    /**
     * 读取资源
     *
     * @param appName appName
     * @return java.util.Properties
     */
    public static Properties getAppUIProperties(String appName) {
        return getAppUIProperties(appName, defaultLocale);
    }

    /**
     * 读取指定语言的资源
     *
     * @param appName app name
     * @param language language
     * @return java.util.Properties
     */
    public static Properties getAppUIProperties(String appName, String language) {
        // May return null when no other-application resource exists for that language.
        return ResourceMgr.getAppUIProperties(appName, language);
    }

    /**
     * 读取资源
     *
     * @param appName appName
     * @param locale locale
     * @return java.util.Properties
     */
    public static Properties getAppUIProperties(String appName, Locale locale) {
        return ResourceMgr.getAppUIProperties(appName, locale);
    }

    /**
     * 读取所有的ui资源
     *
     * @return java.util.Properties
     */
    public static Properties getAllUIResouces() {
        return ResourceMgr.getAllUIResource(defaultLocale);
    }

    /**
     * 获取LoadCount
     *
     * @return int LoadCount
     */
    public static int getPropertiesLoadedCount() {
        return ResourceMgr.getPropertiesLoadedCount();
    }
}
