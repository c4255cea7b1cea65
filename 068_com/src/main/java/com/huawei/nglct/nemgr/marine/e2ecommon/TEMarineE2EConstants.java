/*
 * Gathers constants shared by the marine end-to-end code: route kinds, event types of engineering
 * entries, fault lamp states, special NE ids and a client event code. The static block builds the
 * path of a language-specific resource file once at class load, opens it and reads the text for
 * out-of-domain devices from it.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * E2E相关公用常量
 * 
 */
public final class TEMarineE2EConstants
{

    private TEMarineE2EConstants()
    {
        
    }
    
    /**
     * Only a builder for LOGRESFILEPATHSTR; it is filled once in the static block.
     */
    private static final StringBuffer LOGRESFILEPATH = new StringBuffer();
    
    public static final String LOGRESFILEPATHSTR ;
    
    public static final TEResourceUtil LOGRES;
    
    public static final String UNKNOWN = "Unknown";
    
    public static final String BEYOND_DOMAIN_DEVICE;
    
    public static final int INVALID_VALUE = -1;
    
    public static final int MAIN_ROUTE = 0;

    public static final int BRANCH_ROUTE = 1;
    
    /**车站类型**/
    public static final int ENGINFO_EVENTTYPE_STN = 1;
    
    /**BU类型**/
    public static final int ENGINFO_EVENTTYPE_BU = 2;
    
    /**中继器类型**/
    public static final int ENGINFO_EVENTTYPE_RPT = 3;
    
    public static final int FAULT_LAMP_STATUS_ON = 1;
    
    public static final int FAULT_LAMP_STATUS_OFF = 0;

    /** 应急告警灯状态通知，发送至客户端 */
    public static final int  TECMDCODE_MARINEFAULT_LIGHT_EVENT = 0x2144F2;
    
    /**
     * -1 marks an NE beyond the domain while 0 marks one that does not exist, so the two cases are
     * kept apart by value.
     */
    public static final int BEYOND_DOMAIN_NEID = -1;
    
    public static final int UNEXIST_NEID = 0;
    
    static
    {
        // The path is relative: marine, the resource profile folder, then funcdesres_ plus the
        // current system language and .ini, joined with the platform separator.
        LOGRESFILEPATH.append("marine")
        .append(File.separator)
        .append(TEPathManager.RESOURCE_PROFILE_PATH)
        .append(File.separator)
        .append("funcdesres_")
        .append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        
        LOGRESFILEPATHSTR = LOGRESFILEPATH.toString();
        
        LOGRES = TEGetFilePath.getResource(0, LOGRESFILEPATHSTR);
        
        // Read at class load, so these final fields take the language TESysManagerBean reports
        // when this class is first used.
        BEYOND_DOMAIN_DEVICE = LOGRES.getString("OUTDOMAIN_DEVICE");
    }

}
