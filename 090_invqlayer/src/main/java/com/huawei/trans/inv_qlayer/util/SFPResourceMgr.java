/*
 * Lazily created singleton that loads the SFP string resource file for the system language and
 * looks strings up by key. The language is read once, when the singleton is built, and fixes the
 * file name as res/sfpresource_<language>.ini. Later calls to getRes read from that one loaded
 * resource.
 */
package com.huawei.trans.inv_qlayer.util;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SFPResourceMgr
{
    private final Logger logger = LoggerFactory.getLogger(SFPResourceMgr.class);
    
    /**
     * volatile makes sure a thread that sees a non-null reference also sees a fully built instance
     * under the double-checked locking in getInstance.
     */
    private static volatile SFPResourceMgr uniqueInstance = null; /* 单例 */
    
    private StringResourceUtil resUtil;
    
    private String language = null;
    
    private final String SFP_RESOURCE_FILE;
    
    private SFPResourceMgr()
    {
        language = TESysManagerBean.getInstance().getlanguage();
        // The language is taken once here; a later language change does not reload the file.
        SFP_RESOURCE_FILE = "res" + File.separator + "sfpresource_" + language + ".ini";
        try
        {
            resUtil = new StringResourceUtil("com.huawei.trans.inv_qlayer",File.separator + SFP_RESOURCE_FILE);
        }
        catch (NemgrException e)
        {
            // Only logged: resUtil stays null for the life of the singleton because no further
            // load is attempted.
            logger.error("SFPResourceMgr get res file failed!", e);
        }
    }
    
    public static SFPResourceMgr getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (SFPResourceMgr.class)
            {
                // Checked again under the lock so that two threads that both saw null create only
                // one instance.
                if (null == uniqueInstance)
                {
                    uniqueInstance = new SFPResourceMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * 获取SFP资源文件信息
     */
    public String getRes(String key)
    {
        return resUtil.getResString(key);
    }
    
}
