/*
 * Lazily creates one shared holder of localized strings, loaded from an ini file chosen by the
 * system language, and returns entries by key. getInstance uses double-checked locking on the
 * class, so the constructor runs at most once per class loader.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEIniResourceMgr
{
    private final Logger logger = LoggerFactory.getLogger(TEIniResourceMgr.class);
    /**
     * volatile makes the fully constructed instance visible to threads that read it without
     * entering the synchronized block in getInstance.
     */
    private static volatile TEIniResourceMgr uniqueInstance = null;
    private StringResourceUtil resUtil;
    private String language = null;
    private final String RESOURCE_FILE;
    private TEIniResourceMgr() {

        language = TESysManagerBean.getInstance().getlanguage();
        // The language is part of the file name, so each language needs its own
        // odukpgres_<language>.ini under this relative path.
        RESOURCE_FILE = "nemgr" + File.separator + "otnservice" + File.separator + "res" + File.separator + "odukpg"
                        + File.separator + "odukpgres_" + language + ".ini";
        try
        {
            resUtil = new StringResourceUtil("com.huawei.weblct.otn_service", File.separator + RESOURCE_FILE);
        }
        catch (NemgrException e)
        {
            // The failure is only logged: construction completes, resUtil stays null and the
            // instance is still cached, so loading is not retried.
            logger.error("TEIniResourceMgr get res file failed!",e);
        }
    }

    public static TEIniResourceMgr getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TEIniResourceMgr.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEIniResourceMgr();
                }
            }
        }
        return uniqueInstance;
    }

    public String getString(String key)
    {
        return resUtil.getResString(key);
    }
}
