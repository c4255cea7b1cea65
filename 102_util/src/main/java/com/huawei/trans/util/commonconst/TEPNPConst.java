/*
 * Relative path segments for PNP data, covering the NE manager, the core and the device subfolder.
 */
package com.huawei.trans.util.commonconst;

import java.io.File;

/**
 * 
 * PNP Konstants class.
 * 
 */
public class TEPNPConst
{
    
    public static final String PNP_NEMGR = "nemgr";
    
    public static final String PNP_CORE = "core";
    
    /**
     * Joined with the platform's File.separator, so the value is "nemgr/device" on Unix-like
     * systems and "nemgr\device" on Windows; its first segment is the same text as PNP_NEMGR.
     */
    public static final String PNP_DEVICE = "nemgr" + File.separator + "device";
}
