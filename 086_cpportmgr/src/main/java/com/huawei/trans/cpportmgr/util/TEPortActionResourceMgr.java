/*
 * Lazily creates one shared loader for the channel path graph resource file in the current system
 * language and returns strings from it by key. Double-checked locking on the volatile field
 * ensures the constructor, and so the file load, runs once.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPortActionResourceMgr {
    private final Logger logger = LoggerFactory.getLogger(TEPortActionResourceMgr.class);
    
    private static volatile TEPortActionResourceMgr uniqueInstance = null;
    
    private StringResourceUtil resUtil;
    
    private final String BASE_PATH = "nemgr" + File.separator + "cpportmgr" + File.separator + "res" + File.separator;
    
    /**
     * The language is read when the instance is built, so the file name is fixed from then on.
     */
    private final String PAKAGE_PATH = BASE_PATH + "channelpathgraph" + File.separator + "channelpathres_" + 
                                       TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    private TEPortActionResourceMgr(){
        try {
            // If loading throws, resUtil stays null and each later getRes call throws
            // NullPointerException.
            resUtil = new StringResourceUtil("com.huawei.trans.cpportmgr", File.separator + this.PAKAGE_PATH);
        } catch (NemgrException e) {
            logger.error("TEPortActionResourceMgr get res file failed!", e);
        }
    }
    
    public static TEPortActionResourceMgr getInstance()
    {
        if (null == uniqueInstance){
            synchronized(TEPortActionResourceMgr.class){
                 if (null == uniqueInstance) {
                     uniqueInstance = new TEPortActionResourceMgr();
                 }
             }
         }
        return uniqueInstance;
    }
    
    public String getRes(String key){
        return resUtil.getResString(key);
    }
}
