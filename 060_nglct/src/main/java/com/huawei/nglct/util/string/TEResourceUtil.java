package com.huawei.nglct.util.string;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.Icon;

/**
 * read resource files .
 */
public class TEResourceUtil
{

    /**
     * Instances are cached per normalized path for the life of the class and are never removed.
     */
    private static Hashtable fileList = new Hashtable();

    private String currentFileName = null;

    /**
     * constructor
     * 
     * @param fileName the file to be read
     */
    private TEResourceUtil(String fileName)
    {
        currentFileName = fileName;
    }

    /**
     * get a resource util instance
     * 
     * @param fileName the file to be read
     * @return the resource util instance
     */
    public static TEResourceUtil getInstance(String fileName)
    {
        TEResourceUtil instance = null;
        if (fileName == null)
        {
            TELogFactory.getNormalLogger().error("TEResourceUtil.getInstance() filename is null!");
            return null;
        }

        // create a File class
        File file = new File(fileName);
        // Normalizing through File makes spellings that differ only in separators share one cached
        // instance.
        fileName = file.getPath();

        // if there is no valid util for given fileName
        // create and save a new util .
        if (!fileList.containsKey(fileName))
        {
            instance = new TEResourceUtil(fileName);
            fileList.put(fileName, instance);
        }
        else
        {

            instance = (TEResourceUtil)fileList.get(fileName);
        }
        return instance;
    }

    /**
     * get string with the given key
     * 
     * @param key the key of the resource to be read
     * @return the string according to the given key
     */
    public String getString(String key)
    {
        return getString(null, key);
    }

    /**
     * get string with the given keys
     * 
     * @param areaName the area of the resource, may be null or empty
     * @param key the key of the resource to be read
     * @return the string according to the given key, or the key itself if none is found
     */
    public String getString(String areaName, String key)
    {
        // Falling back to the key makes missing entries visible in the UI rather than returning
        // null; exceptions are swallowed with the same result.
        String value = key;
        try
        {
            if (null != areaName && !areaName.equals(""))
            {
                value = TEResourceManager.getString(currentFileName, areaName, key);
            }
            else
            {
                value = TEResourceManager.getString(currentFileName, key);
            }
            if (value != null)
            {
            }
            else
            {
                value = key;
            }
        }
        catch (Exception exp)
        {
        }
        return value;
    }

    /**
     * get the icon with the given key .
     * 
     * @param imageKeyName the key name of the icon
     * @return the icon got
     */
    public Icon getIcon(String imageKeyName)
    {
        Icon icon = null;
        try
        {
            // Any lookup failure yields null.
            icon = TEResourceManager.getIcon(currentFileName, imageKeyName);
        }
        catch (Exception ex)
        {
        }
        return icon;
    }

    /**
     * read a string from a properties file.
     * 
     * @param key the string key
     * @param filepath the file path
     * @return the string value, or "" if the file cannot be read
     */
    public static String iMapGetRegString(String key, String filepath)
    {
        String filePath = filepath;
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(filePath);

            Properties pro = new Properties();

            pro.load(fis);

            // A missing key returns null here, not the "" used when the file cannot be read.
            return pro.getProperty(key);
        }
        catch (FileNotFoundException e)
        {
            TELogFactory.getNormalLogger().error("TEResourceUtil.iMapGetRegString() fail!", e);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TEResourceUtil.iMapGetRegString() fail!", e);
        }
        finally
        {
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
            }
            catch (IOException e1)
            {
                TELogFactory.getNormalLogger().error("TEResourceUtil.iMapGetRegString() fail!", e1);
            }
        }
        return "";
    }
}
