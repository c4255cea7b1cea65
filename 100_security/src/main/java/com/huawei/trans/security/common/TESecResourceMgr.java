package com.huawei.trans.security.common;

import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resource manager for special core.
 * <p>
 * Note: here use single instance mode for create.
 */
public class TESecResourceMgr {
    private final Logger logger = LoggerFactory.getLogger(TESecResourceMgr.class);
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile TESecResourceMgr uniqueInstance = null;
    private StringResourceUtil resUtil;

    private String language = null;
    private final String DEVICE_RESOURCE_FILE;
    
    /**
     * constructor
     */
    private TESecResourceMgr() {
    	// The language is read once; a later language change is not picked up by the singleton.
    	language = TESysManagerBean.getInstance().getlanguage();
		// e.g. language "en" gives res/securityres_en.ini on a '/' platform.
		DEVICE_RESOURCE_FILE = "res" + File.separator + "securityres_" + language + ".ini";
		try {
			resUtil = new StringResourceUtil("com.huawei.trans.security", File.separator + DEVICE_RESOURCE_FILE);
		} catch (Exception e) {
			// On failure resUtil stays null, and every later getRes call throws
			// NullPointerException.
			logger.error("TESecResourceMgr get res file failed!", e);
		}
    }

    /**
     * get unique instance for resource manager.
     * 
     * @return resource manager
     */
    public static TESecResourceMgr getInstance() {
		if (null == uniqueInstance) {
			synchronized (TESecResourceMgr.class) {
				// Checked again under the lock so two threads cannot both construct an instance.
				if (null == uniqueInstance) {
					uniqueInstance = new TESecResourceMgr();
				}
			}
		}
		return uniqueInstance;
	}

    /**
     * Method: public String getRes(String key) 
     * Description,get resource string by key.
     * 
     * @param key Type: String <br>
     *            Required: yes <br>
     *            Represent:key in ini file
     * @return resource string
     */
    public String getRes(String key) {
    	return resUtil.getResString(key);
    }
}
