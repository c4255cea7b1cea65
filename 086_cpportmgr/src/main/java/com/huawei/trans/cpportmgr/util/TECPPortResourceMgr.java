/*
 * Lazily creates one shared string-resource loader for the subrack resource file in the current
 * system language, and looks up display strings by key. getInstance uses double-checked locking on
 * the volatile field, so the constructor runs once.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TECPPortResourceMgr {
    private final String BASE_PATH = 
            "nemgr" + File.separator + "cpportmgr"  + File.separator + "res" + File.separator;
    
    /**
     * The file name is fixed when the instance is built, so a language change afterwards is not
     * picked up.
     */
    private final String PAKAGE_PATH = BASE_PATH + "subrack" + File.separator + "subrackres_" 
            + TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    private StringResourceUtil resUtil;
    
    private static volatile TECPPortResourceMgr uniqueInstance = null;
    private final Logger logger = LoggerFactory.getLogger(TECPPortResourceMgr.class);
            
    private TECPPortResourceMgr(){
        try {
            // If loading fails, resUtil stays null and each later getSubrackRes call throws
            // NullPointerException.
            resUtil = new StringResourceUtil("com.huawei.trans.cpportmgr", File.separator + this.PAKAGE_PATH);
        } catch (NemgrException e) {
            logger.error("TECPPortResourceMgr get res file failed!", e);
        }
    }
    
    public static TECPPortResourceMgr getInstance(){
        if (null == uniqueInstance){
            synchronized(TECPPortResourceMgr.class){
                 if (null == uniqueInstance) {
                     uniqueInstance = new TECPPortResourceMgr();
                 }
             }
         }
        return uniqueInstance;
    }
        
    public String getSubrackRes(String keystr){
        return resUtil.getResString(keystr);
    }
}
