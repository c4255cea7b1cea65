/*
 * Lazily created singleton that loads the language-specific resource file
 * res/vmtsecurityres_<language>.ini and answers key lookups from it. The constructor reads the
 * language from TESysManagerBean, builds the path and creates the StringResourceUtil; getRes only
 * delegates to it.
 */
package com.huawei.trans.ptn.vmtcustom.common;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TE资源文件管理
 */
public class TEPtnResourceMgr {

    private final Logger logger = LoggerFactory.getLogger(TEPtnResourceMgr.class);

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile TEPtnResourceMgr uniqueInstance = null;

    /**
     * 资源文件工具类
     */
    private StringResourceUtil resUtil;
        
    /**
     * 语言
     */
    private String language = null;
    
    private final String DEVICE_RESOURCE_FILE;
    
    private TEPtnResourceMgr() {
        language = TESysManagerBean.getInstance().getlanguage();
        // 设备独立的字符串资源文件名称
        DEVICE_RESOURCE_FILE = "res" + File.separator + "vmtsecurityres_" + language + ".ini";
        // 创建该设备的资源文件工具类
        try {
            resUtil = new StringResourceUtil("com.huawei.trans.ptn.vmtcustom",
                    File.separator + DEVICE_RESOURCE_FILE);
        } catch (NemgrException e) {
            // After this failure resUtil stays null, so every later getRes call throws
            // NullPointerException.
            logger.error("TEPtnResourceMgr get res file failed!", e);
        }
    }

    /** 
     * 获取本类单例 
     * @return TEPtnResourceMgr
     */
    public static TEPtnResourceMgr getInstance() {
        // The unlocked check avoids synchronising once the instance exists, and the second check
        // inside the lock stops two threads from both constructing it.
        if (null == uniqueInstance) {
            synchronized (TEPtnResourceMgr.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEPtnResourceMgr();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * 传入资源文件key，获取值 getRes
     * @param key key
     * @return String
     */
    public String getRes(String key) {
        // 根据资源信息文件字段获取相关描述
        return resUtil.getResString(key);
    }
}
