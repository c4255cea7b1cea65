/*
 * Reuses the inherited protection-group logic and only supplies the WDM portprotection resource
 * file for the current language.
 */
package com.huawei.nglct.nemgr.wdm.portprotection;

import com.huawei.nglct.nemgr.ngwdm.portprotection.TEDeletePortProtectionGroupSuper;

import java.io.File;

/**
 * 删除保护组
 */
public class TEDeletePortProtectionGroup extends TEDeletePortProtectionGroupSuper
{
    /**
     * LANGUAGE is inherited and is read once, when this class initialises.
     */
    private static final String PORT_PROTECTION_RES = 
    		"wdm" + File.separator + "res" + File.separator + "portprotection" + File.separator + "portprotectionres_" + LANGUAGE  + ".ini";
    
    protected String getResFilePath() {
        return PORT_PROTECTION_RES;
    }
}
