package com.huawei.vmf.adapter.common.utilty;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * properties属性文件工具类
 * 
 */
public class PropertiesFileUtility
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PropertiesFileUtility.class);
    
    private PropertiesFileUtility()
    {
    }
    
    /**
     * 解析属性文件属性
     * @param file file
     * @return Properties properties
     */
    public static Properties parse(String file)
    {
        Properties configProperties = new Properties();
        FileInputStream fileInputStream = null;
        try
        {
            // A null stream from the generator is treated like an empty file, so the caller gets
            // empty Properties rather than an error.
            fileInputStream = FileGenerator.generateInputStream(file);
            if (fileInputStream != null)
            {
                configProperties.load(fileInputStream);
            }
        }
        catch (IOException e)
        {
            LOGGER.error("load properties failed. fileName = {}", CommonUtil.getRelativePath(file));
        }
        finally
        {
            // The stream is closed here on every path, whether loading succeeded, failed or never
            // started.
            closeFileInputStream(file, fileInputStream);
        }
        return configProperties;
    }

	/**
	 * A close failure is only logged, so it never replaces the result or the load error.
	 */
	private static void closeFileInputStream(String file, FileInputStream fileInputStream) {
		try
		{
		    if (fileInputStream != null)
		    {
		        fileInputStream.close();
		    }
		}
		catch (IOException e)
		{
		    LOGGER.error("close load properties failed. fileName = {}", CommonUtil.getRelativePath(file));
		}
	}
    
    /**
     * 获取属性文件属性值
     * @param file file
     * @param key key
     * @return String string
     */
    public static String getProperty(String file, String key)
    {
        Properties configProperties = parse(file);
        return configProperties.getProperty(key);
    }
    
    /**
     * 获取某一属性
     * @param property property
     * @param key key
     * @param defaultValue defaultValue
     * @return String string
     */
    public static String getProperty(Properties property, String key, String defaultValue)
    {
        return property.getProperty(key, defaultValue);
    }
    
    /**
     * 获取某一属性
     * @param configProperties configProperties
     * @param key key
     * @return String string
     */
    public static String getProperty(Properties configProperties, String key)
    {
        return configProperties.getProperty(key);
    }
    
    /**
     * getIntProperty
     * @param configProperties configProperties
     * @param key key
     * @param defaultValue defaultValue
     * @return int int
     */
    public static int getIntProperty(Properties configProperties, String key, int defaultValue)
    {
        String prop = configProperties.getProperty(key);
        
        int ret = defaultValue;
        if (prop != null)
        {
            try
            {
                ret = Integer.parseInt(prop);
            }
            catch (NumberFormatException e)
            {
                LOGGER.debug("get int property exception, return default={}", defaultValue, e);
            }
        }
        
        return ret;
    }
    
    /**
     * getIntProperty
     * @param file file
     * @param key key
     * @return int int
     * @throws Exception Exception
     */
    public static int getIntProperty(String file, String key)
        throws Exception
    {
        Properties configProperties = parse(file);
        return Integer.parseInt(configProperties.getProperty(key));
    }
    
    /**
     * getIntProperty
     * @param configProperties configProperties
     * @param key key
     * @return int int
     * @throws Exception Exception
     */
    public static int getIntProperty(Properties configProperties, String key)
        throws Exception
    {
        return Integer.parseInt(configProperties.getProperty(key));
    }
}
