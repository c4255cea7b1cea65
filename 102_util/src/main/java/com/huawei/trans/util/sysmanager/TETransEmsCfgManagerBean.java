/*
 * Loads the trans_ems.cfg properties file from a fixed configuration directory under APP_ROOT and
 * looks up single values in it. getProperties reads the file again on each call unless a Spring
 * cache intercepts it under the key transEmsCfg. getValue goes through the singleton field, so
 * getInstance must have run first.
 */
package com.huawei.trans.util.sysmanager;

import com.huawei.trans.util.common.StringEscapeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.Cacheable;

/**
 * 业务保存ems属性到trans_ems.cfg文件
 */
public class TETransEmsCfgManagerBean
{
    private static volatile TETransEmsCfgManagerBean uniqueInstance = null;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TETransEmsCfgManagerBean.class);
    
    /**
     * Built once at class load from the APP_ROOT environment variable, ending in
     * rtsp/CBBTrans/etc/oss_cfg/trans/core/conf.
     */
    private static final String sysConfEnv = System.getenv("APP_ROOT") + File.separator + "rtsp" + File.separator
        + "CBBTrans" + File.separator + "etc" + File.separator + "oss_cfg" + File.separator + "trans" + File.separator
        + "core" + File.separator + "conf";
    
    private String emsFileName = "trans_ems.cfg";
    
    /**
     * 获取TETransEmsCfgManagerBean的实例对象
     */
    public static TETransEmsCfgManagerBean getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TETransEmsCfgManagerBean.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TETransEmsCfgManagerBean();
                }
            }
        }
        return uniqueInstance;
        
    }
    
    /**
     * 访问qTrans ems cfg文件属性
     * 
     * @return
     */
    @Cacheable(value = "transConfigCache", key = "'transEmsCfg'")
    public Properties getProperties()
    {
        LOGGER.info("Start to load config from {}.", emsFileName);
        Properties transEmsPro = new Properties();
        String path = sysConfEnv + File.separator + emsFileName;
        FileInputStream imapStream = null;
        try
        {
            imapStream = new FileInputStream(StringEscapeUtils.getPath(path));
            transEmsPro.load(imapStream);
            LOGGER.info("Success to load config from {}.", emsFileName);
        }
        catch (Exception ex)
        {
            // Any failure, such as a missing file, is logged, and an empty or partly filled
            // Properties is returned instead of an exception.
            LOGGER.error("Load trans_ems.cfg failed!", ex);
        }
        finally
        {
            try
            {
                // The stream stays null when opening failed, so there is nothing to close.
                if (null != imapStream)
                {
                    imapStream.close();
                }
            }
            catch (IOException e)
            {
                LOGGER.error("Close inputstream failed.", e);
            }
        }
        return transEmsPro;
    }
    
    /**
     * 访问qTrans ems cfg文件属性值
     * 
     * @param name
     * @return String
     */
    public String getValue(String name)
    {
        // Returns null when the key is absent or the file could not be loaded.
        return uniqueInstance.getProperties().getProperty(name);
    }
    
}
