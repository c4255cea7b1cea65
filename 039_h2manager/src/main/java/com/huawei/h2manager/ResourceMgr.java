package com.huawei.h2manager;

import com.huawei.bsp.deploy.util.SystemUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Properties;

/**
 * 资源文件加载到内存中
 *
 * <br>
 * <br>
 * <b> 函数列表： </b><br>
 * getConstantResource(String key) get a value by the key from the constant
 * resource in current locale
 *
 * getConstantResourceEn(String key) get a value by the key from the constant
 * resource in en_US
 *
 * getConstantResourceZh(String key) get a value by the key from the constant
 * resource in zh_CN getResource(String Key) get the current locale value of
 * variable string getResource(String key,Properties tmpRes) get the value of
 * variable string in the properties relatived getResourceBundle() get the
 * resource file according the system locale
 *
 * isLocaleZh() get the current locale what it is
 *
 * setLocaleZh(boolean isZh) alter the current locale information
 *
 */
public class ResourceMgr {
    // 变量定义
    private static boolean isZh = false;

    // 常量(CONSTANT)资源
    private static Properties resConstantEn = null;

    private static Properties resConstantZh = null;

    // 当前Locale中的变量资源
    private static Properties resDefaultLocale = null;


    /**
     * Built once at class load; if CBB_IP_V8_COMMON is unset the path starts with the text null.
     */
    private static final String RESOURCE_HOME = SystemUtil
            .getenv("CBB_IP_V8_COMMON")
            + File.separator
            + "cbb"
            + File.separator
            + "nemgr"
            + File.separator
            + "v8common"
            + File.separator
            + "conf"
            + File.separator
            + "h2tools"
            + File.separator
            + "resource"
            + File.separator;

    static {
        try {
            // Runs once when the class is first used, so every later lookup sees what was loaded
            // here.
            getResourceBundle(); // 静态块代码,从文件中读取出资源,并以MAP的形式存放
        } catch (Exception ex) {
            LogMgr.exception(ex);
        }
    }

    /**
     * get a value by the key from the constant resource in current locale
     *
     * @param key
     *            String
     * @return String
     */
    public static String getConstantResource(String key) {
        // Chooses by the flag set through setLocaleZh, which starts from the JVM default locale.
        if (isLocaleZh()) {
            return getConstantResourceZh(key);
        }
        return getConstantResourceEn(key);
    }

    /**
     * get a value by the key from the constant resource in en_US
     *
     * @param key
     *            String
     * @return String
     */
    public static String getConstantResourceEn(String key) {
        return getResource(key, resConstantEn);
    }

    /**
     * get a value by the key from the constant resource in zh_CN
     *
     * @param key
     *            String
     * @return String
     */
    public static String getConstantResourceZh(String key) {
        return getResource(key, resConstantZh);
    }

    /**
     * get the current locale value of variable string
     *
     * @param key
     *            String
     * @return String
     */
    public static String getResource(String key) {
        return getResource(key, resDefaultLocale);
    }

    /**
     * get the value of variable string in the properties relatived
     *
     * @param key
     *            String
     * @param tmpRes
     *            Properties
     * @return String
     */
    private static String getResource(String key, Properties tmpRes) {
        if (key == null) {
            return null;
        }

        // A blank key is returned unchanged, whitespace included, without looking it up.
        if (key.trim().length() == 0) {
            return key;
        }

        // Before loading succeeds, or if it failed, every lookup falls back to the key text.
        if (tmpRes == null) {
            return key;
        }

        try {
            // Any missing key makes get() return null, and the NullPointerException from
            // toString() is caught below, so an absent key yields the key itself.
            return tmpRes.get(key).toString();
        } catch (Exception ex) {
            return key;
        }
    }

    /**
     * get the resource file according the system locale
     */
    private static void getResourceBundle() {
        // 初始化各种文件
        InputStream resConstantZhIn = null;
        InputStream resConstantEnIn = null;
        InputStream resDefaultLocaleIn = null;
        String name = "";
        try {
            // All three tables are created before any file is opened, so a failed load leaves them
            // empty rather than null and lookups return the key.
            resConstantZh = new Properties();
            resConstantEn = new Properties();
            resDefaultLocale = new Properties();
            String resPath = RESOURCE_HOME + "compile" + File.separator;

            // 定义config文件位置
            resConstantZhIn = Files.newInputStream(Paths.get(
                                  resPath + "compiled_res_zh_CN.properties"));
            // Both constant tables load before the default-locale one, so a missing zh_CN file
            // also leaves the English and current-locale tables empty.
            resConstantZh.load(resConstantZhIn);
            resConstantEnIn = Files.newInputStream(Paths.get(
                                   resPath + "compiled_res_en_US.properties"));
            resConstantEn.load(resConstantEnIn);

            // 如果系统语言为中文，则用中文
            if (isZh()) {
                // isZh is set here from the default locale, so a later setLocaleZh call with the
                // same value does nothing.
                isZh = true;
                name = "compiled_res_zh_CN";
            } else {
                isZh = false;
                name = "compiled_res_en_US";
            }

            // 读取系统默认语言对应的文件，若是中文，则找中文，若是英文，找英文
            resDefaultLocaleIn = Files.newInputStream(Paths.get(resPath + name + ".properties"));
            resDefaultLocale.load(resDefaultLocaleIn);
        } catch (FileNotFoundException ex) {
            LogMgr.error("Class:ResourceMgr, Method:getResourceBundle() : can not find the properties file ");
        } catch (IOException ex) {
            LogMgr.exception(ex);
        } finally {
            if (null != resConstantZhIn) {
                try {
                    resConstantZhIn.close();
                } catch (IOException exec) {
                    resConstantZhIn = null;
                }
            }

            if (null != resConstantEnIn) {
                try {
                    resConstantEnIn.close();
                } catch (IOException exec) {
                    resConstantEnIn = null;
                }
            }

            if (null != resDefaultLocaleIn) {
                try {
                    resDefaultLocaleIn.close();
                } catch (IOException exec) {
                    resDefaultLocaleIn = null;
                }
            }
        }
    }

    /**
     * get the current locale what it is
     *
     * @return boolean
     */
    public static boolean isLocaleZh() {
        return isZh;
    }

    /**
     * alter the current locale information
     *
     * @param isZhLocale
     *            boolean
     */
    public static void setLocaleZh(boolean isZhLocale) {
        // Reloads only when the locale flag actually changes.
        if (isZhLocale != isZh) {
            isZh = isZhLocale;

            // 根据语言，加载不同的文件
            String name = "";

            if (isZh) {
                name = "compiled_res_zh_CN";
            } else {
                name = "compiled_res_en_US";
            }

            String resPath = RESOURCE_HOME + "compile" + File.separator;
            InputStream in = null;

            try {
                // The table is replaced before opening the file, so if loading fails the
                // current-locale lookups return keys, while isZh has already switched.
                resDefaultLocale = new Properties();
                in = Files.newInputStream(Paths.get(resPath + name + ".properties"));
                resDefaultLocale.load(in);
            } catch (FileNotFoundException ex) {
                LogMgr.error("Class:ResourceMgr, Method:setLocaleZh(boolean isZhLocale) : can not find the properties file");
            } catch (IOException ex) {
                LogMgr.exception(ex);
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        in = null;
                    }
                }
            }
        }
    }

    /**
     * whether the system default locale is zh_CN
     */
    private static boolean isZh() {
        Locale locale = Locale.getDefault();
        // Only exactly zh_CN counts as Chinese; zh_TW or a plain zh locale uses English.
        return Locale.CHINA.equals(locale);
    }

    /**
     * get the application path
     * @return the application path
     */
    public static String getAppHome() {
        File file = new File(".");
        // Stays empty when the canonical path cannot be resolved.
        String appHome = "";
        try {
            // 获取到当前文件夹路径
            appHome = file.getCanonicalPath();
        } catch (IOException e) {
            LogMgr.error("has exception while get the canonicalPath");
        }
        return appHome;
    }

}
