/*
 * Fixed integer process identifiers for NE-manager-related processes, all six of them distinct
 * values.
 */
package com.huawei.trans.util.commonconst;

/**
 * 
 * NeMgr Process Info constants class.
 * 
 */
public final class TEProcessConst
{
    
    public static final int NESVC_V8TRANS_PROC_ID = 4041;
    
    /**
    * 原NEMGR的V8FunTransProxy
    */
    public static final int NEMGR_V8TRANS_PROC_ID = 4027;    
    
    public static final int NEMGR_CLIENT_CACHE_PROC_ID = 4038;
    
    public static final int U2000_FIBER_PROC_ID = 3023;
    
    public static final int NEMGR_TRANS_PROC_ID = 4025;
    
    /**
     * 海缆专用的nemgr trans进程id号
     */
    public static final int NEMGR_MARINE_PROC_ID =189;

}
