/*
 * Holds two public int flag constants, 1 for start and 3 for end, for other code to reference.
 */
package com.huawei.nglct.nemgr.necommon.performance;

public class TECPPfmConstant
{
    
    public static final int THR_CRS_START_FLG = 1;
    
    public static final int THR_CRS_END_FLAG = 3;
}
