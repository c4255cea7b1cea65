/*
 * Lazily created singleton that loads the data-manager string resource file for the system
 * language once and hands it out. The file name is built from the language that TESysManagerBean
 * reports when the instance is first requested.
 */
package com.huawei.trans.datamgr.mgr;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p> Description: <p>
 * <p> 资源文件工具类  <p>
 */
public class TEDMOperatorLogger {
    private StringResourceUtil resUtil;
    private String language = null;
    private final String DM_RESOURCE_FILE;
    private final Logger logger = LoggerFactory.getLogger(TEDMOperatorLogger.class);

    private TEDMOperatorLogger() {
        // 获取语言
        language = TESysManagerBean.getInstance().getlanguage();
        // Example: language "en" on a '/'-separator system gives "res/dmres_en.ini", loaded with a
        // leading separator.
        DM_RESOURCE_FILE = "res" + File.separator + "dmres_"
                + language + ".ini";
        try {
            resUtil = new StringResourceUtil("com.huawei.trans.datamgr", File.separator + DM_RESOURCE_FILE);
        } catch (NemgrException e) {
            // The failure is only logged, so resUtil stays null and getDMLogRes returns null for
            // the life of the process.
            logger.error("TEDMOperatorLogger get res file failed!", e);
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that one construction thread-safe without locking.
     */
    private static class SingletonHolder {
        static TEDMOperatorLogger instance = new TEDMOperatorLogger();
    }

    public static TEDMOperatorLogger getInstance() {
        return SingletonHolder.instance;
    }

    public StringResourceUtil getDMLogRes() {
        return resUtil;
    }

}
