package com.huawei.cloudsop.sys.util.i18n;

import java.util.Locale;

/**
 * 国际化消息工具类
 *
 */
public class MessageUtil {

    /**
     * 根据关键字key获取内容
     * 
     * @param key 关键字
     * @return 对应关键字的内容
     */
    public static String getMessage(String key) {
        // Unlike I18nUtil, overloads without a locale pass none on, leaving the default choice to
        // ResourceUtil.
        return ResourceUtil.getMessage(key);
    }

    /**
     * 判断当前关键字是否存在
     * 
     * @param key 关键字
     * @return 是否存在
     */
    public static boolean isHaveString(String key) {
        return ResourceUtil.isHaveString(key);
    }

    /**
     * 根据关键字key，对应语言Locale获取对应内容
     * 
     * @param key 关键字
     * @param locale 语言
     * @return 对应关键字内容
     */
    public static String getMessage(String key, Locale locale) {
        return ResourceUtil.getMessage(key, locale);
    }

    /**
     * 根据关键字key获取对应内容,带格式化参数args 格式化key中{}内容，比如key中有{0},{1},{2}等，<br>
     * 则用args[0],args[1],args[2]替换
     * 
     * @param key 关键字
     * @param args 格式化内容
     * @return 对应关键字内容
     */
    public static String getMessage(String key, Object[] args) {
        return ResourceUtil.getMessage(key, args);
    }

    /**
     * 根据关键字key，在对应locale语言获取关键字对应内容，格式化
     * 
     * @param key 关键字
     * @param args 格式化内容
     * @param locale 语言
     * @return 对应关键字格式化内容
     */
    public static String getMessage(String key, Object[] args, Locale locale) {
        return ResourceUtil.getMessage(key, args, locale);
    }

}
