/*
 * Looks up localized error-code messages and error-code configuration loaded from classpath
 * resources via ResUtil. Message properties are loaded per language on first request and cached in
 * ERRORCODE_RES under a lock; a language whose files yield no entries falls back to en_US.
 * getProperty returns the key itself when no message exists, resExit tells whether one does, and
 * getPropArg fills {n} placeholders with MessageFormat.
 */
package com.huawei.boff.error;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 错误码工具类
 * 
 */
public final class ErrcodeResUtil
{
    private static final String ERRORCODE_RESOURCE_NAME = "_errorcode.properties";
    
    private static final String ERRORCODE_CFG_NAME = "_errorcode_cfg.properties";
    
    private static final Map<String, Properties> ERRORCODE_RES = new ConcurrentHashMap<String, Properties>();
    
    private static final Lock LOCK = new ReentrantLock();
    
    /**
     * Loaded once during class initialization from files under errorcode-cfg/ whose names end in
     * _errorcode_cfg.properties; getCfg returns null for an absent key.
     */
    private static final Properties ERRORCODE_CFG = readConfigFile();
    
    /**
     * <p>
     * 读取配置项
     * </p>
     * 
     * @param key 配置项key
     * @return 配置项value
     */
    public static String getCfg(String key)
    {
        return ERRORCODE_CFG.getProperty(key);
    }
    
    /**
     * <p>
     * 根据key和language获取本地化的消息
     * </p>
     * 
     * @param key 键
     * @param lang 语言
     * @return 消息内容
     */
    public static String getProperty(String key, String lang)
    {
        String prop = "";
        //获取指定语言的key对应的value值
        Properties pro = getProperties(lang);
        // Falls back to the key itself, so a missing entry yields e.g. "some.error.id" instead of
        // null.
        prop = pro.getProperty(key, key);
        
        return prop;
    }
    
    /**
     * 资源是否存在
     * @param key 键
     * @param lang 语言
     * @return 存在返回true
     */
    public static boolean resExit(String key, String lang)
    {
        Properties pro = getProperties(lang);
        return pro.getProperty(key) != null;
    }
    
    /**
     * <p>
     * 根据key和language获取本地化的消息，并用参数替换占位符
     * </p>
     * 
     * @param key 键
     * @param lang 语言
     * @param args 参数
     * @return 消息内容
     */
    public static String getPropArg(String key, String lang, Object[] args)
    {
        //返回带{i}的 key对应的消息
        String resDefine = getProperty(key, lang);
        
        //使用args中的元素，替换result中的{i},然后返回
        if (args != null && args.length > 0)
        {
            //把字符串resDefine中的“{i}”替换成args中的实参，然后返回
            //args是数据，其中的元素按照在args数组中的位置顺序来传入字符串的占位符中
            return MessageFormat.format(resDefine, args);
        }
        
        // Reached when args is null or empty, so placeholders stay literal. Otherwise
        // MessageFormat turns a template "Disk {0} full" with args {"sda"} into "Disk sda full",
        // and treats single quotes in templates as escapes.
        return resDefine;
    }
    
    /**
     * 加载指定语言的errorcode文件，无内容时使用en_US
     * 
     * @param language 语言
     * @return Properties
     */
    private static Properties getProperties(String language)
    {
        Properties pro = null;
        try
        {
            LOCK.lock();
            pro = ERRORCODE_RES.get(language);
            if (pro != null)
            {
                return pro;
            }
            
            pro = readPropertiesFile(language);
            
            // An empty result counts as a missing language.
            if (pro.size() != 0)
            {
                ERRORCODE_RES.put(language, pro);
            }
            else
            {
                pro = readPropertiesFile(Locale.US.toString());
                // The en_US entries are cached under the requested language, so the fallback files
                // are read once per such language rather than on every call.
                ERRORCODE_RES.put(language, pro);
            }
        }
        finally
        {
            LOCK.unlock();
        }
        return pro;
    }
    
    /**
     * read language properties file
     *
     * @return Properties
     */
    private static Properties readPropertiesFile(String locale)
    {
        Properties defProperties = ResUtil.loadProperties("i18n/boff_error_" + locale + ".properties");
        // For locale zh_CN this reads i18n/boff_error_zh_CN.properties, combined with files under
        // i18n/zh_CN/ whose names end in _errorcode.properties.
        return ResUtil.loadDirProperties(defProperties, "i18n/" + locale + "/", (fileName -> {
            return fileName.endsWith(ERRORCODE_RESOURCE_NAME);
        }));
    }
    
    /**
     * read errorcode-cfg properties file
     *
     * @return Properties
     */
    private static Properties readConfigFile()
    {
        return ResUtil.loadDirProperties("errorcode-cfg/", (fileName -> {
            return fileName.endsWith(ERRORCODE_CFG_NAME);
        }));
    }
}
