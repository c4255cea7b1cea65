package com.huawei.cloudsop.sys.util.i18n;

import java.util.Locale;

public class I18nUtil {
    /**
     * The locale comes from the current request as resolved by ResourceUtil.
     */
    private static Locale getRequestLocale() {
        return ResourceUtil.getRequestLocale();
    }

    /**
     * 根据关键字key，使用请求的语言获取对应国际化内容。
     * 
     * @param key 关键字key
     * @return key对应的国际化内容
     */
    public static String getMessage(String key) {
        // Null arguments mean the message is returned without formatting values substituted.
        return getMessage(key, null, getRequestLocale());
    }

    /**
     *根据关键字key，国际化内容语言locale获取对应国际化内容。
     * 
     * @param key 关键字key
     * @param locale 国际化内容语言
     * @return key对应的国际化内容
     */
    public static String getMessage(String key, Locale locale) {
        return getMessage(key, null, locale);
    }

    /**
     * 根据关键字key，key对应国际化内容的参数，使用请求的语言获取对应国际化内容。
     * 
     * @param key 关键字key
     * @param args key对应的国际化内容参数
     * @return key对应的国际化内容
     */
    public static String getMessage(String key, Object[] args) {
        return getMessage(key, args, getRequestLocale());
    }

    /**
     *根据关键字key，国际化内容语言，key对应国际化内容的参数，获取对应国际化内容
     * 
     * @param key 关键字key
     * @param args key对应的国际化内容参数
     * @param locale 国际化内容语言
     * @return key对应的国际化内容
     */
    public static String getMessage(String key, Object[] args, Locale locale) {
        // All overloads end here, so locale and argument handling is whatever ResourceUtil
        // applies.
        return ResourceUtil.getMessage(key, args, locale);
    }
}
