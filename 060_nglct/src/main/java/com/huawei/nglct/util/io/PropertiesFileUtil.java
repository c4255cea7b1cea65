package com.huawei.nglct.util.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/********************************************************************************
 * Reading of configuration files
 * 
 * */
public abstract class PropertiesFileUtil
{
    private static Logger logger = LoggerFactory.getLogger(PropertiesFileUtil.class);
    
    /**
     * Resolves a given configuration file
     * @param filePath path of the configuration file
     * @return properties properties
     */
    public static Properties parse(String filePath)
    {
        Properties configProperties = new Properties();
        
        FileInputStream inputStream = null;
        try
        {
            File cfgfile = new File(filePath);
            // A missing file yields empty Properties instead of an exception, so callers get their
            // default values.
            if (!cfgfile.exists())
            {
                logger.error("file is not exist, filePath=" + cfgfile);
                return configProperties;
            }
            inputStream = new FileInputStream(filePath);
            configProperties.load(inputStream);

        }
        catch (Exception e)
        {
            // Read errors are logged, and whatever keys were loaded before the failure are kept.
            logger.error("load properties failed. filePath=" + filePath, e);
        }
        finally
        {
            try
            {
                // The stream is closed in finally so the file handle is released even after a load
                // failure.
                if (null != inputStream)
                {
                    inputStream.close();
                    inputStream = null;
                }
            }
            catch (IOException e)
            {
                logger.error("close load properties failed. filePath=" + filePath, e);
            }
        }

        return configProperties;
    }

    /**
     * Based on the key in the given configuration file, obtain the corresponding int value
     * @param properties
     * @param propertyKey
     * @param defaultValue Default values
     * @return int Property value
     */
    public static int getValue(Properties properties, String propertyKey, int defaultValue)
    {
        Integer value = null;
        if (null != properties)
        {
            String tmpValue = properties.getProperty(propertyKey);
            if (null != tmpValue)
            {
                try
                {
                    // A value that does not parse is logged and the default is used. Surrounding
                    // whitespace is not trimmed, so " 5" falls back to the default.
                    value = Integer.parseInt(tmpValue);
                }
                catch (Exception e)
                {
                    logger.error("get properties value error, propertyKey=" + propertyKey, e);
                }
            }
        }
        return null == value ? defaultValue : value;
    }

    /**
     * Based on the key in the given configuration file, obtain the corresponding string value
     * @param properties
     * @param propertyKey
     * @param defaultValue Default values
     * @return String property value
     */
    public static String getValue(Properties properties, String propertyKey, String defaultValue)
    {
        String value = null;
        if (null != properties)
        {
            value = properties.getProperty(propertyKey);
        }
        // The default is used only when the key is absent. An empty value is returned as "".
        return null == value ? defaultValue : value;
    }
}
