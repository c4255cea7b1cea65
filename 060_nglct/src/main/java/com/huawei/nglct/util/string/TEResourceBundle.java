package com.huawei.nglct.util.string;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.startup.SystemConfiguration;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * cache resource files.
 */
public class TEResourceBundle
{

    /**
     * the resource base path of the i-Map Server.
     */
    public static final String T2000_SERVER_RESOURCE_BASE = "/server/core/res/";

    /**
     * store the ResourceBundles,it takes resource filename as the key.
     */
    protected static Map<String, ResourceBundle> mappings = new HashMap<String, ResourceBundle>();

    /**
     * resource directory is : \\root\\server\\core\\res \\lang operate a strategic way between loading and query . you
     * can take two different strategies : cache all resource data in memory,then use the resource data. or read data
     * from hard disk every time when you need it.
     * 
     * @param baseDir : specify a path to storage external ResourceBundle
     * @param fileName : the resource Filename.
     * @param cache : cache it or not
     * @return the cached resource data.
     */
    public static ResourceBundle getBundle(String baseDir, String fileName, boolean cache)
    {
        // /server/core/res/en_US/portalLogDefine.txt
        String lang = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        // Path is root + baseDir + language_country + "/" + fileName, so baseDir must end with a
        // separator; for example en_US gives ".../res/en_US/portalLogDefine.txt".
        String fullPath = SystemConfiguration.getIMapRootPath() + baseDir + lang + "/" + fileName;
        ResourceBundle bundle = mappings.get(fullPath);
        // A failed load returns null, and null is never treated as cached, so each later call
        // retries the file.
        if (bundle == null)
        {
            bundle = createBundle(fullPath);

            // The non-caching path still reuses a bundle that was cached earlier by a caching
            // call.
            if (cache)
            {
                // mappings is an unsynchronized HashMap shared by all callers.
                mappings.put(fullPath, bundle);
            }
        }
        return bundle;
    }

    /**
     * get String from the specific resource file
     * 
     * @param fileName : as same as above
     * @param key : as same as above
     * @return : as same as above
     */
    public static String getResourceStr(String fileName, String key)
    {
        ResourceBundle bundle = TEResourceBundle.getBundle(T2000_SERVER_RESOURCE_BASE, fileName, false);
        // Unlike getString, this passes a missing key or an unreadable file straight to the caller
        // as an exception.
        return bundle.getString(key);
    }

    /**
     * get the String from the resource according to the special key.
     * 
     * @param file the name of the resource file.
     * @param key the key which can make the String search in the resource file.
     * @return the String valued by the specific key.
     */
    public static String getString(String file, String key)
    {
        // Here the key is the file path as given, not the locale-expanded path, and a newly loaded
        // bundle is never stored.
        ResourceBundle bundle = mappings.get(file);
        if (bundle == null)
        {
            bundle = createBundle(file);
        }
        try
        {
            return (null == bundle) ? null : bundle.getString(key);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEResourceBundle.getString fail!", e);
            return null;
        }
    }

    /**
     * get a integer valued by the specific key.
     * 
     * @param file the resource file name.
     * @param key the key which can find the specific value from the resource.
     * @return the integer value by the specific key.
     */
    public static int getInt(String file, String key)
    {
        String str = getString(file, key);
        // -1 stands for both a missing value and a stored -1. Only the int value is trimmed;
        // non-numeric text throws NumberFormatException.
        return (null == str) ? -1 : Integer.valueOf(str.trim());
    }

    /**
     * get a float valued by the specific key.
     * 
     * @param file the resource file name.
     * @param key the key.
     * @return the float value by the key.
     */
    public static float getFloat(String file, String key)
    {
        String str = getString(file, key);
        // Unlike getInt, the text is passed without trim().
        return (null == str) ? -1 : Float.valueOf(str).floatValue();
    }

    protected static ResourceBundle createBundle(String fullPath)
    {
        InputStream in = null;
        try
        {
            in = new FileInputStream(fullPath);
            // PropertyResourceBundle(InputStream) reads the file as ISO-8859-1 on older JDKs and
            // as UTF-8 from Java 9 on.
            ResourceBundle bundle = new PropertyResourceBundle(in);
            return bundle;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEResourceBundle.createBundle() fail!");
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
                    TELogFactory.getNormalLogger().error("close buffer error");
                }
            }
        }
    }

}
