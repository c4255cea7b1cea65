/*
 * Lazily creates one process-wide holder of device resource strings, loaded from a
 * language-specific ini file, and looks strings up by key.
 */
package com.huawei.trans.devicemgr.util;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDeviceResourceMgr {
    private final Logger logger = LoggerFactory.getLogger(TEDeviceResourceMgr.class);

    /**
     * volatile ensures the double-checked read in getInstance never sees a partly constructed
     * object.
     */
    private static volatile TEDeviceResourceMgr uniqueInstance = null;
    
    private StringResourceUtil resUtil;

    private String language = null;

    private final String DEVICE_RESOURCE_FILE;
    
    /**
     * The language is read once, so the file chosen on first use stays for the life of the
     * process; for language en it is res/deviceres_en.ini with the platform separator. A load
     * failure is only logged: the object is still created and cached, and no reload is tried.
     */
    private TEDeviceResourceMgr() {
        language = TESysManagerBean.getInstance().getlanguage();
        DEVICE_RESOURCE_FILE = "res" + File.separator + "deviceres_" + language + ".ini";
        try {
            resUtil = new StringResourceUtil("com.huawei.trans.devicemgr", File.separator
                    + DEVICE_RESOURCE_FILE);
        } catch (NemgrException e) {
            logger.error("TEDeviceResourceMgr get res file failed!", e);
        } catch (Exception e) {
            logger.error("TEDeviceResourceMgr get res file failed!", e);
        }
    }
    
    public static TEDeviceResourceMgr getInstance() {
        // 检查实例是否存在,不存在则进入if代码块
        if (null == uniqueInstance) {
            // 同步代码块,模拟只让一个线程能够进入
            synchronized (TEDeviceResourceMgr.class) {
                // 在次检查实例是否存在,为null则创建实例,
                // 因为进入该代码块的线程的个数可能不止一个
                if (null == uniqueInstance) {
                    // 创建实例
                    uniqueInstance = new TEDeviceResourceMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * Delegates to the resource loaded in the constructor, so it requires that loading succeeded.
     */
    public String getRes(String key) {
        return resUtil.getResString(key);
    }
}
