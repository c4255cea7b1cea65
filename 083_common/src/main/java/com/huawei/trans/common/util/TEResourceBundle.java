/*
 * Reads string, int and float values from properties-style resource files and caches loaded
 * bundles in one static HashMap shared by every method. getBundle and the two-argument getStrValue
 * resolve a name under the language resource directory below the iMAP root and re-decode values as
 * UTF-8. The three-argument getStrValue and getOperLogStrValue load from the jar holding this
 * class. getString, getInt and getFloat open a path through createBundle. Each method keys the map
 * by the path it was given, so one file can sit under several keys.
 */
package com.huawei.trans.common.util;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.platformadapter.SystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 资源文件处理类
 * 
 */

public class TEResourceBundle
{
    private static Logger logger = LoggerFactory.getLogger(TEResourceBundle.class);

    private static final char PC_DIR_PATH_SEPARATOR = '\\';

    private static final char JAR_FILE_SEPARATOR = '/';

    /**
     * 映射表
     */
    protected static final Map<String, ResourceBundle> mappings = new HashMap<String, ResourceBundle>();

    public static final String U2000_SERVER_RESOURCE_BASE = "/cbb/trans/core/res/";

    /**
     * Built with backslashes, which getStrValue with isAbsolutePath false turns into slashes,
     * giving /common/res/schema_enum.ini for the jar lookup.
     */
    public static final String RES_SCHEMAENUM = PC_DIR_PATH_SEPARATOR + "common" + PC_DIR_PATH_SEPARATOR + "res"
            + PC_DIR_PATH_SEPARATOR + "schema_enum.ini";

    
    public static final String RES_DATACFGITEM = PC_DIR_PATH_SEPARATOR + "common" + PC_DIR_PATH_SEPARATOR + "res"
            + PC_DIR_PATH_SEPARATOR + "datacfgitem.ini";

    /**
     * 获得当前语言环境的 ResourceBundle 对象。
     * 
     * @param fileName
     *            资源文件名
     * @param cache
     *            如果在缓存中找不到，是否加到缓存中
     * @return 返回 ResourceBundle
     */
    public static ResourceBundle getBundle(String fileName, boolean cache)
    {
        String lang = SystemUtil.getLanguage();
        StringBuilder fullPath = new StringBuilder();
        fullPath.append(TESysManagerBean.getInstance().getIMapRootPath()).append(File.separator).append("rtsp")
        .append(File.separator).append("CBBTrans").append(U2000_SERVER_RESOURCE_BASE).append(lang)
        .append(File.separator).append(fileName);

        ResourceBundle bundle = (ResourceBundle) mappings.get(fullPath.toString());

        // A load failure returns null. With cache true that null is stored, but the next lookup
        // still sees null and tries the file again.
        if (bundle == null)
        {
            bundle = createBundle(fullPath.toString());
            if (cache)
            {
                mappings.put(fullPath.toString(), bundle);
            }
        }

        return bundle;
    }

    
    public static String getStrValue(String fileName, String key, boolean isAbsolutePath)
    {
        // With true, the lookup goes through the two-argument form, which resolves fileName under
        // the language resource directory and UTF-8 decodes the value.
        if(isAbsolutePath)
        {
            return getStrValue(fileName, key);
        }

        String reString = null;
        ResourceBundle resourceBundle = mappings.get(fileName);
        // A cached bundle is reused only if it reports a locale; otherwise the file is read again
        // from the jar.
        if (null == resourceBundle || null == resourceBundle.getLocale())
        {
            JarPackage currentBundle = (JarPackage) TEJarPackageManager.getInstance().getJarPackage(
                    TEResourceBundle.class);
            if (currentBundle == null)
            {
                logger.error("The bundle is null! className is:" + TEResourceBundle.class);
                return null;
            }

            // Jar entries use slashes, so backslash separators from constants such as
            // RES_SCHEMAENUM are converted first.
            String filePathReplace = fileName.replace(PC_DIR_PATH_SEPARATOR, JAR_FILE_SEPARATOR);
            try
            {
                URL url = currentBundle.getResource(filePathReplace);
                if (null != url)
                {
                    // The stream opened from the URL is closed once the bundle is read.
                    InputStream in = url.openStream();
                    try
                    {
                        resourceBundle = new PropertyResourceBundle(in);
                    }
                    finally
                    {
                        in.close();
                    }
                }
            }
            catch (Exception e)
            {
                logger.error("Read resource file failed!fileName is:" + fileName);
            }
        }
        // The bundle is cached under the unconverted fileName. A missing key is logged and returns
        // null, and the value is not re-decoded as it is in the two-argument form.
        if (null != resourceBundle)
        {
            mappings.put(fileName, resourceBundle);
            try
            {
                reString = resourceBundle.getString(key);
            }
            catch (Exception e)
            {
                logger.error("Read resource by key failed!key is:{}", key);
            }
        }
        return reString;
    }
    /**
     * 根据key获取资源文件中的value值
     * 
     * @param fileName
     *            资源文件名
     * @param key
     *            资源key
     * @return key对应的值
     */
    public static String getStrValue(String fileName, String key)
    {
        ResourceBundle bundle = getBundle(fileName, true);
        // A missing or unreadable file yields an empty string rather than null.
        if (null == bundle)
        {
            logger.error("bundle is null for fileName:" + fileName);
            return "";
        }
        String value = null;
        try
        {
            // Only UnsupportedEncodingException is caught, so a missing key reaches the caller as
            // MissingResourceException.
            value = bundle.getString(key);

            // The value's chars are taken as ISO-8859-1 bytes and decoded as UTF-8, which recovers
            // the text of a UTF-8 file that was read one byte per char.
            value = new String(value.getBytes("ISO-8859-1"), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            logger.error("TEResourceBundle.getResourceStr fail!", e);
            return "";
        }
        return value;

    }

    /**
     * read .ini or .properties or .DBConfigInfo file
     * 
     * @param file
     *            资源文件路径
     * @param key
     *            资源key
     * @return key对应的值
     */
    public static String getString(String file, String key)
    {
        ResourceBundle bundle = mappings.get(file);
        String value = null;
        if (bundle == null)
        {
            // Bundles loaded here are not put in the map, so each call for an uncached file reads
            // it again.
            bundle = createBundle(file);
        }
        try
        {
            // Any failure, including a null bundle from createBundle or a missing key, returns an
            // empty string.
            value = bundle.getString(key);
            value = new String(value.getBytes("ISO-8859-1"), "UTF-8");
        }
        catch (Exception e)
        {
            logger.error("TEResourceBundle.getString fail!", e);
            return "";
        }
        return value;
    }

    /**
     * 获取key对应的int型value
     * 
     * @param file
     *            资源文件路径
     * @param key
     *            资源key
     * @return int值
     */
    public static int getInt(String file, String key)
    {
        String str = getString(file, key);
        // The string is trimmed first, so " 12 " gives 12. An empty string from a failed lookup
        // throws NumberFormatException.
        return Integer.parseInt(str.trim());

    }

    /**
     * get float from file value
     * 
     * @param file
     *            资源文件路径
     * @param key
     *            资源key
     * @return float值
     */
    public static float getFloat(String file, String key)
    {

        String str = getString(file, key);
        // An empty string from a failed lookup throws NumberFormatException.
        return Float.valueOf(str).floatValue();
    }

    /**
     * 加载资源文件内容
     * 
     * @param fullPath
     *            资源文件全名
     * @return ResourceBundle
     */
    protected static ResourceBundle createBundle(String fullPath)
    {
        InputStream in = null;
        ResourceBundle bundle = null;

        try
        {
            in = new FileInputStream(TEFileUtil.getPath(fullPath));
            // TEFileUtil.getPath maps fullPath to the file that is opened. Any failure is logged
            // and returns null, and the stream is closed in finally either way.
            bundle = new PropertyResourceBundle(in);

            return bundle;
        }
        catch (Exception e)
        {
            logger.error("TEResourceBundle.createBundle() fail!");
            return null;
        }
        finally
        {
            if (null != in)
            {
                try
                {
                    in.close();
                }
                catch (Exception e)
                {
                    logger.error("close buffer error");
                }
            }
        }
    }

    
    
    
    public static String getOperLogStrValue(String key)
    {
        StringBuffer operLogFile = new StringBuffer(); 
        String lang = SystemUtil.getLanguage();

        // Builds common/res/<language>/operlog.ini with the platform separator. getStrValue turns
        // backslashes into slashes for the jar lookup and caches the bundle under this unconverted
        // string.
        operLogFile.append("common")
                   .append(File.separator).append("res")
                   .append(File.separator).append(lang)
                   .append(File.separator).append("operlog.ini");
        return getStrValue(operLogFile.toString(),key,false);
   
    }

}
