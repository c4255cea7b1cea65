/*
 * Looks up localized, formatted strings from a resource bundle located by a reference class.
 * Whenever the lookup cannot produce a value, it falls back to returning the key itself.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 资源文件查询工具类
 * 
 */
public final class ResUtil
{
    /**
     * For class com.a.Foo this forms the bundle name "com.a.res.Foo".
     */
    public static final String RES_BUNDLE_NAME = "%s.res.%s";

    /**
     * 私有构造
     */
    private ResUtil()
    {
    }

    /**
     * 获取Locale
     * 
     */
    public static Locale getLocale(String languages)
    {
        if (null == languages)
        {
            return Locale.getDefault();
        }

        Locale[] locales = Locale.getAvailableLocales();
        for (Locale each : locales)
        {
            // Matches on Locale.toString, so "zh_CN" finds a locale while "zh-CN" does not and
            // falls back to the default.
            if (each.toString().equals(languages))
            {
                return each;
            }
        }
        return Locale.getDefault();
    }

    /**
     * 根据key获取对应的Value
     * 
     * @param resClass:参考的类,必须在对应的包下有资源文件
     * @param language: 语言,可以为null
     * @param resKeys: 待查询的资源文件Key
     * @param args: 对应资源文件Key的格式化参数,没有格式化参数为空
     */
    public static String getRes(Class<?> resClass, String language, String resKeys, Object... args)
    {
        Package pkg = resClass.getPackage();
        String resBundleName = String.format(RES_BUNDLE_NAME, pkg.getName(), resClass.getSimpleName());
        Locale locale = getLocale(language);
        ResourceBundle resBundle;
        try
        {
            resBundle = ResourceBundle.getBundle(resBundleName, locale);
            // A missing key returns the key unchanged, as does any exception below, such as a
            // missing bundle or a value whose format does not fit args.
            if (!resBundle.containsKey(resKeys))
            {
                return resKeys;
            }
            String resValue = resBundle.getString(resKeys);
            return String.format(resValue, args);
        }
        catch (Exception e)
        {
            return resKeys;
        }
    }
}
